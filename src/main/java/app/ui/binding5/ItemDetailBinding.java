/*
 * Binds a detail layout made of images, texts and a list. inflate builds it from
 * LayoutIds.itemDetail, and bind verifies six children in order (icon, image, detailList,
 * subtitle, detailTitle, type) before it constructs the binding. The constructor takes most fields
 * from bind's arguments but fetches close, recyclerView and subtitle again from the root by id. If
 * a checked child is missing, bind ends with an exception naming its resource.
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

import app.notice.LayoutIds;
import app.notice.ResourceIds;
import app.sdk.core.common.StringDecoder;

public final class ItemDetailBinding implements ViewBinding {
    public final ImageView image;
    /**
     * Filled from ResourceIds.detailList, which differs from the ResourceIds.recyclerView id
     * behind the recyclerView field.
     */
    public final RecyclerView list;
    public final ConstraintLayout rootView;
    public final TextView title;
    public final TextView type;
    /**
     * Not among bind's checks, so it is null when the layout has no view with ResourceIds.close.
     */
    public final ImageView close;
    /**
     * Looked up by id in the constructor without a check, so it can be null even when bind
     * succeeds.
     */
    public final RecyclerView recyclerView;
    public final TextView subtitle;

    /**
     * title and list come from bind's lookups of detailTitle and detailList.
     */
    public ItemDetailBinding(ConstraintLayout rootView, ImageView icon, ImageView image, RecyclerView list, TextView subtitle, TextView title, TextView type) {
        this.close = rootView.findViewById(ResourceIds.close);
        this.recyclerView = rootView.findViewById(ResourceIds.recyclerView);
        this.subtitle = rootView.findViewById(ResourceIds.subtitle);
        this.rootView = rootView;
        this.image = image;
        this.list = list;
        this.title = title;
        this.type = type;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent gives the inflater layout parameters for the root; it must be non-null when
     * attachToParent is true, since addView is then called on it.
     */
    public static ItemDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.itemDetail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id tracks the current lookup, so a null result leaves the nesting with id naming that child;
     * for example, a missing detailList gives an exception ending in its resource name.
     */
    public static ItemDetailBinding bind(View rootView) {
        int id = ResourceIds.icon;
        ImageView icon = (ImageView) rootView.findViewById(id);
        if (icon != null) {
            id = ResourceIds.image;
            ImageView image = (ImageView) rootView.findViewById(id);
            if (image != null) {
                id = ResourceIds.detailList;
                RecyclerView list = (RecyclerView) rootView.findViewById(id);
                if (list != null) {
                    id = ResourceIds.subtitle;
                    TextView subtitle = (TextView) rootView.findViewById(id);
                    if (subtitle != null) {
                        id = ResourceIds.detailTitle;
                        TextView title = (TextView) rootView.findViewById(id);
                        if (title != null) {
                            id = ResourceIds.type;
                            TextView type = (TextView) rootView.findViewById(id);
                            if (type != null) {
                                // Casting the root throws ClassCastException unless it is a
                                // ConstraintLayout.
                                return new ItemDetailBinding((ConstraintLayout) rootView, icon, image, list, subtitle, title, type);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name of the first missing child for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
