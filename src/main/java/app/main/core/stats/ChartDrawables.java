package app.main.core.stats;

import com.velvoro.fengpansqaorcts.R;

public final class ChartDrawables {
    public static final int lineFill = R.drawable.line_fill;
}
