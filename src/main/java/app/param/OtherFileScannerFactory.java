/*
 * Serves as the initializer of BundleSender's lazy10 holder, which callers read as
 * duplicateEngine; invoke hands back the shared OtherFileScanner instance rather than building a
 * new one.
 */
package app.param;

import app.scan.MediaScanHelper;
import app.scan.OtherFileScanner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OtherFileScannerFactory extends Lambda implements Function0 {
  public static final OtherFileScannerFactory INSTANCE = new OtherFileScannerFactory();

  public OtherFileScannerFactory() {
    super(0);
  }

  @Override
  public Object invoke() {
    MediaScanHelper scanHelper = BundleSender.mediaScanHelper;
    return OtherFileScanner.INSTANCE;
  }
}
