package defPackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.ui.list.res.ConsentDialogHelper;

/**
 * The entry that the Navigator hands out for a redirect (its second intent beside home): it passes straight on to
 * the home and closes.
 */
public final class RedirectActivity extends Activity {
    public static final Launcher Companion = new Launcher();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(ConsentDialogHelper.INSTANCE.getHomeIntent(this));
        finish();
    }

    public static final class Launcher {
        public Intent createIntent(Context context) {
            return new Intent(context, RedirectActivity.class);
        }
    }
}
