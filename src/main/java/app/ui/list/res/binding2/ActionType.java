/*
 * Binds a layout whose root is a ConstraintLayout to its icon, list and text child views, so
 * callers get typed references instead of repeated lookups. inflate and inflateAttached build the
 * view tree from DialogResIds.itemLayoutId and pass its root to bind. bind finds each child by its
 * ResIds id and either builds the holder or throws.
 */
package app.ui.list.res.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.res.DialogResIds;
import app.ui.list.res.ResIds;
import app.sdk.core.common.StringDecoder;

public final class ActionType implements androidx.viewbinding.ViewBinding {

    public final ImageView iconView;
    public final RecyclerView listView;
    public final TextView textView;
    public final ConstraintLayout rootView;

    public ActionType(
            final ConstraintLayout rootView,
            final ImageView iconId,
            final RecyclerView listId,
            final TextView textId
    ) {
        this.rootView = rootView;
        this.iconView = iconId;
        this.listView = listId;
        this.textView = textId;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActionType inflate(final LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * Looks up the children in a fixed order: icon, list, then text. The first missing one stops
     * the search and throws a NullPointerException whose message ends with that id's resource
     * name. The root is cast to ConstraintLayout only after all three are found, so a root of
     * another type fails with ClassCastException instead.
     */
    public static ActionType bind(final View root) {
        final int iconId = ResIds.iconId;
        final ImageView iconView = root.findViewById(iconId);

        if (iconView != null) {
            final int listId = ResIds.listId;
            final RecyclerView listView = root.findViewById(listId);

            if (listView != null) {
                final int textId = ResIds.textId;
                final TextView textView = root.findViewById(textId);

                if (textView != null) {
                    return new ActionType((ConstraintLayout) root, iconView, listView, textView);
                }

                final String resourceName = root.getResources().getResourceName(textId);
                throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
            }

            final String resourceName = root.getResources().getResourceName(listId);
            throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
        }

        final String resourceName = root.getResources().getResourceName(iconId);
        throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
    }

    public static ActionType inflateAttached(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attached
    ) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params.
        // Attachment happens only through the explicit addView below, and only when it is
        // requested.
        final View root = inflater.inflate(DialogResIds.itemLayoutId, parent, false);

        if (attached) {
            parent.addView(root);
        }

        return ActionType.bind(root);
    }
}
