/*
 * Decides whether a plugin's package must be fetched, then either queues it with the update
 * installer under this loader's key or logs its current state. execute makes that decision on a
 * background task and calls the subclass's onReady on the UI thread only when an update was
 * queued; load makes it on the caller's thread without a callback.
 */
package app.background;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.concurrent.Callable;

import core.util.loader.util.AppInfo;
import app.plugin.info.PluginInfo;
import app.background.update.ActionTracker;
import app.battery.update.PluginRecord;
import app.battery.update.PrefsStore;
import app.battery.update.UpdateInstaller;
import app.store.StoreInstallChecker;
import app.launch2.FileUtils;
import bolts.Continuation;
import bolts.Task;

public abstract class CachedLoader{
  
  public CachedLoader(Context c, String key){
    context=c;
    this.key=key;
  }

  public final Context context;
  public long startTime=System.currentTimeMillis();
  public String key;

  public final void execute(final PluginInfo info){
    Task.callInBackground(new Callable<Object>(){@Override public Object call(){
      return process(info);
    }})
      .continueWith(new Continuation(){@Override public Object then(Task task){
      // onReady fires only for a true result from process, that is, when an update was enqueued.
      if(((Task<Boolean>) task).getResult())onReady(info);
      return null;
    }}, Task.UI_THREAD_EXECUTOR);
  }

  public final void recordPlugin(Context context, PluginInfo info){
    PluginRecord record=PrefsStore.getRecord(context, info.packageName);
    if(record.state==-1){
      return;
    }
    ActionTracker.ActionType action=ActionTracker.fromRecord(record);
    ActionTracker.getInstance(context)
      .track(action);
  }

  public final boolean canLoad(Context context, PluginInfo info){
    if(info.needsInstallCheck()
        && !StoreInstallChecker.check(context, info))
      return false;
    return true;
  }

  // Queues an update when one is needed, otherwise records the plugin state.
  public boolean process(PluginInfo info){
    // Returning false here also keeps execute from calling onReady.
    if(info.fileSize==-1){
      return false;
    }
    if(!info.hasVersion()){
      return false;
    }
    final boolean needLoad=needsUpdate(info);
    if(needLoad){
      UpdateInstaller mor=UpdateInstaller.getInstance(context);
      // Removing first lets the new version, size and key replace any earlier request for this
      // package.
      mor.remove(info.packageName);
      mor.enqueue(info.packageName, info.versionCode, info.fileSize, getKey());
    }else{
      recordPlugin(context, info);
    }

    return needLoad;
  }

  public abstract void onReady(PluginInfo p);

  public String getKey(){
    return key;
  }

  public long getStartTime(){
    return startTime;
  }

  public final void load(final PluginInfo plugin){
    process(plugin);
  }

  public final boolean needsUpdate(PluginInfo info){
    // Without a url the plugin must pass canLoad; with one, that check is skipped.
    if(TextUtils.isEmpty(info.url)){
      if(!canLoad(context, info)){
        return false;
      }
    }
    if(!AppInfo.isInstalled(context, info.packageName)){
      // When the package is not installed, an apk on disk blocks the update only if it is newer:
      // an offer of 7 with a file at 7 still queues, since 7 >= 7.
      File apkFile=FileUtils.getApkFile(context, info);
      if(apkFile != null && apkFile.exists()){
        int apkCode=FileUtils.getVersionCode(context, apkFile.getAbsolutePath());
        return info.versionCode >= apkCode;
      }
      return true;
    }
    int installedCode=AppInfo.getVersionCode(context, info.packageName);
    // Example: installed 5, offer 5 and an apk at 5 with a matching fingerprint give 5 > 5, which
    // is false; without that apk, or without matching fingerprints, the result is true.
    if(info.versionCode >= installedCode){
      File apkFile=FileUtils.getApkFile(context, info);
      if(apkFile != null && apkFile.exists()){
        String installed=FileUtils.getInstalledFingerprint(context, info.packageName);
        String current=FileUtils.getApkFingerprint(context, apkFile.getAbsolutePath());
        // versions are only compared when the installed package and the apk file match
        if(installed != null && current != null
            && installed.equals(current)){
          int apkCode=FileUtils.getVersionCode(context, apkFile.getAbsolutePath());
          return info.versionCode > apkCode;
        }
      }
      return true;
    }
    // An offer older than the installed package never triggers an update.
    return false;
  }
}
