/*
 * Packs cached crash-report data into an in-memory zip archive and records per-entry caching
 * decisions in SharedPreferences. buildArchive zips the non-empty files under cacheDir and then
 * the MemoryStore byte entries. For each one it first asks resolveEntry whether a prefix-matched
 * CachePolicy already has an unexpired stored value; a match becomes a string value instead of a
 * zip entry, and a miss records the payload hash in signatures. MemoryStore.snapshot then
 * serializes the string values into a metadata entry that is written last. restoreArchive later
 * walks an archive's entry names and, through PrefsUtil.writeEntry, stores the signatures gathered
 * during the build under each matching policy.
 */
package app.cache9;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import app.util.IoUtils;
import app.crash.handler.CacheStore;
import crash.report.EntryNames;
import crash.report.LogFileHandler;
import sdk.io.common.streams.ByteStreams;
import app.sdk.core.common.StringDecoder;

public class ZipCacheBundle implements Parcelable, CacheStore {
  public final File archivePath;
  public final MemoryStore memoryStore;
  public final FileStore fileStore;
  public final File cacheDir;
  /**
   * Throwable whose top stack frames give the error signature that buildArchive puts in the root
   * entry's comment and in signatures.
   */
  public final Throwable error;
  /**
   * Keyed by name prefix: resolveEntry and restoreArchive test every key with startsWith, so more
   * than one rule can apply to the same name.
   */
  public Map<String, CachePolicy> policies = new HashMap<>();
  /**
   * Filled by buildArchive and resolveEntry (payload hashes keyed by file name, plus the error
   * signature) and read by restoreArchive, so restoring only has signatures after a build on this
   * same instance.
   */
  public Map<String, String> signatures = new HashMap<>();

