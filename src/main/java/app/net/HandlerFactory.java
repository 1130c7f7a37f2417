/*
 * Supplies the request Task, returning a new CachedFileLoader for the given context on each call.
 */
package app.net;

import android.content.Context;

import app.task2.Task;

public class HandlerFactory {

    public static <T> Task create(Context context) {
        return new CachedFileLoader(context);
    }

}
