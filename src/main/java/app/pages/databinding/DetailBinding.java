/*
 * Holds direct references to the child views of one inflated layout, so callers can reach them
 * without repeated lookups. Callers go through inflate, which inflates the layout resource
 * CacheStore.detail, may add it to a parent, and hands the root to bind. bind finds each required
 * child by its ErrorReporter id and returns a new instance only when every one is present;
 * otherwise it throws a NullPointerException naming the first missing id. The constructor only
 * stores what bind found, and every field is final, so the set of referenced views is fixed once
 * the binding exists.
 */
package app.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import defPackage.ChargeCalendarView;

import app.sdk.core.common.StringDecoder;
import app.core.core.ui.CacheStore;
import app.core.core.ui.ErrorReporter;
import androidx.viewbinding.ViewBinding;

/**
 * Obtain instances from inflate or bind; the public constructor stores whatever it is given, so
 * only views that went through bind are guaranteed non-null.
 */
public final class DetailBinding implements ViewBinding {
    /**
     * Top view of the inflated layout and the value getRoot returns; bind supplies it by casting
     * its own argument, so callers hold the same object they passed to bind.
     */
    public final ConstraintLayout rootView;

    /**
     * Looked up first in bind under ErrorReporter.calendar; when it is absent the thrown message
     * names this id, even if later views are also missing.
     */
    public final ChargeCalendarView calendar;

    /**
     * Filled from the ErrorReporter.arrowImage lookup, which bind makes ninth, after badgeImage
     * and before closeImage.
     */
    public final ImageView arrowImage;

    /**
     * ImageView from ErrorReporter.badgeImage; like every field set by bind it is non-null, so
     * callers need no null check before using it.
     */
    public final ImageView badgeImage;

    /**
     * From ErrorReporter.closeImage, the tenth lookup in bind and the last of the five image
     * lookups.
     */
    public final ImageView closeImage;

    /**
     * TextView from ErrorReporter.counterText; bind accepts a TextView or any subclass there, such
     * as a Button, since Button extends TextView.
     */
    public final TextView counterText;

    public final TextView dateText;

    /**
     * Typed only as View, so bind accepts any widget under ErrorReporter.dividerLower; callers get
     * View methods such as setVisibility without a cast.
     */
    public final View dividerLower;

    /**
     * Plain View like the other dividers; taken from the ErrorReporter.dividerMiddle lookup, which
     * runs after dividerTop.
     */
    public final View dividerMiddle;

    /**
     * From ErrorReporter.dividerTop, looked up right after ErrorReporter.headerDivider; the two
     * are distinct ids, so do not swap them when editing bind.
     */
    public final View dividerTop;

    /**
     * From ErrorReporter.extraText; in bind the required captionText lookup follows it, before
     * footerText.
     */
    public final TextView extraText;

    /**
     * TextView from ErrorReporter.footerText, distinct from the footerLayout container found under
     * its own id early in bind.
     */
    public final TextView footerText;

    /**
     * ConstraintLayout under ErrorReporter.footerLayout, fifth in lookup order, after headerLayout
     * and contentLayout.
     */
    public final ConstraintLayout footerLayout;

    /**
     * FrameLayout from ErrorReporter.frameBottom, the last of the three frame lookups (top,
     * middle, bottom) in bind.
     */
    public final FrameLayout frameBottom;

    public final FrameLayout frameMiddle;

    /**
     * First of the three FrameLayout lookups, made right after progressBar.
     */
    public final FrameLayout frameTop;

    /**
     * Last view bind looks up; reaching a non-null gap is the only path that constructs the
     * binding.
     */
    public final View gap;

    /**
     * ConstraintLayout from ErrorReporter.headerLayout; a view of another type under that id makes
     * bind fail with ClassCastException at its assignment, not at the null check.
     */
    public final ConstraintLayout headerLayout;

    public final TextView hintText;

    /**
     * First image lookup, under ErrorReporter.iconImage, made once the three inner
     * ConstraintLayout lookups succeed.
     */
    public final ImageView iconImage;

    public final TextView infoText;

    /**
     * From ErrorReporter.labelText; it is the first TextView lookup after noteLayout and precedes
     * the required placeholderText lookup.
     */
    public final TextView labelText;

    public final TextView nameText;

    /**
     * Filled from the view whose id is ErrorReporter.subtitleText, not from an id named after this
     * field; renaming or moving that view in the layout must keep that id.
     */
    public final TextView noteText;

    public final TextView oldPriceText;

    /**
     * From ErrorReporter.priceText; bind fetches it directly after the subtitle-id lookup that
     * fills noteText.
     */
    public final TextView priceText;

    /**
     * ProgressBar from ErrorReporter.progressBar; bind requires it, so a layout variant without it
     * fails to bind, with that id in the message.
     */
    public final ProgressBar progressBar;

