/*
 * Binds a relative layout holding two required text views. inflate creates the layout and hands it
 * to bind, which checks coreRes24 and then textRes and fails on the first absent one. The
 * constructor also looks up title and subtitle itself, without any check.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.consent.startup.CoreResIds;
import app.consent.startup.LayoutResIds;
import app.sdk.core.common.StringDecoder;
import androidx.viewbinding.ViewBinding;

public final class RelativeTwoTextBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final TextView coreRes24;

    public final TextView textRes;
    public final TextView title;
    public final TextView subtitle;

    public RelativeTwoTextBinding(RelativeLayout rootView,
        TextView coreRes24, TextView textRes) {
        // Unlike the checked views, title and subtitle stay null if the layout lacks their ids.
        this.title = rootView.findViewById(CoreResIds.title);
        this.subtitle = rootView.findViewById(CoreResIds.subtitle);
        this.rootView = rootView;
        this.coreRes24 = coreRes24;
        this.textRes = textRes;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static RelativeTwoTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RelativeTwoTextBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutResIds.relativeTwoTextLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RelativeTwoTextBinding bind(View rootView) {
      int id;
      // id is set before each lookup so that, after a break, it still holds the id that failed;
      // for example, if coreRes24 exists but textRes does not, the message names textRes.
      missingId: {
        id = CoreResIds.coreRes24;
        TextView coreRes24 = rootView.findViewById(id);
        if (coreRes24 == null) {
          break missingId;
        }

        id = CoreResIds.textRes;
        TextView textRes = rootView.findViewById(id);
        if (textRes == null) {
          break missingId;
        }

        return new RelativeTwoTextBinding((RelativeLayout) rootView, coreRes24, textRes);
      }
      // getResourceName throws its own not-found exception if the id has no resource entry.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("")
          .concat(missingId));
    }
}
