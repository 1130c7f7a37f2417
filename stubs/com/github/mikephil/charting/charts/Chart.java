/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting; outside code, not served from this registry): only the
 * members the app calls. It keeps the settings and entries it is given and draws nothing.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected final XAxis mXAxis = new XAxis();
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final ChartAnimator mAnimator = new ChartAnimator();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected DataRenderer mRenderer;
    protected OnChartValueSelectedListener mSelectionListener;
    protected boolean mTouchEnabled = true;
    protected float mMaxHighlightDistance;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public T getData() { return mData; }

    public void setData(T data) { mData = data; }

    public void notifyDataSetChanged() {
    }

    public XAxis getXAxis() { return mXAxis; }

    public Description getDescription() { return mDescription; }

    public Legend getLegend() { return mLegend; }

    public ChartAnimator getAnimator() { return mAnimator; }

    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }

    public void setRenderer(DataRenderer renderer) { mRenderer = renderer; }

    public DataRenderer getRenderer() { return mRenderer; }

    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }

    public void setMaxHighlightDistance(float distance) { mMaxHighlightDistance = distance; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) { mSelectionListener = listener; }
}
