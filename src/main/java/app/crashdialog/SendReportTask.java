/*
 * Uploads one crash report off the UI thread, then replaces the sending notice with the outcome
 * dialog. doInBackground hands the activity and the report to PendingUploader. onPostExecute runs
 * on the UI thread, chooses type 3 on success or 4 on failure, clears a stored key only on
 * success, and shows a new CrashDialogFragment.
 */
package app.crashdialog;

import android.app.Activity;
import android.app.Fragment;
import android.os.AsyncTask;
import android.os.Process;

import app.sdk.core.common.StringDecoder;

import app.cache9.PrefsUtil;

public class SendReportTask extends AsyncTask<Void, Void, Boolean> {
    public Activity activity;
    public CrashReport report;

    public SendReportTask(Activity activity, CrashReport report) {
        this.activity = activity;
        this.report = report;
    }

    @Override // android.os.AsyncTask
    public Boolean doInBackground(Void... params) {
        return sendInBackground(params);
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(Boolean result) {
        handleResult(result);
    }

    @Override // android.os.AsyncTask
    public void onPreExecute() {
        super.onPreExecute();
    }

    public Boolean sendInBackground(Void... params) {
        PendingUploader uploader = new PendingUploader(this.activity, this.report);
        return uploader.upload();
    }

    public void handleResult(Boolean result) {
        super.onPostExecute(result);
        try {
            // 3: dialog offering a restart, 4: dialog without restart
            int dialogType = result.booleanValue() ? 3 : 4;
            if (result.booleanValue()) {
                PrefsUtil.clearKey(this.activity);
            }
            // A finishing activity can't host a new dialog, so the process is killed instead.
            if (this.activity.isFinishing()) {
                Process.killProcess(Process.myPid());
                return;
            }
            // Dismisses the tagged crash dialog, if there is one, so only the result dialog stays.
            Fragment fragmentByTag = this.activity.getFragmentManager().findFragmentByTag(StringDecoder.decode(""));
            if (fragmentByTag != null && (fragmentByTag instanceof CrashDialogFragment)) {
                CrashDialogFragment activeDialog = (CrashDialogFragment) fragmentByTag;
                activeDialog.dismiss();
            }
            CrashDialogFragment.showDialog(this.activity, dialogType, this.report);
        } catch (Exception e) {
            this.activity.finish();
            Process.killProcess(Process.myPid());
        }
    }
}
