package app.battery2;

public final class ConstantAction extends u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9b0u9bf.u9b0u987.u9a1u9bf_2 implements u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9b0u9bf.u9a1u9b7u9cdu9aau9a6.u9a1u9c1u9beu9a6u995u9b0u9beu9a1{
  /**
   * Returns the same literal on every call; the singleton keeps no state.
   */
  public final Object invoke(){
    return "source";
  }

  public static final ConstantAction INSTANCE=new ConstantAction();

  public ConstantAction(){
    super(0);
  }
}