  public ZipCacheBundle(File cacheDir, File archivePath, Throwable e) {
    this.archivePath = archivePath;
    memoryStore = new MemoryStore();
    fileStore = new FileStore();
    this.cacheDir = cacheDir;
    // The mkdirs result is not checked; if the directory is still missing, listFiles returns null
    // and buildArchive skips the directory scan.
    if (!cacheDir.exists()) {
      cacheDir.mkdirs();
    }
    this.error = e;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * The parcel carries only the absolute path. The object itself goes through Java serialization
   * to that file, so CREATOR can only rebuild it where that file is readable. On an IOException
   * the failure is only logged and the path is still written.
   */
  @Override public void writeToParcel(Parcel parcel, int i) {
    String absolutePath = archivePath.getAbsolutePath();
    parcel.writeString(absolutePath);
    ObjectOutputStream outputStream = null;
    try {
      File outputFile = new File(absolutePath);
      outputFile.getParentFile().mkdirs();
      outputStream = new ObjectOutputStream(new FileOutputStream(outputFile));
      outputStream.writeObject(this);
    } catch (IOException ex) {
      Log.e(StringDecoder.decode(""), StringDecoder.decode(""), ex);
    } finally {
      ByteStreams.closeOutputQuietly(outputStream);
    }
  }

  /**
   * Passing a null policy removes the prefix rule, and a second call with the same key replaces
   * the earlier rule.
   */
  @Override public void setPolicy(String key, CachePolicy policy) {
    if (policy == null) {
      policies.remove(key);
    } else {
      policies.put(key, policy);
    }
  }

  @Override public FileStorage getFileStorage() {
    return fileStore;
  }

  /**
   * Null passes through as null; otherwise a fixed decoded prefix is prepended, and every zip
   * entry except the root one is named this way.
   */
  public final String withPrefix(String name) {
    if (name == null) return null;
    return StringDecoder.decode("") + name;
  }

  /**
   * Writes the root entry first, then directory files, then memory entries, and the serialized
   * metadata entry last, so the metadata includes the string values added by both loops. With
   * requireLogs false, as createBundle passes, the directory is not scanned and both log flags
   * stay false.
   */
  public CacheEntry buildArchive(Context context, boolean requireLogs) throws IOException {
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    ZipOutputStream zipOutputStream = new ZipOutputStream(outputStream);
    ZipEntry rootEntry = new ZipEntry(StringDecoder.decode(""));

    // Null when error is null or has no stack frames; the root entry then gets no comment and
    // signatures gets no root key.
    String errorSignature = PrefsUtil.errorSignature(error);
    if (errorSignature != null) {
      rootEntry.setComment(StringDecoder.decode("") + errorSignature);
      signatures.put(StringDecoder.decode(""), errorSignature);
    }

    zipOutputStream.putNextEntry(rootEntry);

    boolean hasCrashLog = false;
    boolean hasLog = false;

    File[] children;
    // listFiles returns null if cacheDir is missing or unreadable, which skips the scan.
    if (requireLogs && (children = cacheDir.listFiles()) != null) {
      for (File childFile : children) {
        // Zero-length files are ignored completely: they are not flagged, hashed or zipped.
        if (childFile.length() > 0) {
          String entryName = childFile.getName();
          if (EntryNames.isMainEntry(entryName)) {
            hasCrashLog = true;
          }
          if (LogFileHandler.isLogFileName(entryName)) {
            hasLog = true;
          }
          // A stored value for a matching policy replaces the file content: the file is not
          // zipped, and the value goes into the string metadata under the prefixed policy key.
          Pair<String, String> policyEntry =
              resolveEntry(context, entryName, childFile, errorSignature);
          if (policyEntry != null) {
            memoryStore.putStringValue(policyEntry.first, policyEntry.second);
            continue;
          }
          ZipEntry childEntry = new ZipEntry(withPrefix(entryName));
          zipOutputStream.putNextEntry(childEntry);
          IoUtils.copy(new FileInputStream(childFile), zipOutputStream);
          zipOutputStream.closeEntry();
        }
      }
    }

    // Only when the fingerprint value was set earlier are the three status values written,
    // reflecting whether a log file and a main crash entry were seen during the scan.
    String fingerprint = memoryStore.getStringValue(StringDecoder.decode(""));
    if (fingerprint != null) {
      memoryStore.putStringValue(StringDecoder.decode(""),
          hasLog ? StringDecoder.decode("") : StringDecoder.decode(""));
      memoryStore.putStringValue(StringDecoder.decode(""),
          hasCrashLog ? StringDecoder.decode("") : StringDecoder.decode(""));
      if (fingerprint.contains(StringDecoder.decode(""))) {
        memoryStore.putStringValue(StringDecoder.decode(""), StringDecoder.decode(""));
      } else {
        memoryStore.putStringValue(StringDecoder.decode(""), StringDecoder.decode(""));
      }
    }

    // This is the live map, not a copy; the loop body only changes stringValues, so iteration over
    // entries is not disturbed.
    Map<String, byte[]> entryMap = memoryStore.entryMap();
    for (String key : entryMap.keySet()) {
      byte[] value = entryMap.get(key);
      // Null or empty payloads are skipped, the same way empty files are skipped above.
      if (value == null || value.length == 0) {
        continue;
      }
      Pair<String, String> policyEntry = resolveEntry(context, key, value, errorSignature);
      if (policyEntry != null) {
        memoryStore.putStringValue(policyEntry.first, policyEntry.second);
        continue;
      }
      ZipEntry childEntry = new ZipEntry(withPrefix(key));
      zipOutputStream.putNextEntry(childEntry);
      zipOutputStream.write(value);
      zipOutputStream.closeEntry();
    }

    // Adds the serialized string values to the live entry map
    memoryStore.snapshot();

    // snapshot stored the serialized metadata into the live entries through put, so these bytes
    // are the string values, or the placeholder if they exceeded the size limit.
    byte[] metaBytes = entryMap.get(StringDecoder.decode(""));
    zipOutputStream.putNextEntry(new ZipEntry(withPrefix(StringDecoder.decode(""))));
    zipOutputStream.write(metaBytes);
    zipOutputStream.closeEntry();
    zipOutputStream.flush();
    zipOutputStream.close();
    // Read after close so that the zip's central directory is included in the returned bytes.
    byte[] archiveBytes = outputStream.toByteArray();
    return new CacheEntry(archiveBytes, metaBytes);
  }

  /**
   * Checks every policy whose key prefixes fileName, in HashMap order. A level1 lookup uses only
   * the error token; the other levels hash the payload once and also pass that hash. The first
   * non-null stored value ends the search and is returned as (decoded prefix plus key, value). If
   * nothing is found and some matched policy produced a hash, the hash is remembered under
   * fileName for restoreArchive.
   */
  public final Pair<String, String> resolveEntry(Context context, String fileName, Object payload,
      String errorToken) {
    Set<String> policyKeys = policies.keySet();
    String hashedPayload = null;
    CachePolicy matchedPolicy = null;
    String policyKey = null;
    String storedValue = null;
    for (String key : policyKeys) {
      if (!fileName.startsWith(key)) continue;
      CachePolicy policy = policies.get(key);
      if (policy != null) {
        if (policy == CachePolicy.level1) {
          storedValue = PrefsUtil.readValue(context, key, errorToken, null, CachePolicy.level1);
        } else {
          if (hashedPayload == null) {
            if (payload instanceof File) {
              hashedPayload = PrefsUtil.hashFile((File) payload);
            } else {
              // Any payload that is not a File is cast to byte[]; buildArchive passes only those
              // two types.
              hashedPayload = PrefsUtil.hashBytes((byte[]) payload);
            }
          }
          storedValue = PrefsUtil.readValue(context, key, errorToken, hashedPayload, policy);
        }
        matchedPolicy = policy;
      }
      // Tracks the key that produced storedValue, because the loop breaks right after a hit.
      policyKey = key;
      if (storedValue != null) break;
    }
    if (storedValue != null) {
      return Pair.create(StringDecoder.decode("") + policyKey, storedValue);
    }
    // When only level1 rules matched, no hash was computed, so nothing is recorded.
    if (matchedPolicy != null && hashedPayload != null) {
      signatures.put(fileName, hashedPayload);
    }
    return null;
  }

  @Override public MemoryStorage getMemoryStore() {
    return memoryStore;
  }

  public File getCacheDir() {
    return cacheDir;
  }

  /**
   * Returns the text after the last '/'. Example: "a/b/log" gives "log", and "log" (no slash,
   * index -1, start 0) gives "log". A trailing slash, or an empty path (0 == length 0), gives
   * withPrefix("").
   */
  public final String baseName(String path) {
    if (path == null) return null;
    try {
      int lastSeparator = path.lastIndexOf('/');
      int prefixLength;
      if ((prefixLength = lastSeparator + 1) == path.length()) {
        return withPrefix("");
      } else {
        String name = path.substring(prefixLength);
        return name;
      }
    } catch (IndexOutOfBoundsException ex) {
      return null;
    }
  }

  /**
   * Reads the path written by writeToParcel and deserializes the object from that file; it returns
   * null if reading or casting fails.
   */
  public static final Parcelable.Creator<ZipCacheBundle> CREATOR =
      new Parcelable.Creator<ZipCacheBundle>() {
        @Override public ZipCacheBundle createFromParcel(Parcel parcel) {
          String archivePath = parcel.readString();
          ObjectInputStream inputStream = null;
          ZipCacheBundle result = null;
          try {
            inputStream = new ObjectInputStream(new FileInputStream(archivePath));
            result = (ZipCacheBundle) inputStream.readObject();
          } catch (IOException | ClassNotFoundException ex) {
            ex.printStackTrace();
          } finally {
            ByteStreams.closeQuietly(inputStream);
          }
          return result;
        }

        @Override public ZipCacheBundle[] newArray(int size) {
          return new ZipCacheBundle[size];
        }
      };

  /**
   * Any IOException from the recursive delete is ignored, so the caller cannot tell whether the
   * removal finished.
   */
  public void clearCache() {
    try {
      IoUtils.deleteRecursive(cacheDir);
    } catch (IOException e) {
    }
  }

  /**
   * requireLogs is false, so only MemoryStore entries and the metadata end up in the archive.
   */
  public CacheEntry createBundle(Context context) throws IOException {
    return buildArchive(context, false);
  }

  /**
   * Only entry names are used; entry contents are never read or extracted. For each name, every
   * policy whose key prefixes its base name gets writeEntry with the root signature, that name's
   * stored hash, and errorSignature as the value. An exception ends the loop quietly, keeping the
   * writes already made.
   */
  public void restoreArchive(Context context, byte[] archiveBytes, String errorSignature) {
    ByteArrayInputStream byteStream = new ByteArrayInputStream(archiveBytes);
    ZipInputStream zipInputStream = new ZipInputStream(byteStream);
    try {
      String filesRoot = context.getFilesDir().getCanonicalPath();
      String rootSignature = signatures.get(StringDecoder.decode(""));
      for (ZipEntry entry = zipInputStream.getNextEntry(); entry != null;
          entry = zipInputStream.getNextEntry()) {
        String entryName = entry.getName();
        File targetFile = new File(filesRoot, entryName);
        String targetPath = targetFile.getCanonicalPath();
        // Reject entries whose path escapes the files directory
        if (!targetPath.startsWith(filesRoot)) {
          // Thrown for a name such as "../x" that resolves outside filesDir; the catch below
          // swallows it and stops processing the remaining entries.
          throw new SecurityException(StringDecoder.decode("") + entry.getName());
        }

        // Is null when buildArchive stored no hash under this base name, in which case writeEntry
        // leaves unset any preference key that depends on it.
        String policyKey = baseName(entryName);
        String entrySignature = signatures.get(policyKey);

        Set<String> policyKeys = policies.keySet();
        for (String key : policyKeys) {
          if (!policyKey.startsWith(key)) continue;
          CachePolicy policy = policies.get(key);
          Log.v(StringDecoder.decode(""),
              StringDecoder.decode("") + policy + StringDecoder.decode("") + policyKey);
          PrefsUtil.writeEntry(context, key, rootSignature, entrySignature, policy, errorSignature);
        }
      }
    } catch (IOException | SecurityException ex) {
    } finally {
      IoUtils.closeQuietly(zipInputStream);
      IoUtils.closeQuietly(byteStream);
    }
  }

  /**
   * Inner class sharing the outer cacheDir: keys name files directly under it, and these are the
   * files that buildArchive scans when requireLogs is true.
   */
  public class FileStore implements FileStorage {
    public FileStore() {
    }

    @Override public File fileFor(String key) {
      return new File(cacheDir, key);
    }

    @Override public void putFile(String key, File source) throws IOException {
      IoUtils.copyFile(source, new File(cacheDir, key));
    }
  }

  /**
   * entries holds the byte payloads that buildArchive zips, and stringValues holds metadata that
   * serialize folds into one entry. The LinkedHashMap keeps the remaining keys in insertion order
   * in that output.
   */
  public class MemoryStore implements MemoryStorage {
    public Map<String, byte[]> entries = new HashMap<>();
    public Map<String, String> stringValues = new LinkedHashMap<>();

    @Override public byte[] get(String key) {
      return entries.get(key);
    }

    public String getStringValue(String key) {
      return stringValues.get(key);
    }

    @Override public void putFile(String key, File file) throws FileNotFoundException {
      putStream(key, new FileInputStream(file));
    }

    /**
     * Returns a copy of entries plus the serialized metadata, and also writes the same bytes into
     * the live entries, where buildArchive reads them. It locks this instance while doing so.
     */
    public final Map<String, byte[]> snapshot() {
      synchronized (this) {
        Map<String, byte[]> snapshot = new HashMap<>(entries);
        snapshot.put(StringDecoder.decode(""), serialize());
        put(StringDecoder.decode(""), serialize());
        return snapshot;
      }
    }

    /**
     * Reads the whole stream into memory before put applies the size limit.
     */
    @Override public void putStream(String key, InputStream inputStream) {
      ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
      IoUtils.copy(inputStream, outputStream);
      put(key, outputStream.toByteArray());
    }

    @Override public void putString(String key, String value) {
      put(key, value.getBytes(Charset.forName(StringDecoder.decode(""))));
    }

    /**
     * A null value is ignored. A value over 3,072,000 bytes (about 2.9 MiB) is swapped for a fixed
     * placeholder, so a 4 MB payload is stored only as that placeholder.
     */
    public void put(String key, byte[] value) {
      if (value == null) return;
      byte[] bytes = value;
      // Oversized values are replaced by a fixed placeholder
      if (value.length > 3072000) {
        bytes = StringDecoder.decode("").getBytes(Charset.forName(StringDecoder.decode("")));
      }
      entries.put(key, bytes);
    }

    /**
     * Builds text from a decoded opener, then three known keys in a fixed order, each wrapped in
     * decoded text. Next come the other keys as key=value, skipping four reserved keys, each
     * followed by one of two decoded separators chosen by whether the value has at least 15
     * characters. A final known key is followed by a newline. Trailing ',' and '\n' are then
     * stripped and '}' closes the text.
     */
    public byte[] serialize() {
      StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
      String value;
      if ((value = stringValues.get(StringDecoder.decode(""))) != null) {
        builder.append(StringDecoder.decode(""))
            .append(value)
            .append(StringDecoder.decode(""));
      }
      if ((value = stringValues.get(StringDecoder.decode(""))) != null) {
        builder.append(StringDecoder.decode(""))
            .append(value)
            .append(StringDecoder.decode(""));
      }
      if ((value = stringValues.get(StringDecoder.decode(""))) != null) {
        builder.append(StringDecoder.decode(""))
            .append(value)
            .append(StringDecoder.decode(""));
      }
      Set<String> keys = stringValues.keySet();
      for (String key : keys) {
        value = stringValues.get(key);
        if (key.equals(StringDecoder.decode(""))
            || key.equals(StringDecoder.decode(""))
            || key.equals(StringDecoder.decode(""))
            || key.equals(StringDecoder.decode(""))) {
          continue;
        }
        builder.append(key).append('=');
        builder.append(value);
        // Drops one trailing newline from the value, so multi-line values do not add a blank line
        // before the separator.
        char lastChar = builder.charAt(builder.length() - 1);
        if (lastChar == '\n') {
          builder.deleteCharAt(builder.length() - 1);
        }
        builder.append(
            value != null && value.length() >= 15 ? StringDecoder.decode("") : StringDecoder.decode(""));
      }
      if ((value = stringValues.get(StringDecoder.decode(""))) != null) {
        builder.append(StringDecoder.decode("")).append(value).append("\n");
      }
      // Strip trailing separators and line breaks
      int index;
      // Example: a builder ending "a=1,\n" becomes "a=1" before '}' is appended.
      while ((index = builder.length() - 1) >= 0 && (builder.charAt(index) == ','
          || builder.charAt(index) == '\n')) {
        builder.deleteCharAt(index);
      }
      builder.append('}');
      return builder.toString().getBytes(Charset.forName(StringDecoder.decode("")));
    }

    /**
     * A null key is ignored. When the decoded checks match, ',' in the key becomes ';' and '='
     * becomes '-', and ',' in the value becomes ';', so the key=value text from serialize stays
     * separable. Values of non-exempt keys are cut to 500 characters (a 700-character value keeps
     * its first 500), and a null value becomes a decoded default.
     */
    @Override public void putStringValue(String key, String value) {
      if (key == null) return;
      String normalizedKey = key;
      if (key.contains(StringDecoder.decode(""))) {
        normalizedKey = key.replace(',', ';');
      }
      if (normalizedKey.contains(StringDecoder.decode(""))) {
        normalizedKey = normalizedKey.replace('=', '-');
      }
      if (value != null) {
        if (value.contains(StringDecoder.decode(""))) {
          value = value.replace(',', ';');
        }
        if (!StringDecoder.decode("").equals(normalizedKey) &&
            !StringDecoder.decode("").equals(normalizedKey) &&
            value.length() > 500) {
          value = value.substring(0, 500);
        }
      }
      if (value == null) {
        value = StringDecoder.decode("");
      }
      stringValues.put(normalizedKey, value);
    }

    public final Map<String, byte[]> entryMap() {
      return entries;
    }
  }

  /**
   * Each preferences file is named by prefName from the policy key; a file maps lookup keys built
   * from the signatures to payload strings whose suffix carries an expiry.
   */
  public static class PrefsUtil {
    /**
     * Thirty days in milliseconds: 30 × 24 × 60 × 60 × 1000 = 2,592,000,000.
     */
    public static long maxAge = 30L * 24 * 60 * 60 * 1000;

    public static String prefName(String error) {
      return StringDecoder.decode("") + error;
    }

    public static String readValue(Context context, String error, String ua, String loadAvg,
        CachePolicy policy) {
      return readEntry(context, error, ua, loadAvg, policy);
    }

    /**
     * Payloads shorter than 15 characters give 0. Otherwise the digits after the last '_' are read
     * as seconds, with the final 4 characters dropped when the decoded suffix matches. Example:
     * "..._1700000000" gives 1,700,000,000,000 ms. A parse failure gives 0, which readEntry treats
     * as expired.
     */
    public static long parseExpiry(String payload) {
      if (payload == null || payload.length() < 15) {
        return 0;
      }
      try {
        int separatorIndex = payload.lastIndexOf('_');
        long expiryMillis = Long.parseLong(payload.endsWith(StringDecoder.decode(""))
            ? payload.substring(separatorIndex + 1, payload.length() - 4)
            : payload.substring(separatorIndex + 1)) * 1000;
        return expiryMillis;
      } catch (NumberFormatException | IndexOutOfBoundsException nfe) {
        return 0;
      }
    }

    /**
     * The policy chooses which keys get the value: level1 uses ua, level21 uses loadAvg, level3
     * uses their concatenation only when both are set, and level4 writes both separately. Empty
     * inputs leave a key unset.
     */
    @SuppressLint("ApplySharedPref") public static void writeEntry(Context context, String error, String ua,
        String loadAvg,
        CachePolicy policy, String value) {
      if (policy == null) return;
      String key1 = null;
      String key2 = null;
      String key3 = null;
      switch (policy) {
        case level1:
          key3 = TextUtils.isEmpty(ua) ? null : ua;
          break;
        case level21:
          key3 = TextUtils.isEmpty(loadAvg) ? null : loadAvg;
          break;
        case level3:
          key3 = !TextUtils.isEmpty(loadAvg) && !TextUtils.isEmpty(ua) ?
              ua + loadAvg : null;
          break;
        case level4:
          key1 = TextUtils.isEmpty(loadAvg) ? null : loadAvg;
          key2 = TextUtils.isEmpty(ua) ? null : ua;
          break;
      }
      final SharedPreferences prefs = context.getSharedPreferences(prefName(error), 0);
      SharedPreferences.Editor editor = prefs.edit();

      int versionCode = IoUtils.versionCode(context);

      // The default of -1 differs from any real version code, so the first write, or any write
      // after an app update, clears the file before storing.
      int prefVersion = prefs.getInt(StringDecoder.decode(""), -1);
      if (prefVersion != versionCode) {
        editor.clear();
        editor.putInt(StringDecoder.decode(""), versionCode);
      }

      // A second marker that defaults to 1; any other stored value clears the file and resets the
      // marker to 1.
      prefVersion = prefs.getInt(StringDecoder.decode(""), 1);
      if (prefVersion != 1) {
        editor.clear();
        editor.putInt(StringDecoder.decode(""), 1);
      }

      if (key3 != null) {
        editor.putString(key3, value);
      }
      if (key1 != null) {
        editor.putString(key1, value);
      }
      if (key2 != null) {
        editor.putString(key2, value);
      }
      // commit writes synchronously, so readEntry sees the new values right away.
      editor.commit();
    }

    /**
     * Tries the primary key, then the secondary key, in the file named by prefName(error). It
     * returns the first payload whose parsed expiry is later than now minus maxAge, and removes
     * stale payloads as it finds them.
     */
    @SuppressLint("ApplySharedPref") public static String readEntry(Context context, String error, String ua,
        String loadAvg,
        CachePolicy policy) {
      if (policy == null) return null;
      String prefName = prefName(error);
      SharedPreferences prefs = context.getSharedPreferences(prefName, 0);
      String primaryKey = null;
      String secondaryKey = null;
      long expiredAt = System.currentTimeMillis() - maxAge;

      switch (policy) {
        case level1:
          primaryKey = ua;
          break;
        case level21:
          primaryKey = loadAvg;
          break;
        case level3:
          primaryKey = ua + loadAvg;
          break;
        case level4:
          primaryKey = ua;
          secondaryKey = loadAvg;
          break;
      }

      String[] keys = new String[] { primaryKey, secondaryKey };
      for (String key : keys) {
        if (key == null) continue;
        String payload = prefs.getString(key, null);
        if (payload == null) continue;
        long expiryMillis = parseExpiry(payload);
        // A payload with expiry 0, from short or malformed text, always fails this test and is
        // removed.
        if (expiryMillis > expiredAt) return payload;
        prefs.edit().remove(key).commit();
      }
      return null;
    }

    public static String frameSignature(StackTraceElement element) {
      StringBuilder builder = new StringBuilder().append(element.getClassName())
          .append(StringDecoder.decode(""))
          .append(element.getMethodName());
      if (element.isNativeMethod()) {
        builder.append(StringDecoder.decode(""));
      } else if (element.getFileName() != null) {
        builder.append(StringDecoder.decode("")).append(element.getFileName()).append(StringDecoder.decode(""));
      } else {
        builder.append(StringDecoder.decode(""));
      }
      return builder.toString();
    }

    /**
     * Hashes the signatures of frames 0, 2 and 3, skipping frame 1. Example: a trace with two
     * frames uses only frame 0, and one with five frames uses frames 0, 2 and 3.
     */
    public static String errorSignature(Throwable error) {
      if (error == null) {
        return null;
      }
      StackTraceElement[] frames = error.getStackTrace();
      if (frames.length == 0) {
        return null;
      }
      StringBuilder builder = new StringBuilder(frameSignature(frames[0]));
      if (frames.length >= 3) {
        builder.append(frameSignature(frames[2]));
      }
      if (frames.length >= 4) {
        builder.append(frameSignature(frames[3]));
      }
      return IoUtils.hashString(builder.toString());
    }

    public static String hashFile(File logFile) {
      return IoUtils.hashFile(logFile);
    }

    /**
     * Returns the hex text of the bytes themselves rather than a digest, so the result is twice as
     * long as the payload.
     */
    public static String hashBytes(byte[] content) {
      return IoUtils.toHex(content);
    }
  }
}
