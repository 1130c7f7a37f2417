package app.chart.config;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * The bar chart's renderer with the corner radius its bars are drawn with (ChartConfigurator.setupBarChart).
 */
public class RoundedBarChartRenderer extends BarChartRenderer {
    public int barRadius;

    public RoundedBarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    public void setBarRadius(int radius) {
        this.barRadius = radius;
    }
}
