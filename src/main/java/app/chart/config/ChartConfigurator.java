/*
 * Builds and refreshes two charts from shared static slot lists: an hourly line chart of battery
 * log levels and a daily bar chart of capped transfer durations. styleLineChart fills the hours
 * list with 0 to 24 and setupBarChart fills the days list from TimeUtils. The matching update
 * methods read those lists to make one point or bar per slot, so each setup call must run before
 * its update or the chart gets no entries. Each update builds a zero-valued entry per slot and
 * copies in the last matching record. It then swaps those values into the chart's existing first
 * dataset, or creates a styled dataset on first use.
 */
package app.chart.config;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import app.power.TransferStats;
import app.log.model.BatteryLog;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.main.core.stats.ChartColors;
import app.main.core.stats.ChartDrawables;
import app.format.time.TimeUtils;
import app.sdk.core.common.StringDecoder;
import app.ui.binding3.BarChartLayoutBinding;

/**
 * Sets up and fills the hourly line chart and the daily bar chart.
 */
public final class ChartConfigurator {
    /**
     * Shared instance; updateChartData calls capValue through it.
     */
    public static final ChartConfigurator INSTANCE = new ChartConfigurator();
    /**
     * Hour slots for the line chart, shared by every caller; filled by fillHours and read by
     * updateLineChart to decide how many points exist.
     */
    public static List<Integer> hours = new ArrayList<>();
    /**
     * Day slots for the bar chart, refilled by setupBarChart and read by updateChartData.
     */
    public static List<Integer> days = new ArrayList<>();

    // The filled area of the line ends at the left axis minimum
    public static final float fillLinePosition(LineChart chart, ILineDataSet line, LineDataProvider lineChartDataProvider) {
        // Fails fast on a null chart before the axis is read.
        Intrinsics.checkNotNullParameter(chart, StringDecoder.decode(""));
        // With the range set in styleLineChart this is 0, so the fill reaches down to the bottom
        // of the plot.
        return chart.getAxisLeft().getAxisMinimum();
    }

