/*
 * Wraps a linear-layout list container and exposes its child views as public fields. inflate
 * builds the layout and bind looks up each required child, stopping at the first one missing; the
 * constructor then stores them. A missing required view ends in a NullPointerException naming that
 * view's resource, so a built instance always holds non-null frameRes and recyclerRes.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.consent.startup.CoreResIds;
import app.consent.startup.LayoutResIds;
import app.sdk.core.common.StringDecoder;
import androidx.viewbinding.ViewBinding;

public final class ListContainerBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final FrameLayout frameRes;

    public final RecyclerView recyclerRes;
    public final FrameLayout container;
    public final RecyclerView recyclerView;

    public ListContainerBinding(LinearLayout rootView, FrameLayout frameRes,
        RecyclerView recyclerRes) {
        // These two lookups are not checked, so container and recyclerView are null when the
        // layout has no such ids.
        this.container = rootView.findViewById(CoreResIds.container);
        this.recyclerView = rootView.findViewById(CoreResIds.recyclerView);
        this.rootView = rootView;
        this.frameRes = frameRes;
        this.recyclerRes = recyclerRes;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ListContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListContainerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets it supply layout params without adding
        // the view; attaching is done below, so parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(LayoutResIds.listContainerLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListContainerBinding bind(View rootView) {
      int id;
      missingId: {
        id = CoreResIds.listFrameRes;
        FrameLayout frameRes = rootView.findViewById(id);
        if (frameRes == null) {
          break missingId;
        }

        id = CoreResIds.listRecyclerRes;
        RecyclerView recyclerRes = rootView.findViewById(id);
        if (recyclerRes == null) {
          break missingId;
        }

        return new ListContainerBinding((LinearLayout) rootView, frameRes, recyclerRes);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("")
          .concat(missingId));
    }
}
