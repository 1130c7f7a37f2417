package defPackage;

import static org.junit.Assert.assertEquals;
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
 * page's own action handler (here its reset to the first page), and its answer and the page state go back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class H5OrderPageTest {

    @Test
    public void pageCallReachesTheOrderPageAndTheAnswersGoBack() {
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
        shadowOf(Looper.getMainLooper()).idle();
        // the handler's answer goes back to the page
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains("callbackFromNative(\"8\",true,1,[\"\"]"));
        // and the reset page is told its state again (the status text, then the orders once they come; both
        // actions are hidden, "")
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().startsWith("JS_BRIDGE.onMessageFromNative({action:\"\",args:{\"\":"));
        // the order list is asked for from page one again
        assertEquals(1, page.getViewModel().getPageNum());
    }
}
