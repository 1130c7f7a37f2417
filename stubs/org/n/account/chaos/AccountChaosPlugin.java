/*
 * Stand-in for the account SDK's native plugin of the JS bridge (the page's "Account" service, chaos-plugin-account;
 * outside code, not served). It answers the page's isLogin and getAccount from the account the app's account part
 * registered (app.account.registry.ApiRegistry); showAD shows no ad (the ad SDK is outside) and reports it closed;
 * the other actions (sign-in pages) are not offered here.
 */
package org.n.account.chaos;

import com.chaos.library.CallbackContext;
import com.chaos.library.ChaosPlugin;

import org.json.JSONObject;
import org.n.account.parts.api.AccountPartApi;

import app.account.registry.ApiRegistry;

public class AccountChaosPlugin extends ChaosPlugin {
    @Override
    public boolean execute(String action, JSONObject args, CallbackContext callbackContext) {
        AccountPartApi api = ApiRegistry.apiRef.get();
        boolean signedIn = api != null && api.isLogined();
        if ("isLogin".equals(action)) {
            callbackContext.success(String.valueOf(signedIn));
        } else if ("getAccount".equals(action)) {
            if (signedIn) {
                callbackContext.success(api.getCurrentAccount().getNickname());
            } else {
                callbackContext.error("not signed in");
            }
        } else if ("showAD".equals(action)) {
            callbackContext.success("closed");
        } else {
            return false;
        }
        return true;
    }
}
