/*
 * Holds typed references to the views of an inflated list layout that contains two RecyclerViews
 * and a Lottie animation view. inflate builds the tree and hands it to bind. bind requires
 * fourteen children in a fixed order and throws on the first one that is missing. The constructor
 * then stores the root and nine of those views and does no lookups of its own. Every field is
 * therefore non-null when the binding comes from bind.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.notice.LayoutIds;
import app.notice.ResourceIds;
import app.sdk.core.common.StringDecoder;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding for the layout {@link LayoutIds#lottieList}.
 */
public final class LottieListBinding implements ViewBinding {

    /**
     * Holds the view bind received, cast to ConstraintLayout; a root of another type throws
     * ClassCastException in bind.
     */
    public final ConstraintLayout root;

    public final ConstraintLayout contentLayout;

    public final ImageView avatarImage;

    public final ImageView badgeImage;

    /**
     * Found under ResourceIds.chipList, which bind looks up after itemList even though this field
     * is declared first.
     */
    public final RecyclerView chipList;

    public final LinearLayout actionsLayout;

    public final RecyclerView itemList;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView footerText;

    @NonNull
    public static LottieListBinding bind(@NonNull View root2) {
        // Updated before each lookup, so when a check fails it holds the id of the missing child,
        // which the exception message uses.
        int id;
        id = ResourceIds.animationView
;        LottieAnimationView iconImage = root2.findViewById(id);
        // Nesting makes the first missing child end the search; if titleText is absent, the six
        // lookups after it are skipped and the message names titleText.
        if (iconImage != null) {
            id = ResourceIds.contentLayout
;            ConstraintLayout contentLayout = root2.findViewById(id);
            if (contentLayout != null) {
                id = ResourceIds.avatarImage
;                ImageView avatarImage = root2.findViewById(id);
                if (avatarImage != null) {
                    id = ResourceIds.badgeImage
;                    ImageView badgeImage = root2.findViewById(id);
                    if (badgeImage != null) {
                        id = ResourceIds.actionsLayout
;                        LinearLayout actionsLayout = root2.findViewById(id);
                        if (actionsLayout != null) {
                            id = ResourceIds.itemList
;                            RecyclerView itemList = root2.findViewById(id);
                            if (itemList != null) {
                                // Unlike the order of the field declarations, itemList is checked
                                // before chipList, so when both are missing the error names
                                // itemList.
                                id = ResourceIds.chipList
;                                RecyclerView chipList = root2.findViewById(id);
                                if (chipList != null) {
                                    id = ResourceIds.titleText
;                                    TextView titleText = root2.findViewById(id);
                                    if (titleText != null) {
                                        id = ResourceIds.categoryText
;                                        TextView categoryText = root2.findViewById(id);
                                        if (categoryText != null) {
                                            id = ResourceIds.countText
;                                            TextView countText = root2.findViewById(id);
                                            if (countText != null) {
                                                id = ResourceIds.subtitleText
;                                                TextView subtitleText = root2.findViewById(id);
                                                if (subtitleText != null) {
                                                    id = ResourceIds.startText
;                                                    TextView startText = root2.findViewById(id);
                                                    if (startText != null) {
                                                        id = ResourceIds.footerText
;                                                        TextView footerText = root2.findViewById(id);
                                                        if (footerText != null) {
                                                            id = ResourceIds.actionText
;                                                            TextView actionText = root2.findViewById(id);
                                                            if (actionText != null) {
                                                                // Reached only when all fourteen lookups succeeded.
                                                                return new LottieListBinding((ConstraintLayout) root2, iconImage, contentLayout, avatarImage, badgeImage, actionsLayout, itemList, chipList, titleText, categoryText, countText, subtitleText, startText, footerText, actionText);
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
                    }
                }
            }
        }
        // Converts the id of the failed lookup into its full resource name.
        String missingId = root2.getResources().getResourceName(id);
        // The exception message is the decoded text with that resource name appended.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }

    @NonNull
    public static LottieListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated detached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false; parent is used only for layout params, and the step below does
        // any attaching.
        View root = inflater.inflate(LayoutIds.lottieList
, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Children are verified after attaching, so a missing one throws with the root already
        // inside parent.
        return bind(root);
    }

    public LottieListBinding(@NonNull ConstraintLayout root, @NonNull LottieAnimationView iconImage,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView avatarImage,
            @NonNull ImageView badgeImage, @NonNull LinearLayout actionsLayout,
            @NonNull RecyclerView itemList, @NonNull RecyclerView chipList,
            @NonNull TextView titleText, @NonNull TextView categoryText,
            @NonNull TextView countText, @NonNull TextView subtitleText,
            @NonNull TextView startText, @NonNull TextView footerText,
            @NonNull TextView actionText) {
        // Each field is final and written once here, so the order of these assignments has no
        // effect.
        this.root = root;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.chipList = chipList;
        this.actionsLayout = actionsLayout;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
