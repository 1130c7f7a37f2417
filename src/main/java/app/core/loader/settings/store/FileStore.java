package app.core.loader.settings.store;

import app.sdk.core.common.StringDecoder;

import settings.store.SettingsManager;
import app.cache.store2.PageStats;

public class FileStore implements StoreApi {
	
    static {
        StringDecoder.decode("");
    }

	@Override
	public boolean isWithinLimit() {
		int rows = SettingsManager.getUsage().getCount();
        int maxWriteRows = PageStats.getLimit();
        // A negative limit means the limit is ignored.
        boolean canWrite = maxWriteRows < 0 || rows < maxWriteRows;
        return canWrite;
	}

	@Override
	public boolean isEnabled() {
        return false;
	}

	@Override
	public boolean isWithinItemLimit() {
		int children = SettingsManager.getUsage().getItems();
        int maxWriteCount = PageStats.getMaxItems();
        // A negative limit means the limit is ignored.
        boolean canWrite = maxWriteCount < 0 || children < maxWriteCount;
        return canWrite;
	}

	@Override
	public boolean isWithinBytesLimit() {
		int sizeInBytes = SettingsManager.getUsage().getBytes();
        int maxSizeInBytes = PageStats.getMaxBytes();
        // A negative limit means the limit is ignored.
        boolean canWrite = maxSizeInBytes < 0 || sizeInBytes < maxSizeInBytes;
        return canWrite;
	}

	@Override
	public boolean isWithinAgeLimit() {
		int age = SettingsManager.getUsage().getAge();
        int maxAge = PageStats.getMaxAge();
        // A negative limit means the limit is ignored.
		boolean canWrite = maxAge < 0 || age < maxAge;
		return canWrite;
	}

	@Override
	public boolean isWithinPageLimit() {
		int maxPagesWrite = SettingsManager.getUsage().getPages();
        int maxPagesRead = PageStats.getPageSize();
        // A negative limit means the limit is ignored.
        boolean canWrite = maxPagesRead < 0 || maxPagesWrite < maxPagesRead;
        return canWrite;
	}

}
