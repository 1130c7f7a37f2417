package defPackage;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;

import app.chart.ui.fragment.ChartFragment;
import app.core.main.stats.fragment.CacheStore;
import app.power.TransferStats;
import app.ui.base2.BaseBindingActivity;
import app.ui.binding5.PagerTabsBinding;
import app.util.time.TimeConstants;

/**
 * The battery charts: the day's battery level by hour (ChartFragment) and the last days' charge and discharge
 * (CacheStore's bar chart), as pages under tabs. The daily stats the bar page loads are kept in {@link #records}.
 */
public final class ReaderActivity extends BaseBindingActivity<PagerTabsBinding> {
    public static final Companion Companion = new Companion();
    public static final Records records = new Records();

    @Override
    public PagerTabsBinding createBinding(LayoutInflater inflater) {
        return PagerTabsBinding.inflate(inflater);
    }

    @Override
    public void onBindingCreated(PagerTabsBinding binding, Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        binding.pager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return position == 0 ? ChartFragment.Companion.newInstance() : CacheStore.Companion.create();
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        new TabLayoutMediator(binding.tabs, binding.pager, (tab, position) -> { }).attach();
    }

    /** The daily stats of the last {@link #getStartTime()} milliseconds, loaded once by the bar chart page. */
    public static final class Records {
        public final ArrayList<TransferStats> list = new ArrayList<>();

        public final ArrayList<TransferStats> getList() {
            return list;
        }

        public final long getStartTime() {
            return TimeConstants.MILLIS_PER_WEEK;
        }
    }

    public static final class Companion {
        /** The span of the line page's queries: one day. */
        public final long getRangeMillis() {
            return TimeConstants.MILLIS_PER_DAY;
        }
    }
}
