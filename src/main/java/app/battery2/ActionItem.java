package app.battery2;

public final class ActionItem {
  public static final Unit unit=new Unit();

  public static final StringDecoder decoder=new FlagDao();

  public static final ErrorReporter level21;

  static {
    // called once while the class loads; the results are not kept
    decoder.getMarker();
    decoder.getTag();
    decoder.getBus();
    // Set after the decoder calls; Prefs.init and BatteryDbHelper.DB_NAME read it for their names.
    level21=new DefaultErrorReporter();
  }
}
