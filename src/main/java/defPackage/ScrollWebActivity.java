/*
 * Hosts a web page in a WebView and connects it to an order view model through a JavaScript
 * bridge. The constructor builds the entry URL. onBindingCreated then creates the bridge builder,
 * hands it the page clients, registers the bridge, loads the page, sends a status message and
 * starts observing the view model. Order pages and loading flags from the view model are merged
 * into the orders list and pushed to the page as custom actions. Actions from the page come back
 * through handleCustomAction, which sends most of them to UI-thread handlers. setupWebClients must
 * run before setupJsBridge, because it is what creates jsBuilder.
 */
package defPackage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.chaos.engine.js.builder.JSBuilder;
import com.chaos.library.CallbackContext;
import com.chaos.library.PluginResult;

import java.net.URL;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.alex.alexplugin.AlexChaosPlugin;
import org.json.JSONException;
import org.json.JSONObject;

import trade.battery.matrices.paidguide.api.VipOrder;

import kotlin.Lazy;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import app.sdk.core.common.StringDecoder;
import com.blankj.utilcode.util.ActivityUtils;
import app.ui.binding7.WebViewBinding;
import app.core.main.ui.state.StateFlag;
import app.purchase.ui.IapH5ViewModel;
import app.core.main.ui.web.WebViewSetup;

import app.ui.base2.BaseBindingActivity;
import app.fileopener.Lambda;
import contracts.DeviceInfo;

import app.core.loader.AppSdk;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.gson.Gson;

public final class ScrollWebActivity extends BaseBindingActivity<WebViewBinding> {

    /**
     * The view model is resolved lazily from this activity's own ViewModelStore and default
     * factory, so it is created on the first getViewModel call and survives configuration changes
     * like any ViewModel.
     */
    public final Lazy<IapH5ViewModel> viewModelLazy =
            new ViewModelLazy<>(
                    Reflection.getOrCreateKotlinClass(IapH5ViewModel.class),
                    new Function0<ViewModelStore>() {
                        @Override
                        public final ViewModelStore invoke() {
                            return ScrollWebActivity.this.getViewModelStore();
                        }
                    },
                    new Function0<ViewModelProvider.Factory>() {
                        @Override
                        public final ViewModelProvider.Factory invoke() {
                            return ScrollWebActivity.this.getDefaultViewModelProviderFactory();
                        }
                    });

    /**
     * Stays null until setupWebClients runs, which is why every use below checks it for null
     * first.
     */
    public JSBuilder jsBuilder;
    /**
     * Built once in the constructor; shouldOverrideUrlLoading also falls back to it when the URL
     * is null.
     */
    public String startUrl;                     // h5 입구 URL
    public String currentUrl;                   // 현재 URL
    /**
     * Reset on each onPageStarted.
     */
    public long pageStartTime;                  // 현재 url 로딩 시작 시간
    /**
     * Set true in onPageStarted and cleared by the first progress callback at 100, so that
     * callback hides the progress bar only once per load.
     */
    public boolean pageLoading;                 // 현재 url 로딩 중
    public boolean hasError;                    // 현재 url 로딩 에러
    /**
     * Null until the first order page arrives; onOrdersLoaded replaces or extends it, and
     * showOrderDetail searches it by order id.
     */
    public List<VipOrder> orders;               // 받은 주문 리스트
    /**
     * Action name under which each newly loaded page of orders is sent to the web page.
     */
    public final String ordersAction =
            StringDecoder.decode("");

    // 与网页交互的 action 名称
    public final String statusAction =
            StringDecoder.decode("");
    /**
     * Loading flags from the view model are forwarded to the page under this name.
     */
    public final String loadingAction =
            StringDecoder.decode("");
    /**
     * The action names from here down are matched with Objects.equals in handleCustomAction; an
     * action that matches none of them still gets an OK reply.
     */
    public final String closeAction =
            StringDecoder.decode("");
    public final String orderDetailAction =
            StringDecoder.decode("");
    public final String backAction =
            StringDecoder.decode("");
    public final String copyAction =
            StringDecoder.decode("");
    public final String incrementPageAction =
            StringDecoder.decode("");

    /**
     * The entry URL is the decoded base plus the device path segment and a trailing slash. It uses
     * the SDK context because the activity's own context is not attached yet during construction.
     */
    public ScrollWebActivity() {
        super();
        StringDecoder.decode("");
        String baseUrl = StringDecoder.decode("");
        DeviceInfo deviceInfo = DeviceInfo.INSTANCE.getInstance();
        Context context = AppSdk.getContext();
        // 拼接 h5 入口 URL
        startUrl = baseUrl + deviceInfo.getPathSegment(context) + "/";
    }

