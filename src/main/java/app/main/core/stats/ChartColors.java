package app.main.core.stats;

import com.velvoro.fengpansqaorcts.R;

public final class ChartColors {
    public static final int axisLine = R.color.axisLine;
    public static final int highlight = R.color.highlight;
    public static final int text = R.color.text;
}
