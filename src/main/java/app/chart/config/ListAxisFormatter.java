/*
 * Labels chart axis positions by treating each axis value as an index into a supplied list of
 * integers.
 */
package app.chart.config;

import java.util.List;

import com.github.mikephil.charting.formatter.ValueFormatter;

import com.github.mikephil.charting.components.AxisBase;

import app.sdk.core.common.StringDecoder;

public final class ListAxisFormatter extends ValueFormatter {
    public final List<Integer> values;

    public ListAxisFormatter(List<Integer> values) {
        super();
        this.values = values;
    }

    /**
     * The float is truncated, so 2.7 reads index 2, and an index outside the list leaves the
     * default 1. With values [3,5,9], 2.0 gives 9, which equals the last element, so the decoded
     * string is returned; 1.0 gives "5". An empty list makes the last-element lookup throw.
     */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int v = 1;
        int i = (int) value;
        if (i >= 0 && value < values.size()) {
            v = values.get(i);
        }
        Integer last = values.get(values.size() - 1);
        if (v == last) {
            return StringDecoder.decode("");
        } else {
            return String.valueOf(v);
        }
    }
}
