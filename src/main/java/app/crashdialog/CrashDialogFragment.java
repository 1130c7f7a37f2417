/*
 * Shows the crash-recovery dialogs one after another and ends or restarts the process from their
 * buttons. showDialog packs a CrashReport and an integer dialog type into the fragment's
 * arguments. onCreate reads them back, falling back to saved state, and onCreateDialog picks the
 * builder by type: 1 is the report prompt, 2 the sending notice, and any other value the restart
 * prompt. Choosing send from type 1 shows type 2 and starts SendReportTask, which later replaces
 * it with type 3 or 4. Every dialog built here is non-cancelable, so the user leaves only through
 * a button.
 */
package app.crashdialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import org.crashrecovery.service.CrashDetailsActivity;

import app.sdk.core.common.StringDecoder;

import app.cache9.CrashReportFiles;
import app.cache9.PrefsUtil;
import app.cache9.ZipCacheBundle;

import app.crash.handler.ResIdsTask;

public class CrashDialogFragment extends DialogFragment {
    /**
     * Selects the builder in onCreateDialog; it is set in onCreate from the arguments or from
     * saved state.
     */
    public int dialogType;
    /**
     * If this is still null after onCreate, the fragment finishes its activity, or exits the
     * process when detached.
     */
    public CrashReport report;

    /**
     * Type 1: the first prompt, which offers to send the report, view details or close.
     */
    public static void showReportDialog(Activity activity, CrashReport report) {
        showDialog(activity, 1, report);
    }

    /**
     * Type 2: the notice shown while SendReportTask uploads; building it needs no report.
     */
    public static void showSimpleDialog(Activity activity, CrashReport report) {
        showDialog(activity, 2, report);
    }

