/*
 * Receives battery and power broadcasts and updates shared state according to the action.
 * Battery-changed intents go to ActionTypeKt.fromIntent, power connect and disconnect each add one
 * to a counter in Prefs, and low and okay set the BatteryInfo.low flag. After any of these five
 * actions the observer's update runs; any other action returns without touching it.
 */
package app.battery2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import battery.BatteryChangeObserver;

public final class BundleSender extends BroadcastReceiver{

  public final BatteryChangeObserver helper;

  public BundleSender(BatteryChangeObserver helper){
    super();
    this.helper=helper;
  }

  public void onReceive(Context context, Intent intent) {
    // A null intent or an intent with no action is ignored.
    String action = intent != null?intent.getAction():null;
    if(action == null) {
      return;
    }
    switch(action) {
      case "android.intent.action.BATTERY_CHANGED":
        ActionTypeKt.fromIntent(intent, context);
        break;
      case "android.intent.action.ACTION_POWER_CONNECTED":
        Prefs.PrefsAccessor connectedAccessor=Prefs.accessor;
        connectedAccessor.init();
        // The count is read, and then the incremented value is written back through apply, so two
        // receipts at once could both write the same value.
        int connectedCount=connectedAccessor.level21();
        if(Prefs.prefs != null) {
          SharedPreferences.Editor connectedEditor = Prefs.prefs.edit();
          if(connectedEditor != null) {
            SharedPreferences.Editor connectedUpdated = connectedEditor.putInt("k_p_c_c", connectedCount + 1);
            if(connectedUpdated != null) {
              connectedUpdated.apply();
            }
          }
        }
        break;
      case "android.intent.action.ACTION_POWER_DISCONNECTED":
        Prefs.PrefsAccessor disconnectedAccessor = Prefs.accessor;
        disconnectedAccessor.init();
        int disconnectedCount = disconnectedAccessor.level3();
        // If Prefs could not be opened, the reader returned 0 and nothing is written.
        if(Prefs.prefs != null) {
          SharedPreferences.Editor disconnectedEditor = Prefs.prefs.edit();
          if(disconnectedEditor != null) {
            SharedPreferences.Editor disconnectedUpdated = disconnectedEditor.putInt("k_p_d_c", disconnectedCount + 1);
            if(disconnectedUpdated != null) {
              disconnectedUpdated.apply();
            }
          }
        }
        break;
      case "android.intent.action.BATTERY_LOW":
        // The flag stays set until a BATTERY_OKAY broadcast clears it.
        BatteryInfo.low = true;
        break;
      case "android.intent.action.BATTERY_OKAY":
        BatteryInfo.low = false;
        break;
      // Unrecognised actions return here, so the observer's update is skipped for them.
      default:
        return;
    }

    // Only reached through the break statements of the handled actions.
    helper.update();
  }
}
