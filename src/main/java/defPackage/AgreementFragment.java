/*
 * Builds an about-style screen that puts the app name in a top bar with a debounced back button,
 * shows the app icon and name, the device model and a manufacturer-based line of text, and turns a
 * short sentence into tappable spans. Companion.start launches it as an activity. createBinding
 * inflates the layout and onBindingCreated then fills it in. The span listeners call the static
 * click handlers, which open WebActivity with a text taken from ContextTextProvider for this
 * screen.
 */
package defPackage;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import app.ui.base2.BaseBindingActivity;
import app.ui.base2.DimenIds;
import app.main.core.base.DrawableIds;
import contracts.DeviceInfo;
import contracts.ContextTextProvider;
import app.main.core.ui.HttpRequest;
import app.ui.binding5.ArticleHeaderBinding;
import app.sdk.core.common.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the app icon and name with links to the privacy policy and the user agreement.
 */
public final class AgreementFragment extends BaseBindingActivity<ArticleHeaderBinding> {

    /**
     * Holds the static launcher; its single instance is the Companion field at the end of the
     * class.
     */
    public static final class Companion {
        public Companion() {}

        /**
         * The marker is ignored and this overload only delegates; the class field builds its
         * instance by passing null here.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Opens the screen as a new activity from the given Context; a null context fails the
         * check before any intent is built.
         */
        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            context.startActivity(new Intent(context, AgreementFragment.class));
        }
    }

    /**
     * Opens WebActivity with the text ContextTextProvider returns through getText for this screen.
     */
    public static final void onUserAgreementClick(AgreementFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(""));
        WebActivity.Companion.start(fragment, ContextTextProvider.INSTANCE.get().getText(fragment));
    }

    /**
     * Works like the handler above but uses getAltText, so the two spans differ only in which
     * provider text reaches WebActivity.
     */
    public static final void onPrivacyPolicyClick(AgreementFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(""));
        WebActivity.Companion.start(fragment, ContextTextProvider.INSTANCE.get().getAltText(fragment));
    }

    @Override
    public ArticleHeaderBinding createBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        // Inflates the view binding from the supplied inflater; the result is checked for null
        // before it goes back to the base class.
        ArticleHeaderBinding binding = ArticleHeaderBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(""));
        return binding;
    }

    @Override
    public void onBindingCreated(ArticleHeaderBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        // Draws the screen behind a translucent status bar and asks for dark status bar icons.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        QMUITopBar topBar = binding.topBar;
        // setTitle returns the title view, which is styled directly: its color comes from the
        // titleText resource and its size is 19sp converted to pixels.
        final QMUIQQFaceView titleView = topBar.setTitle(AppUtils.getAppName());
        titleView.setTextColor(ContextCompat.getColor(this, DimenIds.titleText));
        titleView.setTextSize(SizeUtils.sp2px(19.0f));
        // 16 is Gravity.CENTER_VERTICAL
        topBar.setTitleGravity(16);
        QMUIAlphaImageButton backButton = topBar.addLeftBackImageButton();
        backButton.setImageResource(DrawableIds.icBack);
        // The debouncing listener ignores rapid repeat taps, so a double tap calls finish only
        // once.
        backButton.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                finish();
            }
        });
        binding.icon.setImageDrawable(AppUtils.getAppIcon());
        binding.title.setText(AppUtils.getAppName());

        TextView subtitle = binding.subtitleText;
        // DeviceInfo is read through its singleton, and the model lookup is given the application
        // context rather than this activity.
        DeviceInfo deviceInfo = DeviceInfo.INSTANCE.getInstance();
        Application application = getApplication();
        Intrinsics.checkNotNullExpressionValue(application, StringDecoder.decode(""));
        subtitle.setText(deviceInfo.getModel(application));

        // Each style call applies to the piece appended just before it. The agree text gets a
        // click span that opens the privacy policy, the padded privacy text is only colored, and
        // the and text gets a click span that opens the user agreement. All three pieces use font
        // size 13 and the primary color, and false turns off underlines on the clickable ones.
        SpanUtils builder = SpanUtils.with(binding.actionView);
        builder.append(getString(HttpRequest.agree));
        builder.setClickSpan(ContextCompat.getColor(this, DimenIds.primary), false, new TextView.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onPrivacyPolicyClick(AgreementFragment.this, v);
            }
        });
        builder.setFontSize(13, true);
        builder.append(" " + getString(HttpRequest.privacy) + " ");
        builder.setForegroundColor(ContextCompat.getColor(this, DimenIds.primary));
        builder.setFontSize(13, true);
        builder.append(getString(HttpRequest.and));
        builder.setClickSpan(ContextCompat.getColor(this, DimenIds.primary), false, new TextView.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onUserAgreementClick(AgreementFragment.this, v);
            }
        });
        builder.setFontSize(13, true);
        // Builds the spanned text for the action view from the three pieces; without this call
        // nothing appended above reaches the view.
        builder.create();

        // Fills the dateFormat string with the manufacturer as its only argument.
        binding.dateText.setText(getString(HttpRequest.dateFormat, DeviceInfo.INSTANCE.getInstance().getManufacturer(this)));
    }

    public static final Companion Companion = new Companion(null);
}
