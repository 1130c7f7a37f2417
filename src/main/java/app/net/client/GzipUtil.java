/*
 * Reads a whole input stream into a byte array, either decompressing raw deflate data,
 * decompressing gzip data, or copying the bytes as they are. Any exception is caught and the
 * method returns null, so callers must check for null. The streams each method wraps are passed to
 * IoUtils.close in finally blocks. inflate reuses readBytes for its copy loop.
 */
package app.net.client;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import app.core.loader.util.IoUtils;

public class GzipUtil {
	
	public static byte[] inflate(InputStream stream) {
		InflaterInputStream in = null;

		try {
			in = new InflaterInputStream(stream, new Inflater(true));

			byte[] result = readBytes(in);

			return result;
		} catch (Exception ex) {
			// Do nothing
		} finally {
			IoUtils.close(null);
			IoUtils.close(in);
		}

		return null;
	}

	public static byte[] gunzip(InputStream stream) {
		ByteArrayOutputStream out = null;
		GZIPInputStream gstream = null;
		try {
			gstream = new GZIPInputStream(stream);

			// available() only sizes the first buffer and may be zero; the output array grows as
			// needed.
			out = new ByteArrayOutputStream(gstream.available());
			byte[] buffer = new byte[1024];

			int len = 0;
			// Copies the decompressed data in 1 KB chunks until read reports end of stream with
			// -1.
			while (-1 != (len = gstream.read(buffer, 0, buffer.length))) {
				out.write(buffer, 0, len);
			}
			out.flush();

			return out.toByteArray();
		} catch (Exception ex) {
			// Do nothing
		} finally {
			IoUtils.close(gstream);
			IoUtils.close(out);
		}

		return null;
	}

	public static byte[] readBytes(InputStream settings) {
		ByteArrayOutputStream dataOutputStream = null;
		try {
			dataOutputStream = new ByteArrayOutputStream(settings.available());
			byte[] buffer = new byte[8000];
			int count = -1;
			// Stops at -1 at end of stream; an 8000-byte read blocks until it returns at least one
			// byte or -1.
			while ((count = settings.read(buffer)) > 0) {
				dataOutputStream.write(buffer, 0, count);
			}
			dataOutputStream.flush();

			return dataOutputStream.toByteArray();
		} catch (Exception ex) {
			// Do nothing
		} finally {
			IoUtils.close(null);
			IoUtils.close(null);
			IoUtils.close(dataOutputStream);
		}

		return null;
	}

}
