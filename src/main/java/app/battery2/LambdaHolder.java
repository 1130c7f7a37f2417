/*
 * Builds two lazy wrappers and discards them, so neither supplier ever runs.
 */
package app.battery2;

public class LambdaHolder {
  public LambdaHolder(){
    kotlin.LazyKt.lazy(PowerInstanceAction.INSTANCE);
    kotlin.LazyKt.lazy(ConstantAction.INSTANCE);
  }
}
