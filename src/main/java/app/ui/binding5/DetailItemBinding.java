/*
 * Holds typed references to the child views of one inflated detail item layout, so callers do not
 * have to look them up again. Creation runs inflate, then bind, then the constructor. inflate
 * builds the view tree, and bind looks up ten required children, throwing on the first one that is
 * absent. The constructor keeps some of those views and looks up five optional ones itself.
 * getRoot returns the ConstraintLayout at the top of the tree.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.notice.LayoutIds;
import app.notice.ResourceIds;
import app.sdk.core.common.StringDecoder;

/**
 * View binding for the layout {@link LayoutIds#detailItem}.
 */
public final class DetailItemBinding implements ViewBinding {

    /**
     * bind casts the view it is given to ConstraintLayout, so a layout with a different root type
     * fails there with ClassCastException.
     */
    public final ConstraintLayout root;

    public final ImageView iconImage;

    /**
     * Holds the view found under ResourceIds.emptyText.
     */
    public final TextView titleText;

    /**
     * Holds the view found under ResourceIds.debugText.
     */
    public final TextView bodyText;

    public final TextView captionText;

    /**
     * Holds the view found under ResourceIds.labelText.
     */
    public final TextView categoryText;

    /**
     * Holds the view found under ResourceIds.valueText.
     */
    public final TextView countText;

    public final TextView statusText;

    @NonNull
    public static DetailItemBinding bind(@NonNull View root2) {
        // Set again just before each lookup, so when a check fails it still holds the id of the
        // missing view, which the error message after the nested checks relies on.
        int id;
        id = ResourceIds.emptyText
;        TextView emptyText = root2.findViewById(id);
        // Each check sits inside the one before it, so lookups run in a fixed order and the first
        // missing child stops the search; if iconImage is absent, the eight ids after it are never
        // looked up.
        if (emptyText != null) {
            id = ResourceIds.iconImage
;            ImageView iconImage = root2.findViewById(id);
            if (iconImage != null) {
                id = ResourceIds.footerLayout
;                ConstraintLayout footerLayout = root2.findViewById(id);
                if (footerLayout != null) {
                    id = ResourceIds.actionText
;                    TextView subtitleText = root2.findViewById(id);
                    if (subtitleText != null) {
                        id = ResourceIds.debugText
;                        TextView debugText = root2.findViewById(id);
                        if (debugText != null) {
                            id = ResourceIds.coverImage
;                            ImageView coverImage = root2.findViewById(id);
                            if (coverImage != null) {
                                id = ResourceIds.captionText
;                                TextView captionText = root2.findViewById(id);
                                if (captionText != null) {
                                    id = ResourceIds.labelText
;                                    TextView categoryText = root2.findViewById(id);
                                    if (categoryText != null) {
                                        id = ResourceIds.valueText
;                                        TextView countText = root2.findViewById(id);
                                        if (countText != null) {
                                            id = ResourceIds.statusText
;                                            TextView statusText = root2.findViewById(id);
                                            if (statusText != null) {
                                                // Reached only when all ten lookups returned a view.
                                                return new DetailItemBinding((ConstraintLayout) root2, emptyText, iconImage, footerLayout, subtitleText, debugText, coverImage, captionText, categoryText, countText, statusText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message identifies which view was missing.
        String missingId = root2.getResources().getResourceName(id);
        // The message is the decoded text with the resource name appended.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }

    @NonNull
    public static DetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false; parent is passed only so the inflater can
        // build layout params for the root, and attaching happens afterwards.
        View root = inflater.inflate(LayoutIds.detailItem
, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root is attached, so a missing child throws with the root already
        // added to parent.
        return bind(root);
    }
    /**
     * This field and the four below it are optional: the constructor looks them up without a
     * check, so each is null when the layout has no view with that id.
     */
    public final ImageView favoriteButton;
    public final TextView dateText;
    public final TextView pathText;
    public final TextView sizeText;
    public final TextView cancelButton;

    public DetailItemBinding(@NonNull ConstraintLayout root, @NonNull TextView emptyText,
            @NonNull ImageView iconImage, @NonNull ConstraintLayout footerLayout,
            @NonNull TextView subtitleText, @NonNull TextView debugText,
            @NonNull ImageView coverImage, @NonNull TextView captionText,
            @NonNull TextView categoryText, @NonNull TextView countText,
            @NonNull TextView statusText) {
        this.favoriteButton = root.findViewById(ResourceIds.favoriteButton);
        this.dateText = root.findViewById(ResourceIds.dateText);
        this.pathText = root.findViewById(ResourceIds.pathText);
        this.sizeText = root.findViewById(ResourceIds.sizeText);
        this.cancelButton = root.findViewById(ResourceIds.cancelButton);
        this.root = root;
        this.iconImage = iconImage;
        this.titleText = emptyText;
        this.bodyText = debugText;
        this.captionText = captionText;
        this.categoryText = categoryText;
        this.countText = countText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