    /**
     * Runs the cleanup and the kill on a new thread, so the close button's handler returns at once
     * and can finish the activity.
     */
    public static void restartProcess(Context context, ZipCacheBundle restartCallback) {
        new Thread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                ZipCacheBundle callback = restartCallback;
                // A report may carry no callback, so the cache clear is skipped on null.
                if (callback != null) {
                    callback.clearCache();
                }
                // Report files and the preference state are cleared before the kill, since nothing
                // in this process runs after it.
                CrashReportFiles.clearReports(context);
                PrefsUtil.resetState(context);
                try {
                    // Waits two seconds before the kill; an interrupt only cuts the wait short,
                    // and the kill still happens.
                    Thread.sleep(2000L);
                } catch (InterruptedException e) {
                }
                Process.killProcess(Process.myPid());
            }
        }).start();
    }

    /**
     * Static helpers that the click listeners call on the enclosing fragment.
     */
    public static CrashReport getReport(CrashDialogFragment fragment) {
        return fragment.report;
    }

    public static void exitFromDialog(CrashDialogFragment dialogFragment) {
        dialogFragment.killProcess();
    }

    public static void showDialog(Activity activity, int dialogType, CrashReport report) {
        // A missing or finishing activity has no usable fragment manager, so nothing is shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        DialogFragment dialogFragment = new CrashDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(StringDecoder.decode(""), report);
        args.putInt(StringDecoder.decode(""), dialogType);
        dialogFragment.setArguments(args);
        DialogFragment dialogFragment2 = dialogFragment;
        // The tag ends with the type, so each type gets its own tag; for type 2, the tag ends in
        // "2".
        dialogFragment2.show(activity.getFragmentManager(), StringDecoder.decode("") + dialogType);
    }

    @Override // android.app.DialogFragment, android.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            this.report = (CrashReport) args.getParcelable(StringDecoder.decode(""));
            this.dialogType = args.getInt(StringDecoder.decode(""));
        }
        // The arguments take priority; the saved bundle is read only when they yielded no report.
        if (this.report == null && savedInstanceState != null) {
            Bundle state = savedInstanceState.getBundle(StringDecoder.decode(""));
            if (state != null) {
                this.report = (CrashReport) state.getParcelable(StringDecoder.decode(""));
                this.dialogType = state.getInt(StringDecoder.decode(""));
            }
        }
        // Without a report no dialog can be built, so the host activity is finished, or the JVM
        // exits when detached.
        if (this.report != null) {
            return;
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        } else {
            System.exit(0);
        }
    }

    @Override // android.app.DialogFragment
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog result;
        int i = this.dialogType;
        // Only 3 selects the restart message, so type 4 from SendReportTask, like any other value,
        // gets the no-restart message.
        if (1 == i) {
            result = buildReportDialog();
        } else if (2 == i) {
            result = buildSimpleDialog();
        } else {
            boolean isRestart = 3 == i;
            result = buildRestartDialog(isRestart);
        }
        // Back presses and outside taps can't close it; only the buttons end the flow.
        setCancelable(false);
        // The builders return null when the fragment is detached or has no report, and the process
        // then exits instead of showing nothing.
        if (result == null) {
            System.exit(0);
        }
        return result;
    }

    @Override // android.app.DialogFragment
    public void dismiss() {
        // Plain dismiss can throw IllegalStateException after state is saved; the button handlers
        // and SendReportTask may dismiss at any time, so state loss is allowed.
        dismissAllowingStateLoss();
    }

    @Override // android.app.Fragment
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The nested bundle lets onCreate recover the report and type when the arguments hold no
        // report.
        Bundle args = new Bundle();
        args.putParcelable(StringDecoder.decode(""), this.report);
        args.putInt(StringDecoder.decode(""), this.dialogType);
        outState.putBundle(StringDecoder.decode(""), args);
    }

    public final Dialog buildReportDialog() {
        final Activity activity = getActivity();
        if (activity == null || this.report == null) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(ResIdsTask.titleRes);
        // The report message is formatted into the resource string.
        builder.setMessage(getString(ResIdsTask.reportMessageRes, this.report.message));
        builder.setPositiveButton(ResIdsTask.sendRes, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                // Dismisses first, marks a pending send, shows the type 2 notice and then starts
                // the upload; the task later dismisses a tagged dialog and shows type 3 or 4.
                CrashDialogFragment.this.dismiss();
                PrefsUtil.setPendingFlag(CrashDialogFragment.this.getActivity(), true);
                CrashDialogFragment.showSimpleDialog(activity, CrashDialogFragment.getReport(CrashDialogFragment.this));
                new SendReportTask(activity, CrashDialogFragment.getReport(CrashDialogFragment.this)).execute(new Void[0]);
            }
        });
        builder.setNeutralButton(getString(ResIdsTask.detailsRes), new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            @SuppressLint({"NewApi"})
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(CrashDialogFragment.this.getActivity(), CrashDetailsActivity.class);
                // Only the message text of the report is passed to the details screen.
                intent.putExtra(StringDecoder.decode(""), CrashDialogFragment.getReport(CrashDialogFragment.this).message);
                CrashDialogFragment.this.startActivity(intent);
            }
        });
        builder.setNegativeButton(ResIdsTask.closeRes, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                CrashDialogFragment.this.dismiss();
                // Schedules the cleanup-and-kill thread, then finishes the activity without
                // waiting for it.
                CrashDialogFragment.restartProcess(activity, CrashDialogFragment.getReport(CrashDialogFragment.this).restartCallback);
                CrashDialogFragment.this.getActivity().finish();
            }
        });
        Dialog dialog = builder.create();
        return dialog;
    }

    /**
     * getActivity() is dereferenced, so the fragment must still be attached; the activity finishes
     * first, then the process kills itself.
     */
    public final void killProcess() {
        getActivity().finish();
        Process.killProcess(Process.myPid());
    }

    /**
     * Needs only an attached activity. If the upload is still running when Exit finishes the
     * activity, SendReportTask's handler finds it finishing and kills the process.
     */
    public final Dialog buildSimpleDialog() {
        Activity activity = getActivity();
        if (activity == null) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(ResIdsTask.titleRes);
        builder.setMessage(ResIdsTask.sendingMessageRes);
        builder.setNegativeButton(ResIdsTask.exitRes, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                CrashDialogFragment.this.dismiss();
                CrashDialogFragment.this.getActivity().finish();
            }
        });
        Dialog dialog = builder.create();
        return dialog;
    }

    public final Dialog buildRestartDialog(boolean restartApp) {
        Activity activity = getActivity();
        if (activity == null || this.report == null) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(ResIdsTask.titleRes);
        // restartApp, true only for type 3, chooses which message wraps the report text.
        builder.setMessage(getString(restartApp ? ResIdsTask.restartMessageRes : ResIdsTask.noRestartMessageRes, this.report.message));
        builder.setPositiveButton(ResIdsTask.restartRes, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                CrashDialogFragment.this.dismiss();
                Activity activity2 = activity;
                try {
                    // Relaunches through the package's launch intent in a new task. Any failure
                    // here, including a missing launch intent, is swallowed, and the process exits
                    // either way.
                    Intent i = activity2.getPackageManager().getLaunchIntentForPackage(activity2.getPackageName());
                    // FLAG_ACTIVITY_NEW_TASK
                    i.setFlags(268435456);
                    activity2.startActivity(i);
                } catch (Exception e) {
                }
                CrashDialogFragment.exitFromDialog(CrashDialogFragment.this);
            }
        });
        builder.setNegativeButton(ResIdsTask.dismissRes, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                CrashDialogFragment.this.dismiss();
                // Exits without relaunching.
                CrashDialogFragment.exitFromDialog(CrashDialogFragment.this);
            }
        });
        Dialog dialog = builder.create();
        return dialog;
    }
}
