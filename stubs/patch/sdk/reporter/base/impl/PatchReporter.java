// Stand-in for the hot-patch library's (Tinker, outside code not served on Maven Central) default patch reporter,
// under the name the code gives it: the app's reporter (app.cache.download.PatchReportService) extends it and calls
// each callback's base first, which does nothing here; no patch is ever applied, so the library calls none of them.
package patch.sdk.reporter.base.impl;

import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.loader.shareutil.SharePatchInfo;

import java.io.File;
import java.util.List;

public class PatchReporter {

    public PatchReporter(Context context) {
    }

    public void onPatchInfo(File internalFile, SharePatchInfo patchInfo, String message) {
    }

    public void onPatchCode(File internalFile, int errCode) {
    }

    public void onPatchLoaded(File internalFile, boolean loaded, long cost) {
    }

    public void onPatchException(File internalFile, Throwable exception) {
    }

    public void reportPatchPair(File internalFile, String oldVersion, String newVersion) {
    }

    public void onPatchIntent(Intent intent) {
    }

    public void onPatchResult(File patch, File internalFile, String mutex, int needUpgrade) {
    }

    public void reportDexOptFail(File dexFile, List<File> internalFiles, Throwable exception) {
    }
}
