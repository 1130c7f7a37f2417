/*
 * View binding for the pages layout. inflate inflates CacheStore.layoutPages and passes the root
 * to bind, which looks up four required views by ErrorReporter ids and builds the binding. If a
 * lookup fails, bind throws NullPointerException naming the resource of the first missing id. The
 * back button is looked up separately in the constructor and is allowed to be absent.
 */
package app.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.main.core.pages.CacheStore;
import app.main.core.pages.ErrorReporter;
import app.sdk.core.common.StringDecoder;

public final class PagesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;
  public final ImageView backButton;

  public PagesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull RelativeLayout relativeLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView) {
    this.backButton = rootView.findViewById(ErrorReporter.backButton);
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached; attaching, when asked, is done by the explicit addView below.
    View root = inflater.inflate(CacheStore.layoutPages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its id can be reported.
    int id;
    // id always holds the id of the lookup in progress, so after any break it names the view that
    // was not found.
    missingId: {
      id = ErrorReporter.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = ErrorReporter.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = ErrorReporter.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ErrorReporter.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new PagesBinding((ConstraintLayout) rootView, imageView, relativeLayout,
          recyclerView, textView);
    }
    // getResourceName returns the full "package:type/entry" name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
