/*
 * Wraps the views of the dual image row layout in one object with typed fields for its two images
 * and its title. Callers either call inflate, which creates the layout and hands its root to bind,
 * or pass an already inflated root straight to bind. bind builds the instance only when all three
 * children are found, and otherwise throws with the first missing id.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.sdk.core.common.StringDecoder;
import app.shared.stub.ui.LayoutIds;
import app.shared.stub.ui.ViewIds;
import androidx.viewbinding.ViewBinding;

public final class DualImageRowBinding
        implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView startImage;

    public final ImageView endImage;

    public final TextView titleText;

    public DualImageRowBinding(ConstraintLayout root, ImageView start,
            ImageView end, TextView title) {
        rootView = root;
        startImage = start;
        endImage = end;
        titleText = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DualImageRowBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params for the root,
        // and attaching by hand afterwards means bind gets the row root rather than the parent;
        // when attachToParent is true, parent must not be null.
        View root = inflater.inflate(LayoutIds.layout_dual_image_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DualImageRowBinding bind(View rootView) {
        int id;

        // A failed lookup breaks out of this block with id still holding the id just tried, so the
        // code after the block reports that child.
        missingId: {
            id = ViewIds.startImage;
            ImageView startImage = rootView.findViewById(id);
            if (startImage == null) {
                break missingId;
            }

            id = ViewIds.endImage;
            ImageView endImage = rootView.findViewById(id);
            if (endImage == null) {
                break missingId;
            }

            id = ViewIds.title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new DualImageRowBinding((ConstraintLayout) rootView, startImage, endImage, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
