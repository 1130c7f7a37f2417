/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting; outside code, not served from this registry): only the
 * members the app calls. It keeps the settings and entries it is given and draws nothing.
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected int mTextColor;

    public void setEnabled(boolean enabled) { mEnabled = enabled; }

    public boolean isEnabled() { return mEnabled; }

    public void setTextColor(int color) { mTextColor = color; }

    public int getTextColor() { return mTextColor; }
}
