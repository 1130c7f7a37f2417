/*
 * Wraps a scan type, an item list and a callback as a zero-argument Kotlin function so the
 * delivery can run later; invoke passes the stored values to ImageScanner.deliverImages and
 * returns Unit.
 */
package app.scan2;

import java.util.ArrayList;

import app.cache5.FileItem;
import app.cache.param.ScanCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.clean.scan.ScanType;

public final class ScanDeliveryTask extends Lambda implements Function0 {

	@NotNull
	public final ScanType scanType;

	@NotNull
	public final ArrayList<FileItem> items;

	@NotNull
	public final ScanCallback callback;

	public ScanDeliveryTask(@NotNull ScanType scanType, @NotNull ArrayList<FileItem> items, @NotNull ScanCallback callback) {
		// The 0 passed up is the lambda's arity, matching Function0.
		super(0);
		this.scanType = scanType;
		this.items = items;
		this.callback = callback;
	}

	@Override
	@Nullable
	public Object invoke() {
		ImageScanner.INSTANCE.deliverImages(this.scanType, this.items, this.callback);
		return Unit.INSTANCE;
	}
}
