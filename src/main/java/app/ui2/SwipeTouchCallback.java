/*
 * Drives drag-to-reorder and swipe gestures on an ItemListAdapter list through ItemTouchHelper.
 * Each item's movement flags come from the data bound to it. During a drag, onMove applies every
 * swap to the adapter's backing list at once and remembers the last pair of holders, which
 * onSelectedChanged passes to onItemDragged when the finger lifts. A swipe opens a header row or
 * removes a body row. When a row has a child tagged "swipe", only that child slides, and clearView
 * puts it back.
 */
package app.ui2;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.recycler.ItemListAdapter;
import app.recycler.ItemListAdapter.ActionItem;
import app.recycler.item.ApkUtils;
import app.recycler.item.SwipeOffsetItem;
import app.recycler.utils.RecyclerHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public class SwipeTouchCallback extends ItemTouchHelper.Callback
{
    /**
     * Last non-idle action state. It is not reset on release, so it still reads DRAG after a drag
     * ends until the next gesture starts.
     */
    public int dragState = ItemTouchHelper.ACTION_STATE_IDLE; // Default state

    /**
     * Holders from the most recent swap in onMove. Earlier swaps in the same drag are overwritten,
     * and both fields are cleared after onItemDragged fires.
     */
    public ActionItem dragSource;
    public ActionItem dragTarget;

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder derivative) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(derivative, "viewHolder");
        int leftSwipeOffset = 0;
        int rightSwipeOffset = 0;

        // A holder that is not an ActionItem, or whose data is neither of the two types, gets 0
        // for both masks and cannot be dragged or swiped.
        if (derivative instanceof ActionItem) {
            Object bData = ((ActionItem) derivative).getData();
            if(bData instanceof ApkUtils)
            {
                leftSwipeOffset = ((ApkUtils) bData).getLeftOffset();
            }
            if(bData instanceof SwipeOffsetItem)
            {
                rightSwipeOffset = ((SwipeOffsetItem) bData).getRightOffset();
            }
        }

        // The first argument is the drag mask and the second the swipe mask, so getLeftOffset
        // decides the drag directions and getRightOffset decides the swipe directions.
        return ItemTouchHelper.Callback.makeMovementFlags(
                leftSwipeOffset,
                rightSwipeOffset
        );
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder fromViewHolder, RecyclerView.ViewHolder shadeViewHolder) 
    {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(fromViewHolder, "source");
        Intrinsics.checkNotNullParameter(shadeViewHolder, "target");

        // Without an ItemListAdapter found on the list, the swap is refused.
        ItemListAdapter mutableAdapter = RecyclerHelper.findMoveAdapter(recyclerView) ;
        if( mutableAdapter == null )
        {
            return false ;
        }
        // Layout positions count header rows but the item list does not, so the header count is
        // subtracted. With 1 header, a drag from position 3 to 5 moves list index 2 to index 4.
        int fromPosition = recyclerView.getChildLayoutPosition(fromViewHolder.itemView);
        int toPosition = recyclerView.getChildLayoutPosition(shadeViewHolder.itemView);
        List<Object> itemsVal = mutableAdapter.getItems() ;

        // A read-only list cannot be reordered, so the move is refused.
        if( !TypeIntrinsics.isMutableList(itemsVal)) return false ;
        if(fromViewHolder instanceof ActionItem
                && shadeViewHolder instanceof ActionItem)
        {
            int fromRealPosition = fromPosition- mutableAdapter.getHeaderCount();
            int toRealPosition = toPosition- mutableAdapter.getHeaderCount();

            // Remove-then-insert shifts the items between the two indices by one place. This keeps
            // the list in the same order as moveItem, which takes the positions that include
            // headers.
            Object item = itemsVal.get(fromRealPosition);
            itemsVal.remove(fromRealPosition);
            itemsVal.add(toRealPosition, item);

            mutableAdapter.moveItem(fromPosition, toPosition);
            // 只暂存本次交换的 ViewHolder，松手后再回调
            dragSource = (ActionItem) fromViewHolder;
            dragTarget= (ActionItem) shadeViewHolder;

        }

        // Returning false means ItemTouchHelper does not call onMoved, because the swap has
        // already been applied above.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        RecyclerView.Adapter mutableAdapter = viewHolder.getBindingAdapter();
        ItemListAdapter itemViewDispatcher = (mutableAdapter instanceof ItemListAdapter) ? (ItemListAdapter) mutableAdapter : null;
        
        if (itemViewDispatcher == null) return;

        // Positions below the header count are headers, which are marked open and not removed.
        // With 2 headers, position 1 opens header 1, while position 4 removes list index 2 and
        // notifies position 4.
        int currentPosition = viewHolder.getLayoutPosition();
        int headerItemCount = itemViewDispatcher.getHeaderCount();

        if (currentPosition < headerItemCount)
        {
            // Header
            itemViewDispatcher.setItemOpen(currentPosition, true);
        }
        else
        {
            List<Object> dataList = itemViewDispatcher.getItems() ;

            // When the list is read-only, nothing is removed or notified.
            if (TypeIntrinsics.isMutableList(dataList)) {
                dataList.remove(currentPosition - headerItemCount);
                itemViewDispatcher.notifyItemRemoved(currentPosition);
            } 
        }

    }

    /**
     * 拖拽结束（松手）时回调。
     * @param source 最后一次交换的起始 ViewHolder (被拖拽的 Item)
     * @param target 最后一次交换的目标 ViewHolder (被替换的 Item)
     */
    public void onItemDragged(ActionItem source, ActionItem target) {
        // Beyond rejecting null arguments it does nothing here, so a subclass overrides it to
        // react to the final swap after release.
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(target, "target");
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // A swipe must travel the full width of the item, by distance, before onSwiped runs.
        return 1.0f;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // 1. 记录非空闲的操作状态
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            dragState = actionState;
        } 
        // 2. 变回 IDLE (松手)
        else {
            // Only a drag that made at least one swap has a stored pair, so a drag released
            // without moving triggers nothing, and releasing a swipe is ignored.
            if (dragState == ItemTouchHelper.ACTION_STATE_DRAG) {
                if (dragSource != null && dragTarget != null) {
                    Intrinsics.checkNotNull(dragSource);
                    Intrinsics.checkNotNull(dragTarget);
                    onItemDragged(dragSource , dragTarget);
                    // Clearing the pair stops a later release, which still sees DRAG in dragState,
                    // from reporting the same swap twice.
                    dragSource = null;
                    dragTarget = null;
                }
            }
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The super call resets the item view's own translation, but the tagged child moved in
        // onChildDraw needs its own reset.
        super.clearView(recyclerView, viewHolder);
        
        // 每次滑动结束(回弹或拖拽后)，强制重置内容View的位置
        // 无论是Header还是Item，只要有 swipe tag 的视图都清零
        View v = viewHolder.itemView.findViewWithTag("swipe");
        if (v != null) {
            v.setTranslationX(0);
        }
    }
    
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // While swiping, only the child tagged "swipe" is translated, so whatever lies behind it
        // in the row stays in place. Rows without that child, and every drag, fall back to the
        // default drawing, which moves the whole item view.
        if ( actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            View v = viewHolder.itemView.findViewWithTag("swipe");
            if (v != null) {
                v.setTranslationX(dX);
            } else {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }
}
