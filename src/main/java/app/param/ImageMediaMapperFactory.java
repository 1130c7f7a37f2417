/*
 * Serves, through its shared INSTANCE, as the initializer of BundleSender's lazy1 holder, so an
 * ImageMediaMapper is built only on the first getLazy1 read.
 */
package app.param;

import app.file.ImageMediaMapper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageMediaMapperFactory extends Lambda implements Function0 {
  public static final ImageMediaMapperFactory INSTANCE = new ImageMediaMapperFactory();

  public ImageMediaMapperFactory() {
    super(0);
  }

  @Override
  public Object invoke() {
    return new ImageMediaMapper();
  }
}
