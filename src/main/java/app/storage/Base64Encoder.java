/*
 * Acts as a wait-and-signal latch on this object's monitor. waitFor blocks only while mActive is
 * true, and wakeUp wakes one waiter and clears mActive.
 */
package app.storage;

public class Base64Encoder {
    public volatile boolean mActive = true;

    public void wakeUp() {
        // notify requires the caller to hold this object's monitor, and so does wait below.
        super.notify();
        mActive = false;
    }

    // Waits while active; a timeout of 0 waits without limit.
    public void waitFor(long timeoutMS) {
        if (mActive) {
            try {
                if (timeoutMS == 0) {
                    super.wait();
                } else {
                    super.wait(timeoutMS);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
