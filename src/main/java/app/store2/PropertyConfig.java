/*
 * Serves configuration strings from an LRU cache filled on demand from SyncQueue, and reads keyed
 * values from ".prop" asset files through a second LRU cache. getCachedString checks keys already
 * known to be missing, then the cache, then loadStringValue; getInt and getLong parse its result.
 * Asset files that fail to load are recorded in unavailableFiles and not read again. The bulk
 * update methods rewrite the string cache and clear missing marks so later lookups see new values.
 * Each successful file read is counted by a main-thread Handler that batches the counts and hands
 * them to ConnectivityHelper.
 */
package app.store2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.LruCache;

import app.cache.task.ConnectivityHelper;
import app.core.loader.AppSdk;
import kotlin.text.StringsKt;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class PropertyConfig {
   /**
    * Keys whose lookup found nothing; getCachedString returns the default for them without
    * querying again until removeEntries, updateExisting or updateFromMap drops the mark.
    */
   public static final CopyOnWriteArraySet<String> missingKeys;
   public static final UsageReporter normalReporter;
   public static final LruCache<String, String> stringCache;
   public static final PropertyConfig INSTANCE;
   /**
    * A plain HashSet, so every access synchronizes on the set itself.
    */
   public static final HashSet<String> unavailableFiles;
   public static final LruCache<String, Properties> propertyCache;

   static {
      INSTANCE = new PropertyConfig();
      stringCache = new LruCache<>(500);
      // Sized by property count rather than by file count: two files with 300 and 250 properties
      // exceed the 500 limit, and the least recently used file is evicted.
      propertyCache = new LruCache<String, Properties>(500) {
         @Override
         public final int sizeOf(String key, Properties value) {
            return value.size();
         }
      };
      missingKeys = new CopyOnWriteArraySet<>();
      unavailableFiles = new HashSet<>();
      // Created only for its handler; the instance is not kept.
      new UsageReporter() {
         @Override
         public final void flush(HashMap<String, Integer> map) {
            ConnectivityHelper.INSTANCE.refreshFromMap(map);
         }
      };
      // Counts the reads made by getStringFromFile and forwards each batch to syncFromMap.
      normalReporter = new UsageReporter() {
         @Override
         public final void flush(HashMap<String, Integer> map) {
            ConnectivityHelper.INSTANCE.syncFromMap(map);
         }
      };
   }

   /**
    * A failed load leaves the cache unchanged and, unlike getStringFromFile, does not mark the
    * file unavailable.
    */
   public static void cacheProperties(String fileName) {
      Properties properties = loadProperties(fileName);
      if (properties != null) {
         propertyCache.put(fileName, properties);
      }

   }

   /**
    * Performs asset I/O for every listed file on the calling thread.
    */
   public static void preloadProperties() {
      Iterator<String> iterator = SyncQueue.getFileNames().iterator();

      while(iterator.hasNext()) {
         cacheProperties(iterator.next());
      }

   }

   /**
    * A key marked missing, or an empty or null key, returns the default before any cache or queue
    * access.
    */
   public static String getCachedString(String key, String defaultValue) {
      String value;
      if(missingKeys.contains(key)) {
         value = defaultValue;
      }else if(TextUtils.isEmpty(key)) {
         value = defaultValue;
      } else{
         value = stringCache.get(key);
         if (value == null) {
            value = loadStringValue(key);
            if (value != null) {
               stringCache.put(key, value);
            }
         }

         // Runs for every lookup that reaches the cache, whether it hit or missed.
         ExperimentCenter.INSTANCE.restartExperiments(key);
         if (value == null) {
            value = defaultValue;
         }
      }

      return value;
   }

   public static String getStringFromFile(String fileName, String key, String defaultValue) {
      String result;
      if(TextUtils.isEmpty(key)) {
         result = defaultValue;
      }else if(!StringsKt.endsWith(fileName, ".prop", false)) {
         result = defaultValue;
      }else if(isUnavailable(fileName)) {
         result = defaultValue;
      }else if(TextUtils.isEmpty(fileName)) {
         result = defaultValue;
      } else{
         Properties properties = propertyCache.get(fileName);
         if (properties == null) {
            properties = loadProperties(fileName);
            if (properties != null) {
               propertyCache.put(fileName, properties);
            }
         }

         // A null load marks the file unavailable, and nothing in this class ever removes it from
         // the set.
         if (properties != null) {
            // Counts the file even when the key itself is absent and the default is returned.
            normalReporter.count(fileName);
            result = properties.getProperty(key, defaultValue);
         } else {
            synchronized (unavailableFiles) {
               unavailableFiles.add(fileName);
            }
            result = defaultValue;
         }
      }

      return result;
   }

   private static boolean isUnavailable(String fileName) {
      synchronized (unavailableFiles) {
         return unavailableFiles.contains(fileName);
      }
   }

   /**
    * The default is passed down as text, so a missing key parses back to defaultValue; unparsable
    * text such as "12a" throws and also yields the default.
    */
   public static int getInt(String key, int defaultValue) {
      try {
         String value = getCachedString(key, String.valueOf(defaultValue));
         if (TextUtils.isEmpty(value)) {
            return defaultValue;
         }
         return Integer.parseInt(value);
      } catch (Exception e) {
         return defaultValue;
      }
   }

   /**
    * There is no empty check here; an empty string fails Long.parseLong and the catch keeps
    * defaultValue.
    */
   public static long getLong(String key, long defaultValue) {
      try {
         String value = getCachedString(key, String.valueOf(defaultValue));
         if (value != null) {
            defaultValue = Long.parseLong(value);
         }
      } catch (Exception e) {
      }

      return defaultValue;
   }

   /**
    * Returns null when there is no context, when no stream opens, or on any exception. The finally
    * block closes the raw stream even if load throws.
    */
   public static Properties loadProperties(String fileName) {
      Context context = AppSdk.getContext();

      try {
         AssetFiles assetFiles = AssetFiles.INSTANCE;
         if (context == null) {
            return null;
         }

         InputStream stream = AssetFiles.open(context, fileName);
         if (stream == null) {
            return null;
         }

         Properties properties = new Properties();
         try {
            WrappedStream wrappedStream = new WrappedStream(stream);
            wrappedStream.prepare();
            properties.load(new InputStreamReader(wrappedStream, "utf8"));
            wrappedStream.close();
         } finally {
            stream.close();
         }
         return properties;
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * An active tag returns null without marking the key missing, so that key is asked for again on
    * the next lookup.
    */
   public static String loadStringValue(String key) {
      if(ExperimentCenter.INSTANCE.isTagActive(key)) {
         return null;
      }else {
         String value = SyncQueue.INSTANCE.loadFromQueue(key);
         if (value != null) {
            return value;
         }
         missingKeys.add(key);
         return null;
      }
   }

   /**
    * Missing marks are not cleared, so a key already marked missing still returns its default even
    * though it is now cached.
    */
   public static void putEntries(List<CacheEntry> entries) {
      Iterator<CacheEntry> iterator = entries.iterator();

      while(iterator.hasNext()) {
         CacheEntry entry = iterator.next();
         stringCache.put(entry.key, entry.value);
      }

   }

   /**
    * Clearing both the cache entry and the missing mark makes the next lookup query SyncQueue
    * again.
    */
   public static void removeEntries(ArrayList<CacheEntry> entries) {
      Iterator<CacheEntry> iterator = entries.iterator();

      while(iterator.hasNext()) {
         CacheEntry entry = iterator.next();
         stringCache.remove(entry.key);
         missingKeys.remove(entry.key);
      }

   }

   /**
    * Only the cache is cleared; missing marks stay in place.
    */
   public static void removeKeys(Set<String> keys) {
      Iterator<String> iterator = keys.iterator();

      while(iterator.hasNext()) {
         stringCache.remove(iterator.next());
      }

   }

   /**
    * Only keys already cached are overwritten, so this never grows the cache. The missing mark is
    * cleared for every key, so an uncached key is looked up afresh next time.
    */
   public static void updateExisting(Map<String, String> values) {
      Map<String, String> snapshot = stringCache.snapshot();
      Iterator<Map.Entry<String, String>> iterator = values.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry<String, String> entry = iterator.next();
         String key = entry.getKey();
         String value = entry.getValue();
         if (snapshot.containsKey(key)) {
            stringCache.put(key, value);
         }

         missingKeys.remove(key);
      }

   }

   /**
    * Unlike updateExisting, inserts every entry whether or not it was cached.
    */
   public static void updateFromMap(Map<String, String> values) {
      Iterator<Map.Entry<String, String>> iterator = values.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry<String, String> entry = iterator.next();
         String key = entry.getKey();
         String value = entry.getValue();
         stringCache.put(key, value);
         missingKeys.remove(key);
      }

   }

   /**
    * Bound to the main looper, so count may be called from any thread while flush always runs on
    * the main thread.
    */
   public abstract static class UsageReporter extends Handler {
      public static final long DELAY_MILLIS = 300000L;
      public final ConcurrentHashMap<String, Integer> counts = new ConcurrentHashMap<>();

      public UsageReporter() {
         super(Looper.getMainLooper());
      }

      /**
       * Lock-free increment: putIfAbsent stores 1 for a new key, otherwise replace succeeds only
       * if the value is unchanged, e.g. 3 becomes 4 only if it is still 3, else the loop retries.
       */
      public final void count(String key) {
         while (true) {
            Integer current = this.counts.putIfAbsent(key, 1);
            if (current == null || this.counts.replace(key, current, current + 1)) {
               break;
            }
         }

         int size = this.counts.size();
         // Dropping the pending message keeps a single flush queued; below 50 keys each call
         // pushes the flush another 300000 ms out.
         this.removeMessages(2);
         // Flush at once when 50 keys are pending, otherwise after the delay.
         if (size >= 50) {
            this.sendMessageAtFrontOfQueue(this.obtainMessage(2));
         } else {
            this.sendEmptyMessageDelayed(2, DELAY_MILLIS);
         }

      }

      public abstract void flush(HashMap<String, Integer> counts);

      @Override
      public void handleMessage(Message message) {
         super.handleMessage(message);
         if (message != null) {
            if (message.what == 2) {
               if (this.counts.isEmpty()) {
                  return;
               }

               // flush receives its own map, so the subclass can keep it after the entries are
               // removed from counts.
               HashMap<String, Integer> snapshot = new HashMap<>();
               for (String key : this.counts.keySet()) {
                  Integer value = this.counts.remove(key);
                  if (value != null) {
                     snapshot.put(key, value);
                  }
               }
               this.flush(snapshot);
            }

         }
      }
   }
}
