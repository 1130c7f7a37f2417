/*
 * Copies values from older private SharedPreferences files into AppStorage once, then refreshes
 * time and channel state on every ready run. run checks AppSdk.isReady, reads a stored long flag,
 * calls migrate only while that flag is 0 and sets it to 1 after, then calls syncState. migrate
 * reads three preference files, plus a fourth as a last fallback for timestamps, and copies only
 * the values it finds. syncState compares a stored time with AppSdk.currentTime, writes time keys
 * for the first run or a changed time, and ends with AppSdk.commit.
 */
package app.cache.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.sdk.core.common.StringDecoder;

import app.core.loader.util.DeviceInfo;

import app.core.loader.AppSdk;

/**
 * @title 老版本数据转存
 */
public final class LegacyPrefsMigrator {
    
    public void run() {
        // Nothing is read or written until the SDK reports ready, so a call made too early does
        // nothing and is not remembered.
        if (!AppSdk.isReady()) return;
        
        // The flag is set only after migrate returns, so if migrate throws, the flag stays 0 and
        // the next run tries the migration again.
        long flag = AppStorage.getLong(StringDecoder.decode(""), 0);
        if (flag == 0) {
            migrate();
            AppStorage.setLong(StringDecoder.decode(""), 1);
        }
        
        // Runs after the migration on every ready call, so it sees any time values migrate just
        // wrote.
        syncState();
    }
    
    public final void migrate() {
        Context ctx = AppSdk.getApplication();
        SharedPreferences p1 = ctx.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        SharedPreferences p2 = ctx.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        SharedPreferences p3 = ctx.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        
        // When all three files are empty there is nothing to copy, so the method returns before
        // writing anything.
        if (p1.getAll().isEmpty() && p2.getAll().isEmpty() && p3.getAll().isEmpty()) return;
        
        Set<String> migratedFields = new HashSet<>(10);
        
        String account = p1.getString(StringDecoder.decode(""), "");
        if (!TextUtils.isEmpty(account)) {
            AppStorage.saveAccount(account);
            migratedFields.add(StringDecoder.decode(""));
        }
        
        // The account and session come from p1 and the device id from p3; each is saved only when
        // non-empty.
        String deviceId = p3.getString(StringDecoder.decode(""), "");
        if (!TextUtils.isEmpty(deviceId)) {
            AppStorage.saveDeviceId(deviceId);
            migratedFields.add(StringDecoder.decode(""));
        }
        
        String session = p1.getString(StringDecoder.decode(""), "");
        if (!TextUtils.isEmpty(session)) {
            AppStorage.saveSession(session);
            migratedFields.add(StringDecoder.decode(""));
        }
        
        // p3 is checked first; p1 is read only when p3 gives an empty channel.
        String channel = p3.getString(StringDecoder.decode(""), "");
        if (TextUtils.isEmpty(channel)) channel = p1.getString(StringDecoder.decode(""), "");
        if (!TextUtils.isEmpty(channel)) {
            AppStorage.saveChannel(channel);
            migratedFields.add(StringDecoder.decode(""));
            migratedFields.add(StringDecoder.decode(""));
        }
        
        long installTime = p2.getLong(StringDecoder.decode(""), 0);
        long startTime;
        long useTime;
        long lastSaveTime;
        long lastResetTime;
        
        // Fall back through the older stores until one holds the timestamps
        if (installTime != 0) {
            // The install time was found in p2, so the four other timestamps also come from p2 and
            // default to 0 when absent.
            startTime = p2.getLong(StringDecoder.decode(""), 0);
            useTime = p2.getLong(StringDecoder.decode(""), 0);
            lastSaveTime = p2.getLong(StringDecoder.decode(""), 0);
            lastResetTime = p2.getLong(StringDecoder.decode(""), 0);
        } else {
            // In p1 only an install time and a use time are stored, so the start time copies the
            // install time, the save time becomes now and the reset time is 0; an install time of
            // 5000 gives a start time of 5000.
            installTime = p1.getLong(StringDecoder.decode(""), 0);
            if (installTime != 0) {
                lastSaveTime = System.currentTimeMillis();
                useTime = p1.getLong(StringDecoder.decode(""), 0);
                startTime = installTime;
                lastResetTime = 0;
            } else {
                // This branch needs a positive value, not just a non-zero one, and sets the use
                // time equal to the start time.
                installTime = p1.getLong(StringDecoder.decode(""), 0);
                if (installTime > 0) {
                    lastSaveTime = System.currentTimeMillis();
                    startTime = installTime;
                    useTime = startTime;
                    lastResetTime = 0;
                } else {
                    // This is the last store tried. Its start time defaults to the install time
                    // found there, and its save and reset times default to the current clock.
                    SharedPreferences cache = ctx.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
                    String cacheKey = StringDecoder.decode("");
                    useTime = installTime;
                    installTime = cache.getLong(cacheKey, 0);
                    if (installTime != 0) {
                        startTime = cache.getLong(StringDecoder.decode(""), installTime);
                        useTime = cache.getLong(StringDecoder.decode(""), 0);
                        lastSaveTime = cache.getLong(StringDecoder.decode(""), System.currentTimeMillis());
                        lastResetTime = cache.getLong(StringDecoder.decode(""), System.currentTimeMillis());
                    } else {
                        lastSaveTime = 0;
                        startTime = 0;
                        lastResetTime = 0;
                    }
                }
            }
        }
        
        // The five timestamps are written only when some store gave a non-zero install time;
        // otherwise none of them is written.
        if (installTime != 0) {
            AppStorage.setLong(StringDecoder.decode(""), startTime);
            AppStorage.setLong(StringDecoder.decode(""), installTime);
            AppStorage.setLong(StringDecoder.decode(""), useTime);
            AppStorage.setLong(StringDecoder.decode(""), lastSaveTime);
            AppStorage.setLong(StringDecoder.decode(""), lastResetTime);
            migratedFields.add(StringDecoder.decode(""));
            migratedFields.add(StringDecoder.decode(""));
            migratedFields.add(StringDecoder.decode(""));
            migratedFields.add(StringDecoder.decode(""));
            migratedFields.add(StringDecoder.decode(""));
        }
        
        // The same p3-then-p1 fallback as for the channel.
        String tag = p3.getString(StringDecoder.decode(""), "");
        if (TextUtils.isEmpty(tag)) tag = p1.getString(StringDecoder.decode(""), "");
        if (!TextUtils.isEmpty(tag)) {
            AppStorage.saveTag(tag);
            migratedFields.add(StringDecoder.decode(""));
            migratedFields.add(StringDecoder.decode(""));
        }
        
        String oldTags = p2.getString(StringDecoder.decode(""), null);
        if (!TextUtils.isEmpty(oldTags)) {
            // The stored string is split on a decoded separator, and each piece is saved as its
            // own tag after the single tag above.
            for (String t : oldTags.split(StringDecoder.decode(""))) {
                AppStorage.saveTag(t);
            }
            migratedFields.add(StringDecoder.decode(""));
        }
        
        // This value and the next are written even when absent, so a missing entry is stored as 0.
        long apiCost = p2.getLong(StringDecoder.decode(""), 0);
        AppStorage.setLong(StringDecoder.decode(""), apiCost);
        migratedFields.add(StringDecoder.decode(""));
        
        long crashCost = p2.getLong(StringDecoder.decode(""), 0);
        AppStorage.setLong(StringDecoder.decode(""), crashCost);
        migratedFields.add(StringDecoder.decode(""));
        
        // The range is saved only with a non-empty code; its start and end default to 0.
        String rtCode = p2.getString(StringDecoder.decode(""), "");
        if (!TextUtils.isEmpty(rtCode)) {
            long rtStart = p2.getLong(StringDecoder.decode(""), 0);
            long rtEnd = p2.getLong(StringDecoder.decode(""), 0);
            long rtSave = p2.getLong(StringDecoder.decode(""), 0);
            AppStorage.saveRange(rtCode, rtStart, rtEnd);
            AppStorage.setLong(StringDecoder.decode(""), rtSave);
            migratedFields.add(StringDecoder.decode(""));
            migratedFields.add(StringDecoder.decode(""));
            migratedFields.add(StringDecoder.decode(""));
            migratedFields.add(StringDecoder.decode(""));
        }
        
        // The set is copied into a list because putList takes a list; the order follows the set's
        // iteration, not any earlier stored order.
        Set<String> queueSet = p3.getStringSet(StringDecoder.decode(""), null);
        if (queueSet != null && !queueSet.isEmpty()) {
            ArrayList<String> queueList = new ArrayList<>();
            queueList.addAll(queueSet);
            AppStorage.putList(queueList);
            migratedFields.add(StringDecoder.decode(""));
        }
        
        String extra = p3.getString(StringDecoder.decode(""), null);
        if (!TextUtils.isEmpty(extra)) {
            AppStorage.saveExtra(extra);
            migratedFields.add(StringDecoder.decode(""));
        }
        
        String bizPayload = p3.getString(StringDecoder.decode(""), null);
        if (!TextUtils.isEmpty(bizPayload)) {
            // The int is widened to long when it is stored below.
            int bizValue = p3.getInt(StringDecoder.decode(""), 0);
            AppStorage.setString(StringDecoder.decode(""), bizPayload);
            AppStorage.setLong(StringDecoder.decode(""), bizValue);
            migratedFields.add(StringDecoder.decode(""));
            migratedFields.add(StringDecoder.decode(""));
        }
    }
    
