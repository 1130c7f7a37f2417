/*
 * Shows a full-screen purchase popup for one VipGoods item, with a price label, a crossed-out
 * original price, a skip button, a close icon and a WebView that loads a page from DeviceInfo.
 * onCreate binds the views, fills the price texts, wires both buttons to the same close path
 * (onClose, then dismiss), and then either starts a countdown or sets a fixed skip label. The
 * countdown ends by clicking the skip button, which reuses that close path. dismiss cancels any
 * running timer, so no timer callback outlives the dialog.
 */
package app.purchase.ui;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import trade.battery.matrices.paidguide.api.VipGoods;

import app.ui.base2.popup.PopupDialog;
import app.sdk.core.common.StringDecoder;
import app.ui.main.resources.DrawableIds;
import app.ui.main.resources.LayoutIds;
import u9a8u9beu9a6.u9a1u9c1u9beu9a6u995u9b0u9beu9a1.u9a1u9c1u9beu9a6u995u9b0u9beu9a1.u9b0u989u9c1u987u9a8u9b8u9bfu9bfu995.u987u9cdu9cdu9b0u9cdu989u9a4u9c1.AppPrefs;
import app.util4.CountdownTimer;
import contracts.DeviceInfo;
import app.core.loader.AppSdk;
import app.core.loader.util.IntentHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@SuppressLint("SetTextI18n")
public final class VipGuideDialog extends PopupDialog {

    /**
     * Null until startCountDown runs, which happens only when the isVip check in onCreate passes;
     * dismiss reads it to cancel the timer.
     */
    @Nullable
    public CountdownTimer countDownTimer;

    @Nullable
    public WebView webView;

    @Nullable
    public TextView originalPriceView;

    @Nullable
    public TextView skipView;

    @Nullable
    public ImageView closeView;

    @Nullable
    public TextView priceView;

    /**
     * Source of the price, original price and day count shown in onCreate.
     */
    @NotNull
    public final VipGoods goods;

    /**
     * Invoked before dismiss by both the skip button and the close icon, and so also when the
     * countdown clicks skip.
     */
    @NotNull
    public final Function0<Unit> onClose;

    /**
     * inflate with a non-null root attaches the layout to that FrameLayout and returns the
     * FrameLayout, so the dialog receives the wrapper rather than the layout's own root.
     */
    private static View inflateView(Context context) {
        FrameLayout frameLayout = new FrameLayout(context);
        View inflate = LayoutInflater.from(context).inflate(LayoutIds.layoutVipGuide, frameLayout);
        return inflate;
    }

    public static final void onCloseIconClick(VipGuideDialog vipGuideDialog, View view) {
        vipGuideDialog.onClose.invoke();
        vipGuideDialog.dismiss();
    }

    /**
     * Static accessor the timer callbacks use to reach the skip view through the outer dialog.
     */
    public static final TextView getSkipView(VipGuideDialog vipGuideDialog) {
        return vipGuideDialog.skipView;
    }

    /**
     * Same steps as onCloseIconClick, so skipping and closing look the same to the caller.
     */
    public static final void onSkipClick(VipGuideDialog vipGuideDialog, View view) {
        vipGuideDialog.onClose.invoke();
        vipGuideDialog.dismiss();
    }

