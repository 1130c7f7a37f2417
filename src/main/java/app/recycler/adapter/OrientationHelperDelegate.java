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
        helper.সনতইর();
    }

    public void recycleView(View child, RecyclerView.Recycler recycler) {
        recycler.recycleView(child);
    }

    public int getDecoratedMeasurementWithMargins(View child) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        return helper.দকস(child) + layoutParams.leftMargin + layoutParams.rightMargin;
    }

    public void offsetChildren(int amount) {
        helper.তপারড(amount);
    }

    public int getStartAfterPadding() {
        return helper.ররদতুক();
    }

    public void layoutDecorated(View view, int left, int top, int right, int bottom) {
        helper.দইদদ(view, left, top, right, bottom);
    }

    public void measureChild(View view, RecyclerView.Recycler recycler) {
        helper.কউদন(view, recycler);
    }

    public void clear() {
        helper.দত();
    }

    public int getTotalSpace() {
        return helper.রন্ুুডকড();
    }

    public void removeView(View view) {
        helper.ষত(view);
    }

    public void setLayoutManager(RecyclerView.u9b0u9cdu9b8u9cdu9cdu9bfu9a1u9b0u9bf_2 layoutManager) {
        helper.ড্পাইিড(layoutManager);
    }

    public int getDecoratedMeasurementInOtherWithMargins(View child) {
        final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        return helper.ইনাদ্ুপস(child) + lp.topMargin + lp.bottomMargin;
    }

    public int getEndAfterPadding() {
        return helper.ডপডসর();
    }

    public void addView(View view) {
        helper.র্স্্িডরি(view);
    }

    public int getTotalSpaceInOther() {
        return helper.দ্া();
    }

    public int getDecoratedEnd(View view) {
        return helper.নপ(view);
    }

    public void recycleViews(RecyclerView.Recycler recycler) {
        helper.নাদ(recycler);
    }

    public View getAndAttachView(int i, RecyclerView.Recycler recycler) {
        final View view = recycler.getViewForPosition(i);
        helper.সডই(view);
        helper.ইরতর(view, 0, 0);
        return view;
    }

    public void removeViewAt(int i) {
        helper.দ্ডরিুকর(i);
    }

    public View getChildAt(int i) {
        return helper.ডারইকতষ(i);
    }

    public void recycleAllViews(RecyclerView.Recycler recycler) {
        helper.ইপ(recycler);
    }
}
