/*
 * Binds the views of the CacheStore.itemSummary layout, whose root must be a LinearLayout. inflate
 * inflates it and may attach it to a parent, and bind requires four children, throwing a
 * NullPointerException with the first missing id's resource name. The constructor adds one
 * unchecked lookup of its own.
 */
package app.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.sdk.core.common.StringDecoder;
import app.core.core.ui.CacheStore;
import app.core.core.ui.ErrorReporter;
import androidx.viewbinding.ViewBinding;

public final class ItemSummaryBinding implements ViewBinding {
    public final View divider;

    public final LinearLayout rootView;

    public final TextView subtitleText;

    public final TextView titleText;

    public final TextView valueText;
    /**
     * Found by the constructor under ErrorReporter.progressText with no null check, so it is null
     * when that view is absent, even though bind succeeded.
     */
    public final TextView progressText;

    public ItemSummaryBinding(LinearLayout rootView, View divider, TextView titleText,
            TextView subtitleText, TextView valueText) {
        this.progressText = rootView.findViewById(ErrorReporter.progressText);
        this.rootView = rootView;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(CacheStore.itemSummary, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSummaryBinding bind(View rootView) {
        int i = ErrorReporter.divider;
        View divider = rootView.findViewById(i);
        if (divider != null) {
            // titleText is filled from the ErrorReporter.labelText id, not a title id; change the
            // layout and this lookup together.
            i = ErrorReporter.labelText;
            TextView titleText = rootView.findViewById(i);
            if (titleText != null) {
                i = ErrorReporter.subtitleText;
                TextView subtitleText = rootView.findViewById(i);
                if (subtitleText != null) {
                    i = ErrorReporter.valueText;
                    TextView valueText = rootView.findViewById(i);
                    if (valueText != null) {
                        // Casts to LinearLayout only after all four lookups pass, so a root of
                        // another type throws ClassCastException here.
                        return new ItemSummaryBinding((LinearLayout) rootView, divider, titleText, 
                                subtitleText, valueText);
                    }
                }
            }
        }
        // Reached only when a required child view is missing; i holds its id.
        throw new NullPointerException(StringDecoder.decode("").concat(rootView.getResources().getResourceName(i)));
    }
}
