package defPackage;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;

import com.qmuiteam.qmui.widget.QMUIProgressBar;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import trade.battery.matrices.app.App;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import privacy.attribution.AttributionObservable;
import privacy.attribution.Naturalness;
import core.main.shared.analytics.events.ClickEvent;
import core.main.shared.analytics.events.PageEvent;
import app.ui.base2.BaseBindingActivity;
import core.main.shared.base.EventBus;
import privacy.attribution.PrivacyLifecycle;
import app.sdk.core.common.StringDecoder;
import core.main.shared.base.privacy.PrivacyDialog;
import contracts.PrivacyPolicyManager;
import core.main.shared.config.values.LongSetting;
import core.main.shared.service.ActivityRegistry;
import core.main.shared.service.ConfigManager;
import core.main.shared.service.Navigator;
import lib.startup.client.api.SdkInitializer;
import view.main.shared.base.databinding.ActivityProgressBinding;

public final class ProgressActivity extends BaseBindingActivity<ActivityProgressBinding> {

	static {
		StringDecoder.decode("");
	}

	public final AtomicBoolean completed = new AtomicBoolean(false);

	public final AtomicReference<Naturalness> naturalness =
			new AtomicReference<>();

	// Privacy dialog, created on first use; the two callbacks handle agree and decline.
	public final Lazy<PrivacyDialog> helperLazy = LazyKt.lazy(() -> {
		PrivacyDialog.Companion companion = PrivacyDialog.Companion;
		ProgressActivity activity = ProgressActivity.this;
		return companion.create(activity, () -> {
			ClickEvent event = new ClickEvent();
			event.setCategory(StringDecoder.decode("EhMdAgQRAAAJCBUeBgQ="));
			event.setAction(StringDecoder.decode("AwYGEQA="));
			event.build().report();
			PrivacyPolicyManager.Companion.getInstance().agree(activity);
			SdkInitializer.init(activity.getApplicationContext());
			activity.showProgress();
			return Unit.INSTANCE;
		}, () -> {
			ClickEvent event = new ClickEvent();
			event.setCategory(StringDecoder.decode("EhMdAgQRAAAJCBUeBgQ="));
			event.setAction(StringDecoder.decode("EAQSARYX"));
			event.build().report();
			PrivacyPolicyManager.Companion.getInstance().disagree(ProgressActivity.this);
			ProgressActivity.this.finish();
			return Unit.INSTANCE;
		});
	});

	public ValueAnimator animator;

	public final Function1<Naturalness, Unit> naturalnessCallback = value -> {
		naturalness.set(value);
		updateState(StringDecoder.decode(""));
		return Unit.INSTANCE;
	};

	public final void beginProgressAnimation() {
		QMUIProgressBar bar = getBinding().progressBar;
		bar.setVisibility(0);
		ValueAnimator novaAnimator = ValueAnimator.ofInt(0, 100);
		this.animator = novaAnimator;
		novaAnimator.setDuration(((LongSetting) ConfigManager.Companion.getInstance().getConfig().getDuration()).getValue());
		bar.setMaxValue(100);
		bar.setType(2);
		novaAnimator.addUpdateListener(given0 -> ProgressActivity.onAnimationUpdate(bar, ProgressActivity.this, given0));
		novaAnimator.start();
		EventBus.Companion.getInstance().register(this, this.naturalnessCallback);
	}

	public static final void onAnimationUpdate(QMUIProgressBar progressBar, ProgressActivity activity, ValueAnimator animation)
	{
		Object animatedValue = animation.getAnimatedValue();
		int progress = (Integer) animatedValue;
		progressBar.setProgress(progress);
		if (progress >= 100) {
			activity.completed.compareAndSet(false, true);
			activity.updateState(StringDecoder.decode(""));
		}
	}

	@Override
	public ActivityProgressBinding createBinding(LayoutInflater inflater) {
		return ActivityProgressBinding.inflate(inflater);
	}

