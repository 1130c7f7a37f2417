/*
 * Shows a timed progress bar at startup behind a privacy consent dialog, then opens the home
 * screen with a saved Naturalness value. Once consent exists, either stored earlier or given in
 * the dialog, beginProgressAnimation runs a 0-to-100 animation and passes naturalnessCallback to
 * CacheStore.load. Reaching 100 and the callback both lead into updateState. The completed flag
 * and the naturalness reference are the state they share. A value that arrives early ends the
 * animation, and completion saves and emits the value before openNextScreen.
 */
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
import app.sdk.core.common.BaseScanActivity;
import app.sdk.core.common.BundleSender;
import app2.ui.widget.BatteryAdapter.CacheStore;
import app.sdk.core.common.StringDecoder;
import app.flag.store.DialogView;
import app.settings.values.LongValue;
import contracts.PrivacyPolicyManager;
import contracts.ResourceProvider;
import core.main.shared.service.ActivityRegistry;
import contracts.Navigator;
import app.sdk.init.SdkInitializer;
import ui.common.view.item.databinding.ActionItemBinding;

public final class ProgressActivity extends BaseScanActivity {

	static {
		StringDecoder.decode("");
	}

	/**
	 * Set to true only once, by the first animation update at 100. updateState reads it to choose
	 * between the finishing branch and the early-end branch.
	 */
	public final AtomicBoolean completed = new AtomicBoolean(false);

	/**
	 * Holds the latest value delivered through naturalnessCallback. It stays null until one
	 * arrives, and updateState treats null as NATURAL once the animation has completed.
	 */
	public final AtomicReference<Naturalness> naturalness =
			new AtomicReference<>();

	// Privacy dialog, created on first use; the two callbacks handle agree and decline.
	public final Lazy<DialogView> helperLazy = LazyKt.lazy(() -> {
		DialogView.Factory companion = DialogView.INSTANCE;
		ProgressActivity activity = ProgressActivity.this;
		return companion.create(activity, () -> {
			ClickEvent event = new ClickEvent();
			event.setCategory(StringDecoder.decode("EhMdAgQRAAAJCBUeBgQ="));
			event.setAction(StringDecoder.decode("AwYGEQA="));
			event.build().report();
			PrivacyPolicyManager.INSTANCE.get().setAgreed(activity, true);
			SdkInitializer.init(activity.getApplicationContext());
			activity.showProgress();
			return Unit.INSTANCE;
		}, () -> {
			ClickEvent event = new ClickEvent();
			event.setCategory(StringDecoder.decode("EhMdAgQRAAAJCBUeBgQ="));
			event.setAction(StringDecoder.decode("EAQSARYX"));
			event.build().report();
			PrivacyPolicyManager.INSTANCE.get().setAgreed(ProgressActivity.this, false);
			ProgressActivity.this.finish();
			return Unit.INSTANCE;
		});
	});

	/**
	 * Null before beginProgressAnimation runs and again after onDestroy. updateState throws if it
	 * must end a null animator.
	 */
	public ValueAnimator animator;

	public final Function1<Naturalness, Unit> naturalnessCallback = value -> {
		naturalness.set(value);
		updateState(StringDecoder.decode(""));
		return Unit.INSTANCE;
	};

	public final void beginProgressAnimation() {
		QMUIProgressBar bar = getBinding().progressBar;
		// 0 is View.VISIBLE, so the bar appears before the animation starts.
		bar.setVisibility(0);
		ValueAnimator novaAnimator = ValueAnimator.ofInt(0, 100);
		this.animator = novaAnimator;
		// The animation length comes from the long setting supplied by ResourceProvider, so the
		// wait on this screen is configured there.
		novaAnimator.setDuration(((LongValue) ResourceProvider.FACTORY.get().longSetting().get()).getValue());
		bar.setMaxValue(100);
		bar.setType(2);
		novaAnimator.addUpdateListener(given0 -> ProgressActivity.onAnimationUpdate(bar, ProgressActivity.this, given0));
		novaAnimator.start();
		// The callback is handed over after start, so a value delivered here finds the animator
		// already set for updateState to end.
		CacheStore.INSTANCE.load(this, this.naturalnessCallback);
	}

