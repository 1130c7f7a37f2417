package app.notice;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;

import app.flag.store.DialogView;
import app.flag.store.EventBus;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The privacy consent as AboutNavigator asks for it: whether the user agreed (the consent flag of app.flag.store),
 * and the consent dialog of app.flag.store before an action that needs the consent. The type (0 policy,
 * 1 welcome) selects nothing here: both ask with the same dialog.
 */
public final class PrivacyDialog {
    public static final PrivacyDialog INSTANCE = new PrivacyDialog();

    private PrivacyDialog() {
    }

    public final boolean isAgreed(Context context) {
        return EventBus.INSTANCE.getBus().isFlagSet(context);
    }

    public final void show(Activity activity, int type, Function0<Unit> onAgreed) {
        if (isAgreed(activity)) {
            onAgreed.invoke();
            return;
        }
        DialogView.INSTANCE.create((ComponentActivity) activity, () -> {
            AppService.INSTANCE.setAgreed(activity, true);
            onAgreed.invoke();
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE).show();
    }
}
