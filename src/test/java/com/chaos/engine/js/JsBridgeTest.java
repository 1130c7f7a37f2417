package com.chaos.engine.js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;

import com.chaos.engine.js.builder.JSBuilder;
import com.chaos.library.PluginResult;

import org.alex.alexplugin.AlexChaosPlugin;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A page call through the bridge's JavaScript interface reaches its plugin, and the answer is sent back to the page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsBridgeTest {

    @Test
    public void pageCallReachesPluginAndAnswerGoesBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new WebView(activity);
        final String[] custom = new String[1];
        new JSBuilder().setWebView(webView).setActivity(activity)
                .registerChaosPlugIn("Alex", AlexChaosPlugin.class)
                .addCustomActionListener((action, args, callbackContext) -> {
                    custom[0] = action;
                    callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, "done"));
                    return "";
                })
                .buider();

        JsWindowBridge bridge = (JsWindowBridge) shadowOf(webView).getJavascriptInterface("_nativeWindow");
        bridge.exec("Alex", "logEvent", "7", "{\"name\":\"open\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:try{JS_BRIDGE.callbackFromNative(\"7\",true,1,[\"\"],false);}catch(e){}",
                shadowOf(webView).getLastLoadedUrl());

        bridge.exec("Chaos", "customAction", "8", "{\"action\":\"close\",\"params\":{}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("close", custom[0]);
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains("callbackFromNative(\"8\",true,1,[\"done\"]"));

        bridge.exec("IAP", "vipStatus", "9", "{}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains("callbackFromNative(\"9\",false,2,"));
    }
}
