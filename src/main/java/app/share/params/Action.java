/*
 * Defines an action whose send and show both default to execute.
 */
package app.share.params;

public interface Action {
  void execute();

  default void send() {
    execute();
  }

  default void show() {
    execute();
  }
}
