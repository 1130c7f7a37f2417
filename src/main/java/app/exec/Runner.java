package app.exec;

import android.content.Context;

import web.viewer.core.ui.launcher.PageLauncher;

public class Runner {

    public static void run(Context context, String page) {
        PageLauncher.create(context, null, false).run(page);
    }
}
