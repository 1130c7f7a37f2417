/*
 * Supplies the ScanEngine for ScanController3's lazy engine field by reading
 * BundleSender.telegramEngine, and INSTANCE is the shared instance of this lambda.
 */
package app.scan4;

import app.scan2.ScanEngine;
import app.param.BundleSender;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScanHolderGetter extends Lambda implements Function0 {
	public static final ScanHolderGetter INSTANCE = new ScanHolderGetter();

	public ScanHolderGetter() {
		super(0);
	}

	@Override
	public Object invoke() {
		return (ScanEngine) BundleSender.telegramEngine.getValue();
	}
}
