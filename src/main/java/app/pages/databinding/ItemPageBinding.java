/*
 * Binds the views of the CacheStore.itemPage layout. inflate inflates it, may add it to a parent,
 * and passes the root to bind, which requires three children and throws a NullPointerException
 * naming the first missing id. The constructor also looks up two further views without checking
 * them.
 */
package app.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.sdk.core.common.StringDecoder;
import app.core.core.ui.CacheStore;
import app.core.core.ui.ErrorReporter;
import androidx.viewbinding.ViewBinding;

public final class ItemPageBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final View dividerBottom;

    public final View dividerTop;

    public final TextView titleText;
    /**
     * Looked up in the constructor rather than in bind and never null-checked, so it is null when
     * the layout lacks ErrorReporter.pageNumber; check it before use.
     */
    public final TextView pageNumber;
    /**
     * Like pageNumber, may be null; found under ErrorReporter.selectedIndicator.
     */
    public final View selectedIndicator;

    public ItemPageBinding(ConstraintLayout rootView, TextView titleText, View dividerTop,
            View dividerBottom) {
        this.pageNumber = rootView.findViewById(ErrorReporter.pageNumber);
        this.selectedIndicator = rootView.findViewById(ErrorReporter.selectedIndicator);
        this.rootView = rootView;
        this.titleText = titleText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(CacheStore.itemPage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ErrorReporter.itemTitleText, itemDividerTop and itemDividerBottom in that order; i
     * ends on the first id whose lookup returned null.
     */
    public static ItemPageBinding bind(View rootView) {
        int i = ErrorReporter.itemTitleText;
        TextView titleText = rootView.findViewById(i);
        if (titleText != null) {
            i = ErrorReporter.itemDividerTop;
            View dividerTop = rootView.findViewById(i);
            if (dividerTop != null) {
                i = ErrorReporter.itemDividerBottom;
                View dividerBottom = rootView.findViewById(i);
                if (dividerBottom != null) {
                    return new ItemPageBinding((ConstraintLayout) rootView, titleText, dividerTop, dividerBottom);
                }
            }
        }
        // Reached only when a required child view is missing; i holds its id.
        throw new NullPointerException(StringDecoder.decode("").concat(rootView.getResources().getResourceName(i)));
    }
}
