/*
 * Loads versioned binary assets, choosing between the copy bundled in the app's assets and a local
 * file that may override it. openStream reads the version header from both sources and returns
 * whichever stream has the higher version, positioned just after that header. loadBuffer passes
 * that stream to decodeBuffer, which inflates the payload and checks it against a CRC32. The
 * static resolver, set through setResolver, decides where the local file lives; without one, the
 * app's private files directory is used.
 */
package app.asset;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import app.sdk.core.common.StringDecoder;

import android.util.LruCache;

import com.google.common.io.ByteStreams;
import com.google.common.io.Closeables;

public class AssetLoader {
    
    public static FileResolver resolver;

    static {
        StringDecoder.decode("TBFG");
        new LruCache(1024);
    }
    
    /**
     * Reads the version header (marker byte 2 followed by an int); -1 if there is none.
     */
    public static int readVersion(InputStream in) {
        try {
            // Any first byte is consumed, whatever its value. A null or empty stream also yields
            // -1, because read returns -1 and a null stream throws inside the try.
            if (in.read() == 2)
                return new DataInputStream(in).readInt();
            return -1;
        } catch (Exception ex) {
        }
        return -1;
    }
    
    /**
     * Opens the bundled asset, or the resolved local file instead when its version is newer.
     */
    public static InputStream openStream(Context context, String file) {
        InputStream ais  = null;
        // cver stays 0 if the bundled asset cannot be opened, so the local file then needs version
        // 1 or more. If the asset has no header, cver is -1 and a local file with version 0 wins.
        int         cver = 0;
        File        aif  = null;
        try {
            AssetManager assets = context.getAssets();
            ais  = assets.open(file);
            cver = readVersion(ais);
        } catch (Exception ex) {}
        if (resolver != null) {
            aif = resolver.resolve(context, file);
        } else {
            aif = context.getFileStreamPath(file);
        }
        if ((aif != null) && aif.isFile()) {
            try {
                FileInputStream fis = new FileInputStream(aif);
                int             aver = readVersion(fis);
                // Only a strictly newer local file replaces the asset: asset 3 and local 4 returns
                // the local stream, while asset 3 and local 3 keeps the asset.
                if (aver > cver) {
                    Closeables.closeQuietly(ais);
                    return fis;
                } else
                    Closeables.closeQuietly(fis);
            } catch (Exception ex) {}
        }
        // Null when the asset cannot be opened and no newer local file was found.
        return ais;
    }
    
    
    public static ByteBuffer loadBuffer(Context context, String assetFile) {
        InputStream in = openStream(context, assetFile);
        if (in != null) {
            ByteBuffer bb = decodeBuffer(in);
            // Covers the case where decodeBuffer failed before it wrapped the stream, in which
            // case it did not close it.
            Closeables.closeQuietly(in);
            return bb;
        }
        return null;
    }
    
    /**
     * Layout: unsigned short length, CRC32 as two unsigned shorts, then raw deflate data.
     */
    public static ByteBuffer decodeBuffer(InputStream in) {
        InflaterInputStream iis = null;
        try {
            DataInputStream dis = new DataInputStream(in);
            int             len = dis.readUnsignedShort();
            // The CRC's high half comes first: halves 0x1234 and 0x5678 give 0x12345678. The
            // length is the exact inflated size, at most 65535 bytes.
            long            chk = (long) dis.readUnsignedShort() << 16 | dis.readUnsignedShort();
            byte[]          abs = new byte[len];
            // nowrap inflater: raw deflate with no zlib header, read from the same stream right
            // after the six header bytes.
            iis = new InflaterInputStream(in, new Inflater(true));
            ByteStreams.readFully(iis, abs);
            CRC32 crc = new CRC32();
            crc.update(abs);
            // A checksum mismatch, or data shorter than len, ends in null.
            return (crc.getValue() == chk) ? ByteBuffer.wrap(abs) : null;
        } catch (Exception ex) {}
        finally {
            // Closing the inflater stream also closes the stream that was passed in.
            Closeables.closeQuietly(iis);
        }
        return null;
    }

    public static void setResolver(FileResolver res) {
        resolver = res;
    }
    
    public interface FileResolver {

        public File resolve(Context context, String assetFile);
    }
}
