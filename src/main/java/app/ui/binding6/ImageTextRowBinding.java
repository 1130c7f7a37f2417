/*
 * Binds the image and text row layout. bind requires the row icon, row title and row subtitle
 * views and passes them to the constructor. If one is missing, it throws with that view's resource
 * name. The constructor also looks up views with the plain title and subtitle ids by itself, and
 * bind never checks those two.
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

public final class ImageTextRowBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView icon;

    public final TextView titleText;

    public final TextView subtitleText;
    /**
     * Both are filled inside the constructor. findViewById returns null when the layout has no
     * such id, so unlike the views checked by bind, these two can be null.
     */
    public final TextView title;
    public final TextView subtitle;

    public ImageTextRowBinding(ConstraintLayout rootView, ImageView icon,
            TextView titleText, TextView subtitleText) {
        // These lookups use the rootView argument before the field is assigned, so a null root
        // fails here with NullPointerException.
        this.title = rootView.findViewById(ViewIds.title);
        this.subtitle = rootView.findViewById(ViewIds.subtitle);
        this.rootView = rootView;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ImageTextRowBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The row is inflated detached so that bind always receives the row's own root;
        // attachToParent true then needs a non-null parent.
        View root = inflater.inflate(LayoutIds.layout_image_text_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageTextRowBinding bind(View rootView) {
        int id;
        // Breaking out keeps id at the failed lookup, so only the first missing view in this order
        // is reported.
        missingId: {
            id = ViewIds.rowIcon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = ViewIds.rowTitle;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.rowSubtitle;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ImageTextRowBinding((ConstraintLayout) rootView, icon, titleText, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
