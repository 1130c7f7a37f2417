/*
 * Stand-in for the JS bridge library com.chaos.library (outside code, not served): the app's handler of the page's
 * customAction calls (action name, the call's arguments, the page's callback).
 */
package com.chaos.library;

import org.json.JSONObject;

public interface CustomActionListener {
    String onCustomAction(String action, JSONObject args, CallbackContext callbackContext);
}
