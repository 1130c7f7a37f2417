/*
 * A Toast subclass that adds nothing: its constructor and show only call Toast.
 */
package app.sdk.core.login.ui;

import android.content.Context;
import android.widget.Toast;

public final class PlainToast extends Toast {

    public PlainToast(Context context) {
        super(context);
    }

    @Override
    public void show() {
        super.show();
    }
}
