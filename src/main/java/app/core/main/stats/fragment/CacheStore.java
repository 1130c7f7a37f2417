/*
 * Shows a bar chart of per-day TransferStats records held in the static list
 * ReaderActivity.records, plus text fields for one chosen day. When the view is bound, the chart
 * is configured and two independent asynchronous queries start. loadData fills the shared list
 * from PowerMonitor only when it is empty, and updateViewState then draws the chart and binds
 * today's record. queryCache stores a map of day key to duration in the cache field. bindStats
 * looks a record up in that map to set the footer, so footer text for a record appears only after
 * the cache query has succeeded. Tapping a bar passes its attached TransferStats to bindStats.
 */
package app.core.main.stats.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import defPackage.ReaderActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.sdk.core.common.StringDecoder;

import app.format.time.TimeUtils;
import app.ui.binding3.BarChartLayoutBinding;
import app.chart.config.ChartConfigurator;
import app.ui.base2.BaseBindingFragment;
import app.ui.base2.BaseTabFragment;
import app.ui.base2.StatusCallback;
import app.callback.ResultCallback;
import app.power.PowerMonitor;
import app.power.TransferStats;

public final class CacheStore extends BaseBindingFragment<BarChartLayoutBinding> implements StatusCallback, OnChartValueSelectedListener {
    /**
     * Built once in the static initializer; its create() returns a new fragment with an empty
     * arguments Bundle.
     */
    public static final Factory Companion;
    /**
     * Stays null until queryCache succeeds. Keys are matched against record end times in bindStats
     * and against today in queryCache, and values are passed to formatDuration.
     */
    public Map<Long, Long> cache;

    @Override
    public BaseTabFragment getSheetInfo() {
        return BaseTabFragment.DEFAULT;
    }

    @Override
    public void onViewBound(BarChartLayoutBinding binding, Bundle savedInstanceState) {
        ChartConfigurator companion = ChartConfigurator.INSTANCE;
        BarChart barChart = binding.chart;
        Context requireContext = requireContext();
        companion.setupBarChart(barChart, requireContext);
        // The listener is registered before any data arrives. The loadData and queryCache results
        // come back in no fixed order relative to each other.
        binding.chart.setOnChartValueSelectedListener(this);
        loadData();
        queryCache();
    }

