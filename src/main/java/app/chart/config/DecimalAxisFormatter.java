package app.chart.config;

import java.text.DecimalFormat;

import com.chart.formatter.BaseAxisFormatter;

import com.chart.axis.ActionItem;

import app.sdk.core.common.StringDecoder;

public class DecimalAxisFormatter extends BaseAxisFormatter {
    public final DecimalFormat format = new DecimalFormat(StringDecoder.decode(""));

    @Override
    public String getFormattedValue(float value, ActionItem axis) {
        return format.format(value) + StringDecoder.decode("");
    }

    @Override
    public String formatValue(float value) {
        return format.format(value) + StringDecoder.decode("");
    }

}