	public static final void onAnimationUpdate(QMUIProgressBar progressBar, ProgressActivity activity, ValueAnimator animation)
	{
		Object animatedValue = animation.getAnimatedValue();
		int progress = (Integer) animatedValue;
		progressBar.setProgress(progress);
		// The check uses >= rather than ==, so the final frame from either a normal finish or
		// end() marks completion.
		if (progress >= 100) {
			activity.completed.compareAndSet(false, true);
			activity.updateState(StringDecoder.decode(""));
		}
	}

	@Override
	public void onBindingCreated(ActionItemBinding binding, Bundle bundle) {
		PageEvent pageEvent = new PageEvent();
		pageEvent.setLabel(StringDecoder.decode(""));
		// Reports the time elapsed since the app's recorded start. For example, a start time of
		// 1000 and an elapsedRealtime of 4500 report 3500.
		pageEvent.setStartTime((int) (SystemClock.elapsedRealtime() - App.Companion.getStartTime()));
		pageEvent.build().report();
		BundleSender.INSTANCE.bind(this, binding);
		if (PrivacyPolicyManager.INSTANCE.get().isPrivacyAgreed()) {
			showProgress();
		} else {
			// If the dialog is already showing, the method returns here, and the registry
			// registration below is skipped.
			if (getHelper().isShowing()) {
				return;
			}
			getHelper().setOnShowListener(ProgressActivity::onDialogCancel);
			getHelper().show();
		}
		ActivityRegistry.Companion.getInstance().register(this);
	}

	/**
	 * Although it is named for cancelling, it is installed as the dialog's show listener, so it
	 * reports a page event each time the dialog appears.
	 */
	public static final void onDialogCancel(DialogInterface dialogInterface) {
		PageEvent clickEvent = new PageEvent();
		clickEvent.setLabel(StringDecoder.decode(""));
		clickEvent.build().report();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes the callback given to CacheStore.load, so the destroyed activity no longer
		// receives updateState calls. Cancelling also stops any further progress updates.
		CacheStore.INSTANCE.unregister(this.naturalnessCallback);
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
				// WhenMappings turns UNNATURAL into 1 and NATURAL into 2. Any other constant maps
				// to 0 and returns at the check below without navigating.
				mapped = WhenMappings.$EnumSwitchMapping$0[current.ordinal()];
			}
			AttributionObservable observable;
			Naturalness result;
			if (mapped != -1) {
				if (mapped == 1) {
					CacheStore.INSTANCE.save(this, Naturalness.UNNATURAL);
					observable = AttributionObservable.INSTANCE;
					result = Naturalness.UNNATURAL;
				} else {
					if (mapped != 2) {
						return;
					}
					CacheStore.INSTANCE.save(this, Naturalness.NATURAL);
					observable = AttributionObservable.INSTANCE;
					result = Naturalness.NATURAL;
				}
			} else {
				// No value arrived before completion, so the method stops listening and falls back
				// to NATURAL.
				CacheStore.INSTANCE.unregister(this.naturalnessCallback);
				CacheStore.INSTANCE.save(this, Naturalness.NATURAL);
				observable = AttributionObservable.INSTANCE;
				result = Naturalness.NATURAL;
			}
			observable.emit(result);
			openNextScreen();
		} else {
			// Before completion, only UNNATURAL or NATURAL act; null or another constant leaves
			// the animation running.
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
			// end() jumps to the final value 100 and notifies the update listeners.
			// onAnimationUpdate then sets completed and calls updateState again, which takes the
			// finishing branch.
			anim.end();
		}
	}

	public final DialogView getHelper() {
		return helperLazy.getValue();
	}

	public final void openNextScreen() {
		// Reads back the value that updateState just saved and throws IllegalStateException if
		// CacheStore returns null. It saves that value again before starting the home intent and
		// finishing.
		Naturalness value = CacheStore.INSTANCE.read(this);
		if (value == null) {
			String message = StringDecoder.decode("");
			throw new IllegalStateException(message.toString());
		}
		CacheStore.INSTANCE.save(this, value);
		startActivity(Navigator.FACTORY.get().getHomeIntent(this));
		finish();
	}

	public static final class WhenMappings {
		public static final int[] $EnumSwitchMapping$0;

		static {
			// Entries not assigned below stay 0, which updateState treats as neither case.
			int[] mapping = new int[Naturalness.values().length];
			mapping[Naturalness.UNNATURAL.ordinal()] = 1;
			mapping[Naturalness.NATURAL.ordinal()] = 2;
			$EnumSwitchMapping$0 = mapping;
		}
	}
}
