package app.chart.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.core.widget.NestedScrollView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import app.log.model.BatteryLog;
import app.power.TransferStats;
import app.startup.privacy.ResIdTable;
import app.ui.binding3.BarChartLayoutBinding;

/** The battery chart page's line: one point per hour of the day, at the level of the battery log of that hour. */
@RunWith(RobolectricTestRunner.class)
public class ChartConfiguratorTest {

    private static long today(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return c.getTimeInMillis();
    }

    @Test
    public void hourlyLineFollowsTheBatteryLogs() {
        Application app = RuntimeEnvironment.getApplication();
        LineChart chart = new LineChart(app);
        ChartConfigurator.INSTANCE.styleLineChart(chart, app);

        BatteryLog morning = new BatteryLog(1, today(9, 15), 80, false);
        BatteryLog afternoon = new BatteryLog(2, today(14, 40), 55, true);
        ChartConfigurator.INSTANCE.updateLineChart(chart, Arrays.asList(morning, afternoon), app);

        LineDataSet line = (LineDataSet) chart.getData().getDataSetByIndex(0);
        assertEquals(25, line.getEntryCount());
        assertEquals(80f, line.getEntryForIndex(9).getY(), 0f);
        assertSame(morning, line.getEntryForIndex(9).getData());
        assertEquals(55f, line.getEntryForIndex(14).getY(), 0f);
        assertEquals(0f, line.getEntryForIndex(10).getY(), 0f);

        // a later query replaces the points of the same data set
        BatteryLog evening = new BatteryLog(3, today(20, 5), 30, false);
        ChartConfigurator.INSTANCE.updateLineChart(chart, Collections.singletonList(evening), app);
        assertSame(line, chart.getData().getDataSetByIndex(0));
        assertEquals(0f, line.getEntryForIndex(9).getY(), 0f);
        assertEquals(30f, line.getEntryForIndex(20).getY(), 0f);
    }

    @Test
    public void barChartRedrawsWhenItsDataIsReplaced() {
        Application app = RuntimeEnvironment.getApplication();
        NestedScrollView root = new NestedScrollView(app);
        BarChart chart = new BarChart(app);
        chart.setId(ResIdTable.chart);
        root.addView(chart);
        BarChartLayoutBinding binding = new BarChartLayoutBinding(root, chart, root, null, null, null, null,
                null, null, null, null, null, null);

        ChartConfigurator.INSTANCE.updateChartData(app, binding, Collections.<TransferStats>emptyList());
        shadowOf(chart).clearWasInvalidated();

        // a later update fills the data set the chart already holds, and the chart draws it again
        ChartConfigurator.INSTANCE.updateChartData(app, binding, Collections.<TransferStats>emptyList());
        assertTrue(shadowOf(chart).wasInvalidated());
    }
}
