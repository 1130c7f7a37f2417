/*
 * Holds fixed integer resource identifiers for this package: three raw values and three layout
 * references taken from the generated R class.
 */
package app.startup.privacy;

import com.velvoro.fengpansqaorcts.R;

public final class ConsentResIds {
    public static final int res1 = 2131427370;
    public static final int res2 = 2131427368;
    public static final int res3 = 2131427369;
    public static final int barChartLayout = R.layout.bar_chart_layout;
    public static final int lineChartLayout = R.layout.line_chart_layout;
    public static final int progressLayout = R.layout.progress_layout;
}
