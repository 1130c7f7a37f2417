/*
 * Implements StoreApi as a store that accepts everything: isEnabled and each limit check return
 * true without reading usage figures, so no limit ever applies.
 */
package app.core.loader.settings.store;

import app.sdk.core.common.StringDecoder;

public class MemoryStore implements StoreApi {
	
    static {
        StringDecoder.decode("");
    }

	@Override
	public boolean isWithinAgeLimit() {
		return true;
	}

	@Override
	public boolean isWithinBytesLimit() {
		return true;
	}

	@Override
	public boolean isWithinLimit() {
		return true;
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public boolean isWithinItemLimit() {
		return true;
	}

	@Override
	public boolean isWithinPageLimit() {
		return true;
	}

}
