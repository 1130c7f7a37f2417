/*
 * Shows a detail screen driven by intent extras. The nested launcher packs four values into an
 * intent; onBindingCreated then sets up the status bar, subtitle, optional title and click
 * handlers, and finally calls parseIntent to store two string extras and send a request built from
 * them. Leaving through back or the close button posts an ActionItem on the default EventBus and
 * then finishes. hideSubtitle is read only in onBindingCreated, so it must be set before the
 * binding is created to have any effect.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.clean.scan.ScanType;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import app.ui.base2.BaseBindingActivity;
import app.config2.ActionItem;
import app.sdk.core.common.StringDecoder;
import app.notice.LayoutResIds;
import app.ui.binding5.LottieDetailBinding;
import app.format.time.TimeUtils;
import contracts.ActivityLauncher;
import app.share.params.VerifyRequestBuilder;

import org.greenrobot.eventbus.EventBus;

public final class DetailActivity2 extends BaseBindingActivity<LottieDetailBinding> {

    static {
        StringDecoder.decode("");
    }

    public static final String TARGET_TYPE = StringDecoder.decode("");

    /**
     * Shared instance for starting this screen; the marker constructor simply delegates to the
     * no-argument one.
     */
    public static final IntentLauncher LAUNCHER = new IntentLauncher(null);

    public boolean hideSubtitle;

    /**
     * The constructor gives both fields defaults, and parseIntent replaces each only with a
     * non-null extra, so a missing extra keeps its default.
     */
    public String titleExtra, urlExtra;

    public DetailActivity2() {
        ScanType scanType = ScanType.BIG_FILE;
        titleExtra = StringDecoder.decode("");
        urlExtra = StringDecoder.decode("");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The event is posted after the default back handling, so subscribers hear about every
        // back press as well as close clicks.
        finishWithResult();
    }

    /**
     * Reads the string extras and sends a request built from them.
     */
    public final void parseIntent() {
        String stringExtra = getIntent().getStringExtra(StringDecoder.decode(""));
        if (stringExtra != null) {
            this.titleExtra = stringExtra;
        }
        String stringExtra2 = getIntent().getStringExtra(StringDecoder.decode(""));
        if (stringExtra2 != null) {
            this.urlExtra = stringExtra2;
        }

        // Built only after both fields are updated, so the request carries either the extras or
        // the defaults, never null.
        VerifyRequestBuilder verifyRequestBuilder = new VerifyRequestBuilder();
        verifyRequestBuilder.setAuthCode(StringDecoder.decode(""));
        verifyRequestBuilder.setUrl(this.urlExtra);
        verifyRequestBuilder.setTitle(this.titleExtra);
        verifyRequestBuilder.build().send();
    }

    public final void finishWithResult() {
        EventBus.getDefault().post(new ActionItem(false, 1, 1, null));
        finish();
    }

    public final void setupContent(LottieDetailBinding $this$setupContent) {
    }

    public final void setClickListeners(LottieDetailBinding $this$setClickListeners) {
        $this$setClickListeners.closeButton.setOnClickListener(view -> onCloseClicked(DetailActivity2.this, view));
        $this$setClickListeners.shareButton.setOnClickListener(view -> onShareClicked(DetailActivity2.this, view));
    }

    @Override
    public void onBindingCreated(final LottieDetailBinding binding, final Bundle gcInfo) {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        setupContent(binding);
        if (this.hideSubtitle) {
            View view = binding.subtitleText;
            // 8 and 0 are View.GONE and View.VISIBLE; GONE also frees the subtitle's layout space.
            view.setVisibility(8);
        } else {
            View view2 = binding.subtitleText;
            view2.setVisibility(0);
            // A missing long extra defaults to 0, which is passed to formatDuration and appended
            // after the prefix.
            binding.subtitleText.setText(StringDecoder.decode("") + TimeUtils.INSTANCE.formatDuration(getIntent().getLongExtra(StringDecoder.decode(""), 0)));
            String stringExtra = getIntent().getStringExtra(StringDecoder.decode(""));
            // The hash comparison is a cheap pre-check and equals confirms the match; a null or
            // other value leaves the title from the layout.
            if (stringExtra != null && stringExtra.hashCode() == -658080927 && stringExtra.equals(TARGET_TYPE)) {
                binding.titleText.setText(getResources().getString(LayoutResIds.titleRes));
            }
        }
        // Listeners and parseIntent run after the views are set up, so the request is sent once
        // each time the binding is created.
        setClickListeners(binding);
        parseIntent();
    }

    @Override
    public LottieDetailBinding createBinding(final LayoutInflater inflater) {
        LottieDetailBinding inflate = LottieDetailBinding.inflate(getLayoutInflater());
        return inflate;
    }

    public static final void onCloseClicked(DetailActivity2 this$0, View view) {
        this$0.finishWithResult();
    }

    public static final void onShareClicked(DetailActivity2 this$0, View view) {
        // Shares the current titleExtra, which by the time a click arrives holds the extra or its
        // default.
        ActivityLauncher.ActionType.showMessage(ActivityLauncher.INSTANCE.get(), this$0, this$0.titleExtra, StringDecoder.decode(""), 0, 8, null);
    }

    public static final class IntentLauncher {
        public IntentLauncher() {
        }

        public IntentLauncher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Opens this screen with the given values as extras.
         */
        public final void start(Context context, String logger, long appName, String needRenew, String result) {
            // Each argument goes under its own key; appName is the only long value, and the rest
            // are strings that may be null.
            Intent intent = new Intent(context, DetailActivity2.class);
            intent.putExtra(StringDecoder.decode(""), result);
            intent.putExtra(StringDecoder.decode(""), needRenew);
            intent.putExtra(StringDecoder.decode(""), appName);
            intent.putExtra(StringDecoder.decode(""), logger);
            context.startActivity(intent);
        }
    }

}
