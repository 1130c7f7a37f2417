package app.core.loader.settings.store;

/**
 * Limit checks of a settings store.
 */
public interface StoreApi {

	boolean isWithinItemLimit();

	boolean isWithinPageLimit();

	boolean isWithinBytesLimit();

	boolean isWithinAgeLimit();

	boolean isWithinLimit();
	
	boolean isEnabled();

}
