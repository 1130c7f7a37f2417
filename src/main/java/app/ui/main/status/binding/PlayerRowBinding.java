/*
 * Wraps one inflated player row layout as a ViewBinding, so callers get typed references to its
 * child views without repeating lookups. inflate is the usual entry point: it inflates the row
 * layout, optionally adds it to a parent, and then hands the new view to bind. bind searches for
 * each required child by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names the missing resource. When every lookup succeeds, bind passes
 * the results to the constructor, which stores them in final fields once. getRoot exposes the
 * row's top-level ConstraintLayout, which is the view bind was given.
 */
package app.ui.main.status.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

import app.ui.status.DrawableResourceIds;
import app.ui.main.status.EventBus;
import app.sdk.core.common.StringDecoder;

/**
 * Implements ViewBinding so code that holds only the interface can still reach the root through
 * getRoot. The class is final and every field is final, so a binding cannot be subclassed to swap
 * views, and its references never change after the constructor runs.
 */
public final class PlayerRowBinding implements ViewBinding {
    /**
     * The row's top-level view. bind fills it by casting the root it was given rather than by
     * looking it up, and getRoot returns it.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Found under the lottie_view id. Like every view field here, it is non-null when the binding
     * comes from bind or inflate, because bind throws before it calls the constructor if any
     * lookup returns null.
     */
    public final LottieAnimationView lottieView;
    /**
     * Typed as Button, so bind's assignment from findViewById throws ClassCastException if the
     * element with the action_button id is some other class.
     */
    public final Button actionButton;
    public final LinearLayout containerLayout;
    public final ConstraintLayout contentLayout;
    /**
     * Each image field is assigned from a generic findViewById result. The type check therefore
     * happens at bind's assignment, and an element with a matching id but a non-ImageView class
     * fails there instead of returning null.
     */
    public final ImageView coverImage;
    public final ImageView thumbImage;
    public final ImageView iconImage;
    public final ImageView playImage;
    public final ImageView shuffleImage;
    public final ImageView repeatImage;
    public final ImageView previousImage;
    public final ImageView nextImage;
    /**
     * The LinearLayout and FrameLayout fields below follow the same rule as the image fields: a
     * layout element of another class under one of their ids makes bind fail with
     * ClassCastException.
     */
    public final LinearLayout controlsLayout;
    public final LinearLayout infoLayout;
    public final LinearLayout footerLayout;
    public final FrameLayout topFrame;
    public final FrameLayout bottomFrame;
    public final FrameLayout frameLayout;
    /**
     * The text fields are typed TextView. Subclasses of TextView in the layout still bind, but any
     * other class under these ids does not.
     */
    public final TextView titleText;
    public final TextView artistText;
    public final TextView durationText;
    public final TextView albumText;
    public final TextView timeText;
    public final TextView errorText;
    public final TextView progressText;
    public final TextView subtitleText;
    /**
     * These fields are declared as plain View, so the layout may use any View subclass for these
     * ids without tripping the type check in bind. Their lookups fail only when the id is absent.
     */
    public final View dividerView;
    public final View shadowView;
    public final View overlayView;
    public final View touchView;
    public final View backgroundView;