    @Override
    public WebViewBinding createBinding(LayoutInflater inflater) {
        WebViewBinding webViewBinding = WebViewBinding.inflate(inflater);
        return webViewBinding;
    }

    @Override
    public void onBindingCreated(
            final WebViewBinding binding,
            final Bundle savedInstanceState
    ) {
        // The order matters: setupWebClients creates jsBuilder, and initWebView's bridge setup
        // silently skips everything while jsBuilder is null.
        setupWebClients();      // 在设置 JS 桥接之前设置 WebViewClient 和 WebChromeClient
        initWebView();
    }

    // 设置 WebView 客户端（页面监听 + 进度）
    private void setupWebClients() {
        HandlerThread handlerThread = new HandlerThread(
                StringDecoder.decode("")
        );
        handlerThread.start();
        new Gson();
        // The clients below are handed to this builder rather than set on the WebView directly.
        jsBuilder = new JSBuilder();
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(
                    WebView view, String url, Bitmap favicon
            ) {
                super.onPageStarted(view, url, favicon);
                // Each new load clears the error flag and marks loading, so the flags describe
                // only the current URL.
                pageLoading = true;
                hasError = false;
                pageStartTime = System.currentTimeMillis();
                // 显示加载状态
                binding.progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 隐藏加载状态
                binding.progress.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(
                    WebView view,
                    WebResourceRequest request,
                    WebResourceError error
            ) {
                super.onReceivedError(view, request, error);
                // The three error callbacks only raise hasError; loading carries on through the
                // superclass handling.
                hasError = true;
            }

            @Override
            public void onReceivedHttpError(
                    WebView view,
                    WebResourceRequest request,
                    WebResourceResponse errorResponse
            ) {
                super.onReceivedHttpError(view, request, errorResponse);
                hasError = true;
            }

            @Override
            public void onReceivedSslError(
                    WebView view,
                    SslErrorHandler handler,
                    SslError error
            ) {
                super.onReceivedSslError(view, handler, error);
                hasError = true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(
                    final WebView view, final String url
            ) {
                // Records the navigation target, using startUrl when the URL is null. Returning
                // the superclass result, which is false by default, lets the WebView load the URL
                // itself.
                currentUrl = url == null ? startUrl : url;
                return super.shouldOverrideUrlLoading(view, url);
            }

        };
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(
                    WebView view,
                    int newProgress
            ) {
                super.onProgressChanged(view, newProgress);
                // 进度条达到100%且页面正在加载时，处理加载完成
                if (newProgress >= 100 && pageLoading) {
                    pageLoading = false;
                    // 隐藏加载状态
                    binding.progress.setVisibility(View.GONE);
                }
            }

        };
        if (jsBuilder != null) {
            jsBuilder.setWebViewClient(webViewClient);
        }
        if (jsBuilder != null) {
            jsBuilder.setWebViewChrome(webChromeClient);
        }

    }
    /**
     * 初始化 WebView（绑定控件 + 注册 JS 桥接 + 加载页面）
     */
    public final void initWebView() {
        // The bridge is registered and the WebView configured before loadUrl, so the page can call
        // native actions from its first load.
        setupJsBridge();
        WebViewSetup.configure(binding.webView);

        binding.webView.loadUrl(startUrl);
        // The status message goes out right after the load request, and the view model observers
        // are attached last.
        sendStatusMessage();
        observeViewModel();
    }

    /**
     * 监听订单列表和状态
     */
    public final void observeViewModel() {
        // Both observers are tied to this activity as lifecycle owner; order pages go to
        // onOrdersLoaded and loading flags go to notifyLoadingState.
        getViewModel().getOrders()
                .observe(
                        this,
                        orderList -> onOrdersLoaded(this, orderList)
                );
        getViewModel().getLoadingState()
                .observe(
                        this, loading -> notifyLoadingState(this, loading)
                );
    }

