/*
 * Forwards scan-engine progress to an abstract onProgress that subclasses implement, and always
 * delivers it on the main thread. The constructor registers the listener for the given items, and
 * the file-list callback is ignored.
 */
package app.notice;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.clean.ScanEngine;
import app.clean.junk.ScanItem;
import app.clean.scan.ScanListener;

public abstract class ProgressReporter {
    public abstract void onProgress(long n);

    public ProgressReporter(final ArrayList<ScanItem> list) {
        ScanEngine.INSTANCE.addListener(list, new ScanListener() {
            @Override
            public void onFiles(final List<String> list, final long n) {
            }

            // The boolean flag is dropped, and only the count reaches the subclass.
            @Override
            public void onProgress(final long n, final boolean b) {
                // The delete engine reports from its worker; the lists' callbacks touch their views.
                new Handler(Looper.getMainLooper()).post(() -> ProgressReporter.this.onProgress(n));
            }
        });
    }
}
