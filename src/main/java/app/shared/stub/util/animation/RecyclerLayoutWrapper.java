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
        layoutManager.সনতইর();
    }

    public void recycleView(View view, RecyclerView.Recycler recycler) {
        recycler.recycleView(view);
    }

    public int getTotalWidth(View view) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return layoutManager.দকস(view) + params.leftMargin + params.rightMargin;
    }

    public void setItemOffset(int offset) {
        layoutManager.তপারড(offset);
    }

    public int getSpace() {
        return layoutManager.ররদতুক();
    }

    public void layoutDecorated(View view, int left, int top, int right, int bottom) {
        layoutManager.দইদদ(view, left, top, right, bottom);
    }

    public void attachView(View view, RecyclerView.Recycler recycler) {
        layoutManager.কউদন(view, recycler);
    }

    public void detachAll() {
        layoutManager.দত();
    }

    public int getStart() {
        return layoutManager.রন্ুুডকড();
    }

    public void removeView(View view) {
        layoutManager.ষত(view);
    }

    public void prepare(RecyclerView.u9b0u9cdu9b8u9cdu9cdu9bfu9a1u9b0u9bf_2 state) {
        layoutManager.ড্পাইিড(state);
    }

    public int getTotalHeight(View view) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return layoutManager.ইনাদ্ুপস(view) + params.topMargin + params.bottomMargin;
    }

    public int getEnd() {
        return layoutManager.ডপডসর();
    }

    public void detachView(View view) {
        layoutManager.র্স্্িডরি(view);
    }

    public int getCount() {
        return layoutManager.দ্া();
    }

    public int getViewPosition(View view) {
        return layoutManager.নপ(view);
    }

    public void recycle(RecyclerView.Recycler recycler) {
        layoutManager.নাদ(recycler);
    }

    public View getView(int position, RecyclerView.Recycler recycler) {
        View view = recycler.getViewForPosition(position);
        layoutManager.সডই(view);
        layoutManager.ইরতর(view, 0, 0);
        return view;
    }

    public void removeViewAt(int index) {
        layoutManager.দ্ডরিুকর(index);
    }

    public View getChildAt(int index) {
        return layoutManager.ডারইকতষ(index);
    }

    public void scrap(RecyclerView.Recycler recycler) {
        layoutManager.ইপ(recycler);
    }
}