    /**
     * A stored time of 0 means no earlier sync: three keys get the SDK time and two get the wall
     * clock. If the stored time differs, for example stored 3 and current 4, the new key gets 4,
     * another key keeps 3, a wall-clock key is updated, the flag is set and the device info is
     * stored. Equal times write no time keys.
     */
    public final void syncState() {
        long savedTime = AppStorage.getLong(StringDecoder.decode(""), 0);
        long currentTime = AppSdk.currentTime();
        
        if (savedTime == 0) {
            AppStorage.setLong(StringDecoder.decode(""), currentTime);
            AppStorage.setLong(StringDecoder.decode(""), currentTime);
            AppStorage.setLong(StringDecoder.decode(""), currentTime);
            AppStorage.setLong(StringDecoder.decode(""), System.currentTimeMillis());
            AppStorage.setLong(StringDecoder.decode(""), System.currentTimeMillis());
        } else if (savedTime != currentTime) {
            AppStorage.setLong(StringDecoder.decode(""), currentTime);
            AppStorage.setLong(StringDecoder.decode(""), savedTime);
            AppStorage.setLong(StringDecoder.decode(""), System.currentTimeMillis());
            AppStorage.setFlag(true);
            DeviceInfo.store(AppSdk.getApplication());
        }
        
        // A non-empty stored list is passed back to putList; a null or empty list is left alone.
        List<String> pending = AppStorage.getStoredList();
        if (pending != null && !pending.isEmpty()) {
            AppStorage.putList(pending);
        }
        
        AppStorage.saveAccount("");
        
        // The channel comes from ApkChannelReader only when no channel key exists yet, so a
        // channel already set, for example by the migration, is kept.
        if (!AppStorage.contains(StringDecoder.decode(""))) {
            AppStorage.saveChannel(ApkChannelReader.getChannel(AppSdk.getApplication()));
        }
        
        // Called last so every write above comes before the commit.
        AppSdk.commit();
    }
}