    /**
     * Assigns the given views to fields with no null or type checks of its own; those checks live
     * in bind. Code that calls this constructor directly must supply views that already meet them.
     * Many adjacent parameters share a type, so swapping two of them would still compile and
     * silently wire the wrong view into a field. The parameter order matches the argument list at
     * the end of bind.
     */
    public PlayerRowBinding(
            ConstraintLayout rootLayout,
            LottieAnimationView lottieView,
            Button actionButton,
            LinearLayout containerLayout,
            ConstraintLayout contentLayout,
            FrameLayout headerFrame,
            ImageView coverImage,
            ImageView thumbImage,
            ImageView iconImage,
            ImageView playImage,
            ImageView shuffleImage,
            ImageView repeatImage,
            ImageView previousImage,
            ImageView nextImage,
            LinearLayout controlsLayout,
            LinearLayout infoLayout,
            LinearLayout bottomLayout,
            LinearLayout footerLayout,
            FrameLayout topFrame,
            FrameLayout bottomFrame,
            FrameLayout frameLayout,
            TextView titleText,
            TextView labelText,
            TextView artistText,
            TextView durationText,
            TextView albumText,
            TextView timeText,
            TextView hintText,
            TextView countText,
            TextView errorText,
            TextView progressText,
            TextView infoText,
            TextView subtitleText,
            View dividerView,
            View shadowView,
            View overlayView,
            View touchView,
            View backgroundView) {
        // Kept exactly as passed. bind passes the root of the inflated row cast to
        // ConstraintLayout, so getRoot and this field refer to the same object.
        this.rootLayout = rootLayout;
        this.lottieView = lottieView;
        this.actionButton = actionButton;
        this.containerLayout = containerLayout;
        this.contentLayout = contentLayout;
        this.coverImage = coverImage;
        this.thumbImage = thumbImage;
        this.iconImage = iconImage;
        this.playImage = playImage;
        this.shuffleImage = shuffleImage;
        this.repeatImage = repeatImage;
        this.previousImage = previousImage;
        this.nextImage = nextImage;
        this.controlsLayout = controlsLayout;
        this.infoLayout = infoLayout;
        this.footerLayout = footerLayout;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.frameLayout = frameLayout;
        this.titleText = titleText;
        this.artistText = artistText;
        this.durationText = durationText;
        this.albumText = albumText;
        this.timeText = timeText;
        this.errorText = errorText;
        this.progressText = progressText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
        this.shadowView = shadowView;
        this.overlayView = overlayView;
        this.touchView = touchView;
        this.backgroundView = backgroundView;
    }

