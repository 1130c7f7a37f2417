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

    @Test
    public void promptCallRunsOnlyWithThePageHandshakeToken() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new WebView(activity);
        JsEngine engine = new JSBuilder().setWebView(webView).setActivity(activity)
                .registerChaosPlugIn("Alex", AlexChaosPlugin.class)
                .buider();
        webView.loadUrl("https://h5.example.com/page");

        // a frame of another origin gets no token, and a call without the page's token runs no plugin
        assertEquals("", engine.handleJsExec("https://ads.example.org/frame", "", "__jsExec_init__:"));
        assertEquals("", engine.handleJsExec("https://ads.example.org/frame", "{}", "__jsExec__:[\"Alex\",\"logEvent\",\"7\"]"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://h5.example.com/page", shadowOf(webView).getLastLoadedUrl());

        // the page's handshake gives the token, and its call carrying the token reaches the plugin
        String token = engine.handleJsExec("https://h5.example.com/page", "", "__jsExec_init__:");
        engine.handleJsExec("https://h5.example.com/page", "{}", "__jsExec__:[\"Alex\",\"logEvent\",\"7\"," + token + "]");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains("callbackFromNative("));
    }
}
