/*
 * Sends a broadcast with the given action, limited to this app's package; a null context does
 * nothing and errors from sending are caught.
 */
package app.db4;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class BroadcastHelper extends BroadcastReceiver {
    public static void send(Context context, String action) {
        if (context == null) return;
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        try {
            context.sendBroadcast(intent);
        } catch (Exception e) {
        }
    }
}
