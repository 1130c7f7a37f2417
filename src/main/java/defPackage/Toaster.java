package defPackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.fileopener.Lambda;
import kotlin.jvm.internal.Intrinsics;

import app.sdk.core.common.StringDecoder;

/**
 * What the ActivityLauncher service (app.ads.bridge.AnalyticsBridge) hands on: a short notice as a toast, and a text
 * shared through the system's share sheet (the result screen's share button calls it as shareText).
 */
public final class Toaster {
    public static final Toaster instance = new Toaster();

    /**
     * Shows the title, and the message below it when there is one, as a short toast.
     */
    public final void show(Context context, String title, String message) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(title, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(message, StringDecoder.decode(""));
        Lambda.attributes(context, message.isEmpty() ? title : title + '\n' + message, Toast.LENGTH_SHORT);
    }

    /**
     * Shares a text through ACTION_SEND: the title as subject and chooser title, the text (or the title when the text
     * is empty) as body. A non-negative requestCode from an activity starts the chooser for a result.
     */
    public final void show(Context context, String title, String text, int requestCode) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(title, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(text, StringDecoder.decode(""));
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, text.isEmpty() ? title : text);
        Intent chooser = Intent.createChooser(send, title);
        if (context instanceof Activity) {
            if (requestCode >= 0) {
                ((Activity) context).startActivityForResult(chooser, requestCode);
            } else {
                context.startActivity(chooser);
            }
        } else {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        }
    }
}
