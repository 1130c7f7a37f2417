/*
 * Binds the grid card layout to typed view fields. inflate creates LayoutIds.grid_card unattached,
 * adds it to parent when asked, and hands its root to bind. bind checks fifteen child ids in the
 * same order as the constructor's parameters and throws a NullPointerException naming the first
 * one that is missing, so a binding it returns always has non-null image, caption and description
 * fields. title, backButton and closeButton are found separately inside the constructor with no
 * check, so those three fields can be null.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.sdk.core.common.StringDecoder;
import app.notice.LayoutIds;
import app.notice.ResourceIds;
import androidx.viewbinding.ViewBinding;

public final class GridCardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView image;

  public final TextView caption;

  public final TextView description;
  public final TextView title;
  public final ImageView backButton;
  public final ImageView closeButton;

  public GridCardBinding(ConstraintLayout rootView, ImageView imageOne,
      ImageView imageTwo, ImageView imageThree, ImageView imageFour,
      ImageView cover, ImageView image, ImageView imageSeven,
      TextView textOne, TextView textTwo, TextView textThree,
      TextView textFour, TextView textFive, TextView caption,
      TextView description, TextView textEight) {
    // Looked up directly from the root, unlike the views that bind requires; a layout without
    // these ids leaves the fields null and no exception is raised.
    this.title = rootView.findViewById(ResourceIds.title);
    this.backButton = rootView.findViewById(ResourceIds.backButton);
    this.closeButton = rootView.findViewById(ResourceIds.closeButton);
    this.rootView = rootView;
    this.image = image;
    this.caption = caption;
    this.description = description;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GridCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the card's own view as the returned root, so bind
    // and the ConstraintLayout cast work on the card rather than on parent.
    View root = inflater.inflate(LayoutIds.grid_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GridCardBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in constructor-argument order, with id holding the id of the lookup in progress;
    // if imageOne through cover all exist but image is absent, the break leaves id at
    // ResourceIds.image and the later text views are never searched.
    missingId: {
      id = ResourceIds.imageOne;
      ImageView imageOne = rootView.findViewById(id);
      if (imageOne == null) {
        break missingId;
      }

      id = ResourceIds.imageTwo;
      ImageView imageTwo = rootView.findViewById(id);
      if (imageTwo == null) {
        break missingId;
      }

      id = ResourceIds.imageThree;
      ImageView imageThree = rootView.findViewById(id);
      if (imageThree == null) {
        break missingId;
      }

      id = ResourceIds.imageFour;
      ImageView imageFour = rootView.findViewById(id);
      if (imageFour == null) {
        break missingId;
      }

      id = ResourceIds.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = ResourceIds.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.imageSeven;
      ImageView imageSeven = rootView.findViewById(id);
      if (imageSeven == null) {
        break missingId;
      }

      id = ResourceIds.textOne;
      TextView textOne = rootView.findViewById(id);
      if (textOne == null) {
        break missingId;
      }

      id = ResourceIds.textTwo;
      TextView textTwo = rootView.findViewById(id);
      if (textTwo == null) {
        break missingId;
      }

      id = ResourceIds.textThree;
      TextView textThree = rootView.findViewById(id);
      if (textThree == null) {
        break missingId;
      }

      id = ResourceIds.textFour;
      TextView textFour = rootView.findViewById(id);
      if (textFour == null) {
        break missingId;
      }

      id = ResourceIds.textFive;
      TextView textFive = rootView.findViewById(id);
      if (textFive == null) {
        break missingId;
      }

      id = ResourceIds.caption;
      TextView caption = rootView.findViewById(id);
      if (caption == null) {
        break missingId;
      }

      id = ResourceIds.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = ResourceIds.textEight;
      TextView textEight = rootView.findViewById(id);
      if (textEight == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view; the inflated root must also be a
      // ConstraintLayout for this cast to succeed.
      return new GridCardBinding((ConstraintLayout) rootView, imageOne, imageTwo, imageThree,
          imageFour, cover, image, imageSeven, textOne, textTwo, textThree, textFour, textFive,
          caption, description, textEight);
    }
    // Only the failure path touches Resources; the resource name of the missing id becomes the end
    // of the exception message, after the decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException(StringDecoder.decode("") .concat(missingId)); 
  }
}
