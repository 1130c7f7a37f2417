/*
 * Implements StoreApi as a store that refuses everything: each limit check returns false, so
 * callers see every limit as reached.
 */
package app.core.loader.settings.store;

import app.sdk.core.common.StringDecoder;

public class ActionItem implements StoreApi {
    
    static {
        StringDecoder.decode("");
    }

	@Override
	public boolean isWithinAgeLimit() {
		return false;
	}

	@Override
	public boolean isWithinBytesLimit() {
		return false;
	}

	@Override
	public boolean isWithinLimit() {
		return false;
	}

	/**
	 * Reports the store as off, without reading any usage.
	 */
	@Override
	public boolean isEnabled() {
		return false;
	}

	@Override
	public boolean isWithinItemLimit() {
		return false;
	}

	@Override
	public boolean isWithinPageLimit() {
		return false;
	}

}
