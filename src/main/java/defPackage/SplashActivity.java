/*
 * Runs a timed transition screen that shows one of three progress states and then opens
 * GoodsDetailActivity. onBindingCreated calls setupScreen, which picks a state from a stored int
 * preference: 0 shows a rotating spinner, and after 2000 ms SpinnerHandler replaces it with state
 * 0. 1 and any other value go straight to applyState. A 6000 ms CountdownTimer then updates a
 * countdown label through CountdownTick, and CountdownFinish hides it and calls launchNext. A
 * skip-button click cancels that timer and launches early. onDestroy cancels the timer, the
 * pending handler message and the spinner, so none of them touch the binding after the screen is
 * gone.
 */
package defPackage;

import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import app.sdk.core.common.StringDecoder;
import app.ui.base2.BaseBindingActivity;
import app.ui.widget.main.AnimIds;
import app.ui.widget.main.ColorIds;
import com.velvoro.fengpansqaorcts.R;
import app.ui.main.resources.DrawableIds;
import app.ui.main.resources.StringIds;
import app.ui.binding7.SecondaryScreenBinding;
import app.util2.PrefUtils;
import app.ui.widget.main.util.MetaRecord;
import app.util4.CountdownTimer;
import app.util4.FileSizeFormatter;
import app.util4.RandomUtils;

