package app.battery2;

/**
 * Every construction, including AppBootstrap's, hands both singletons over again.
 */
public class LambdaHolder {
  public LambdaHolder(){
    u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9b0u989u9c1u987u9a8u9b8u9bfu9bfu995_2.রাস(PowerInstanceAction.INSTANCE);
    u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9b0u989u9c1u987u9a8u9b8u9bfu9bfu995_2.রাস(ConstantAction.INSTANCE);
  }
}
