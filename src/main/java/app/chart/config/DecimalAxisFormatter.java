/*
 * Turns chart values into text with one shared DecimalFormat and appends a decoded string to the
 * result; the axis entry point and the plain value entry point give identical output.
 */
package app.chart.config;

import java.text.DecimalFormat;

import com.github.mikephil.charting.formatter.ValueFormatter;

import com.github.mikephil.charting.components.AxisBase;

import app.sdk.core.common.StringDecoder;

public class DecimalAxisFormatter extends ValueFormatter {
    public final DecimalFormat format = new DecimalFormat(StringDecoder.decode(""));

    /**
     * The axis argument is ignored, so every axis gets the same text for a given value.
     */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return format.format(value) + StringDecoder.decode("");
    }

    @Override
    public String formatValue(float value) {
        return format.format(value) + StringDecoder.decode("");
    }

}
