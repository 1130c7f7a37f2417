/*
 * Binds a layout with a Lottie animation, header, content, footer, list, icon and several text
 * views into one typed holder. inflate and inflateAttached inflate DialogResIds.footerView and
 * hand the root to bind. bind checks each child id in a fixed order before it calls the
 * constructor. Only the root, icon, list and four text views are kept as fields. The other views
 * that bind finds must exist, but the constructor receives them without storing them, so they stay
 * reachable only through the root.
 */
package app.ui.list.res.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.list.res.DialogResIds;
import app.ui.list.res.ResIds;
import app.sdk.core.common.StringDecoder;

public final class ErrorReporter implements androidx.viewbinding.ViewBinding {

    public final ImageView iconView;

    /**
     * The title, subtitle, body and button fields are filled from the constructor's titleId,
     * subtitleId, bodyId and buttonId arguments, not from the message or extra views.
     */
    public final TextView bodyText;
    public final TextView titleText;
    public final TextView buttonText;

    public final RecyclerView listView;

    public final ConstraintLayout rootView;
    public final TextView subtitleText;

    /**
     * Takes thirteen views in the order bind supplies them. animationView, contentId, footerId,
     * headerId, messageId and extraId are accepted but not assigned to any field.
     */
    public ErrorReporter(
            final ConstraintLayout rootView,
            final LottieAnimationView animationView,
            final ConstraintLayout contentId,
            final LinearLayout footerId,
            final ImageView iconId,
            final LinearLayout headerId,
            final RecyclerView listId,
            final TextView messageId,
            final TextView extraId,
            final TextView titleId,
            final TextView subtitleId,
            final TextView bodyId,
            final TextView buttonId
    ) {
        this.rootView = rootView;
        this.iconView = iconId;
        this.listView = listId;
        this.titleText = titleId;
        this.subtitleText = subtitleId;
        this.bodyText = bodyId;
        this.buttonText = buttonId;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ErrorReporter inflate(final LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * Performs twelve lookups in this order: animation, content, footer, icon, header, list,
     * message, extra, title, subtitle, body, text. Each success nests one level deeper, and each
     * failure unwinds to the throw that matches its id. For example, if the body view is absent,
     * the first ten lookups succeed and the eleventh returns null. The throw after that check then
     * reports bodyId's resource name, and the text lookup never runs.
     */
    public static ErrorReporter bind(final View root) {
        final int animationId = ResIds.animationId;
        final LottieAnimationView animationView = root.findViewById(animationId);

        if (animationView != null) {
            final int contentId = ResIds.contentId;
            final ConstraintLayout contentView = root.findViewById(contentId);

            if (contentView != null) {
                final int footerId = ResIds.footerId;
                final LinearLayout footerView = root.findViewById(footerId);

                if (footerView != null) {
                    final int iconId = ResIds.iconId;
                    final ImageView iconView = root.findViewById(iconId);

                    if (iconView != null) {
                        final int headerId = ResIds.headerId;
                        final LinearLayout headerView = root.findViewById(headerId);

                        if (headerView != null) {
                            final int listId = ResIds.listId;
                            final RecyclerView listView = root.findViewById(listId);

                            if (listView != null) {
                                final int messageId = ResIds.messageId;
                                final TextView messageView = root.findViewById(messageId);

                                if (messageView != null) {
                                    final int extraId = ResIds.extraId;
                                    final TextView extraView = root.findViewById(extraId);

                                    if (extraView != null) {
                                        final int titleId = ResIds.titleId;
                                        final TextView titleView = root.findViewById(titleId);

                                        if (titleView != null) {
                                            final int subtitleId = ResIds.subtitleId;
                                            final TextView subtitleView = root.findViewById(subtitleId);

                                            if (subtitleView != null) {
                                                final int bodyId = ResIds.bodyId;
                                                final TextView bodyView = root.findViewById(bodyId);

                                                if (bodyView != null) {
                                                    // The button field is taken from the view found
                                                    // under ResIds.textId, the same id that
                                                    // ActionType.bind uses for its text view.
                                                    final int textId = ResIds.textId;
                                                    final TextView buttonView = root.findViewById(textId);

                                                    if (buttonView != null) {
                                                        // The cast of root to ConstraintLayout happens only
                                                        // after all twelve children are found. A root of the
                                                        // wrong type therefore surfaces as
                                                        // ClassCastException, not NullPointerException.
                                                        return new ErrorReporter(
                                                                (ConstraintLayout) root,
                                                                animationView,
                                                                contentView,
                                                                footerView,
                                                                iconView,
                                                                headerView,
                                                                listView,
                                                                messageView,
                                                                extraView,
                                                                titleView,
                                                                subtitleView,
                                                                bodyView,
                                                                buttonView
                                                        );
                                                    }

                                                    // Each throw builds its message by concatenating the
                                                    // decoder's result with the resource name of the id
                                                    // that was not found. getResourceName itself throws
                                                    // Resources.NotFoundException if the id has no name,
                                                    // and that exception would replace this one.
                                                    final String resourceName = root.getResources().getResourceName(textId);
                                                    throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
                                                }

                                                final String resourceName = root.getResources().getResourceName(bodyId);
                                                throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
                                            }

                                            final String resourceName = root.getResources().getResourceName(subtitleId);
                                            throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
                                        }

                                        final String resourceName = root.getResources().getResourceName(titleId);
                                        throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
                                    }

                                    final String resourceName = root.getResources().getResourceName(extraId);
                                    throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
                                }

                                final String resourceName = root.getResources().getResourceName(messageId);
                                throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
                            }

                            final String resourceName = root.getResources().getResourceName(listId);
                            throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
                        }

                        final String resourceName = root.getResources().getResourceName(headerId);
                        throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
                    }

                    final String resourceName = root.getResources().getResourceName(iconId);
                    throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
                }

                final String resourceName = root.getResources().getResourceName(footerId);
                throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
            }

            final String resourceName = root.getResources().getResourceName(contentId);
            throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
        }

        // This is reached when the first lookup, the animation view, returns null, so no other
        // child is looked up in that case.
        final String resourceName = root.getResources().getResourceName(animationId);
        throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
    }

    /**
     * When attached is true, parent must be non-null, because addView is called on it directly.
     * inflate always passes null and false, so its root gets no layout params from a parent and is
     * left detached for the caller to place.
     */
    public static ErrorReporter inflateAttached(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attached
    ) {
        // attachToRoot is false, so inflate returns the inflated layout root itself rather than
        // the parent, and bind always receives the view that holds the expected children.
        final View root = inflater.inflate(DialogResIds.footerView, parent, false);

        if (attached) {
            parent.addView(root);
        }

        // Binding runs after any addView call. If a child is missing, the exception is thrown
        // while the root is already attached to parent when attached is true.
        return ErrorReporter.bind(root);
    }
}