    public final TextView statusText;

    /**
     * NestedScrollView found under ErrorReporter.scrollView; since findViewById searches the whole
     * tree, it may sit at any depth below rootView.
     */
    public final NestedScrollView scrollView;

    /**
     * Plain View like gap; its lookup is second to last in bind.
     */
    public final View spacer;

    public final TextView tagText;

    /**
     * ConstraintLayout under ErrorReporter.contentLayout, the fourth lookup, passed fifth to the
     * constructor after headerLayout.
     */
    public final ConstraintLayout contentLayout;

    /**
     * From ErrorReporter.detailText, the lookup that follows tagText.
     */
    public final TextView detailText;

    public final ImageView thumbImage;

    /**
     * TextView from ErrorReporter.timeText, fetched after dateText and before statusText.
     */
    public final TextView timeText;

    /**
     * Second lookup in bind, under ErrorReporter.titleText, and the third constructor argument
     * after rootView and calendar.
     */
    public final TextView titleText;

    /**
     * From ErrorReporter.unitText, fetched right after priceText and before oldPriceText.
     */
    public final TextView unitText;

    /**
     * Stores references exactly as passed, with no null or type checks. The arguments are
     * positional and include nineteen TextView and six View parameters, so two same-typed
     * arguments swapped in bind still compile but wire the wrong view into a field; keep the
     * argument list in bind in this parameter order.
     */
    public DetailBinding(ConstraintLayout rootView, ChargeCalendarView calendar,
            TextView titleText, ConstraintLayout headerLayout,
            ConstraintLayout contentLayout, ConstraintLayout footerLayout, ImageView iconImage,
            ImageView thumbImage, ImageView badgeImage, ImageView arrowImage,
            ImageView closeImage, LinearLayout rowLayout, NestedScrollView scrollView,
            ProgressBar progressBar, FrameLayout frameTop, FrameLayout frameMiddle,
            FrameLayout frameBottom, RelativeLayout noteLayout, TextView labelText,
            TextView placeholderText, TextView noteText, TextView priceText, TextView unitText,
            TextView oldPriceText, TextView dateText, TextView timeText, TextView statusText,
            TextView nameText, TextView counterText, TextView hintText, TextView tagText,
            TextView detailText, TextView extraText, TextView captionText, TextView footerText,
            TextView infoText, View headerDivider, View dividerTop, View dividerMiddle,
            View dividerLower, View spacer, View gap) {
        this.rootView = rootView;
        // Assignments match parameters by name, so their order, and the field declaration order,
        // can change without effect.
        this.calendar = calendar;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.iconImage = iconImage;
        this.thumbImage = thumbImage;
        this.badgeImage = badgeImage;
        this.arrowImage = arrowImage;
        this.closeImage = closeImage;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.frameTop = frameTop;
        this.frameMiddle = frameMiddle;
        this.frameBottom = frameBottom;
        this.labelText = labelText;
        this.noteText = noteText;
        this.priceText = priceText;
        this.unitText = unitText;
        this.oldPriceText = oldPriceText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.nameText = nameText;
        this.counterText = counterText;
        this.hintText = hintText;
        this.tagText = tagText;
        this.detailText = detailText;
        this.extraText = extraText;
        this.footerText = footerText;
        this.infoText = infoText;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerLower = dividerLower;
        this.spacer = spacer;
        this.gap = gap;
    }

    /**
     * Satisfies ViewBinding with the narrower ConstraintLayout type and returns the object bind
     * cast from its argument, so callers can attach it or pass it to setContentView.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates to the three-argument overload with no parent and no attachment; without a
     * container the inflater does not turn layout_ attributes on the root element into layout
     * params.
     */
    public static DetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater only so it can build layout params for the root, always with
     * attachToRoot false, then adds the root itself when attachToParent is true; either way the
     * result comes from bind.
     */
    public static DetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // CacheStore.detail is used as the layout resource id; with attachToRoot false the
        // inflater returns the inflated root rather than parent.
        View root = inflater.inflate(CacheStore.detail, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView; the
        // root is added before bind runs, so if bind then throws, the root stays attached to
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind sees the same root whether or not it was attached, so a missing child fails the
        // same way in both cases.
        return bind(root);
    }

