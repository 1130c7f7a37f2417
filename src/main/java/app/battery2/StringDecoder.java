/*
 * Three getters, each returning a different collaborator type.
 */
package app.battery2;

public interface StringDecoder {
  public EventBus getBus();

  public Tag getTag();

  public RecorderMarker getMarker();
}
