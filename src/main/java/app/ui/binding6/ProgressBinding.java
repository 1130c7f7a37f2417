/*
 * Binds the progress layout: a ConstraintLayout root with a content layout, a progress bar and six
 * text views. bind looks up each child in a fixed order and builds the binding only when all eight
 * are found. inflate produces the root view and then defers to bind. The progress bar and text
 * views are exposed as public final fields for callers to update directly.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.sdk.core.common.StringDecoder;
import app.main.main.ui.LayoutIds;
import app.ads.bridge.ResourceIds2;

public final class ProgressBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final TextView valueView;

    /**
     * The constructor does no checking of its own; bind passes only views it has already found
     * non-null.
     */
    public ProgressBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ProgressBar progressBar,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull TextView detailView,
            @NonNull TextView statusView,
            @NonNull TextView hintView,
            @NonNull TextView valueView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.statusView = statusView;
        this.hintView = hintView;
        this.valueView = valueView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but not attaching gives the root correct layout params and
        // keeps the returned view the layout root that bind searches. A true flag requires a
        // non-null parent.
        View root = inflater.inflate(LayoutIds.progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Order matters only for the report. If progressBar and statusView are both absent, the
        // lookup stops at progressBar, so only progressBar is named.
        missingId: {
            id = ResourceIds2.contentLayout;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds2.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // Field names differ from their ids: titleView is found by headingView and
            // subtitleView by captionView, so a missing title is reported under the heading id.
            id = ResourceIds2.headingView;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = ResourceIds2.captionView;
            TextView subtitleView = rootView.findViewById(id);
            if (subtitleView == null) {
                break missingId;
            }

            id = ResourceIds2.detailView;
            TextView detailView = rootView.findViewById(id);
            if (detailView == null) {
                break missingId;
            }

            id = ResourceIds2.statusView;
            TextView statusView = rootView.findViewById(id);
            if (statusView == null) {
                break missingId;
            }

            id = ResourceIds2.hintView;
            TextView hintView = rootView.findViewById(id);
            if (hintView == null) {
                break missingId;
            }

            id = ResourceIds2.valueView;
            TextView valueView = rootView.findViewById(id);
            if (valueView == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ProgressBinding((ConstraintLayout) rootView, contentLayout, progressBar,
                    titleView, subtitleView, detailView, statusView, hintView, valueView);
        }
        // The message ends with the resource name rather than the numeric id, so the missing view
        // can be matched to the layout file.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("") .concat(missingId));
    }
}
