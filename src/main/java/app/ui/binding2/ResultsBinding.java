/*
 * Binds the layout inflated from DialogResIds.positiveLabel, a ConstraintLayout holding an
 * animation view, an image, a button row, a RecyclerView and five text views. bind finds all nine
 * children by id and throws a NullPointerException naming the first one absent; the result keeps
 * the root, the image, the RecyclerView and four of the text views as fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.list.res.DialogResIds;
import app.ui.list.res.ResIds;
import app.sdk.core.common.StringDecoder;
import androidx.viewbinding.ViewBinding;

public final class ResultsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView footer;

  @NonNull
  public final TextView action;

  /**
   * Stores rootView, icon, recycler, label, detail, footer and action; lottie, buttonRow and
   * subtitle are checked for existence by bind but are not kept.
   */
  public ResultsBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView lottie,
      @NonNull ImageView icon, @NonNull LinearLayout buttonRow, @NonNull RecyclerView recycler,
      @NonNull TextView label, @NonNull TextView detail, @NonNull TextView footer,
      @NonNull TextView action, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.recycler = recycler;
    this.label = label;
    this.detail = detail;
    this.footer = footer;
    this.action = action;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without attaching; the
    // manual addView then needs a non-null parent.
    View root = inflater.inflate(DialogResIds.positiveLabel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Checks run in order and the first null breaks out with id still set to that lookup; e.g. if
    // only the button row is absent, lookups stop at ResIds.buttonRow and none of the later ids is
    // tried.
    missingId: {
      id = ResIds.animationView;
      LottieAnimationView lottie = rootView.findViewById(id);
      if (lottie == null) {
        break missingId;
      }

      id = ResIds.imageView;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = ResIds.buttonRow;
      LinearLayout buttonRow = rootView.findViewById(id);
      if (buttonRow == null) {
        break missingId;
      }

      id = ResIds.recyclerView;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // Ids map to fields as follows: headerText to label, footerText to detail, subtitleText to
      // footer, actionText to action, and lastText to the constructor's subtitle argument.
      id = ResIds.headerText;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = ResIds.footerText;
      TextView detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = ResIds.subtitleText;
      TextView footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = ResIds.actionText;
      TextView action = rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      id = ResIds.lastText;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ResultsBinding((ConstraintLayout) rootView, lottie, icon, buttonRow, recycler,
          label, detail, footer, action, subtitle);
    }
    // getResourceName gives the full package:type/entry name, which is appended to the decoded
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
