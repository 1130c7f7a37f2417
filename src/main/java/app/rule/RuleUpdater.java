/*
 * Schedules two background refreshes, cloud cache rules and descriptions, on one lazily created
 * HandlerThread. Unless the data is marked overdue, updateRules and updateDesc first compare the
 * days since a timestamp in PrefsStore with an interval. If the interval has passed, they set a
 * volatile busy flag and post a message. The handler runs the work and clears the flag, so a
 * second request made while one is queued or running is dropped. Failures are swallowed
 * throughout.
 */
package app.rule;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import app.clean.ScanEngine;

import app.scan6.CacheHelper;
import app.cache.scan.CacheScanEngine;
import app.cache.scan.CacheScanResult;
import app.desc.DescQuerySync;
import app.prefs2.PrefsStore;
import app.storage.DateUtils;
import app.storage.StorageSizeHelper;

public class RuleUpdater {
   /**
    * Created by ensureHandler on first use and then reused; both kinds of message run in order on
    * its single thread.
    */
   public Handler handler = null;
   public volatile boolean rulesUpdating = false;
   public volatile boolean descUpdating = false;

	public void updateRules(boolean isForce, final boolean isOverdue) {
		boolean due = isOverdue;

      // Unless overdue, only update once the configured rule interval has passed
      if (!due) {
			try {
            // If reading the timestamp or the config throws, due stays false and nothing is
            // scheduled. Example: a last update 3 days ago with an interval of 2 gives due.
            due = DateUtils.daysSince(PrefsStore.getLong("rule_update_time_tag", 0L)) >= ScanEngine.scanConfig.getRuleUpdateIntervalTimeOfDay();
			} catch (Throwable th) {}
      }

      // isForce does not bypass the interval; it only travels with the message as its object.
      if (due && !this.rulesUpdating) {
         this.rulesUpdating = true;
         this.ensureHandler();
         final Handler threadHandler = this.handler;
         Message msg = threadHandler.obtainMessage(MSG_UPDATE_RULES, isForce);
         threadHandler.sendMessage(msg);
      }

   }

   public final void ensureHandler() {
      if(this.handler == null) {
         HandlerThread ht = new HandlerThread("cloud_rule_update_thread");
         // The thread must be started before its looper is taken, or there is no looper to bind
         // the handler to.
         ht.start();
         this.handler = new Handler(ht.getLooper()) {
				@Override
				public void handleMessage(Message msg) {
					((Boolean) msg.obj).booleanValue();

               switch(msg.what) {
                  case MSG_UPDATE_RULES:
                     updateInternal();
                     // The flag is cleared on the worker thread once the work ends, whether it
                     // succeeded or not, because the work catches every throwable.
                     RuleUpdater.this.rulesUpdating = false;
                     return;
					case MSG_UPDATE_DESC:
						updDescInternal();
						RuleUpdater.this.descUpdating = false;
						return;
               default:
               }
            }

            private void updateInternal() {
					Context context = ScanEngine.getContext();

               try {
						List<String> whitePkgs = StorageSizeHelper.getSystemJunkPackages();
                  List<String> userPkgs = StorageSizeHelper.getInstalledPackageNames(context);
						ArrayList<String> whitePkgList = new ArrayList<String>();
                  whitePkgList.addAll(whitePkgs);
                  whitePkgList.addAll(userPkgs);
                  // With neither system nor installed package names there is nothing to ask the
                  // cloud about.
                  if(whitePkgList.size() == 0) {
                     return;
                  }

                  CacheScanEngine engine = CacheScanEngine.getInstance(context);
						CacheScanResult result = engine.queryCloud(whitePkgList);
						// Only store results that contain items
						if (result == null || result.items == null || result.items.size() <= 0) {
							return;
                  }
						CacheHelper.saveCache(context, result);
               } catch (Throwable th) {}
               return;
            }
				private void updDescInternal() {
					ScanEngine.getContext();
					try {
						DescQuerySync sync = new DescQuerySync();
						// The timestamp is written only after a successful sync, so a failed sync
						// is retried at the next due check.
						if (sync.sync()) {
							PrefsStore.putLong("desc_update_time_tag", System.currentTimeMillis());
						}
					} catch (Throwable th) {
					}
					return;
				}
         };
      }

   }

	public void updateDesc(boolean isForce, boolean isOverdue) {
		if (isForce && !isOverdue) {
			// The value read here is not used
			PrefsStore.getLong("rule_update_time_tag", 0L).longValue();
		}
		if (!isOverdue) {
			boolean due = false;
			try {
	    		// An exception here leaves due false, so no refresh is posted.
	    		due = DateUtils.daysSince(PrefsStore.getLong("desc_update_time_tag", 0L)) >= ScanEngine.scanConfig.getRuleDescUpdateIntervalTimeOfDay();
			} catch (Throwable th) {
			}
			if (!due) {
				return;
			}
		}
		if (!this.descUpdating) {
			this.descUpdating = true;
			this.ensureHandler();
			Handler threadHandler = this.handler;
			Message msg = threadHandler.obtainMessage(MSG_UPDATE_DESC, isForce);
			threadHandler.sendMessage(msg);
		}
	}
   private static final int MSG_UPDATE_RULES = 1;
	private static final int MSG_UPDATE_DESC = 2;

	public static class InstanceHolder {
      /**
       * Shared instance, created eagerly when the holder class is first used.
       */
      public static RuleUpdater INSTANCE = new RuleUpdater();

   }
}