    /**
     * Inflates the layout named by EventBus.player_row and binds it. The parent is passed to
     * inflate so the root can get layout parameters generated from it, but the attach flag there
     * is always false; attaching, when asked for, is done afterwards with addView. With
     * attachToParent true the parent must be non-null, since addView is called on it. With false
     * the parent may be null, and the inflater then builds the root without parent-derived layout
     * parameters.
     */
    public static PlayerRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes inflate return the row's own root rather than the parent.
        // bind needs that object, because it casts its argument to ConstraintLayout and searches
        // beneath it.
        View view = inflater.inflate(EventBus.player_row, parent, false);
        if (attachToParent) {
            // Runs before bind, so when the lookups start the row is already part of the parent's
            // hierarchy. The lookups do not depend on this, because they search from the row's own
            // root downward.
            parent.addView(view);
        }
        // If a required child is missing, bind throws. When attachToParent is true, the row has
        // already been added to the parent by then, so a failing call can leave the unbound row
        // attached.
        return bind(view);
    }

    /**
     * Looks up each required child under root in a fixed order. Each nested level assigns resId
     * just before its lookup, so when a check fails, resId still holds the id that failed, and
     * control falls out of every enclosing block to the throw at the end. Only after all lookups
     * succeed is root cast to ConstraintLayout and the binding built; a root of another class then
     * throws ClassCastException. root must be non-null, because findViewById is called on it
     * first.
     */
    public static PlayerRowBinding bind(View root) {
        // resId starts at the first id checked. If the Lottie view is missing, the thrown message
        // names the lottie_view resource.
        int resId = DrawableResourceIds.lottie_view;
        // findViewById searches root itself and its descendants and returns null when no view has
        // the id. Its generic return type means the cast to LottieAnimationView happens at this
        // assignment.
        LottieAnimationView lottieView = root.findViewById(resId);
        // Each null check guards the next lookup, so once one id is missing, no later id is
        // searched and only that first missing id is reported.
        if (lottieView != null) {
            resId = DrawableResourceIds.action_button;
            Button actionButton = root.findViewById(resId);
            if (actionButton != null) {
                resId = DrawableResourceIds.container_layout;
                LinearLayout containerLayout = root.findViewById(resId);
                if (containerLayout != null) {
                    resId = DrawableResourceIds.content_layout;
                    ConstraintLayout contentLayout = root.findViewById(resId);
                    if (contentLayout != null) {
                        resId = DrawableResourceIds.header_frame;
                        // header_frame is required like the others: a null result here stops the
                        // chain and is reported even though the frames after it might be present.
                        FrameLayout headerFrame = root.findViewById(resId);
                        if (headerFrame != null) {
                            resId = DrawableResourceIds.cover_image;
                            ImageView coverImage = root.findViewById(resId);
                            if (coverImage != null) {
                                resId = DrawableResourceIds.thumb_image;
                                ImageView thumbImage = root.findViewById(resId);
                                if (thumbImage != null) {
                                    resId = DrawableResourceIds.icon_image;
                                    ImageView iconImage = root.findViewById(resId);
                                    if (iconImage != null) {
                                        resId = DrawableResourceIds.play_image;
                                        // Example: if play_image is absent, this lookup returns
                                        // null and the if below is skipped. Every enclosing block
                                        // then closes without returning, and the throw below runs
                                        // with resId equal to play_image. shuffle_image and all
                                        // ids after it are never searched.
                                        ImageView playImage = root.findViewById(resId);
                                        if (playImage != null) {
                                            resId = DrawableResourceIds.shuffle_image;
                                            ImageView shuffleImage = root.findViewById(resId);
                                            if (shuffleImage != null) {
                                                resId = DrawableResourceIds.repeat_image;
                                                ImageView repeatImage = root.findViewById(resId);
                                                if (repeatImage != null) {
                                                    resId = DrawableResourceIds.previous_image;
                                                    ImageView previousImage = root.findViewById(resId);
                                                    if (previousImage != null) {
                                                        resId = DrawableResourceIds.next_image;
                                                        ImageView nextImage = root.findViewById(resId);
                                                        if (nextImage != null) {
                                                            resId = DrawableResourceIds.controls_layout;
                                                            LinearLayout controlsLayout = root.findViewById(resId);
                                                            if (controlsLayout != null) {
                                                                resId = DrawableResourceIds.info_layout;
                                                                LinearLayout infoLayout = root.findViewById(resId);
                                                                if (infoLayout != null) {
                                                                    // The checks follow the constructor's parameter
                                                                    // order, so the argument list at the end lines up
                                                                    // with this chain from top to bottom. Keep both in
                                                                    // the same order when adding or removing a view.
                                                                    resId = DrawableResourceIds.bottom_layout;
                                                                    LinearLayout bottomLayout = root.findViewById(resId);
                                                                    if (bottomLayout != null) {
                                                                        resId = DrawableResourceIds.footer_layout;
                                                                        LinearLayout footerLayout = root.findViewById(resId);
                                                                        if (footerLayout != null) {
                                                                            resId = DrawableResourceIds.top_frame;
                                                                            FrameLayout topFrame = root.findViewById(resId);
                                                                            if (topFrame != null) {
                                                                                resId = DrawableResourceIds.bottom_frame;
                                                                                FrameLayout bottomFrame = root.findViewById(resId);
                                                                                if (bottomFrame != null) {
                                                                                    resId = DrawableResourceIds.frame_layout;
                                                                                    FrameLayout frameLayout = root.findViewById(resId);
                                                                                    if (frameLayout != null) {
                                                                                        // The text views start here and continue in the
                                                                                        // constructor's order. label_text, hint_text,
                                                                                        // count_text and info_text are required and
                                                                                        // null-checked the same way as the others.
                                                                                        resId = DrawableResourceIds.title_text;
                                                                                        TextView titleText = root.findViewById(resId);
                                                                                        if (titleText != null) {
                                                                                            resId = DrawableResourceIds.label_text;
                                                                                            TextView labelText = root.findViewById(resId);
                                                                                            if (labelText != null) {
                                                                                                resId = DrawableResourceIds.artist_text;
                                                                                                TextView artistText = root.findViewById(resId);
                                                                                                if (artistText != null) {
                                                                                                    resId = DrawableResourceIds.duration_text;
                                                                                                    TextView durationText = root.findViewById(resId);
                                                                                                    if (durationText != null) {
                                                                                                        resId = DrawableResourceIds.album_text;
                                                                                                        TextView albumText = root.findViewById(resId);
                                                                                                        if (albumText != null) {
                                                                                                            resId = DrawableResourceIds.time_text;
                                                                                                            TextView timeText = root.findViewById(resId);
                                                                                                            if (timeText != null) {
                                                                                                                resId = DrawableResourceIds.hint_text;
                                                                                                                TextView hintText = root.findViewById(resId);
                                                                                                                if (hintText != null) {
                                                                                                                    resId = DrawableResourceIds.count_text;
                                                                                                                    TextView countText = root.findViewById(resId);
                                                                                                                    if (countText != null) {
                                                                                                                        resId = DrawableResourceIds.error_text;
                                                                                                                        TextView errorText = root.findViewById(resId);
                                                                                                                        if (errorText != null) {
                                                                                                                            resId = DrawableResourceIds.progress_text;
                                                                                                                            TextView progressText = root.findViewById(resId);
                                                                                                                            if (progressText != null) {
                                                                                                                                resId = DrawableResourceIds.info_text;
                                                                                                                                TextView infoText = root.findViewById(resId);
                                                                                                                                if (infoText != null) {
                                                                                                                                    resId = DrawableResourceIds.subtitle_text;
                                                                                                                                    TextView subtitleText = root.findViewById(resId);
                                                                                                                                    if (subtitleText != null) {
                                                                                                                                        resId = DrawableResourceIds.divider_view;
                                                                                                                                        // From here the lookups assign to plain View, so a
                                                                                                                                        // view under these ids can fail only by being
                                                                                                                                        // absent, not by its class.
                                                                                                                                        View dividerView = root.findViewById(resId);
                                                                                                                                        if (dividerView != null) {
                                                                                                                                            resId = DrawableResourceIds.shadow_view;
                                                                                                                                            View shadowView = root.findViewById(resId);
                                                                                                                                            if (shadowView != null) {
                                                                                                                                                resId = DrawableResourceIds.overlay_view;
                                                                                                                                                View overlayView = root.findViewById(resId);
                                                                                                                                                if (overlayView != null) {
                                                                                                                                                    resId = DrawableResourceIds.touch_view;
                                                                                                                                                    View touchView = root.findViewById(resId);
                                                                                                                                                    if (touchView != null) {
                                                                                                                                                        resId = DrawableResourceIds.background_view;
                                                                                                                                                        // background_view is the last check. Passing it is
                                                                                                                                                        // the only way to reach the return, so every local
                                                                                                                                                        // above is non-null at that point.
                                                                                                                                                        View backgroundView = root.findViewById(resId);
                                                                                                                                                        if (backgroundView != null) {
                                                                                                                                                            // root itself is cast, not looked up, so the
                                                                                                                                                            // layout's top-level element must be a
                                                                                                                                                            // ConstraintLayout. The cast runs only after every
                                                                                                                                                            // child was found, so a missing child is reported
                                                                                                                                                            // before a wrong root class.
                                                                                                                                                            return new PlayerRowBinding(
                                                                                                                                                                    (ConstraintLayout) root,
                                                                                                                                                                    lottieView,
                                                                                                                                                                    actionButton,
                                                                                                                                                                    containerLayout,
                                                                                                                                                                    contentLayout,
                                                                                                                                                                    headerFrame,
                                                                                                                                                                    coverImage,
                                                                                                                                                                    thumbImage,
                                                                                                                                                                    iconImage,
                                                                                                                                                                    playImage,
                                                                                                                                                                    shuffleImage,
                                                                                                                                                                    repeatImage,
                                                                                                                                                                    previousImage,
                                                                                                                                                                    nextImage,
                                                                                                                                                                    controlsLayout,
                                                                                                                                                                    infoLayout,
                                                                                                                                                                    bottomLayout,
                                                                                                                                                                    footerLayout,
                                                                                                                                                                    topFrame,
                                                                                                                                                                    bottomFrame,
                                                                                                                                                                    frameLayout,
                                                                                                                                                                    titleText,
                                                                                                                                                                    labelText,
                                                                                                                                                                    artistText,
                                                                                                                                                                    durationText,
                                                                                                                                                                    albumText,
                                                                                                                                                                    timeText,
                                                                                                                                                                    hintText,
                                                                                                                                                                    countText,
                                                                                                                                                                    errorText,
                                                                                                                                                                    progressText,
                                                                                                                                                                    infoText,
                                                                                                                                                                    subtitleText,
                                                                                                                                                                    dividerView,
                                                                                                                                                                    shadowView,
                                                                                                                                                                    overlayView,
                                                                                                                                                                    touchView,
                                                                                                                                                                    backgroundView);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; resId is the id of that view.
        String resourceName = root.getResources().getResourceName(resId);
        // getResourceName turns the failing id into its full resource name. The message is the
        // result of StringDecoder.decode on the literal, followed by that name. This
        // NullPointerException is thrown on purpose rather than caused by dereferencing null. If
        // resId were not a known resource, getResourceName would throw Resources.NotFoundException
        // first.
        throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
    }

    /**
     * Meets the ViewBinding contract, so generic code that holds only the interface can still
     * reach the row's top-level view.
     */
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind received as root, not a new lookup, so it is
        // the view that inflate added to the parent when attaching was asked for.
        return rootLayout;
    }
}
