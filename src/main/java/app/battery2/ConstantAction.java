/*
 * Zero-argument function that always returns the string "source"; its single shared instance is
 * INSTANCE.
 */
package app.battery2;

public final class ConstantAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0{
  public final Object invoke(){
    return "source";
  }

  public static final ConstantAction INSTANCE=new ConstantAction();

  public ConstantAction(){
    super(0);
  }
}
