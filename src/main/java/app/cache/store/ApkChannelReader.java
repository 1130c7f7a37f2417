/*
 * Works out the app's distribution channel from the name of a zip entry inside the installed APK
 * and caches the results in static fields. getChannel and getChannels parse lazily through
 * parseChannels. parseChannels gets a raw string from readRawData, which uses the cached rawData,
 * then the first matching APK entry name, then a NibbleCodec fallback. It splits that string and
 * keeps the second piece as the channel name and the rest as the channel list. The list is locked
 * on itself, while channelName and rawData are written without a lock.
 */
package app.cache.store;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.sdk.core.common.StringDecoder;

import app.core.loader.util.NibbleCodec;

public class ApkChannelReader {

    /**
     * Set only when the second split piece is non-empty, so until then every getChannel call
     * parses again.
     */
    public static String channelName;
    /**
     * readRawData writes this back even when it is empty, so a failed lookup is retried on the
     * next call.
     */
    public static String rawData;
    /**
     * Readers copy this under its own lock, so callers never see it while it is being replaced.
     */
    public static List<String> channels = new ArrayList(2);
    /**
     * 获取渠道名称
     */
    public static String getChannel(Context context) {
        // When parsing still leaves the name empty, the decoded default is returned but not stored
        // in channelName.
        String channel = channelName;
        if (TextUtils.isEmpty(channel)) {
            parseChannels(context);
            channel = channelName;
            if (TextUtils.isEmpty(channel)) {
                channel = StringDecoder.decode("");
            }
        }
        return channel;
    }

    /**
     * 获取渠道列表，列表为空时抛出 RuntimeException。
     */
    public static List<String> getChannels(Context context) {
        synchronized (channels) {
            List<String> sRet = new ArrayList(channels);
            if (!sRet.isEmpty()) {
                return sRet;
            }
        }
        // Parsing runs outside the lock because parseChannels takes the same lock itself, only for
        // the swap.
        parseChannels(context);
        synchronized (channels) {
            List<String> sRet = new ArrayList(channels);
            if (!sRet.isEmpty()) {
                return sRet;
            }
        }
        // Reached when the raw data is missing or has fewer than three pieces.
        throw new RuntimeException(StringDecoder.decode(""));
    }


    public static void parseChannels(Context context) {
        String rawPluginInfo = readRawData(context);
        if (TextUtils.isEmpty(rawPluginInfo)) {
            return;
        }
        // String.split treats the separator as a regex and drops trailing empty pieces. Index 0 is
        // ignored, so pieces [a, b, c, d] give the name b and the list [c, d].
        String[] pairs = rawPluginInfo.split(StringDecoder.decode(""));
        if (pairs == null || pairs.length < 3) {
            return;
        }
        String strPlugnin = pairs[1];
        if (TextUtils.isEmpty(strPlugnin)) {
            return;
        }
        channelName = strPlugnin;
        // This local list shadows the static field and is built first, so the shared list is
        // replaced in one locked step.
        List<String> channels = new ArrayList();
        for (int i = 2; i < pairs.length; i++) {
            channels.add(pairs[i]);
        }
        synchronized (ApkChannelReader.channels) {
            ApkChannelReader.channels.clear();
            ApkChannelReader.channels.addAll(channels);
        }
    }

    public static String readRawData(Context context) {
        String raw = rawData;
        if (TextUtils.isEmpty(raw)) {
            // The result is an entry name, not the entry's contents.
            raw = findZipEntry(context.getApplicationInfo().sourceDir, StringDecoder.decode(""));
        }
        if (TextUtils.isEmpty(raw)) {
            raw = NibbleCodec.decode(new byte[] {});
        }
        rawData = raw;
        return raw;
    }

    /**
     * 查找ZipEntry
     */
    public static String findZipEntry(String apkPath,String statementWith) {
        // An empty prefix returns "" without opening the file, since every name would match it.
        if (TextUtils.isEmpty(statementWith)) {
            return "";
        }
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(apkPath);
            Enumeration<?> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry)entries.nextElement();
                if (entry == null)
                    continue;
                String name = entry.getName();
                // Returns the first match in zip order and ignores any later ones.
                if (name.startsWith(statementWith)) {
                    return name;
                }
            }
        } catch (Exception e) {
            // unreadable APK: fall through to ""
        } finally {
            // The file is closed on every path, including the early return from inside the loop.
            if (zipFile != null)
                try {
                    zipFile.close();
                } catch (IOException e) {
                }
        }
        return "";
    }
}
