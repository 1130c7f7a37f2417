/*
 * Shows a line chart of battery logs and a total screen-on duration text for the chart tab. Once
 * the view is bound, the chart is styled and two PowerMonitor queries are started. Their callbacks
 * write into the binding: one toggles the empty view and chart visibility and feeds the logs to
 * the chart, the other sets the duration text. Query errors are ignored, so the views stay as they
 * were.
 */
package app.chart.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import defPackage.ReaderActivity;

import java.util.Iterator;
import java.util.List;

import app.ui.base2.BaseBindingFragment;
import app.ui.base2.BaseTabFragment;
import app.ui.base2.StatusCallback;
import app.chart.config.ChartConfigurator;
import app.ui.binding3.LineChartLayoutBinding;
import app.format.time.TimeUtils;
import app.sdk.core.common.StringDecoder;
import app.power.PowerMonitor;
import app.callback.ResultCallback;
import app.log.model.BatteryLog;

public final class ChartFragment extends BaseBindingFragment<LineChartLayoutBinding> implements StatusCallback {
    
    public static final Companion Companion = new Companion();

    @Override
    public void onViewBound(LineChartLayoutBinding binding, Bundle savedInstanceState) {
        // Styling is applied before either query is started, so the chart is already configured
        // when the data arrives.
        ChartConfigurator.INSTANCE.styleLineChart(getBinding().lineChart, requireContext());
        loadChartData();
        loadTotalTime();
    }

    public final void loadChartData() {
        // The window runs from the start of the current day to the current time plus
        // ReaderActivity's range, so its end lies that far ahead of now.
        PowerMonitor.Companion.queryScreenOnTime(TimeUtils.INSTANCE.getDayStartMillis(), System.currentTimeMillis() + ReaderActivity.Companion.getRangeMillis(), new ResultCallback() { 
            
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onSuccess(Object data) {
                // Forwards to the typed overload below. A result that is not a List fails here
                // with a ClassCastException.
                onSuccess((List<BatteryLog>) data);
            }

            public void onSuccess(List<BatteryLog> logs) {
                // Shown first on every result, so an empty list or one whose levels are all zero
                // or below (e.g. 0, 0, 0) leaves it visible.
                getBinding().emptyView.setVisibility(View.VISIBLE);
                // The empty view is hidden as soon as any log has a positive value
                boolean hasPositive = false;
                Iterator it = logs.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (((BatteryLog) it.next()).getLevel() > 0) {
                        hasPositive = true;
                        break;
                    }
                }
                if (hasPositive) {
                    getBinding().emptyView.setVisibility(View.GONE);
                }
                // The chart is made visible and updated even when the empty view stays shown.
                getBinding().lineChart.setVisibility(View.VISIBLE);
                ChartConfigurator.INSTANCE.updateLineChart(getBinding().lineChart, logs, requireContext());
            }
        });
    }

    public final void loadTotalTime() {
        // Unlike the chart query, this window ends at the current time and starts one range
        // earlier.
        PowerMonitor.Companion.queryScreenOnDuration(System.currentTimeMillis() - ReaderActivity.Companion.getRangeMillis(), System.currentTimeMillis(), new ResultCallback() { 
            
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onSuccess(Object data) {
                // The result must be a Number, and its long value is passed on as milliseconds.
                showTotalTime(((Number) data).longValue());
            }

            public void showTotalTime(long millis) {
                // The decoded string is placed in front of the formatted duration.
                getBinding().valueText.setText(StringDecoder.decode("") + TimeUtils.INSTANCE.formatDuration(millis));
            }
        });
    }

    @Override
    public BaseTabFragment getSheetInfo() {
        return BaseTabFragment.CHART;
    }

    @Override
    public LineChartLayoutBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        LineChartLayoutBinding binding = LineChartLayoutBinding.inflate(inflater);
        return binding;
    }

    public static final class Companion {
        public Companion() {
        }

        public final ChartFragment newInstance() {
            // The fragment is created with an empty argument bundle.
            Bundle args = new Bundle();
            ChartFragment fragment = new ChartFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
