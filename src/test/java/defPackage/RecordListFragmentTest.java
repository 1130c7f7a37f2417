package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.pages.databinding.ItemSummaryBinding;
import app.pages.databinding.PagesBinding;
import app.power.ChunkState;

/** The discharge history: each chunk of the static list shows as a row with its levels, the last one without divider. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UsedApps.InflaterApp.class)
public class RecordListFragmentTest {

    private static ChunkState chunk(long start, long end, int fromLevel, int toLevel) {
        ChunkState c = new ChunkState();
        c.setOffset(start);
        c.setLength(end);
        c.setIndex(fromLevel);
        c.setTotal(toLevel);
        return c;
    }

    @After
    public void tearDown() {
        RecordListFragment.items.clear();
    }

    @Test
    public void showsEachDischargeChunk() {
        long now = System.currentTimeMillis();
        RecordListFragment.items.add(chunk(now - 7_200_000L, now - 1_800_000L, 95, 40));
        RecordListFragment.items.add(chunk(now - 600_000L, now, 80, 72));

        ActivityController<RecordListFragment> controller = Robolectric.buildActivity(RecordListFragment.class).setup();
        RecordListFragment activity = controller.get();
        PagesBinding binding = activity.getBinding();
        RecyclerView list = binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, list.getChildCount());
        ItemSummaryBinding first = ItemSummaryBinding.bind(list.getChildAt(0));
        ItemSummaryBinding last = ItemSummaryBinding.bind(list.getChildAt(1));
        assertEquals("\u4ece9540%", first.progressText.getText().toString());
        assertEquals("\u4ece8072%", last.progressText.getText().toString());
        // 5,400 s from the first chunk's start to its end: one hour and thirty minutes
        assertEquals("130", first.subtitleText.getText().toString());
        assertEquals(View.VISIBLE, first.divider.getVisibility());
        assertEquals(View.GONE, last.divider.getVisibility());

        binding.backButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
