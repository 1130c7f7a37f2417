/*
 * Holds typed references to the views of an inflated detail layout that contains a Lottie
 * animation view. inflate creates the tree and passes it to bind. bind requires twelve child views
 * and throws on the first one it cannot find. The constructor keeps four of those views and looks
 * up three more on its own. getRoot returns the root ConstraintLayout.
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

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding for the layout {@link LayoutIds#lottieDetail}.
 */
public final class LottieDetailBinding implements ViewBinding {

    /**
     * Holds the view bind was given, cast to ConstraintLayout; a root of any other type fails that
     * cast with ClassCastException.
     */
    public final ConstraintLayout root;

    public final ConstraintLayout contentLayout;

    /**
     * Holds the ImageView found under ResourceIds.badgeImage.
     */
    public final ImageView iconImage;

    /**
     * Holds the view found under ResourceIds.startText.
     */
    public final TextView titleText;

    /**
     * Holds the view found under ResourceIds.footerText.
     */
    public final TextView bodyText;

    @NonNull
    public static LottieDetailBinding bind(@NonNull View root2) {
        // Overwritten before every lookup, so after a failed check it names the view that was not
        // found.
        int id;
        id = ResourceIds.animationView
;        LottieAnimationView iconImage = root2.findViewById(id);
        // The checks are nested, so the first missing view ends the search; if cardLayout is
        // absent, the message names cardLayout and the ten ids after it are never searched.
        if (iconImage != null) {
            id = ResourceIds.cardLayout
;            ConstraintLayout contentLayout = root2.findViewById(id);
            if (contentLayout != null) {
                id = ResourceIds.badgeImage
;                ImageView coverImage = root2.findViewById(id);
                if (coverImage != null) {
                    id = ResourceIds.gradeImage
;                    ImageView gradeImage = root2.findViewById(id);
                    if (gradeImage != null) {
                        id = ResourceIds.subjectText
;                        TextView subjectText = root2.findViewById(id);
                        if (subjectText != null) {
                            id = ResourceIds.topicText
;                            TextView topicText = root2.findViewById(id);
                            if (topicText != null) {
                                // Local names and ids differ here: this countText comes from
                                // ResourceIds.numberText, and the statusText below comes from
                                // ResourceIds.countText.
                                id = ResourceIds.numberText
;                                TextView countText = root2.findViewById(id);
                                if (countText != null) {
                                    id = ResourceIds.countText
;                                    TextView statusText = root2.findViewById(id);
                                    if (statusText != null) {
                                        id = ResourceIds.subtitleText
;                                        TextView actionText = root2.findViewById(id);
                                        if (actionText != null) {
                                            id = ResourceIds.startText
;                                            TextView headlineText = root2.findViewById(id);
                                            if (headlineText != null) {
                                                id = ResourceIds.footerText
;                                                TextView bodyText = root2.findViewById(id);
                                                if (bodyText != null) {
                                                    id = ResourceIds.actionText
;                                                    TextView detailText = root2.findViewById(id);
                                                    if (detailText != null) {
                                                        // Reached only once all twelve views were found.
                                                        return new LottieDetailBinding((ConstraintLayout) root2, iconImage, contentLayout, coverImage, gradeImage, subjectText, topicText, countText, statusText, actionText, headlineText, bodyText, detailText);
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
        // Resolves the id left by the last failed lookup into its full resource name.
        String missingId = root2.getResources().getResourceName(id);
        // The exception message is the decoded text followed by that resource name.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }

    @NonNull
    public static LottieDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and without parent-supplied layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here; parent only supplies layout params, and attaching is done
        // by the step below.
        View root = inflater.inflate(LayoutIds.lottieDetail
, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it.
            parent.addView(root);
        }
        // Children are checked only after attaching, so a failure leaves the root inside parent.
        return bind(root);
    }
    /**
     * This field and the two below it are set in the constructor by unchecked lookups, so each can
     * be null.
     */
    public final TextView subtitleText;
    public final ImageView closeButton;
    public final ImageView shareButton;

    public LottieDetailBinding(@NonNull ConstraintLayout root, @NonNull LottieAnimationView iconImage,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView coverImage,
            @NonNull ImageView gradeImage, @NonNull TextView subjectText,
            @NonNull TextView topicText, @NonNull TextView countText,
            @NonNull TextView statusText, @NonNull TextView actionText,
            @NonNull TextView headlineText, @NonNull TextView bodyText,
            @NonNull TextView detailText) {
        this.closeButton = root.findViewById(ResourceIds.closeButton);
        this.shareButton = root.findViewById(ResourceIds.shareButton);
        // bind already requires a view under ResourceIds.subtitleText, so when built through bind
        // this finds the same view bind passed in as actionText.
        this.subtitleText = root.findViewById(ResourceIds.subtitleText);
        this.root = root;
        this.contentLayout = contentLayout;
        this.iconImage = coverImage;
        this.titleText = headlineText;
        this.bodyText = bodyText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