    /**
     * 复制文本到剪切板
     */
    public final void copyToClipboard(Context context, String text) {
        // Returns without touching the clipboard or showing the notice when the activity is no
        // longer alive.
        if (!ActivityUtils.isActivityAlive(context)) {
            return;
        }
        // 获取剪视板管理器
        ClipboardManager clipboard = (ClipboardManager)
                context.getSystemService(
                        StringDecoder.decode("")
                );
        ClipData clip = ClipData.newPlainText(
                StringDecoder.decode(""), text
        );
        // 将剪切数据设置到剪视板
        clipboard.setPrimaryClip(clip);
        // 显示提示
        Lambda.attributes(
                context,
                StringDecoder.decode(
                        ""
                ), 0);
    }

    // 设置 JS 桥接（让网页能调用原生方法）
    public final void setupJsBridge() {
        WebView webView = binding.webView;
        // Each step of the builder chain is checked for null. buider() is reached only when every
        // step returns a builder; otherwise the bridge is left unbuilt without any error.
        if (jsBuilder != null) {
            JSBuilder withWebView = jsBuilder.setWebView(webView);
            if (withWebView != null) {
                JSBuilder withActivity = withWebView.setActivity(this);
                if (withActivity != null) {
                    JSBuilder withPlugin = withActivity.registerChaosPlugIn(
                            StringDecoder.decode(""), AlexChaosPlugin.class
                    );
                    if (withPlugin != null) {
                        // 自定义 action 监听
                        JSBuilder withListener = withPlugin.addCustomActionListener(
                                (action, args, callbackContext) ->
                                handleCustomAction(
                                        this, action, args, callbackContext
                                ));
                        if (withListener != null) {
                            withListener.buider();
                        }
                    }
                }
            }
        }
    }

