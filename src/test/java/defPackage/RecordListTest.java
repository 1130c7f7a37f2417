package defPackage;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.pages.databinding.ItemSummaryBinding;
import app.power.ChunkState;
import app.ui.time.TimeUtils;

/** The discharge history shows one row per chunk: its duration and the levels it ran between. */
@RunWith(RobolectricTestRunner.class)
public class RecordListTest {

    @Test
    public void historyRowsShowChunks() {
        long start = 1_700_000_000_000L;
        ChunkState chunk = new ChunkState();
        chunk.setOffset(start);
        chunk.setIndex(80);
        chunk.setLength(start + 7_200_000L);
        chunk.setTotal(60);
        RecordListFragment.items.clear();
        RecordListFragment.items.add(chunk);

        RecordListFragment screen = Robolectric.buildActivity(RecordListFragment.class).setup().get();
        RecyclerView list = screen.getBinding().recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        ItemSummaryBinding binding = ItemSummaryBinding.bind(row);
        assertEquals(TimeUtils.formatDuration(7_200_000L), binding.subtitleText.getText().toString());
        assertEquals("\u4ece8060%", binding.progressText.getText().toString());
        assertEquals(View.GONE, binding.divider.getVisibility());
    }
}