    @Override
    public BarChartLayoutBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        BarChartLayoutBinding inflate = BarChartLayoutBinding.inflate(inflater);
        return inflate;
    }

    public final void queryCache() {
        // The window starts at now minus records.getStartTime(), so that value acts as a span. For
        // example, if it returned 604800000, the query would cover the last seven days up to now.
        PowerMonitor.Companion.queryScreenOnTimeByDay(System.currentTimeMillis() - ReaderActivity.records.getStartTime(), System.currentTimeMillis(), new ResultCallback<Map<Long, Long>>() {
            @Override
            public void onError(int i, String str) {
                // errors are ignored
            }

            @Override
            public void onSuccess(Map<Long, Long> map) {
                // A null map is stored as well; it then skips the footer update and makes
                // bindStats skip its footer lookup.
                cache = map;
                Map<Long, Long> cached = cache;
                if (cached != null) {
                    CacheStore cacheStore = CacheStore.this;
                    // If several keys format to today's date, the last one iterated sets the
                    // footer.
                    for (Map.Entry<Long, Long> next : cached.entrySet()) {
                        long longValue = next.getKey().longValue();
                        long longValue2 = next.getValue().longValue();
                        if (TimeUtils.INSTANCE.isSameFormattedDate(longValue)) {
                            cacheStore.getBinding().footerText.setText(StringDecoder.decode("") + TimeUtils.INSTANCE.formatDuration(longValue2));
                        }
                    }
                }
            }
        });
    }

    public final void updateViewState() {
        // With no records, only the empty view is shown and the chart receives the empty list.
        if (ReaderActivity.records.getList().isEmpty()) {
            View view = getBinding().emptyView;
            view.setVisibility(View.VISIBLE);
            View view2 = getBinding().contentView;
            view2.setVisibility(View.GONE);
        } else {
            View view3 = getBinding().contentView;
            view3.setVisibility(View.VISIBLE);
            View view4 = getBinding().emptyView;
            view4.setVisibility(View.VISIBLE);
            Iterator<TransferStats> it = ReaderActivity.records.getList().iterator();
            while (it.hasNext()) {
                // The empty view is hidden once any record has a positive start time; otherwise it
                // stays visible together with the content.
                if (it.next().getStartTime() > 0L) {
                    View view5 = getBinding().emptyView;
                    view5.setVisibility(View.GONE);
                }
            }
            bindTodayStats();
        }
        // at most the first seven records are charted
        if (ReaderActivity.records.getList().size() > 7) {
            ChartConfigurator companion = ChartConfigurator.INSTANCE;
            Context requireContext = requireContext();
            BarChartLayoutBinding binding = getBinding();
            // For example, with 10 records this charts indices 0 to 6. subList is a view backed by
            // the shared list.
            companion.updateChartData(requireContext, binding, ReaderActivity.records.getList().subList(0, 7));
            return;
        }
        ChartConfigurator companion2 = ChartConfigurator.INSTANCE;
        Context requireContext2 = requireContext();
        BarChartLayoutBinding binding2 = getBinding();
        companion2.updateChartData(requireContext2, binding2, ReaderActivity.records.getList());
    }

    public final void loadData() {
        // The list is static, so records loaded earlier are reused without a new query.
        if (ReaderActivity.records.getList().size() <= 0) {
            PowerMonitor.Companion.queryDailyStats(System.currentTimeMillis() - ReaderActivity.records.getStartTime(), System.currentTimeMillis(), new ResultCallback<List<TransferStats>>() {
                @Override
                public void onError(int i, String str) {
                    // errors are ignored
                }

                @Override
                public void onSuccess(List<TransferStats> list) {
                    // The list's contents are replaced in place rather than swapped for a new
                    // list, so every reader of ReaderActivity.records sees the new data.
                    ReaderActivity.records.getList().clear();
                    ReaderActivity.records.getList().addAll(list);
                    updateViewState();
                }
            });
        } else {
            updateViewState();
        }
    }

    public final void bindStats(BarChartLayoutBinding barChartLayoutBinding, TransferStats transferStats) {
        Map<Long, Long> map = this.cache;
        if (map != null) {
            for (Map.Entry<Long, Long> next : map.entrySet()) {
                long longValue = next.getKey().longValue();
                long longValue2 = next.getValue().longValue();
                // This is an exact equality between the cache key and the record's end time,
                // unlike the date-based match used for today.
                if (longValue == transferStats.getEndTime()) {
                    getBinding().footerText.setText(StringDecoder.decode("") + TimeUtils.INSTANCE.formatDuration(longValue2));
                }
            }
        }
        barChartLayoutBinding.endTimeText.setText(TimeUtils.INSTANCE.formatDate(transferStats.getEndTime(), StringDecoder.decode("")));
        // The duration is shown as a raw millisecond count, not formatted.
        barChartLayoutBinding.countText.setText(String.valueOf(transferStats.getDurationMs()));
        barChartLayoutBinding.titleText.setText(StringDecoder.decode("") + transferStats.getStartTime() + StringDecoder.decode(""));
        barChartLayoutBinding.subtitleText.setText(String.valueOf(transferStats.getCode()));
    }

    public final void bindTodayStats() {
        Iterator<TransferStats> it = ReaderActivity.records.getList().iterator();
        while (it.hasNext()) {
            TransferStats next = it.next();
            // Every record whose end time falls on today is bound in turn, so the last match is
            // what remains displayed.
            if (TimeUtils.INSTANCE.isSameFormattedDate(next.getEndTime())) {
                BarChartLayoutBinding binding = getBinding();
                bindStats(binding, next);
            }
        }
    }

    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {
        // Bars without attached data are ignored. Any data that is present is cast to
        // TransferStats, so chart entries must carry that type.
        if ((entry != null ? entry.getData() : null) != null) {
            Object data = entry != null ? entry.getData() : null;
            if (data != null) {
                TransferStats transferStats = (TransferStats) data;
                BarChartLayoutBinding binding = getBinding();
                bindStats(binding, transferStats);
            } else {
                throw new NullPointerException(StringDecoder.decode(""));
            }
        }
    }

    @Override
    public void onNothingSelected() {
    }

    public static final class Factory {
        public Factory() {
        }

        public final CacheStore create() {
            Bundle bundle = new Bundle();
            CacheStore cacheStore = new CacheStore();
            cacheStore.setArguments(bundle);
            return cacheStore;
        }
    }

    static {
        StringDecoder.decode("");
        Companion = new Factory();
    }
}