    // Updates a line chart with data
    public final void updateLineChart(LineChart chart, List<BatteryLog> data, Context context) {
        Intrinsics.checkNotNullParameter(chart, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(data, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // Create empty list for chart entries
        ArrayList<Entry> points = new ArrayList<>();
        
        // Process each hour for data points
        for (int j = 0, i = hours.size(); j < i; j++) {
            // Hours with no matching log keep a y of 0 rather than being left out.
            points.add(new BarEntry(j, 0.0F));

            // Search for data points matching current hour
            for (BatteryLog v : data) {
                // Every log is checked against every hour, so when several logs fall in the same
                // hour the last one in the list wins.
                if (hours.get(j) == TimeUtils.INSTANCE.getHour(v.getTimestamp())) {
                    points.get(j).setY(v.getLevel());
                    // The log is attached to the point so the record travels with the chart entry.
                    points.get(j).setData(v);
                }
            }
        }
        // Update chart with new data
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            // Reuses the first dataset so the styling set up in the else branch is kept across
            // refreshes.
            IDataSet set = chart.getData().getDataSetByIndex(0);
            // A null first dataset stops the update with a NullPointerException before the cast.
            if (set == null) throw new NullPointerException(StringDecoder.decode(""));
            ((LineDataSet) set).setValues(points);
            // Both notify calls are needed: the data recomputes its bounds, then the chart
            // recomputes its layout from them.
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // Create new dataset with styling
            LineDataSet set1 = new LineDataSet(points, "");
            // Curved line with no point markers, so the circle radius and color below only matter
            // if circles are turned on.
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setCubicIntensity(0.2f);
            set1.setDrawFilled(true);
            set1.setDrawCircles(false);
            set1.setLineWidth(1.8f);
            set1.setCircleRadius(4f);
            set1.setCircleColor(Color.WHITE);
            set1.setColor(Color.WHITE);
            set1.setFillColor(Color.WHITE);
            set1.setFillAlpha(100);
            set1.setHighlightLineWidth(2f);
            set1.setHighLightColor(ContextCompat.getColor(context, ChartColors.highlight));
            set1.setDrawHorizontalHighlightIndicator(false);
            // The lambda captures this chart, so the fill always ends at this chart's left axis
            // minimum.
            set1.setFillFormatter((dataSet, dataProvider) -> fillLinePosition(chart, dataSet, dataProvider));
            // Set fill drawable for Android version compatibility
            if (Utils.getSDKInt() >= 18) {
                // On SDK 18 and above the drawable replaces the white fill; below it the fill
                // color is set to black instead.
                set1.setFillDrawable(ContextCompat.getDrawable(context, ChartDrawables.lineFill));
            } else {
                set1.setFillColor(Color.BLACK);
            }
            
            // Configure and set chart data
            LineData data1 = new LineData(set1);
            data1.setValueTextSize(9f);
            // Point values are hidden, so the text size above only matters if value drawing is
            // turned back on.
            data1.setDrawValues(false);
            chart.setData(data1);
        }

        // Refresh chart
        chart.invalidate();
    }

    // Setup BarChart properties and appearance
    public final void setupBarChart(BarChart chart, Context context) {
        Intrinsics.checkNotNullParameter(chart, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));

        // Configure custom renderer
        RoundedBarChartRenderer renderer = new RoundedBarChartRenderer(chart, chart.getAnimator(), chart.getViewPortHandler());
        // The custom renderer replaces the chart's default bar renderer and draws bars with this
        // corner radius.
        renderer.setBarRadius(20);
        chart.setRenderer(renderer);
        chart.setDrawBarShadow(false); // Disable bar shadows
        chart.setDrawValueAboveBar(true); // Draw values above bars
        chart.setTouchEnabled(true); // Enable touch interactions
        chart.getDescription().setEnabled(false); // Disable chart description
        chart.setScaleEnabled(false); // Disable scaling
        chart.getLegend().setEnabled(false); // Disable legend
        chart.setPinchZoom(false); // Disable pinch zoom
        chart.setDrawGridBackground(false); // Disable grid background

        // Configure X axis
        XAxis xAxis = chart.getXAxis();
        Intrinsics.checkNotNullExpressionValue(xAxis, StringDecoder.decode(""));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // Position at bottom
        xAxis.setDrawGridLines(false); // Disable grid lines
        xAxis.setGranularity(1f); // Set granularity to 1
        // Asks for 7 labels without forcing them, so the chart may place fewer.
        xAxis.setLabelCount(7, false); // Set number of label values

        // Configure X axis values
        days.clear();
        days.addAll(TimeUtils.INSTANCE.getRecentDayNumbers());
        xAxis.setValueFormatter(new ListAxisFormatter(days));

        // Configure X axis appearance
        xAxis.setTextColor(ContextCompat.getColor(context, ChartColors.text));
        xAxis.setAxisLineColor(ContextCompat.getColor(context, ChartColors.axisLine));

        // Configure left axis
        YAxis axisLeft = chart.getAxisLeft();
        Intrinsics.checkNotNullExpressionValue(axisLeft, StringDecoder.decode(""));
        
        // Forced labels split the fixed 0 to 10000 range evenly: 0, 2000, 4000, 6000, 8000, 10000.
        axisLeft.setLabelCount(6, true); // Set label count
        axisLeft.setDrawGridLines(false); // Disable grid lines
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART); // Position outside chart
        axisLeft.setAxisMinimum(0f); // Set minimum value
        // Matches the cap in capValue, so no bar can rise above the axis.
        axisLeft.setAxisMaximum(10000f); // Set maximum value
        axisLeft.setValueFormatter(new PlainValueFormatter()); // Set plain value formatter
        axisLeft.setTextColor(ContextCompat.getColor(context, ChartColors.text)); // Set text color
        axisLeft.setAxisLineColor(ContextCompat.getColor(context, ChartColors.axisLine)); // Set axis line color

