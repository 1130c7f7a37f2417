/*
 * Forwards layout operations to a wrapped RecyclerView.LayoutManager and measures along the
 * horizontal axis, using width, left and right padding and horizontal child offsets, with height
 * as the cross axis. It keeps no state beyond the manager reference, so each call acts on whatever
 * manager the public helper field holds at that moment.
 */
package app.recycler.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class OrientationHelperDelegate {
    public RecyclerView.LayoutManager helper;

    public OrientationHelperDelegate(RecyclerView.LayoutManager helper) {
        this.helper = helper;
    }


    public void invalidate() {
        helper.requestLayout();
    }

    public void recycleView(View child, RecyclerView.Recycler recycler) {
        recycler.recycleView(child);
    }

    public int getDecoratedMeasurementWithMargins(View child) {
        // The cast throws if the child's params are not margin params; RecyclerView's own
        // LayoutParams are. For example, a decorated width of 100 with margins 8 and 4 gives 112.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        return helper.getDecoratedMeasuredWidth(child) + layoutParams.leftMargin + layoutParams.rightMargin;
    }

    public void offsetChildren(int amount) {
        helper.offsetChildrenHorizontal(amount);
    }

    public int getStartAfterPadding() {
        return helper.getPaddingLeft();
    }

    public void layoutDecorated(View view, int left, int top, int right, int bottom) {
        helper.layoutDecorated(view, left, top, right, bottom);
    }

    public void measureChild(View view, RecyclerView.Recycler recycler) {
        // Removes the view from the layout and hands it back to the recycler; nothing is measured
        // here.
        helper.removeAndRecycleView(view, recycler);
    }

    public void clear() {
        helper.removeAllViews();
    }

    public int getTotalSpace() {
        return helper.getWidth();
    }

    public void removeView(View view) {
        helper.removeView(view);
    }

    public void setLayoutManager(RecyclerView.State layoutManager) {
        helper.onLayoutCompleted(layoutManager);
    }

    public int getDecoratedMeasurementInOtherWithMargins(View child) {
        final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        return helper.getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
    }

    public int getEndAfterPadding() {
        return helper.getPaddingRight();
    }

    public void addView(View view) {
        // Detaches the view from the manager instead of adding it, so the caller must later
        // reattach or remove it.
        helper.detachView(view);
    }

    public int getTotalSpaceInOther() {
        // Returns the adapter item count, not a pixel size.
        return helper.getItemCount();
    }

    public int getDecoratedEnd(View view) {
        return helper.getPosition(view);
    }

    public void recycleViews(RecyclerView.Recycler recycler) {
        helper.removeAndRecycleAllViews(recycler);
    }

    public View getAndAttachView(int i, RecyclerView.Recycler recycler) {
        // Fetches or binds a view for adapter position i, attaches it, then measures it with
        // margins and no extra used space.
        final View view = recycler.getViewForPosition(i);
        helper.addView(view);
        helper.measureChildWithMargins(view, 0, 0);
        return view;
    }

    public void removeViewAt(int i) {
        helper.removeViewAt(i);
    }

    public View getChildAt(int i) {
        return helper.getChildAt(i);
    }

    public void recycleAllViews(RecyclerView.Recycler recycler) {
        // Moves every attached child to the scrap list instead of recycling it, so the next layout
        // pass can reuse it.
        helper.detachAndScrapAttachedViews(recycler);
    }
}
