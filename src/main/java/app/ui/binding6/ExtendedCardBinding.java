/*
 * Binds the extended card layout and exposes the root plus the card icon and title as fields.
 * inflate creates the layout and passes its root to bind. bind looks up seven children in a fixed
 * order, and the constructor runs only after every lookup has succeeded. If a child is missing,
 * bind stops at the first one not found and throws with that id's resource name.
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

public final class ExtendedCardBinding implements ViewBinding {

    public final ImageView icon;

    public final TextView title;

    public final ConstraintLayout rootView;

    public ExtendedCardBinding(ConstraintLayout rootView, ConstraintLayout header,
            ConstraintLayout section1, ConstraintLayout section2,
            ConstraintLayout section3, ImageView icon, ImageView image,
            TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ExtendedCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is given to the inflater only so the root gets matching layout params; it is
        // added by hand when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(LayoutIds.layout_extended_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ExtendedCardBinding bind(View rootView) {
        int id;

        // id is overwritten before each lookup, so on a break it names the child that was not
        // found.
        missingId: {
            id = ViewIds.header;
            ConstraintLayout header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }

            id = ViewIds.section1;
            ConstraintLayout section1 = rootView.findViewById(id);
            if (section1 == null) {
                break missingId;
            }

            id = ViewIds.section2;
            ConstraintLayout section2 = rootView.findViewById(id);
            if (section2 == null) {
                break missingId;
            }

            id = ViewIds.section3;
            ConstraintLayout section3 = rootView.findViewById(id);
            if (section3 == null) {
                break missingId;
            }

            // The icon and title fields come from the cardIcon and cardTitle ids, not from the
            // plain title id that the other rows use.
            id = ViewIds.cardIcon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = ViewIds.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = ViewIds.cardTitle;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
            return new ExtendedCardBinding((ConstraintLayout) rootView, header, section1, section2, section3, icon, image, title);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message,
        // and throws Resources.NotFoundException instead if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
