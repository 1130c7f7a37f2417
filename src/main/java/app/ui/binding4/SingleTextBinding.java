/*
 * Binds a relative layout with one required text view, textRes. inflate creates the layout and
 * bind checks for that view, building the instance only when it is present and otherwise throwing
 * a NullPointerException that names the missing resource.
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

public final class SingleTextBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final TextView textRes;

    public SingleTextBinding(RelativeLayout rootView, TextView textRes) {
        this.rootView = rootView;
        this.textRes = textRes;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static SingleTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SingleTextBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the new root is added to it afterwards only
        // when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(LayoutResIds.layoutRes5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SingleTextBinding bind(View rootView) {
      int id;
      missingId: {
        id = CoreResIds.textRes;
        TextView textRes = rootView.findViewById(id);
        if (textRes == null) {
          break missingId;
        }

        // A root that is not a RelativeLayout makes this cast throw ClassCastException.
        return new SingleTextBinding((RelativeLayout) rootView, textRes);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("")
          .concat(missingId));
    }
}
