/*
 * Binds the progress row layout and exposes its icon, progress bar and title, subtitle, status and
 * total text views. bind checks five children in order and hands them to the constructor, which
 * looks up the total text itself. inflate creates the layout and routes through bind. When a
 * checked view is missing, bind ends with a NullPointerException that carries that view's resource
 * name.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.sdk.core.common.StringDecoder;
import app.shared.stub.ui.LayoutIds;
import app.shared.stub.ui.ViewIds;
import androidx.viewbinding.ViewBinding;

public final class ProgressRowBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView icon;

    public final ProgressBar progressBar;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView statusText;
    /**
     * Set by the constructor from ViewIds.totalText and never checked by bind, so it is null when
     * the layout lacks that id.
     */
    public final TextView totalText;

    public ProgressRowBinding(
        ConstraintLayout rootView,
        ImageView icon,
        ProgressBar progressBar,
        TextView titleText,
        TextView subtitleText,
        TextView statusText
    ) {
        // This lookup uses the rootView argument, so a null root throws NullPointerException
        // before any field is set.
        this.totalText = rootView.findViewById(ViewIds.totalText);
        this.rootView = rootView;
        this.icon = icon;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ProgressRowBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing parent with attachToRoot false gives the root parent-derived layout params
        // without attaching it; the manual addView then needs a non-null parent.
        View root = inflater.inflate(LayoutIds.layout_progress_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProgressRowBinding bind(View rootView) {
        int id;
        
        // The id of the lookup that failed is kept so it can be reported by resource name.
        missingId: {
            // The icon is checked first, so if several views are missing the error names the icon
            // before any later one.
            id = ViewIds.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = ViewIds.progress;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.subtitle;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.status;
            TextView statusText = rootView.findViewById(id);
            if (statusText == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the layout root is not a ConstraintLayout.
            return new ProgressRowBinding((ConstraintLayout) rootView, icon, progressBar,
                    titleText, subtitleText, statusText);
        }
        // getResourceName gives the id's package:type/name form for the message, or throws
        // Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
