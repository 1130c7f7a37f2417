/*
 * Single-method callback that receives a changed value as one label string.
 */
package app.listener;

public interface ValueListener {
    void onValueChanged(String label);

}
