package app.shared.stub.util.animation;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerLayoutWrapper {

    public RecyclerView.LayoutManager layoutManager;

    public RecyclerLayoutWrapper(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void reset() {
        layoutManager.requestLayout();
    }

    public void recycleView(View view, RecyclerView.Recycler recycler) {
        recycler.recycleView(view);
    }

    public int getTotalWidth(View view) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return layoutManager.getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
    }

    public void setItemOffset(int offset) {
        layoutManager.offsetChildrenHorizontal(offset);
    }

    public int getSpace() {
        return layoutManager.getPaddingLeft();
    }

    public void layoutDecorated(View view, int left, int top, int right, int bottom) {
        layoutManager.layoutDecorated(view, left, top, right, bottom);
    }

    public void attachView(View view, RecyclerView.Recycler recycler) {
        layoutManager.removeAndRecycleView(view, recycler);
    }

    public void detachAll() {
        layoutManager.removeAllViews();
    }

    public int getStart() {
        return layoutManager.getWidth();
    }

    public void removeView(View view) {
        layoutManager.removeView(view);
    }

    public void prepare(RecyclerView.State state) {
        layoutManager.onLayoutCompleted(state);
    }

    public int getTotalHeight(View view) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return layoutManager.getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
    }

    public int getEnd() {
        return layoutManager.getPaddingRight();
    }

    public void detachView(View view) {
        layoutManager.detachView(view);
    }

    public int getCount() {
        return layoutManager.getItemCount();
    }

    public int getViewPosition(View view) {
        return layoutManager.getPosition(view);
    }

    public void recycle(RecyclerView.Recycler recycler) {
        layoutManager.removeAndRecycleAllViews(recycler);
    }

    public View getView(int position, RecyclerView.Recycler recycler) {
        View view = recycler.getViewForPosition(position);
        layoutManager.addView(view);
        layoutManager.measureChildWithMargins(view, 0, 0);
        return view;
    }

    public void removeViewAt(int index) {
        layoutManager.removeViewAt(index);
    }

    public View getChildAt(int index) {
        return layoutManager.getChildAt(index);
    }

    public void scrap(RecyclerView.Recycler recycler) {
        layoutManager.detachAndScrapAttachedViews(recycler);
    }
}