	@Override
	public void onBindingCreated(ActivityProgressBinding binding, Bundle bundle) {
		PageEvent pageEvent = new PageEvent();
		pageEvent.setLabel(StringDecoder.decode(""));
		pageEvent.setStartTime((int) (SystemClock.elapsedRealtime() - App.Companion.getStartTime()));
		pageEvent.build().report();
		PrivacyLifecycle.INSTANCE.register(this, binding);
		if (PrivacyPolicyManager.Companion.getInstance().isAgreed(this)) {
			showProgress();
		} else {
			if (getHelper().isShowing()) {
				return;
			}
			getHelper().setOnCancelListener(ProgressActivity::onDialogCancel);
			getHelper().show();
		}
		ActivityRegistry.Companion.getInstance().register(this);
	}

	public static final void onDialogCancel(DialogInterface dialogInterface) {
		PageEvent clickEvent = new PageEvent();
		clickEvent.setLabel(StringDecoder.decode(""));
		clickEvent.build().report();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.Companion.getInstance().unregister(this.naturalnessCallback);
		ValueAnimator anim = this.animator;
		if (anim != null) {
			anim.cancel();
		}
		this.animator = null;
	}

	public final void showProgress() {
		beginProgressAnimation();
	}

	// Once the progress is complete, forwards the received naturalness and leaves;
	// before that, a received naturalness ends the animation early.
	public final void updateState(String naturalValue) {
		boolean done = this.completed.get();
		int index = -1;
		if (done) {
			Naturalness current = this.naturalness.get();
			int mapped;
			if (current == null) {
				mapped = -1;
			} else {
				mapped = WhenMappings.$EnumSwitchMapping$0[current.ordinal()];
			}
			AttributionObservable observable;
			Naturalness result;
			if (mapped != -1) {
				if (mapped == 1) {
					EventBus.Companion.getInstance().post(this, Naturalness.UNNATURAL);
					observable = AttributionObservable.INSTANCE;
					result = Naturalness.UNNATURAL;
				} else {
					if (mapped != 2) {
						return;
					}
					EventBus.Companion.getInstance().post(this, Naturalness.NATURAL);
					observable = AttributionObservable.INSTANCE;
					result = Naturalness.NATURAL;
				}
			} else {
				EventBus.Companion.getInstance().unregister(this.naturalnessCallback);
				EventBus.Companion.getInstance().post(this, Naturalness.NATURAL);
				observable = AttributionObservable.INSTANCE;
				result = Naturalness.NATURAL;
			}
			observable.publish(result);
			openNextScreen();
		} else {
			Naturalness current = this.naturalness.get();
			if (current != null) {
				index = WhenMappings.$EnumSwitchMapping$0[current.ordinal()];
			}
			ValueAnimator anim;
			if (index != 1) {
				if (index != 2) {
					return;
				}
				anim = this.animator;
				if (anim == null) {
					String message = StringDecoder.decode("");
					throw new IllegalArgumentException(message.toString());
				}
			} else {
				anim = this.animator;
				if (anim == null) {
					String message = StringDecoder.decode("");
					throw new IllegalArgumentException(message.toString());
				}
			}
			anim.end();
		}
	}

	public final PrivacyDialog getHelper() {
		return helperLazy.getValue();
	}

	public final void openNextScreen() {
		Naturalness value = EventBus.Companion.getInstance().getNaturalness(this);
		if (value == null) {
			String message = StringDecoder.decode("");
			throw new IllegalStateException(message.toString());
		}
		EventBus.Companion.getInstance().setNaturalness(this, value);
		Navigator.DefaultImpls.open$default(Navigator.Companion.getInstance(), this, null, 2, null);
		finish();
	}

	public static final class WhenMappings {
		public static final int[] $EnumSwitchMapping$0;

		static {
			int[] mapping = new int[Naturalness.values().length];
			mapping[Naturalness.UNNATURAL.ordinal()] = 1;
			mapping[Naturalness.NATURAL.ordinal()] = 2;
			$EnumSwitchMapping$0 = mapping;
		}
	}
}
