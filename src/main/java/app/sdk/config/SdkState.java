/*
 * Base state: an error text that starts empty and an initialized flag.
 */
package app.sdk.config;

public class SdkState {
    public String error = "";
    public boolean initialized = false;
}
