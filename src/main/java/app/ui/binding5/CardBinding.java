/*
 * Gives typed access to views of the card layout. `inflate` builds the tree from LayoutIds.card
 * and passes its root to `bind`. `bind` finds five required children by id, then builds the
 * binding or throws if any is absent. `getRoot` returns the ConstraintLayout that `bind` received.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.sdk.core.common.StringDecoder;
import app.notice.LayoutIds;
import app.notice.ResourceIds;

public final class CardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cardTitle;

  public CardBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout cardContent, @NonNull final ConstraintLayout cardFooter,
      @NonNull final ConstraintLayout cardHeader, @NonNull final ImageView cardImage,
      @NonNull final TextView cardTitle) {
    this.rootView = rootView;
    this.cardTitle = cardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params from it. Attaching is
    // left to the addView below, so `bind` gets the layout's own root rather than the parent.
    final View root = inflater.inflate(LayoutIds.card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBinding bind(@NonNull final View rootView) {
    // A missing view leaves the block; its id is then reported in the exception.
    int id;
    // Children are checked in a fixed order, and `id` is set before each lookup. For example, if
    // card_header is absent, content and footer pass, and the message names card_header.
    missingId: {
      id = ResourceIds.card_content;
      final ConstraintLayout cardContent = rootView.findViewById(id);
      if (cardContent == null) {
        break missingId;
      }

      id = ResourceIds.card_footer;
      final ConstraintLayout cardFooter = rootView.findViewById(id);
      if (cardFooter == null) {
        break missingId;
      }

      id = ResourceIds.card_header;
      final ConstraintLayout cardHeader = rootView.findViewById(id);
      if (cardHeader == null) {
        break missingId;
      }

      id = ResourceIds.card_image;
      final ImageView cardImage = rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      id = ResourceIds.card_title;
      final TextView cardTitle = rootView.findViewById(id);
      if (cardTitle == null) {
        break missingId;
      }

      // `rootView` must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new CardBinding((ConstraintLayout) rootView, cardContent, cardFooter, cardHeader,
          cardImage, cardTitle);
    }
    final String missingId = StringDecoder.decode("")
;
    // The decoded prefix is followed by the full package:type/entry name that getResourceName
    // returns.
    throw new NullPointerException(missingId.concat(rootView.getResources().getResourceName(id)));
  }
}
