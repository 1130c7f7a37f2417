/*
 * Opens the web screen for a page by delegating to WebActivity's companion starter.
 */
package app.exec;

import android.content.Context;

import defPackage.WebActivity;

public class Runner {

    public static void run(Context context, String page) {
        WebActivity.Companion.start(context, page);
    }
}
