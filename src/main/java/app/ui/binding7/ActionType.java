/*
 * Gives typed access to the views of one inflated layout, so callers read them from fields instead
 * of searching the tree each time. The inflate overloads build the tree from LayoutIds.actionType
 * and pass its root to bind. bind finds each required child by id and constructs the binding from
 * them, or stops at the first absent child and throws a NullPointerException naming it. getRoot
 * returns the ConstraintLayout root.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import defPackage.AnimatedNumberView;
import defPackage.CircleProgressView;
import defPackage.SquareView;

import app.sdk.core.common.StringDecoder;
import app.ui.main.resources.DrawableIds;
import app.ui.main.resources.LayoutIds;

public final class ActionType
    implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView action;

  public final CircleProgressView actionLabel;

  public final View actionText;

  public final AnimatedNumberView actionView;

  public final TextView contentBinding;

  public final ConstraintLayout detail;

  public final TextView detailId;

  public final ImageView iconId;

  public final TextView scrollId;

  public final TextView scrollView;

  public final TextView valueId;

  /**
   * Stores the given references as they are, with no null checks. Going through bind is what
   * ensures that every checked view is present before construction.
   */
  public ActionType(ConstraintLayout rootView, FrameLayout container, TextView action,
      CircleProgressView actionLabel, View actionText, SquareView subtitle,
      ConstraintLayout detail, TextView detailId, TextView scrollId, ImageView iconId,
      TextView scrollView, TextView valueId, TextView contentBinding,
      AnimatedNumberView actionView, TextView expandedText, TextView captionId) {
    this.rootView = rootView;
    this.action = action;
    this.actionLabel = actionLabel;
    this.actionText = actionText;
    this.actionView = actionView;
    this.contentBinding = contentBinding;
    this.detail = detail;
    this.detailId = detailId;
    this.iconId = iconId;
    this.scrollId = scrollId;
    this.scrollView = scrollView;
    this.valueId = valueId;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActionType inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  public static ActionType inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false lets the parent supply layout params during inflation while attachment follows
    // attachToParent alone. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(LayoutIds.actionType, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing child throws while the root is already
    // inside parent.
    return bind(root);
  }

  public static ActionType bind(View rootView) {
    // Look up every required child; the first one missing ends the block and is reported.
    int id;
    // id is set just before each lookup, so at any break it holds the id of the view that was not
    // found. findViewById also matches rootView itself.
    missingId: {
      id = DrawableIds.frameId;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = DrawableIds.titleId;
      TextView action = rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      id = DrawableIds.progressId;
      CircleProgressView actionLabel = rootView.findViewById(id);
      if (actionLabel == null) {
        break missingId;
      }

      id = DrawableIds.dividerId;
      View actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = DrawableIds.squareId;
      SquareView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = DrawableIds.innerLayoutId;
      ConstraintLayout detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = DrawableIds.detailTextId;
      TextView detailId = rootView.findViewById(id);
      if (detailId == null) {
        break missingId;
      }

      id = DrawableIds.captionId;
      TextView scrollId = rootView.findViewById(id);
      if (scrollId == null) {
        break missingId;
      }

      id = DrawableIds.iconId;
      ImageView iconId = rootView.findViewById(id);
      if (iconId == null) {
        break missingId;
      }

      id = DrawableIds.valueId;
      TextView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = DrawableIds.labelId;
      TextView valueId = rootView.findViewById(id);
      if (valueId == null) {
        break missingId;
      }

      id = DrawableIds.summaryId;
      TextView contentBinding = rootView.findViewById(id);
      if (contentBinding == null) {
        break missingId;
      }

      id = DrawableIds.actionViewId;
      AnimatedNumberView actionView = rootView.findViewById(id);
      if (actionView == null) {
        break missingId;
      }

      id = DrawableIds.placeholderId;
      TextView expandedText = rootView.findViewById(id);
      if (expandedText == null) {
        break missingId;
      }

      id = DrawableIds.trailingId;
      TextView captionId = rootView.findViewById(id);
      if (captionId == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException instead of the missing-view message.
      return new ActionType((ConstraintLayout) rootView, container, action, actionLabel,
          actionText, subtitle, detail, detailId, scrollId, iconId, scrollView, valueId,
          contentBinding, actionView, expandedText, captionId);
    }
    // getResourceName turns the numeric id into its package:type/entry name. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix with the resource name appended.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
