/*
 * Binds the container layout, whose ConstraintLayout root must hold one ConstraintLayout child
 * with the content id. inflate creates the layout under an optional parent and delegates to bind,
 * which throws with the child's resource name when that child is absent.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.sdk.core.common.StringDecoder;
import app.main.main.ui.LayoutIds;
import app.ads.bridge.ResourceIds2;

public final class ContainerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout content;

    public ContainerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching here keeps the returned view the layout root, which bind needs. When
        // attaching is requested, the parent must not be null.
        View root = inflater.inflate(LayoutIds.container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContainerBinding bind(@NonNull View rootView) {
        // A missing child is reported by its resource name.
        int id;
        missingId: {
            id = ResourceIds2.content;
            ConstraintLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout, or this cast throws.
            return new ContainerBinding((ConstraintLayout) rootView, content);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("") .concat(missingId));
    }
}
