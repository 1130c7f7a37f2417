package app.chart.config;

import java.util.List;

import com.chart.formatter.ValueFormatter;

import com.chart.axis.ActionItem;

import app.sdk.core.common.StringDecoder;

public final class ListAxisFormatter extends ValueFormatter {
    public final List<Integer> values;

    public ListAxisFormatter(List<Integer> values) {
        super();
        this.values = values;
    }

    @Override
    public String getFormattedValue(float value, ActionItem axis) {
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
