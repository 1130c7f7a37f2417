/*
 * Binds a layout whose ConstraintLayout root holds an animation view, an image, a RecyclerView and
 * three text views. inflate creates the view, and bind resolves each child by id and keeps all of
 * them as fields, or throws a NullPointerException that names the first id it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class LottieListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ImageView image;

  /**
   * Refers to the same view as rootView, since bind assigns the root itself rather than looking up
   * a child.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView footer;

  public LottieListBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView lottie,
      @NonNull ImageView image, @NonNull ConstraintLayout content, @NonNull RecyclerView recycler,
      @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView footer) {
    this.rootView = rootView;
    this.lottie = lottie;
    this.image = image;
    this.content = content;
    this.recycler = recycler;
    this.title = title;
    this.subtitle = subtitle;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so parent only supplies layout params here;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(DialogResIds.lottieList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieListBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Leaving this block by break skips the return, and id still holds the id of the lookup that
    // failed; e.g. a missing recycler leaves id at ResIds.recyclerView.
    missingId: {
      id = ResIds.lottieView;
      LottieAnimationView lottie = rootView.findViewById(id);
      if (lottie == null) {
        break missingId;
      }

      id = ResIds.imageView;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Not a lookup, so it cannot break the block; a root that is not a ConstraintLayout fails
      // here with ClassCastException, after the lottie and image lookups but before any later one
      // runs.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = ResIds.recyclerView;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = ResIds.titleText;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = ResIds.subtitleText;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // The footer field is filled from the view with id ResIds.lastText.
      id = ResIds.lastText;
      TextView footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      return new LottieListBinding((ConstraintLayout) rootView, lottie, image, content, recycler,
          title, subtitle, footer);
    }
    // Resolves the failing id to its resource name and appends it to the decoded prefix for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
