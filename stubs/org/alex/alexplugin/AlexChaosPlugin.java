/*
 * Stand-in for the Alex analytics plugin of the JS bridge (outside code, not served): the page's logEvent and
 * logEventThenFlush calls are written to the log and answered OK; nothing is sent anywhere.
 */
package org.alex.alexplugin;

import android.util.Log;

import com.chaos.library.CallbackContext;
import com.chaos.library.ChaosPlugin;
import com.chaos.library.PluginResult;

import org.json.JSONObject;

public class AlexChaosPlugin extends ChaosPlugin {
    @Override
    public boolean execute(String action, JSONObject args, CallbackContext callbackContext) {
        if (!"logEvent".equals(action) && !"logEventThenFlush".equals(action)) return false;
        Log.i("AlexChaosPlugin", action + " " + args);
        callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, ""));
        return true;
    }
}