import app.core.loader.AppSdk;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public final class SplashActivity extends BaseBindingActivity<SecondaryScreenBinding> implements View.OnClickListener {

    /**
     * Byte count derived in state 0 as cleanPercent percent of total memory; it is also the amount
     * written into valueView.
     */
    public long cleanableBytes;
    public CountdownTimer countDownTimer;
    public ObjectAnimator spinnerAnimator;
    /**
     * Random percentage picked in state 0, from 25..35 or 15..25 depending on how full memory is.
     */
    public int cleanPercent;
    public final long bytesInKb = 1024;
    /**
     * 1073741824 bytes; it scales the 2 GiB and 4 GiB fallback values.
     */
    public final long bytesInGb;
    /**
     * Int extra read from the launching intent and forwarded unchanged to the next screen by
     * launchNext.
     */
    public int sourceData;
    /**
     * Bound to the main looper, so the delayed message from setupScreen runs on the UI thread,
     * where views may be changed.
     */
    public Handler handler;

    public SplashActivity() {
        bytesInGb = 1024L * 1024L * 1024L;
        handler = new SpinnerHandler(Looper.getMainLooper());
    }

    /**
     * Static bridges that let the nested handler and callback classes reach this activity's
     * private-style helpers and binding.
     */
    public static final void access$launchNextFromTimer(SplashActivity splashActivity) {
        splashActivity.launchNext();
    }

    public static final void access$showState(SplashActivity splashActivity, int i, int i2) {
        splashActivity.applyState(i, i2);
    }

    public static final ViewBinding access$getBinding(SplashActivity splashActivity) {
        return splashActivity.binding;
    }

    public static final void access$stopSpinner(SplashActivity splashActivity) {
        splashActivity.stopSpinner();
    }

    /**
     * Left empty so the back key does nothing here. The screen only closes through the countdown
     * finishing or the skip button.
     */
    @Override
    public void onBackPressed() {
        
    }

    @Override
    public void onClick(View view) {
        // A null view maps to null, so it never matches the skip ID.
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        int i = R.id.skipButton;
        if (valueOf != null && valueOf.intValue() == i) {
            // Cancelling before launchNext keeps the countdown's finish callback from launching
            // the next screen a second time.
            CountDownTimer countDownTimer = this.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            this.countDownTimer = null;
            launchNext();
        }
    }

    /**
     * Runs once from onBindingCreated, after the binding exists, because every branch here touches
     * binding views.
     */
    public final void setupScreen() {
        setFullScreen(true);
        overridePendingTransition(0, AnimIds.decode);
        getIntent().getStringExtra(StringDecoder.decode(""));
        setListeners();
        int i = PrefUtils.getInt(AppSdk.getContext(), StringDecoder.decode(""), 0);
        // Stored value 0 goes through the spinner first. 1 shows state 1 at 50..59. 2 shows state
        // 2 at 80..89. Any other value is also treated as state 2, with 80..89.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    applyState(RandomUtils.randomInt(80, 89), 2);
                } else {
                    applyState(RandomUtils.randomInt(80, 89), i);
                }
            } else {
                applyState(RandomUtils.randomInt(50, 59), i);
            }
        } else {
            startSpinner();
            // The what-value is 0, and SpinnerHandler ignores it. Any message stops the spinner
            // and shows state 0 with a random 10..19.
            this.handler.sendEmptyMessageDelayed(0, 2000L);
        }
        startCountdown();
    }

    public final void setListeners() {
        ((SecondaryScreenBinding) binding).nextButton.setOnClickListener(this);
        ((SecondaryScreenBinding) binding).skipButton.setOnClickListener(this);
    }

    /**
     * Tries three sources in order and only returns a positive value, so callers can divide by the
     * result. The first is ActivityManager total memory. The second is a number parsed from the
     * first line of a file. The last is a fixed 4 GiB.
     */
    public final synchronized long getTotalMemory() {
        try {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            Object systemService = getSystemService(StringDecoder.decode(""));
            ((ActivityManager) systemService).getMemoryInfo(memoryInfo);
            long totalMem = memoryInfo.totalMem;
            if (totalMem > 0) {
                return totalMem;
            }
        } catch (Throwable th) {
            // ignored, the next source is tried
        }
        // fallback: parse the value from the first line of a file
        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader(new File(StringDecoder.decode(""))));
            try {
                String readLine = bufferedReader.readLine();
                String upperCase = readLine.toUpperCase();
                // The first line is upper-cased, two decoded substrings are removed, and the rest
                // is trimmed and parsed. The number is then treated as kilobytes, so "12345"
                // becomes 12641280 bytes.
                long parseLong = Long.parseLong(StringsKt.trim((CharSequence) StringsKt.replace(StringsKt.replace(upperCase, StringDecoder.decode(""), "", false), StringDecoder.decode(""), "", false)).toString()) * this.bytesInKb;
                if (parseLong > 0) {
                    CloseableKt.closeFinally(bufferedReader, null);
                    return parseLong;
                }
                // A parsed value of 0 or less falls through to the fixed default after the reader
                // is closed.
                CloseableKt.closeFinally(bufferedReader, null);
            } catch (Throwable th2) {
                // Rethrows the failure so it can be passed to closeFinally along with the reader,
                // then reaches the outer catch.
                try {
                    throw th2;
                } catch (Throwable th3) {
                    CloseableKt.closeFinally(bufferedReader, th2);
                    throw th3;
                }
            }
        } catch (Throwable th4) {
            // ignored, the fixed default is used
        }
        // 4 × 1073741824 = 4294967296 bytes.
        return this.bytesInGb * ((long) 4);
    }

    /**
     * Reached from the countdown finish or the skip button. sourceData is already set by then,
     * since onBindingCreated assigns it right after setupScreen returns.
     */
    public final void launchNext() {
        MetaRecord.decode.decode();
        Intent intent = new Intent(this, GoodsDetailActivity.class);
        int i = this.sourceData;
        intent.putExtra(StringDecoder.decode(""), i);
        startActivity(intent);
        // Finishes this activity so the back stack does not return to it.
        androidx.core.app.ActivityCompat.finishAfterTransition(this);
    }

    /**
     * Unlike getTotalMemory this returns availMem as is, even 0. The fixed 2 GiB value is used
     * only when the lookup throws.
     */
    public final long getAvailMemory() {
        try {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            Object systemService = getSystemService(StringDecoder.decode(""));
            ((ActivityManager) systemService).getMemoryInfo(memoryInfo);
            return memoryInfo.availMem;
        } catch (Throwable th) {
            return this.bytesInGb * ((long) 2);
        }
    }

    /**
     * Hides the spinner and next button (8 is GONE) and shows the content, progress bar and skip
     * button (0 is VISIBLE). It then animates the number and bar to progress and fills in texts
     * and colours for the given state.
     */
    public final void applyState(int progress, int state) {
        SecondaryScreenBinding b = (SecondaryScreenBinding) binding;
        b.spinnerView.setVisibility(8);
        b.spinnerGroup.setVisibility(8);
        b.nextButton.setVisibility(8);
        b.contentGroup.setVisibility(0);
        b.progressBar.setVisibility(0);
        b.skipButton.setVisibility(0);
        b.messageView.animateNumber(progress, StringDecoder.decode(""));
        b.messageView.setDuration(800);
        b.progressBar.animateTo(progress, 600);
        if (state != 0) {
            if (state == 1) {
                b.progressBar.setProgressColorStart(ContextCompat.getColor(this, ColorIds.tertiaryColor));
                b.progressBar.setProgressColorEnd(ContextCompat.getColor(this, ColorIds.quaternaryColor));
                b.titleView.setText(getString(StringIds.retryRes));
                b.subtitleView.setText(getString(StringIds.retryMessageRes));
                b.subtitleView.setBackground(ContextCompat.getDrawable(this, DrawableIds.retryBackground));
                // State 1 inserts a random 15..30 followed by "%" into an HTML string resource.
                b.valueView.setText(Html.fromHtml(getString(StringIds.htmlRes, RandomUtils.randomInt(15, 30) + "%")));
            } else if (state == 2) {
                // State 2 uses fixed texts and also relabels the skip button.
                b.nextButton.setVisibility(8);
                b.progressBar.setProgressColorStart(ContextCompat.getColor(this, ColorIds.primaryColor));
                b.progressBar.setProgressColorEnd(ContextCompat.getColor(this, ColorIds.secondaryColor));
                b.titleView.setText(getString(StringIds.titleRes));
                b.subtitleView.setText(getString(StringIds.subtitleRes));
                b.subtitleView.setBackground(ContextCompat.getDrawable(this, DrawableIds.background));
                b.valueView.setText(getString(StringIds.actionRes));
                b.skipButton.setText(getString(StringIds.buttonRes));
            }
        } else {
            b.progressBar.setProgressColorStart(ContextCompat.getColor(this, ColorIds.startColor));
            b.progressBar.setProgressColorEnd(ContextCompat.getColor(this, ColorIds.endColor));
            b.titleView.setText(getString(StringIds.loadingRes));
            b.subtitleView.setText(getString(StringIds.loadingMessageRes));
            b.subtitleView.setBackground(ContextCompat.getDrawable(this, DrawableIds.loadingBackground));
            long totalMemory = getTotalMemory();
            // Example: with 4 GiB total and 1 GiB available, (3 GiB × 100) / 4 GiB = 75, which is
            // above 70, so the pick is from 25..35. getTotalMemory never returns 0, so the
            // division is defined.
            int i = ((int) (((totalMemory - getAvailMemory()) * ((long) 100)) / totalMemory));
            int percent;
            if (i > 70) {
                // Kotlin IntRange includes both ends, so 25 and 35 can both be drawn.
                percent = RangesKt.random(new IntRange(25, 35), Random.Default);
            } else {
                percent = RangesKt.random(new IntRange(15, 25), Random.Default);
            }
            this.cleanPercent = percent;
            // Example: 30 percent of 4294967296 is 1288490188 bytes. The multiply is done in long,
            // so it does not overflow.
            this.cleanableBytes = (((long) percent) * totalMemory) / ((long) 100);
            String format = FileSizeFormatter.formatSize(cleanableBytes);
            TextView textView = b.valueView;
            SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(getString(StringIds.valueRes, new Object[] {format, cleanPercent + "%"}));
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("")));
            // Colours the formatted size from its first occurrence to its end. Flag 34 is
            // SPAN_EXCLUSIVE_INCLUSIVE.
            spannableStringBuilder2.setSpan(foregroundColorSpan, StringsKt.indexOf((CharSequence) spannableStringBuilder2, format, 0, false), StringsKt.indexOf((CharSequence) spannableStringBuilder2, format, 0, false) + format.length(), 34);
            // A second colour runs from the percentage text to the end of the string.
            spannableStringBuilder2.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(""))), StringsKt.indexOf((CharSequence) spannableStringBuilder2, cleanPercent + "%", 0, false), spannableStringBuilder2.length(), 34);
            textView.setText(spannableStringBuilder2);
        }
    }

    @Override
    public SecondaryScreenBinding createBinding(LayoutInflater layoutInflater) {
        SecondaryScreenBinding inflate = SecondaryScreenBinding.inflate(layoutInflater);
        return inflate;
    }

    public final void startSpinner() {
        SecondaryScreenBinding b = (SecondaryScreenBinding) binding;
        b.spinnerView.setVisibility(0);
        b.spinnerGroup.setVisibility(0);
        // Rotates from 0 to 360 degrees over 600 ms at constant speed. A repeat count of -1 means
        // infinite, so the animation runs until stopSpinner cancels it.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(b.spinnerView, StringDecoder.decode(""), 0.0f, 360.0f);
        ofFloat.setDuration(600);
        ofFloat.setInterpolator(new LinearInterpolator());
        ofFloat.setRepeatCount(-1);
        ofFloat.start();
        this.spinnerAnimator = ofFloat;
    }

    /**
     * Does nothing if the spinner was never started, for example in states 1 and 2.
     */
    public final void stopSpinner() {
        ObjectAnimator objectAnimator = this.spinnerAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
    }

    public final void setFullScreen(boolean fullscreen) {
        View decorView = getWindow().getDecorView();
        int i = Build.VERSION.SDK_INT;
        if (i >= 23) {
            // 9216 is LAYOUT_FULLSCREEN plus LIGHT_STATUS_BAR, and 1280 is LAYOUT_FULLSCREEN plus
            // LAYOUT_STABLE. Both let content draw under the status bar.
            decorView.setSystemUiVisibility(fullscreen ? 9216 : 1280);
        } else if (i >= 19) {
            decorView.setSystemUiVisibility(1024);
        }
    }

    public final void startCountdown() {
        // Total length 6000 with ticks every 1000. Each tick writes the value passed to
        // CountdownTick, and the finish callback leaves the screen.
        this.countDownTimer = new CountdownTimer((long) 6000, 1000, new CountdownTick(this), new CountdownFinish(this));
        CountdownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Drops the 2000 ms message if it is still pending, so SpinnerHandler cannot call
        // applyState on a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        stopSpinner();
    }

    @Override
    public void onBindingCreated(SecondaryScreenBinding binding, Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        setupScreen();
        // Read after setupScreen, which is fine because launchNext only runs later, from the timer
        // or a click.
        this.sourceData = getIntent().getIntExtra(StringDecoder.decode(""), 0);
    }

    public final class SpinnerHandler extends Handler {
        public SpinnerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SplashActivity.access$stopSpinner(SplashActivity.this);
            SplashActivity.access$showState(SplashActivity.this, RandomUtils.randomInt(10, 19), 0);
        }
    }

    public static final class CountdownTick extends Lambda<Unit> implements Function1<Long, Unit> {
        public final SplashActivity activity;

        public CountdownTick(SplashActivity activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public Unit invoke(Long l) {
            showRemaining(l.longValue());
            return Unit.INSTANCE;
        }

        public final void showRemaining(long it) {
            TextView textView = ((SecondaryScreenBinding) SplashActivity.access$getBinding(this.activity)).countdownView;
            if (textView != null) {
                // Writes the value received from the timer as plain text, with no unit added.
                textView.setText(new StringBuilder().append((Object) it).append("").toString());
            }
        }
    }

    public static final class CountdownFinish extends Lambda<Unit> implements Function0<Unit> {
        public final SplashActivity activity;

        public CountdownFinish(SplashActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Unit invoke() {
            finishCountdown();
            return Unit.INSTANCE;
        }

        public final void finishCountdown() {
            TextView textView = ((SecondaryScreenBinding) SplashActivity.access$getBinding(this.activity)).countdownView;
            if (textView != null) {
                // Hides the countdown label before the transition, so a 0 value is not left on
                // screen.
                textView.setVisibility(8);
            }
            SplashActivity.access$launchNextFromTimer(this.activity);
        }
    }
}
