package app.battery.monitor.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.sdk.core.common.StringDecoder;
import com.velvoro.fengpansqaorcts.R;

// View binding of layout/battery_info: the views that the screen reads, looked up by id.
public final class BatteryInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar levelProgress;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView voltage;

  @NonNull
  public final TextView health;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView detailText;

  private BatteryInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar levelProgress, @NonNull TextView level, @NonNull TextView temperature, @NonNull TextView voltage, @NonNull TextView health, @NonNull TextView infoText, @NonNull TextView detailText) {
    this.rootView = rootView;
    this.levelProgress = levelProgress;
    this.level = level;
    this.temperature = temperature;
    this.voltage = voltage;
    this.health = health;
    this.infoText = infoText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.battery_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.levelProgress;
      ProgressBar levelProgress = rootView.findViewById(id);
      if (levelProgress == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = rootView.findViewById(id);
      if (level == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperature = rootView.findViewById(id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.voltage;
      TextView voltage = rootView.findViewById(id);
      if (voltage == null) {
        break missingId;
      }

      id = R.id.health;
      TextView health = rootView.findViewById(id);
      if (health == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      return new BatteryInfoBinding((ConstraintLayout) rootView, levelProgress, level, temperature, voltage, health, infoText, detailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
