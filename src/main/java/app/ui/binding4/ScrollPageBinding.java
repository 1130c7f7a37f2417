/*
 * Binds a scrolling page whose root is a NestedScrollView, holding three images, three buttons,
 * two recycler views, a linear layout, a frame and two text views. bind looks up twelve children
 * in a fixed order and passes all twelve to the constructor, which keeps ten of them in public
 * fields. inflate just creates the layout and delegates to bind. Any missing child stops the chain
 * and raises a NullPointerException naming that child's resource.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import app.consent.startup.CoreResIds;
import app.consent.startup.LayoutResIds;
import app.sdk.core.common.StringDecoder;
import androidx.viewbinding.ViewBinding;

public final class ScrollPageBinding implements ViewBinding {
    public final NestedScrollView rootView;

    /**
     * Filled from the view with id imageRes, not frameRes.
     */
    public final ImageView frameRes;

    public final QMUIRoundButton coreRes21;

    public final Button secondaryRes;

    public final QMUIRoundButton tertiaryRes;

    /**
     * Filled from the view with id containerRes.
     */
    public final LinearLayout linearLayout;

    public final RecyclerView recyclerRes;

    public final RecyclerView recyclerRes2;

    /**
     * Filled from the view with id frameRes; the field named frameRes holds an image instead.
     */
    public final FrameLayout frameLayout;

    public final TextView titleRes;

    public final TextView footerRes;

    // The second and third image views are looked up but not kept.
    public ScrollPageBinding(NestedScrollView rootView,
        ImageView frameRes, ImageView nestedScrollView, QMUIRoundButton coreRes21,
        Button secondaryRes, QMUIRoundButton tertiaryRes, LinearLayout linearLayout,
        RecyclerView recyclerRes, RecyclerView recyclerRes2, FrameLayout frameLayout,
        TextView titleRes, ImageView imageRes, TextView footerRes) {
        this.rootView = rootView;
        this.frameRes = frameRes;
        this.coreRes21 = coreRes21;
        this.secondaryRes = secondaryRes;
        this.tertiaryRes = tertiaryRes;
        this.linearLayout = linearLayout;
        this.recyclerRes = recyclerRes;
        this.recyclerRes2 = recyclerRes2;
        this.frameLayout = frameLayout;
        this.titleRes = titleRes;
        this.footerRes = footerRes;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static ScrollPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScrollPageBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the parent's layout params apply; when
        // attachToParent is true, parent must be non-null for the addView call.
        View root = inflater.inflate(LayoutResIds.scrollPageLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup first stores its id, so the shared failure path below can name the exact view
     * that was missing. The order of the checks decides which view is reported when several are
     * absent: with both tertiaryRes and footerRes gone, tertiaryRes is named.
     */
    public static ScrollPageBinding bind(View rootView) {
      int id;
      missingId: {
        id = CoreResIds.imageRes;
        ImageView frameRes = rootView.findViewById(id);
        if (frameRes == null) {
          break missingId;
        }

        id = CoreResIds.imageRes2;
        ImageView nestedScrollView = rootView.findViewById(id);
        if (nestedScrollView == null) {
          break missingId;
        }

        id = CoreResIds.coreRes21;
        QMUIRoundButton coreRes21 = rootView.findViewById(id);
        if (coreRes21 == null) {
          break missingId;
        }

        id = CoreResIds.secondaryRes;
        Button secondaryRes = rootView.findViewById(id);
        if (secondaryRes == null) {
          break missingId;
        }

        id = CoreResIds.tertiaryRes;
        QMUIRoundButton tertiaryRes = rootView.findViewById(id);
        if (tertiaryRes == null) {
          break missingId;
        }

        id = CoreResIds.containerRes;
        LinearLayout linearLayout = rootView.findViewById(id);
        if (linearLayout == null) {
          break missingId;
        }

        id = CoreResIds.recyclerRes;
        RecyclerView recyclerRes = rootView.findViewById(id);
        if (recyclerRes == null) {
          break missingId;
        }

        id = CoreResIds.recyclerRes2;
        RecyclerView recyclerRes2 = rootView.findViewById(id);
        if (recyclerRes2 == null) {
          break missingId;
        }

        id = CoreResIds.frameRes;
        FrameLayout frameLayout = rootView.findViewById(id);
        if (frameLayout == null) {
          break missingId;
        }

        id = CoreResIds.titleRes;
        TextView titleRes = rootView.findViewById(id);
        if (titleRes == null) {
          break missingId;
        }

        // imageRes3 is still required here even though the constructor drops it, so a layout
        // without it fails to bind.
        id = CoreResIds.imageRes3;
        ImageView imageRes = rootView.findViewById(id);
        if (imageRes == null) {
          break missingId;
        }

        id = CoreResIds.footerRes;
        TextView footerRes = rootView.findViewById(id);
        if (footerRes == null) {
          break missingId;
        }

        // Arguments must follow the constructor's parameter order, which interleaves the two
        // dropped image views with the kept ones.
        return new ScrollPageBinding((NestedScrollView) rootView, frameRes, nestedScrollView,
            coreRes21, secondaryRes, tertiaryRes, linearLayout, recyclerRes, recyclerRes2,
            frameLayout, titleRes, imageRes, footerRes);
      }
      // getResourceName turns the failing numeric id into its package:type/name form for the
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("")
          .concat(missingId));
    }
}
