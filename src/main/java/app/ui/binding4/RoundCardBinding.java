/*
 * Holds the views of a rounded-frame card: two text views and an image. inflate builds the layout
 * without attaching it to parent and optionally adds it afterwards. bind then looks the three
 * children up in the order coreRes17, iconRes, coreRes25, and builds the instance only when all
 * three are found.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

import app.consent.startup.CoreResIds;
import app.consent.startup.LayoutResIds;
import app.sdk.core.common.StringDecoder;
import androidx.viewbinding.ViewBinding;

public final class RoundCardBinding implements ViewBinding {
  public final QMUIRoundFrameLayout rootView;

  public final TextView coreRes17;

  public final ImageView iconRes;

  public final TextView coreRes25;

  public RoundCardBinding(QMUIRoundFrameLayout rootView, TextView coreRes17, ImageView iconRes,
      TextView coreRes25) {
    this.rootView = rootView;
    this.coreRes17 = coreRes17;
    this.iconRes = iconRes;
    this.coreRes25 = coreRes25;
  }

  @Override
  public QMUIRoundFrameLayout getRoot() {
    return rootView;
  }

  public static RoundCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RoundCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutResIds.roundCardLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labelled block gives one exit for every missing view: each failed lookup breaks out, and
   * the code after the block turns the last id tried into a resource name for the exception
   * message.
   */
  public static RoundCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = CoreResIds.coreRes17;
      TextView coreRes17 = rootView.findViewById(id);
      if (coreRes17 == null) {
        break missingId;
      }

      id = CoreResIds.iconRes;
      ImageView iconRes = rootView.findViewById(id);
      if (iconRes == null) {
        break missingId;
      }

      id = CoreResIds.coreRes25;
      TextView coreRes25 = rootView.findViewById(id);
      if (coreRes25 == null) {
        break missingId;
      }

      // The cast assumes the root is the QMUI round frame; a root of any other type throws
      // ClassCastException here.
      return new RoundCardBinding((QMUIRoundFrameLayout) rootView, coreRes17, iconRes, coreRes25);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
        .concat(missingId));
  }
}
