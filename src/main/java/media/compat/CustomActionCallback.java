package media.compat;

import android.os.Bundle;

/**
 * Subclasses must implement all three hooks, even ones they ignore, because none has a default
 * body.
 */
public abstract class CustomActionCallback {
    
    /**
     * Called when a progress update occurs
     * @param action the custom action identifier
     * @param extras additional data
     * @param params progress parameters
     */
    public abstract void onProgressUpdate(String action, Bundle extras, Bundle params);
    
    /**
     * Called when an error occurs during custom action execution
     * @param action the custom action identifier
     * @param extras additional data
     * @param params error parameters
     */
    public abstract void onError(String action, Bundle extras, Bundle params);
    
    /**
     * Called on successful completion of custom action
     * @param action the custom action identifier
     * @param extras additional data
     * @param params result parameters
     */
    public abstract void onResult(String action, Bundle extras, Bundle params);
}
