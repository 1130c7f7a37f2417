/*
 * Reads a window's visible and content insets from the framework's private attach info through
 * reflection. getAttachInfo finds that object, taking it from the root view's parent above API 28
 * and from the view's own private field otherwise. The two inset getters then read a named Rect
 * field from it. A failed lookup, a missing parent or a non-Rect value gives null instead of an
 * exception.
 */
package app.ui.compat;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;

import java.lang.reflect.Field;

public class ViewInsetsReflector {
    public static Rect getVisibleInsets(View view) {
        Object attachInfo = getAttachInfo(view);
        if (attachInfo == null) return null;
        try {
            Field visibleInsets = attachInfo.getClass().getDeclaredField("mVisibleInsets");
            visibleInsets.setAccessible(true);
            Object insetObj = visibleInsets.get(attachInfo);
            if (insetObj instanceof Rect) {
                // The Rect held by the attach info is returned as is, not copied, so a caller that
                // changes it changes that object.
                return (Rect) insetObj;
            }
        } catch (Throwable t) {
            // fall through
        }
        return null;
    }

    public static Rect getContentInsets(View view) {
        Object attachInfo = getAttachInfo(view);
        if (attachInfo == null) return null;
        try {
            Field contentInsets = attachInfo.getClass().getDeclaredField("mContentInsets");
            contentInsets.setAccessible(true);
            Object insetObj = contentInsets.get(attachInfo);
            if (insetObj instanceof Rect) {
                // As with the visible insets, the framework's own Rect is returned, not a copy.
                return (Rect) insetObj;
            }
        } catch (Throwable t) {
            // fall through
        }
        return null;
    }

    public static Object getAttachInfo(View view) {
        // Above API 28 the field is looked up on the runtime class of the root's parent with
        // getDeclaredField, so that class itself must declare mAttachInfo.
        if (Build.VERSION.SDK_INT > 28) {
            View rootView = view.getRootView();
            if (rootView == null) return null;
            ViewParent rootParent = rootView.getParent();
            // A root with no parent, as when the hierarchy is not in a window, ends the lookup
            // with null.
            if (rootParent == null) return null;
            try {
                Field mAttachInfo = rootParent.getClass().getDeclaredField("mAttachInfo");
                mAttachInfo.setAccessible(true);
                return mAttachInfo.get(rootParent);
            } catch (Throwable t) {
                return null;
            }
        } else {
            try {
                Field mAttachInfo = View.class.getDeclaredField("mAttachInfo");
                mAttachInfo.setAccessible(true);
                return mAttachInfo.get(view);
            } catch (Throwable t) {
                return null;
            }
        }
    }
}
