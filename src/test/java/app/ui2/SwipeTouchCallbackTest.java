package app.ui2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.recycler.ItemListAdapter;
import app.recycler.item.SwipeOffsetItem;

/** A row swiped away leaves the list; a row dragged over another moves there, and the pair is reported on release. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwipeTouchCallbackTest {

    static final class Row implements SwipeOffsetItem {
        final String name;
        Row(String name) { this.name = name; }
        @Override public int getRightOffset() { return ItemTouchHelper.LEFT; }
    }

    static final class Rows extends ItemListAdapter {
        Rows(List<Object> items) { super(items); }
        @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
            return new ActionItem(view);
        }
        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ActionItem) holder).data = items.get(position);
            ((TextView) holder.itemView).setText(((Row) items.get(position)).name);
        }
    }

    private RecyclerView laidOut(Rows adapter) {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 1000);
        return list;
    }

    private static List<String> names(Rows adapter) {
        List<String> out = new ArrayList<>();
        for (Object o : adapter.getItems()) out.add(((Row) o).name);
        return out;
    }

    @Test
    public void swipingARowRemovesItsItem() {
        Rows adapter = new Rows(new ArrayList<>(Arrays.asList(new Row("a"), new Row("b"), new Row("c"))));
        RecyclerView list = laidOut(adapter);
        SwipeTouchCallback callback = new SwipeTouchCallback();
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);

        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.LEFT),
                callback.getMovementFlags(list, second));
        callback.onSwiped(second, ItemTouchHelper.LEFT);

        assertEquals(Arrays.asList("a", "c"), names(adapter));
    }

    @Test
    public void draggingMovesTheItemAndReportsThePairOnRelease() {
        Rows adapter = new Rows(new ArrayList<>(Arrays.asList(new Row("a"), new Row("b"), new Row("c"))));
        RecyclerView list = laidOut(adapter);
        final List<Object> reported = new ArrayList<>();
        SwipeTouchCallback callback = new SwipeTouchCallback() {
            @Override public void onItemDragged(ItemListAdapter.ActionItem source, ItemListAdapter.ActionItem target) {
                reported.add(source.getData());
                reported.add(target.getData());
            }
        };
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder third = list.findViewHolderForAdapterPosition(2);

        callback.onSelectedChanged(first, ItemTouchHelper.ACTION_STATE_DRAG);
        callback.onMove(list, first, third);
        callback.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);

        assertEquals(Arrays.asList("b", "c", "a"), names(adapter));
        assertEquals(2, reported.size());
        assertEquals("a", ((Row) reported.get(0)).name);
        assertEquals("c", ((Row) reported.get(1)).name);
    }
}
