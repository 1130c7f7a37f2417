package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.sdk.core.common.StringDecoder;
import com.velvoro.fengpansqaorcts.R;
import defPackage.AnimatedNumberView;
import defPackage.CircleProgressView;

// View binding of layout/secondary_screen: the views that the screen reads, looked up by id.
public final class SecondaryScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentGroup;

  @NonNull
  public final LinearLayout spinnerGroup;

  @NonNull
  public final ProgressBar spinnerView;

  @NonNull
  public final CircleProgressView progressBar;

  @NonNull
  public final AnimatedNumberView messageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView skipButton;

  @Nullable
  public final TextView countdownView;

  private SecondaryScreenBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout contentGroup, @NonNull LinearLayout spinnerGroup, @NonNull ProgressBar spinnerView, @NonNull CircleProgressView progressBar, @NonNull AnimatedNumberView messageView, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView valueView, @NonNull TextView nextButton, @NonNull TextView skipButton) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.spinnerGroup = spinnerGroup;
    this.spinnerView = spinnerView;
    this.progressBar = progressBar;
    this.messageView = messageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.nextButton = nextButton;
    this.skipButton = skipButton;
    this.countdownView = rootView.findViewById(R.id.countdownView);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondaryScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondaryScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.secondary_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondaryScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentGroup;
      LinearLayout contentGroup = rootView.findViewById(id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.spinnerGroup;
      LinearLayout spinnerGroup = rootView.findViewById(id);
      if (spinnerGroup == null) {
        break missingId;
      }

      id = R.id.spinnerView;
      ProgressBar spinnerView = rootView.findViewById(id);
      if (spinnerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircleProgressView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.messageView;
      AnimatedNumberView messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.valueView;
      TextView valueView = rootView.findViewById(id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      TextView nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.skipButton;
      TextView skipButton = rootView.findViewById(id);
      if (skipButton == null) {
        break missingId;
      }

      return new SecondaryScreenBinding((ConstraintLayout) rootView, contentGroup, spinnerGroup, spinnerView, progressBar, messageView, titleView, subtitleView, valueView, nextButton, skipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