        // Disable right axis
        YAxis axisRight = chart.getAxisRight();
        Intrinsics.checkNotNullExpressionValue(axisRight, StringDecoder.decode(""));
        axisRight.setEnabled(false);
    }

    // Helper method to cap values at 10000
    public final float capValue(long value) {
        // Clamps to the bar axis maximum: 15000 gives 10000f, and 500 gives 500f.
        return value > 10000 ? 10000f : (float) value;
    }

    // Configures the line chart style and appearance
    public final void styleLineChart(LineChart chart, Context ctx) {
        Intrinsics.checkNotNullParameter(chart, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(ctx, StringDecoder.decode(""));
        // Fills the hour slots here, so calling this method is what makes updateLineChart produce
        // points.
        fillHours();
        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        // Taps farther than this distance from a point highlight nothing.
        chart.setMaxHighlightDistance(100f);

        // Configure X-axis properties
        XAxis xAxis = chart.getXAxis();
        Intrinsics.checkNotNullExpressionValue(xAxis, StringDecoder.decode(""));
        xAxis.setEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(12);
        // The x range 0 to 24 lines up with the 25 hour slots from fillHours.
        xAxis.setAxisMaximum(24f);
        xAxis.setAxisMinimum(0f);
        xAxis.setDrawGridLines(false);
        // The dash style only shows if x grid lines are turned on, since they are disabled just
        // above.
        xAxis.enableGridDashedLine(4f, 4f, 0f);
        xAxis.setGridColor(ContextCompat.getColor(ctx, ChartColors.axisLine));
        xAxis.setAxisLineColor(ContextCompat.getColor(ctx, ChartColors.axisLine));
        xAxis.setTextColor(ContextCompat.getColor(ctx, ChartColors.text));

        // Configure left axis (y-axis)
        YAxis axisLeft = chart.getAxisLeft();
        Intrinsics.checkNotNullExpressionValue(axisLeft, StringDecoder.decode(""));
        axisLeft.setEnabled(true);
        axisLeft.setLabelCount(6, false);
        axisLeft.setDrawGridLines(true);
        axisLeft.setGridColor(ContextCompat.getColor(ctx, ChartColors.axisLine));
        axisLeft.enableGridDashedLine(4f, 4f, 0f);
        axisLeft.setAxisLineColor(ContextCompat.getColor(ctx, ChartColors.axisLine));
        axisLeft.setTextColor(ContextCompat.getColor(ctx, ChartColors.text));
        // Fixes the y range at 0 to 100 whatever the data holds; this minimum is also where
        // fillLinePosition ends the fill.
        axisLeft.setAxisMaximum(100f);
        axisLeft.setAxisMinimum(0f);
        axisLeft.setDrawZeroLine(true);
        axisLeft.setZeroLineWidth(1f);
        axisLeft.setZeroLineColor(ContextCompat.getColor(ctx, ChartColors.axisLine));
        axisLeft.setValueFormatter(new DecimalAxisFormatter());

        chart.getAxisRight().setEnabled(false);
        chart.getLegend().setEnabled(false);
    }

    // Fills a list with hours from 0-24
    public final void fillHours() {
        // Cleared first so calling styleLineChart again does not grow the list to 50 entries.
        hours.clear();
        // The bound 25 includes 24, so there is a slot for both ends of the day.
        for (int i = 0; i < 25; i++) {
            hours.add(i);
        }
    }

    // Updates chart data with new values
    public final void updateChartData(Context context,
                                      BarChartLayoutBinding holder,
                                      List<TransferStats> data) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(data, StringDecoder.decode(""));

        ArrayList<BarEntry> values = new ArrayList<>();
        // One bar per day slot, with the slot index as the x value and a height of 0 until a
        // record matches.
        for (int j = 0, i = days.size(); j < i; j++) {
            values.add(new BarEntry(j, 0f));
            for (TransferStats v : data) {
                // The last record whose end-time day matches the slot wins if several match.
                if (days.get(j) == TimeUtils.INSTANCE.getDayNumber(v.getEndTime())) {
                    // Durations are capped for display, so 15000 ms shows as a 10000 bar.
                    values.get(j).setY(INSTANCE.capValue(v.getDurationMs()));
                    values.get(j).setData(v);
                }
            }
        }

        // Update existing chart data or create new dataset
        if (holder.chart.getData() != null &&
                ((BarData) holder.chart.getData()).getDataSetCount() > 0) {
            // Reuses the first bar dataset and keeps its color settings.
            IDataSet set1 = ((BarData) holder.chart.getData()).getDataSetByIndex(0);
            if (set1 == null) throw new NullPointerException(StringDecoder.decode(""));
            ((BarDataSet) set1).setValues(values);
            ((BarData) holder.chart.getData()).notifyDataChanged();
            // The data is notified first, then the chart, so the axes update before redrawing.
            holder.chart.notifyDataSetChanged();
            holder.chart.invalidate();
        } else {
            BarDataSet set1 = new BarDataSet(values, "");

            set1.setDrawValues(false);
            // Bars and their highlight share one color, so a selected bar looks the same as the
            // others.
            set1.setColor(ContextCompat.getColor(context, ChartColors.axisLine));
            set1.setHighLightColor(ContextCompat.getColor(context, ChartColors.axisLine));

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data1 = new BarData(dataSets);
            data1.setValueTextSize(10f);
            // Width is in x units; with slots one apart each bar fills 30% of its slot.
            data1.setBarWidth(0.3f);
            data1.setDrawValues(false);

            holder.chart.setData(data1);
            holder.chart.invalidate();
        }
    }
}
