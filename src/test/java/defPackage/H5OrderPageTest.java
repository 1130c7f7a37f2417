package defPackage;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.chaos.engine.js.JsWindowBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.loader.AppSdk;
import app2.ui.widget.BatteryAdapter.PageServices;
import privacy.attribution.ServiceRegistry;

/**
 * The H5 order page: a call the page makes into the bridge (exec(service, action, callbackId, params)) reaches the
 * page's own action handler, its answer goes back to the page, and the order list it asks for (from the order
 * server's stand-in: none) is sent to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class H5OrderPageTest {

    @Test
    public void pageCallReachesTheOrderPageAndTheAnswersGoBack() throws InterruptedException {
        // the program's App and its components do this at start; this test runs on the plain Application
        AppSdk.init(RuntimeEnvironment.getApplication(), "", "");
        new PageServices().provideServiceRegistrant().invoke(ServiceRegistry.INSTANCE);

        ScrollWebActivity page = Robolectric.buildActivity(ScrollWebActivity.class).setup().get();
        WebView webView = page.binding.webView;
        shadowOf(Looper.getMainLooper()).idle();
        // the page's address: the page server's base plus the registered DeviceInfo's path (both hidden, "")
        assertTrue(shadowOf(webView).getLastLoadedUrl().endsWith("/"));

        // the page's actions are hidden literals (""): "" is the first the page handles, the reset to page one
        JsWindowBridge bridge = (JsWindowBridge) shadowOf(webView).getJavascriptInterface("_nativeWindow");
        bridge.exec("Chaos", "customAction", "8", "{\"action\":\"\",\"params\":{}}");
        for (int i = 0; i < 1000 && !shadowOf(webView).getLastEvaluatedJavascript().contains("[]"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains("callbackFromNative(\"8\",true,1,[\"\"]"));
        // the first page of orders, as JSON, goes to the page
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript(),
                shadowOf(webView).getLastEvaluatedJavascript().startsWith("JS_BRIDGE.onMessageFromNative({action:\"\",args:{\"\":\"[]\"}"));
    }
}
