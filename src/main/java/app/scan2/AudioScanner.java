/*
 * Queries the external audio media store on a new background thread, newest rows first, and turns
 * each row into a FileItem through the audio registry. It then hands the collected list to the
 * callback wrapped in a TypedScanResult. scan returns at once, and the callback fires later from
 * the worker thread.
 */
package app.scan2;

import android.content.Context;
import android.database.Cursor;
import android.os.SystemClock;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Arrays;

import app.cache5.FileItem;
import app.cache5.TypedScanResult;
import app.scan6.CacheHelper;
import app.cache.param.ScanCallback;
import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import org.jetbrains.annotations.NotNull;
import app.clean.scan.ScanType;

public final class AudioScanner implements ScanEngine {

    @NotNull
    public static final AudioScanner INSTANCE = new AudioScanner();
		
		@Override
		public void cancel(@NotNull ScanType scanType) {
    }
		
		@Override
		public void scan(@NotNull ScanType scanType, @NotNull ScanCallback callback) {
			Context context = app.clean.ScanEngine.INSTANCE.getContext();
			// Without a context nothing is queried and the callback is never invoked.
			if (context == null) {
				return;
			}
			// Kotlin's thread helper starts the worker at once as a non-daemon thread; priority -1
			// keeps the default priority.
			ThreadsKt.thread(true, false, null, "scan-audio", -1, () -> {
				SystemClock.elapsedRealtime();
				ArrayList<FileItem> items = new ArrayList<>();
				Cursor cursor = null;
				try {
					String[] projection = {"_id", "_data", "_size", "mime_type", "date_modified", "date_added", "duration"};
					cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.buildUpon().build(), projection, null, null, String.format("%s DESC", Arrays.copyOf(new Object[]{"date_added"}, 1)));
					if (cursor != null) {
						String str = "";
						while (cursor.moveToNext()) {
							int date_index = cursor.getColumnIndex("_data");
							// A missing _data column gives an empty path string rather than
							// skipping the row; readFile still decides whether the row becomes an
							// item.
							if (date_index >= 0) {
								str = cursor.getString(date_index);
							} else {
								str = "";
							}
							// readFile may return null for a row, and such rows are dropped from
							// the result.
							FileItem fromCursor = app.param.BundleSender.getAudioRegistry().readFile(cursor, str, app.cache.param.ScanType.AUDIO);
							if (fromCursor != null) {
								items.add(fromCursor);
							}
						}
					}
					try {
						if (cursor != null) {
							cursor.close();
						}
					} catch (Exception e) {
					}
				} catch (Exception e3) {
					// An ordinary exception ends reading early but is swallowed, so the items read
					// so far are still delivered below.
					try {
						if (cursor != null) {
							cursor.close();
						}
					} catch (Exception e4) {
					}
				} catch (Throwable th) {
					try {
						if (cursor != null) {
							cursor.close();
						}
					} catch (Exception e5) {
					}
					// Throwables that are not Exceptions leave the worker after the cursor is
					// closed, and no result is delivered.
					throw th;
				}
				TypedScanResult result = new TypedScanResult(112);
				result.setItems(items);
				result.timestamp = CacheHelper.computeTimestamp(items);
				SystemClock.elapsedRealtime();
				callback.onResult(scanType, app.cache.param.ScanType.AUDIO, result, null);
				return Unit.INSTANCE;
			});
		}
}
