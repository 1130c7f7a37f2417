/*
 * Action that, on execute, passes its bundle and the subclass's version to one static event sender
 * created when the class loads. Subclasses supply the version and package name. Because execute is
 * final, every subclass logs the same way.
 */
package app.share.params;

import android.os.Bundle;

import app.sdk.core.common.StringDecoder;
import platform.events.api.ActionItem;
import platform.events.api.log.sender.impl.EventSender;

public abstract class BundleAction implements Action {

  public static final EventSender logger;

  public final Bundle bundle;

  static {
    StringDecoder.decode("");
    StringDecoder.decode("");
    logger = ActionItem.create(StringDecoder.decode(""));
  }

  public BundleAction(Bundle bundle) {
    this.bundle = bundle;
  }

  public abstract int getVersion();

  public abstract String getPackageName();

  @Override
  public final void execute() {
    getPackageName();

    final int version = getVersion();
    logger.log(version, bundle);
  }
}
