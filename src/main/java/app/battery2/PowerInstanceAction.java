package app.battery2;

import app.power.PowerMonitor;

public final class PowerInstanceAction extends u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9b0u9bf.u9b0u987.u9a1u9bf_2 implements u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9b0u9bf.u9a1u9b7u9cdu9aau9a6.u9a1u9c1u9beu9a6u995u9b0u9beu9a1 {
  public static final PowerInstanceAction INSTANCE=new PowerInstanceAction();

  /**
   * Reads PowerMonitor.instance at call time, not when INSTANCE is built.
   */
  public final Object invoke() {
    return PowerMonitor.instance.getContext();
  }

  public PowerInstanceAction() {
    super(0);
  }
}
