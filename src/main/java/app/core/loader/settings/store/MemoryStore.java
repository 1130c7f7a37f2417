package app.core.loader.settings.store;

import app2.ui.widget.BatteryAdapter.StringDecoder;

public class MemoryStore implements StoreApi {
	
    static {
        StringDecoder.resolve("");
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
