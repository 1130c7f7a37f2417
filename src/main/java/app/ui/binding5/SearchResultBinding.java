/*
 * Binds a search-result layout that holds an empty-state animation, an icon, a result list and
 * three texts. inflate builds it from LayoutIds.searchResult, and bind looks up the six children
 * in a fixed order before it constructs the binding. The fields expose the root, the icon, the
 * result list and the title. If a child is missing, bind throws with that child's resource name.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.notice.LayoutIds;
import app.notice.ResourceIds;
import app.sdk.core.common.StringDecoder;

public final class SearchResultBinding implements ViewBinding {
    public final ImageView icon;
    /**
     * The view that bind found under ResourceIds.resultList.
     */
    public final RecyclerView list;
    public final ConstraintLayout rootView;
    /**
     * The view that bind found under ResourceIds.resultTitle.
     */
    public final TextView title;

    public SearchResultBinding(ConstraintLayout rootView, LottieAnimationView emptyAnimation, ImageView icon, RecyclerView list, TextView message, TextView title, TextView type) {
        this.rootView = rootView;
        this.icon = icon;
        this.list = list;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static SearchResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used for layout parameters and, when attachToParent is true, for addView, so it
     * must then be non-null.
     */
    public static SearchResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.searchResult, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The animation is checked first, so a layout without it fails naming emptyAnimation even when
     * every other child is present; id always holds the id of the lookup in progress.
     */
    public static SearchResultBinding bind(View rootView) {
        int id = ResourceIds.emptyAnimation;
        // The cast passes null through to the check below; a view of another type throws
        // ClassCastException.
        LottieAnimationView emptyAnimation = (LottieAnimationView) rootView.findViewById(id);
        if (emptyAnimation != null) {
            id = ResourceIds.icon;
            ImageView icon = (ImageView) rootView.findViewById(id);
            if (icon != null) {
                id = ResourceIds.resultList;
                RecyclerView list = (RecyclerView) rootView.findViewById(id);
                if (list != null) {
                    id = ResourceIds.message;
                    TextView message = (TextView) rootView.findViewById(id);
                    if (message != null) {
                        id = ResourceIds.resultTitle;
                        TextView title = (TextView) rootView.findViewById(id);
                        if (title != null) {
                            // findViewById searches only this root's subtree, so sharing
                            // ResourceIds.type with the detail layout causes no clash.
                            id = ResourceIds.type;
                            TextView type = (TextView) rootView.findViewById(id);
                            if (type != null) {
                                // The root must be a ConstraintLayout, or this cast throws.
                                return new SearchResultBinding((ConstraintLayout) rootView, emptyAnimation, icon, list, message, title, type);
                            }
                        }
                    }
                }
            }
        }
        // Turns the id of the first missing child into its resource name, which ends the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
