package com.tbu.lib.permission.ui.internal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.sdk.config2.PermissionGuide;

/**
 * Stand-in for the permission library's guide view (outside code, not served by Maven Central):
 * the view in the floating guide window that plays the guide for a permission. Only the members
 * the app calls: show() makes it visible, release() hides it, release(guide) hides it and keeps
 * the guide it was showing.
 */
public class GuideView extends FrameLayout {
    private PermissionGuide guide;

    public GuideView(Context context) {
        super(context);
    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void release() {
        setVisibility(GONE);
    }

    public void release(PermissionGuide guide) {
        this.guide = guide;
        release();
    }

    public PermissionGuide getGuide() {
        return guide;
    }
}
