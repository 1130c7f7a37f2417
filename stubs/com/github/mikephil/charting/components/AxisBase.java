/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting; outside code, not served from this registry): only the
 * members the app calls. It keeps the settings and entries it is given and draws nothing.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected boolean mDrawGridLines = true;
    protected float mGranularity = 1f;
    protected int mLabelCount = 6;
    protected boolean mForceLabels;
    protected ValueFormatter mAxisValueFormatter;
    protected int mAxisLineColor;
    protected int mGridColor;
    protected float mAxisMinimum;
    protected float mAxisMaximum;
    protected boolean mGridDashed;

    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }

    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }

    public void setGranularity(float granularity) { mGranularity = granularity; }

    public void setLabelCount(int count) { mLabelCount = count; }

    public void setLabelCount(int count, boolean force) {
        mLabelCount = count;
        mForceLabels = force;
    }

    public int getLabelCount() { return mLabelCount; }

    public void setValueFormatter(ValueFormatter formatter) { mAxisValueFormatter = formatter; }

    public ValueFormatter getValueFormatter() { return mAxisValueFormatter; }

    public void setAxisLineColor(int color) { mAxisLineColor = color; }

    public void setGridColor(int color) { mGridColor = color; }

    public void setAxisMinimum(float min) { mAxisMinimum = min; }

    public float getAxisMinimum() { return mAxisMinimum; }

    public void setAxisMaximum(float max) { mAxisMaximum = max; }

    public float getAxisMaximum() { return mAxisMaximum; }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) { mGridDashed = true; }
}
