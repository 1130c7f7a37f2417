/*
 * Listener that receives named steps with a long value, then completion.
 */
package app.http;

public interface StepListener2 {
    void onComplete();

    void onStep(String str, long j);
}