    /**
     * Looks up each required child under its ErrorReporter id in a fixed order, with one nested
     * null check per lookup, and casts rootView and calls the constructor only when all pass. Any
     * null drops out of every enclosing if to the throw. Example: calendar and titleText are found
     * but headerLayout is not, so i still holds ErrorReporter.headerLayout, and the message ends
     * with that id's resource name in package:type/entry form.
     */
    public static DetailBinding bind(View rootView) {
        // i is reassigned before every lookup and read only by the throw, so at that point it
        // holds the id of the lookup whose null check failed.
        int i = ErrorReporter.calendar;
        // findViewById returns a generic type, so a view of another class under this id throws
        // ClassCastException on this assignment rather than reaching the null check.
        ChargeCalendarView calendar = rootView.findViewById(i);
        // Each nested check guards everything after it, and the checks run in lookup order, so
        // only the first missing id is reported even when several are absent.
        if (calendar != null) {
            i = ErrorReporter.titleText;
            TextView titleText = rootView.findViewById(i);
            if (titleText != null) {
                i = ErrorReporter.headerLayout;
                ConstraintLayout headerLayout = rootView.findViewById(i);
                if (headerLayout != null) {
                    i = ErrorReporter.contentLayout;
                    ConstraintLayout contentLayout = rootView.findViewById(i);
                    if (contentLayout != null) {
                        i = ErrorReporter.footerLayout;
                        ConstraintLayout footerLayout = rootView.findViewById(i);
                        if (footerLayout != null) {
                            i = ErrorReporter.iconImage;
                            ImageView iconImage = rootView.findViewById(i);
                            if (iconImage != null) {
                                i = ErrorReporter.thumbImage;
                                ImageView thumbImage = rootView.findViewById(i);
                                if (thumbImage != null) {
                                    i = ErrorReporter.badgeImage;
                                    ImageView badgeImage = rootView.findViewById(i);
                                    if (badgeImage != null) {
                                        i = ErrorReporter.arrowImage;
                                        ImageView arrowImage = rootView.findViewById(i);
                                        if (arrowImage != null) {
                                            i = ErrorReporter.closeImage;
                                            ImageView closeImage = rootView.findViewById(i);
                                            if (closeImage != null) {
                                                i = ErrorReporter.rowLayout;
                                                // rowLayout is required like every other view here;
                                                // if it is absent, bind throws with
                                                // ErrorReporter.rowLayout named in the message.
                                                LinearLayout rowLayout = rootView.findViewById(i);
                                                if (rowLayout != null) {
                                                    i = ErrorReporter.scrollView;
                                                    // NestedScrollView comes from androidx, so the
                                                    // layout must declare that class, not the platform
                                                    // ScrollView, for this assignment to succeed.
                                                    NestedScrollView scrollView = rootView.findViewById(i);
                                                    if (scrollView != null) {
                                                        i = ErrorReporter.progressBar;
                                                        ProgressBar progressBar = rootView.findViewById(i);
                                                        if (progressBar != null) {
                                                            i = ErrorReporter.frameTop;
                                                            FrameLayout frameTop = rootView.findViewById(i);
                                                            if (frameTop != null) {
                                                                i = ErrorReporter.frameMiddle;
                                                                FrameLayout frameMiddle = rootView.findViewById(i);
                                                                if (frameMiddle != null) {
                                                                    i = ErrorReporter.frameBottom;
                                                                    FrameLayout frameBottom = rootView.findViewById(i);
                                                                    if (frameBottom != null) {
                                                                        i = ErrorReporter.noteLayout;
                                                                        // The element under ErrorReporter.noteLayout must be
                                                                        // a RelativeLayout or a subclass of it, or this
                                                                        // assignment throws ClassCastException.
                                                                        RelativeLayout noteLayout = rootView.findViewById(i);
                                                                        if (noteLayout != null) {
                                                                            i = ErrorReporter.labelText;
                                                                            TextView labelText = rootView.findViewById(i);
                                                                            if (labelText != null) {
                                                                                i = ErrorReporter.placeholderText;
                                                                                // placeholderText is required; a missing view here
                                                                                // reports ErrorReporter.placeholderText even though
                                                                                // the labelText lookup before it succeeded.
                                                                                TextView placeholderText = rootView.findViewById(i);
                                                                                if (placeholderText != null) {
                                                                                    i = ErrorReporter.subtitleText;
                                                                                    TextView noteText = rootView.findViewById(i);
                                                                                    if (noteText != null) {
                                                                                        i = ErrorReporter.priceText;
                                                                                        TextView priceText = rootView.findViewById(i);
                                                                                        if (priceText != null) {
                                                                                            i = ErrorReporter.unitText;
                                                                                            TextView unitText = rootView.findViewById(i);
                                                                                            if (unitText != null) {
                                                                                                i = ErrorReporter.oldPriceText;
                                                                                                TextView oldPriceText = rootView.findViewById(i);
                                                                                                if (oldPriceText != null) {
                                                                                                    i = ErrorReporter.dateText;
                                                                                                    TextView dateText = rootView.findViewById(i);
                                                                                                    if (dateText != null) {
                                                                                                        i = ErrorReporter.timeText;
                                                                                                        TextView timeText = rootView.findViewById(i);
                                                                                                        if (timeText != null) {
                                                                                                            i = ErrorReporter.statusText;
                                                                                                            TextView statusText = rootView.findViewById(i);
                                                                                                            if (statusText != null) {
                                                                                                                i = ErrorReporter.nameText;
                                                                                                                TextView nameText = rootView.findViewById(i);
                                                                                                                if (nameText != null) {
                                                                                                                    i = ErrorReporter.counterText;
                                                                                                                    TextView counterText = rootView.findViewById(i);
                                                                                                                    if (counterText != null) {
                                                                                                                        i = ErrorReporter.hintText;
                                                                                                                        TextView hintText = rootView.findViewById(i);
                                                                                                                        if (hintText != null) {
                                                                                                                            i = ErrorReporter.tagText;
                                                                                                                            TextView tagText = rootView.findViewById(i);
                                                                                                                            if (tagText != null) {
                                                                                                                                i = ErrorReporter.detailText;
                                                                                                                                TextView detailText = rootView.findViewById(i);
                                                                                                                                if (detailText != null) {
                                                                                                                                    i = ErrorReporter.extraText;
                                                                                                                                    TextView extraText = rootView.findViewById(i);
                                                                                                                                    if (extraText != null) {
                                                                                                                                        i = ErrorReporter.captionText;
                                                                                                                                        TextView captionText = rootView.findViewById(i);
                                                                                                                                        if (captionText != null) {
                                                                                                                                            i = ErrorReporter.footerText;
                                                                                                                                            TextView footerText = rootView.findViewById(i);
                                                                                                                                            if (footerText != null) {
                                                                                                                                                i = ErrorReporter.infoText;
                                                                                                                                                TextView infoText = rootView.findViewById(i);
                                                                                                                                                if (infoText != null) {
                                                                                                                                                    i = ErrorReporter.headerDivider;
                                                                                                                                                    // headerDivider is fetched as plain View, so any
                                                                                                                                                    // widget type under that id passes; only a null
                                                                                                                                                    // fails here.
                                                                                                                                                    View headerDivider = rootView.findViewById(i);
                                                                                                                                                    if (headerDivider != null) {
                                                                                                                                                        i = ErrorReporter.dividerTop;
                                                                                                                                                        View dividerTop = rootView.findViewById(i);
                                                                                                                                                        if (dividerTop != null) {
                                                                                                                                                            i = ErrorReporter.dividerMiddle;
                                                                                                                                                            View dividerMiddle = rootView.findViewById(i);
                                                                                                                                                            if (dividerMiddle != null) {
                                                                                                                                                                i = ErrorReporter.dividerLower;
                                                                                                                                                                View dividerLower = rootView.findViewById(i);
                                                                                                                                                                if (dividerLower != null) {
                                                                                                                                                                    i = ErrorReporter.spacer;
                                                                                                                                                                    View spacer = rootView.findViewById(i);
                                                                                                                                                                    if (spacer != null) {
                                                                                                                                                                        // gap is the final required id; every view before it
                                                                                                                                                                        // has already passed its check, so passing this test
                                                                                                                                                                        // means the whole set was found.
                                                                                                                                                                        i = ErrorReporter.gap;
                                                                                                                                                                        View gap = rootView.findViewById(i);
                                                                                                                                                                        if (gap != null) {
                                                                                                                                                                            // The cast runs only after every lookup succeeds, so
                                                                                                                                                                            // a root that is not a ConstraintLayout fails with
                                                                                                                                                                            // ClassCastException instead of the
                                                                                                                                                                            // NullPointerException below, and only for layouts
                                                                                                                                                                            // whose children are all present.
                                                                                                                                                                            return new DetailBinding((ConstraintLayout) rootView, calendar, 
                                                                                                                                                                                    titleText, headerLayout, contentLayout, 
                                                                                                                                                                                    footerLayout, iconImage, thumbImage, 
                                                                                                                                                                                    badgeImage, arrowImage, closeImage, 
                                                                                                                                                                                    rowLayout, scrollView, progressBar, 
                                                                                                                                                                                    frameTop, frameMiddle, frameBottom, 
                                                                                                                                                                                    noteLayout, labelText, placeholderText, 
                                                                                                                                                                                    noteText, priceText, unitText, 
                                                                                                                                                                                    oldPriceText, dateText, timeText, 
                                                                                                                                                                                    statusText, nameText, counterText, 
                                                                                                                                                                                    hintText, tagText, detailText,
                                                                                                                                                                                    extraText, captionText, footerText,
                                                                                                                                                                                    infoText, headerDivider, dividerTop,
                                                                                                                                                                                    dividerMiddle, dividerLower, spacer, gap);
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
                    }
                }
            }
        }
        // Reached only when a required child view is missing; i holds its id.
        throw new NullPointerException(StringDecoder.decode("").concat(rootView.getResources().getResourceName(i)));
    }
}
