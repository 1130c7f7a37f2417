/*
 * Binds the views of the LayoutIds.primaryScreen layout to typed fields. inflate builds the tree
 * and hands its root to bind, which casts the root to ConstraintLayout first and then looks up
 * each required child in a fixed order. bind throws a NullPointerException naming the first absent
 * child, or constructs the binding. The constructor runs a second set of lookups with no checks,
 * so those fields may be null while the ones passed in are always present when built through bind.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.sdk.core.common.StringDecoder;
import app.ui.main.resources.DrawableIds;
import app.ui.main.resources.LayoutIds;

public final class PrimaryScreenBinding
    implements androidx.viewbinding.ViewBinding {
  /**
   * rootView and root always refer to the same object. When the binding is built through bind,
   * container refers to it as well, since bind passes the cast root in both positions.
   */
  public final ConstraintLayout rootView;
  public final ConstraintLayout root;

  public final ConstraintLayout container;

  public final ImageView detailText;

  public final ImageView extraId;

  public final ImageView snackbarText;

  public final TextView screenIndicator;

  public final NestedScrollView headerText;

  public final RadioButton footerText;

  public final RadioButton categoryLabels;

  public final RadioGroup titleDividerId;

  public final RecyclerView contentBinding;

  public final TextView layout;

  public final TextView dialogFeedback;

  public final TextView editTexts;

  public final TextView scrollBinding;
  public final ImageView secondImage;
  public final TextView shareButton;
  public final TextView buyButton;
  public final TextView confirmButton;
  public final RadioGroup radioGroup;
  public final RecyclerView recyclerView;
  public final RadioButton firstRadio;
  public final RadioButton secondRadio;
  public final ImageView statusImage;
  public final TextView firstLabel;
  public final TextView secondLabel;
  public final View contentLayout;

  /**
   * rootView must be non-null, because the lookups below call it before anything is stored.
   */
  public PrimaryScreenBinding(ConstraintLayout rootView, ConstraintLayout container,
      Guideline extraText, ImageView detailText, ImageView extraId,
      ImageView snackbarText, TextView screenIndicator,
      NestedScrollView headerText, RadioButton footerText,
      RadioButton categoryLabels, RadioGroup titleDividerId,
      RecyclerView contentBinding, TextView layout, TextView dialogInput,
      TextView dialogFeedback, TextView editTexts,
      TextView scrollBinding) {
    // These twelve lookups run on every construction with no null check. Each field holds null
    // when the layout has no view with that id, so code using them must check first.
    this.secondImage = rootView.findViewById(DrawableIds.secondImage);
    this.shareButton = rootView.findViewById(DrawableIds.shareButton);
    this.buyButton = rootView.findViewById(DrawableIds.buyButton);
    this.confirmButton = rootView.findViewById(DrawableIds.confirmButton);
    this.radioGroup = rootView.findViewById(DrawableIds.radioGroup);
    this.recyclerView = rootView.findViewById(DrawableIds.recyclerView);
    this.firstRadio = rootView.findViewById(DrawableIds.firstRadio);
    this.secondRadio = rootView.findViewById(DrawableIds.secondRadio);
    this.statusImage = rootView.findViewById(DrawableIds.statusImage);
    this.firstLabel = rootView.findViewById(DrawableIds.firstLabel);
    this.secondLabel = rootView.findViewById(DrawableIds.secondLabel);
    this.contentLayout = rootView.findViewById(DrawableIds.contentLayout);
    // Assignments come after the lookups, but their order does not matter because none of the
    // lookups reads a field.
    this.rootView = rootView;
    this.root = rootView;
    this.container = container;
    this.detailText = detailText;
    this.extraId = extraId;
    this.snackbarText = snackbarText;
    this.screenIndicator = screenIndicator;
    this.headerText = headerText;
    this.footerText = footerText;
    this.categoryLabels = categoryLabels;
    this.titleDividerId = titleDividerId;
    this.contentBinding = contentBinding;
    this.layout = layout;
    this.dialogFeedback = dialogFeedback;
    this.editTexts = editTexts;
    this.scrollBinding = scrollBinding;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PrimaryScreenBinding inflate(LayoutInflater inflater) {
    // A null parent with false means the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  public static PrimaryScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is passed so the parent only supplies layout params here. Attaching is left to the
    // attachToParent check, which needs a non-null parent when true.
    View root = inflater.inflate(LayoutIds.primaryScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root that was already added to parent stays attached.
    return bind(root);
  }

  public static PrimaryScreenBinding bind(View rootView) {
    // Look up every required child; the first one missing ends the block and is reported.
    int id;
    // Each break leaves id holding the id of the lookup that just failed. That works because id is
    // assigned before every check, and the compiler requires this before the code after the block
    // can read it.
    missingId: {
      // The cast runs before any lookup, so a root of another type throws a ClassCastException at
      // once rather than the missing-view error. The same object is later stored as both rootView
      // and container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups follow this fixed order, so when several views are absent only the first in this
      // sequence is reported. For example, if both the recycler and the header are missing, the
      // error names recyclerId.
      id = DrawableIds.guidelineId;
      Guideline extraText = rootView.findViewById(id);
      if (extraText == null) {
        break missingId;
      }

      id = DrawableIds.firstImageId;
      ImageView detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      id = DrawableIds.secondImageId;
      ImageView extraId = rootView.findViewById(id);
      if (extraId == null) {
        break missingId;
      }

      id = DrawableIds.thirdImageId;
      ImageView snackbarText = rootView.findViewById(id);
      if (snackbarText == null) {
        break missingId;
      }

      id = DrawableIds.indicatorId;
      TextView screenIndicator = rootView.findViewById(id);
      if (screenIndicator == null) {
        break missingId;
      }

      id = DrawableIds.scrollId;
      NestedScrollView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = DrawableIds.firstRadioId;
      RadioButton footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      id = DrawableIds.secondRadioId;
      RadioButton categoryLabels = rootView.findViewById(id);
      if (categoryLabels == null) {
        break missingId;
      }

      id = DrawableIds.radioGroupId;
      RadioGroup titleDividerId = rootView.findViewById(id);
      if (titleDividerId == null) {
        break missingId;
      }

      id = DrawableIds.recyclerId;
      RecyclerView contentBinding = rootView.findViewById(id);
      if (contentBinding == null) {
        break missingId;
      }

      id = DrawableIds.headerId;
      TextView layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = DrawableIds.unusedId;
      TextView dialogInput = rootView.findViewById(id);
      if (dialogInput == null) {
        break missingId;
      }

      id = DrawableIds.footerId;
      TextView dialogFeedback = rootView.findViewById(id);
      if (dialogFeedback == null) {
        break missingId;
      }

      id = DrawableIds.detailId;
      TextView editTexts = rootView.findViewById(id);
      if (editTexts == null) {
        break missingId;
      }

      id = DrawableIds.extraId;
      TextView scrollBinding = rootView.findViewById(id);
      if (scrollBinding == null) {
        break missingId;
      }

      // rootView is cast a second time here, and it resolves to the same instance as container.
      return new PrimaryScreenBinding((ConstraintLayout) rootView, container, extraText, detailText,
          extraId, snackbarText, screenIndicator, headerText, footerText, categoryLabels,
          titleDividerId, contentBinding, layout, dialogInput, dialogFeedback, editTexts,
          scrollBinding);
    }
    // getResourceName gives the package:type/entry form of the failing id, and throws
    // Resources.NotFoundException if that id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the decoded prefix followed by the resource name.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
