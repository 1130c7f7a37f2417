/*
 * Holds one process-wide SharedPreferences instance that is opened lazily from PowerMonitor's
 * context on first access. Each accessor method calls init first, so callers need no set-up order.
 */
package app.battery2;

import android.content.Context;
import android.content.SharedPreferences;

import app.power.PowerMonitor;

public final class Prefs {
  public static SharedPreferences prefs;
  public static final PrefsAccessor accessor=new PrefsAccessor();

  public static final class PrefsAccessor{

    /**
     * Power-connected count, or 0 when the preferences could not be opened.
     */
    public final int level21(){
      this.init();
      SharedPreferences preferences=prefs;
      return preferences != null?preferences.getInt("k_p_c_c", 0):0;
    }
    public final void init(){
      // If getting the context or the preferences throws, prefs stays null and the next call tries
      // again.
      if (prefs==null){
        try{
          prefs=PowerMonitor.Companion.getContext().getSharedPreferences(BatteryStore.PREFS_NAME, Context.MODE_PRIVATE);
        }catch (Exception e){
        }
      }
    }
    /**
     * Power-disconnected count, read the same way and 0 under the same conditions.
     */
    public final int level3(){
      this.init();
      SharedPreferences preferences = prefs;
      return preferences != null?preferences.getInt("k_p_d_c", 0):0;
    }
    public final void writeIndex(int i) {
      this.init();
      SharedPreferences preferences = prefs;
      if(preferences != null) {
        SharedPreferences.Editor editor = preferences.edit();
        if(editor != null) {
          // The stored value is the current time in milliseconds, an underscore, then i; a time of
          // 12345 and i of 3 give "12345_3".
          StringBuilder value = (new StringBuilder())
            .append(System.currentTimeMillis())
            .append('_');
          SharedPreferences.Editor updated = editor.putString("k_l_i", value.append(i).toString());
          if(updated != null) {
            updated.apply();
            return;
          }
        }
      }

    }
  }
}
