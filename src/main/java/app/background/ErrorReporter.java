/*
 * Callbacks an operation reports through: start, progress, error, failure, success, timeout,
 * cancel and complete.
 */
package app.background;

public interface ErrorReporter{
  public void report();
  public void onProgress();
  public void onError();
  public void onFailure();
  public void onSuccess();
  public void onTimeout();

  public void onStart();
  public void onComplete();
  public void onCancel();
}
