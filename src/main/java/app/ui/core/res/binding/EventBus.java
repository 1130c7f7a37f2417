package app.ui.core.res.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.sdk.core.common.StringDecoder;
import com.airbnb.lottie.LottieAnimationView;
import com.velvoro.fengpansqaorcts.R;

// View binding of layout/common_cleaning: the views that the screen reads, looked up by id.
public final class EventBus implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animView;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView statusText;

  private EventBus(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animView, @NonNull FrameLayout loadingView, @NonNull TextView titleText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.animView = animView;
    this.loadingView = loadingView;
    this.titleText = titleText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventBus inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventBus inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_cleaning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventBus bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animView;
      LottieAnimationView animView = rootView.findViewById(id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      return new EventBus((ConstraintLayout) rootView, animView, loadingView, titleText, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