    @Override // android.app.Dialog
    public void dismiss() {
        // Cancelling before super.dismiss stops later ticks or the finish callback from acting on
        // a dismissed dialog.
        CountdownTimer countdownTimer = this.countDownTimer;
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.dismiss();
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Any id missing from the layout leaves its field null; every later use checks for null,
        // except setupWebSettings, which throws if the web view is absent.
        this.webView = (WebView) findViewById(DrawableIds.web_view);
        this.skipView = (TextView) findViewById(DrawableIds.tv_skip);
        this.closeView = (ImageView) findViewById(DrawableIds.iv_close);
        this.priceView = (TextView) findViewById(DrawableIds.tv_price);
        this.originalPriceView = (TextView) findViewById(DrawableIds.tv_original_price);
        TextView textView = this.priceView;
        // A one-day item shows only the price and suffix; otherwise days minus one follows the
        // suffix, e.g. getDays() of 8 appends 7 and then a fixed character.
        if (this.goods.getDays() - 1 == 0) {
            if (textView != null) {
                textView.setText(String.valueOf(this.goods.getPrice()) + StringDecoder.decode(""));
            }
        } else if (textView != null) {
            textView.setText(String.valueOf(this.goods.getPrice()) + StringDecoder.decode("") + (this.goods.getDays() - 1) + (char) 22825);
        }
        TextView textView2 = this.originalPriceView;
        if (textView2 != null) {
            // The original price is framed by a decoded prefix and an empty suffix.
            textView2.setText(StringDecoder.decode("") + this.goods.getOriPrice() + "");
        }
        TextView textView3 = this.skipView;
        if (textView3 != null) {
            textView3.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    VipGuideDialog.onSkipClick(VipGuideDialog.this, view);
                }
            });
        }
        ImageView imageView = this.closeView;
        if (imageView != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    VipGuideDialog.onCloseIconClick(VipGuideDialog.this, view);
                }
            });
        }
        // The countdown, and with it the automatic skip, runs only on this branch; otherwise the
        // skip view gets a fixed text and stays until tapped.
        if (AppPrefs.Companion.isVip()) {
            startCountDown();
        } else {
            TextView textView4 = this.skipView;
            if (textView4 != null) {
                textView4.setText(StringDecoder.decode(""));
            }
        }
        // Runs last, after the views are bound, because initWebView and setupWebSettings read the
        // webView field.
        initWebView();
    }

    public final void initWebView() {
        // Settings are applied before the clients are attached and before loadUrl, so the first
        // load already uses them.
        setupWebSettings();
        WebView webView = this.webView;
        if (webView != null) {
            webView.setWebViewClient(new WebViewClient() {
                @Override // android.webkit.WebViewClient
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // URLs matching neither pattern are handed to an external app
                    if (!StringsKt.contains(url, StringDecoder.decode(""), false)
                            && !StringsKt.contains(url, StringDecoder.decode(""), false)) {
                        try {
                            Intent intent = new Intent(StringDecoder.decode(""), Uri.parse(url));
                            IntentHelper.startActivity(VipGuideDialog.this.getContext(), intent);
                        } catch (Exception e) {
                            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + e);
                        }
                        // Returning true stops the WebView from loading this URL, even when
                        // starting the activity failed and only a log line was written.
                        return true;
                    }
                    // false lets the WebView load matching URLs inside the dialog itself.
                    return false;
                }
            });
        }
        WebView webView2 = this.webView;
        if (webView2 != null) {
            webView2.setWebChromeClient(new WebChromeClient() {
                @Override // android.webkit.WebChromeClient
                public boolean onShowFileChooser(@Nullable WebView webView3, @Nullable ValueCallback<Uri[]> valueCallback, @Nullable FileChooserParams fileChooserParams) {
                    // Returning true tells the WebView the file request is handled here; the
                    // callback is never invoked, so no file is delivered to the page.
                    return true;
                }
            });
        }
        WebView webView3 = this.webView;
        if (webView3 != null) {
            DeviceInfo actionType = DeviceInfo.INSTANCE.getInstance();
            Application application = AppSdk.getApplication();
            // The page address comes from DeviceInfo, which is given the application context.
            webView3.loadUrl(actionType.getUrl(application));
        }
    }

    public final void setupWebSettings() {
        WebView webView = this.webView;
        WebSettings settings;
        if (webView != null) {
            settings = webView.getSettings();
        } else {
            settings = null;
        }
        // Throws when the web view was not found, so the dialog cannot open without one.
        Intrinsics.checkNotNull(settings);
        settings.setJavaScriptEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setGeolocationEnabled(false);
        settings.setSupportZoom(false);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.supportMultipleWindows();
        settings.setAllowFileAccess(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowContentAccess(true);
        settings.setTextZoom(100);
        // -1 is WebSettings.LOAD_DEFAULT, which uses cached content under normal HTTP cache rules.
        settings.setCacheMode(-1);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        // setMediaPlaybackRequiresUserGesture exists from API 17; this test runs it only above 17,
        // so API 17 itself skips it.
        if (Build.VERSION.SDK_INT > 17) {
            settings.setMediaPlaybackRequiresUserGesture(true);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, which lets an HTTPS page load HTTP
            // sub-resources; the mode exists from API 21.
            settings.setMixedContentMode(0);
        }
    }

    // Counts down on the skip button and presses it when time is up
    public final void startCountDown() {
        // 6000 ms in total with a tick every 1000 ms; each tick writes the value passed to it into
        // the skip view after a decoded prefix.
        CountdownTimer countdownTimer = new CountdownTimer(6000L, 1000L, new Function1<Long, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(Long millisLeft) {
                TextView textView = VipGuideDialog.getSkipView(VipGuideDialog.this);
                if (textView != null) {
                    textView.setText(StringDecoder.decode("") + millisLeft + "");
                }
                return Unit.INSTANCE;
            }
        }, new Function0<Unit>() {
            @Override // kotlin.jvm.functions.Function0
            public Unit invoke() {
                VipGuideDialog vipGuideDialog = VipGuideDialog.this;
                try {
                    // The isShowing check keeps a finish that arrives after the dialog closed from
                    // clicking skip and running onClose a second time.
                    if (vipGuideDialog.isShowing()) {
                        TextView textView = VipGuideDialog.getSkipView(vipGuideDialog);
                        if (textView != null) {
                            // performClick goes through the listener set in onCreate, so onClose
                            // and dismiss run exactly as for a user tap.
                            textView.performClick();
                        }
                    }
                } catch (Throwable th) {
                    // failures while auto-skipping are ignored
                }
                return Unit.INSTANCE;
            }
        });
        // Stored before start so that dismiss can cancel this timer.
        this.countDownTimer = countdownTimer;
        if (countdownTimer != null) {
            countdownTimer.start();
        }
    }

    /**
     * goods and onClose are kept for onCreate and the close path; the last parameter is not
     * stored.
     */
    public VipGuideDialog(Context context, VipGoods goods, Function0<Unit> onClose, Function0<Unit> secondaryAction) {
        // the full-screen popup, as the paywall's other dialogs (the mask leaves theme, dim and background at their defaults)
        super(context, inflateView(context), -1, -1, 0, 0.0f, 0, 112, null);
        this.goods = goods;
        this.onClose = onClose;
    }
}
