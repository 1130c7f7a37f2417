/*
 * Formats plain chart values with a DecimalFormat built from a decoded pattern.
 */
package app.chart.config;

import java.text.DecimalFormat;

import com.github.mikephil.charting.formatter.ValueFormatter;

import app.sdk.core.common.StringDecoder;

public class PlainValueFormatter extends ValueFormatter {
    /**
     * Public and not final, so callers may replace the format.
     */
    public DecimalFormat format = new DecimalFormat(StringDecoder.decode("QUJXV0ZRWnxd"));

    @Override
    public String formatValue(float value) {
        return format.format(value);
    }
}
