/*
 * Binds the recycler layout: a ConstraintLayout root with header and body layouts, a frame
 * container, an image, a RecyclerView and four text views. bind resolves all nine children in a
 * fixed order and refuses to build the binding if any is missing. inflate creates the root and
 * hands it to bind. Callers reach the container, image, list and three of the text views through
 * public final fields.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.sdk.core.common.StringDecoder;
import app.main.main.ui.LayoutIds;
import app.ads.bridge.ResourceIds2;

public final class RecyclerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView footerView;

    /**
     * Arguments arrive from bind in lookup order, with the view found by the body id passed as
     * contentLayout.
     */
    public RecyclerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout headerLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull FrameLayout container,
            @NonNull ImageView imageView,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull TextView labelView,
            @NonNull TextView footerView) {
        this.rootView = rootView;
        this.container = container;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching keeps the returned view the layout root
        // for bind, while the parent still supplies layout params. Passing true for attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(LayoutIds.recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Suppose the header and body layouts are found but the container is not. The third step
        // breaks out with id equal to ResourceIds2.container, none of the later lookups run, and
        // the message names the container.
        missingId: {
            id = ResourceIds2.headerLayout;
            ConstraintLayout headerLayout = rootView.findViewById(id);
            if (headerLayout == null) {
                break missingId;
            }

            // A missing body layout is reported under the bodyLayout id, even though the parameter
            // it fills is called contentLayout.
            id = ResourceIds2.bodyLayout;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds2.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = ResourceIds2.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = ResourceIds2.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ResourceIds2.titleView;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = ResourceIds2.subtitleView;
            TextView subtitleView = rootView.findViewById(id);
            if (subtitleView == null) {
                break missingId;
            }

            id = ResourceIds2.labelView;
            TextView labelView = rootView.findViewById(id);
            if (labelView == null) {
                break missingId;
            }

            id = ResourceIds2.footerView;
            TextView footerView = rootView.findViewById(id);
            if (footerView == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new RecyclerBinding((ConstraintLayout) rootView, headerLayout, contentLayout,
                    container, imageView, recyclerView, titleView, subtitleView, labelView,
                    footerView);
        }
        // Control reaches here only after a lookup fails and stops the sequence; id still holds
        // that lookup's resource id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("") .concat(missingId));
    }
}
