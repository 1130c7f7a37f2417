/*
 * Zero-argument function that returns the context provided by PowerMonitor.Companion; its single
 * shared instance is INSTANCE.
 */
package app.battery2;

import app.power.PowerMonitor;

public final class PowerInstanceAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public static final PowerInstanceAction INSTANCE=new PowerInstanceAction();

  public final Object invoke() {
    return PowerMonitor.Companion.getContext();
  }

  public PowerInstanceAction() {
    super(0);
  }
}