    // 处理网页发来的自定义 action
    public static final String handleCustomAction(
            ScrollWebActivity activity,
            String action,
            JSONObject args,
            CallbackContext callbackContext
    ) {
        // Close, detail, back and copy are posted to the UI thread because they touch views, the
        // clipboard or the activity itself. The page-increment branch calls the view model
        // directly on the calling thread.
        if (Objects.equals(action, activity.closeAction)) {
            activity.runOnUiThread(() -> resetPage(activity));
        } else if (Objects.equals(action, activity.orderDetailAction)) {
            activity.runOnUiThread(() -> showOrderDetail(args, activity));
        } else if (Objects.equals(action, activity.backAction)) {
            activity.runOnUiThread(() -> handleBack(activity));
        } else if (Objects.equals(action, activity.incrementPageAction)) {
            // Example: pageNum 2 requests page 3. The result returns through the orders observer,
            // and onOrdersLoaded appends it because the page number is not 1.
            int page = activity.getViewModel().getPageNum() + 1;
            activity.getViewModel().getOrderList(page);
        } else if (Objects.equals(action, activity.copyAction)) {
            activity.runOnUiThread(() -> handleCopy(args, activity));
        }
        // The OK reply is sent for every call, including unrecognised actions, without waiting for
        // the posted UI work to run.
        if (callbackContext != null) {
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK,
                    StringDecoder.decode("")));
        }
        return StringDecoder.decode("");
    }

    // 网页无法后退时关闭页面
    public static final void handleBack(ScrollWebActivity activity) {
        // When the WebView can go back, this does nothing; it neither navigates back nor closes
        // the activity.
        if (!activity.binding.webView.canGoBack()) {
            activity.finish();
        }
    }

    // 回到第一页并重新发送状态
    public static final void resetPage(ScrollWebActivity activity) {
        // Requesting page 1 makes onOrdersLoaded replace the stored list instead of appending to
        // it. The page then gets the status message again.
        activity.getViewModel().getOrderList(1);
        activity.sendStatusMessage();
    }

    public static final void handleCopy(JSONObject args, ScrollWebActivity activity) {
        try {
            // getJSONObject throws when the nested object is missing, and that exception is
            // rethrown unchecked. A missing text field becomes an empty string through optString.
            activity.copyToClipboard(activity,
                    args.getJSONObject(StringDecoder.decode(""))
                    .optString(StringDecoder.decode("")));
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    // 按订单号查找订单并交给 ViewModel 处理
    public static final void showOrderDetail(JSONObject args, ScrollWebActivity activity) {
        try {
            // Missing string fields become empty strings and the numeric field becomes 0. A
            // missing nested object throws instead.
            JSONObject data = args.getJSONObject(StringDecoder.decode(""));
            String orderId = data.optString(StringDecoder.decode(""));
            String firstDetail = data.optString(StringDecoder.decode(""));
            String secondDetail = data.optString(StringDecoder.decode(""));
            int numericDetail = data.optInt(StringDecoder.decode(""));
            String thirdDetail = data.optString(StringDecoder.decode(""));
            String fourthDetail = data.optString(StringDecoder.decode(""));
            VipOrder order = null;
            if (activity.orders != null) {
                // Linear search that keeps the first order whose id matches. A null list or no
                // match means refundOrder is never called.
                for (VipOrder candidate : activity.orders) {
                    if (Objects.equals(candidate.getOrderId(), orderId)) {
                        order = candidate;
                        break;
                    }
                }
            }
            if (order != null) {
                activity.getViewModel().refundOrder(order, firstDetail, secondDetail, thirdDetail,
                        numericDetail, fourthDetail);
            }
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    // 第一页替换列表，后续页追加，然后把本次数据发给网页
    public static final void onOrdersLoaded(ScrollWebActivity activity, List<VipOrder> list) {
        try {
            Collection<VipOrder> current = activity.orders;
            // Example: 10 stored orders, pageNum 2 and 10 new ones give 20 stored orders. With
            // pageNum 1, or a null or empty list, the stored list is replaced instead.
            if (current != null && !current.isEmpty() && activity.getViewModel().getPageNum() != 1) {
                List<VipOrder> existing = activity.orders;
                if (existing != null) {
                    existing.addAll(list);
                }
            } else {
                // A mutable copy is stored so that later pages can be added with addAll whatever
                // list type the view model supplied.
                activity.orders = CollectionsKt.toMutableList(list);
            }
            // Only the newly received page is serialised and sent to the page, not the accumulated
            // list.
            String json = new Gson().toJson(list);
            JSBuilder builder = activity.jsBuilder;
            if (builder != null) {
                builder.callJsCustomAction(activity.ordersAction,
                        new JSONObject()
                        .put(StringDecoder.decode(""), json),
                        ScrollWebActivity::onOrdersSent);
            }
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    public static final void notifyLoadingState(ScrollWebActivity activity, Boolean loading) {
        try {
            // The global state flag is set only when loading is true; a false value leaves it
            // unchanged. Either value is still forwarded to the page as the string "true" or
            // "false".
            if (loading) {
                StateFlag.Companion.set(true);
            }
            JSBuilder builder = activity.jsBuilder;
            if (builder != null) {
                builder.callJsCustomAction(activity.loadingAction,
                        new JSONObject()
                        .put(StringDecoder.decode(""),
                        String.valueOf(loading)), ScrollWebActivity::onLoadingStateSent);
            }
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    /**
     * Reply callbacks for the three outgoing actions are empty, so the page's answers are
     * discarded.
     */
    public static final void onOrdersSent(String value) {}

    public static final void onLoadingStateSent(String value) {}

    @Override
    public void onBackPressed() {
        // 防止使用back键将页面意外关闭
        // WebView 可后退时先后退
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
            return;
        }
        try {
            String currentUrl = binding.webView.getUrl();
            // Only the URL path is compared, so the query and fragment do not count. A null or
            // malformed URL throws here and is swallowed, which leaves the back press without
            // effect.
            URL url = new URL(currentUrl);
            String path = url.getPath();
            // 只有白名单路径才允许关闭页面
            boolean enabled =
                    ArraysKt.contains(
                            new String[]{StringDecoder.decode("")},
                            path
                    );
            // Paths not in the list keep the activity open.
            if (enabled) {
                super.onBackPressed();
            }
        } catch (Exception e) {
            // 解析失败时忽略
        }
    }


    // 向网页发送状态消息
    public final void sendStatusMessage() {
        try {
            if (jsBuilder != null) {
                // The value sent is a string resource whose id comes from DeviceInfo.getType for
                // this activity. Nothing is sent while jsBuilder is null.
                jsBuilder.callJsCustomAction(
                        statusAction,
                        new JSONObject().put(
                                StringDecoder.decode(""),
                                getResources().getString(
                                        DeviceInfo.INSTANCE.getInstance().getType(this)
                                )
                        ),
                        ScrollWebActivity::onStatusSent
                );
            }
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    public static final void onStatusSent(String value) {}

    public final IapH5ViewModel getViewModel() {
        // The first call creates the view model through viewModelLazy; later calls return the same
        // instance.
        return viewModelLazy.getValue();
    }

    // 原样抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of type erasure the cast is not checked, so a checked exception escapes without
        // being declared. The RuntimeException return type lets callers write "throw rethrow(e)"
        // so the compiler sees that the path ends there.
        throw (T) thrown;
    }

}
