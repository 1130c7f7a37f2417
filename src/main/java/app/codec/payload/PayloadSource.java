/*
 * Loads stored records into a byte payload, tracks when they were last sent, and writes app and
 * device identity fields into a FlatBufferBuilder; subclasses supply the record types, the
 * serialization, the keys and the refresh window. A cycle runs fetchPayload to load a RecordBundle
 * and serialize it, then collectIds to gather that bundle's ids into pendingIds, then commit to
 * record the send time and delete those ids. shouldRefresh compares the time stored under
 * getLockKey with the duration window. collectIds dereferences bundle, so it must follow a
 * fetchPayload that loaded one and precede commit, which nulls it.
 */
package app.codec.payload;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashSet;

import app.codec.bits.ModelBuilder;
import app.cache.config.CacheConfig;
import app.cache.core.CacheManager;
import app.cache.core.DeviceUtils;
import app.cache.core.LogHelper;
import app.codec.core.SplitConfig;
import app.prefs.SharedPrefs;
import app.db.RecordStore.RecordBundle;
import app.codec.storage.LockStore;
import app.packages.PackageEventSync;
import app.codec.task.Task;

import com.google.flatbuffers.FlatBufferBuilder;
import lib.device.DeviceProps;

import sdk.core.loader.SdkInfo;
import app.util.IoUtils;
import app.core.loader.util.DeviceInfo;
import sdk.runtime.env.info.AppInfo;
import app.cache.config.Settings;
import app.cache.config.CacheConfig.DurationSpec;

/**
 * Источник данных: собирает записи в байтовый payload и пишет данные о приложении в FlatBufferBuilder.
 */
public abstract class PayloadSource {

	public final Settings settings;

	public static int STATE_IDLE = 1;
	public static int STATE_READY = 2;
	public static int level11 = 3;

	public final Context context;

	public RecordBundle bundle;

	public abstract byte[] toBytes();

	/**
	 * Устанавливается в fetchPayload и сбрасывается в commit.
	 */
	public boolean busy;

	/**
	 * Returns offset 0, meaning no vector, unless logging is enabled and a task is set; otherwise
	 * it prepares the task and writes its payload as a byte vector.
	 */
	public int encodeSlot(FlatBufferBuilder writer) {
		if (LogHelper.isEnabled()) {
			Task current = task;
			if (current != null) {
				current.prepare();
				return writer.createByteVector(task.getPayload());
			}
		}
		return 0;
	}

	public abstract DurationSpec getDuration();

	public void commitTo(CacheConfig cacheConfig, PackageEventSync packageEventSync) {
		cacheConfig.setSync(packageEventSync);
	}

	public PayloadSource(Context context, CacheConfig cacheConfig) {
		this.context = context;
		settings = cacheConfig.getSettings();
		prefs = new SharedPrefs(context, this);
	}

	public Task task;

	public SharedPrefs prefs;

	public final byte[] fetchPayload() {
		if (!busy) {
			// Records are loaded only when not busy, so a repeated call before commit reuses the
			// current bundle; a null id array leaves bundle unchanged, and toBytes runs in every
			// case.
			final int[] ids = getRecordIds();
			if (ids != null)
				bundle = CacheManager.getInstance().getRecordStore().loadByTypes(ids);
		}
		busy = true;
		return toBytes();
	}

	/**
	 * Префикс ключа, под которым хранится время последнего обновления.
	 */
	public abstract String getKeyPrefix();

	public final boolean shouldRefresh() {
		long cacheWindow = getCacheWindow();
		long last = LockStore.getTime(context, getLockKey());
		long difference = System.currentTimeMillis() - last;
		// Refresh is due when no time is stored (0), when the clock went backwards (negative
		// difference), or when the window has elapsed; with a window of 3600000 and a send 10000
		// ms ago, 10000 is not above 3600000, so the result is false.
		boolean result = last == 0 || difference < 0 || difference > cacheWindow;

		LogHelper.logEvent(CacheManager.getInstance(), "dcinu_" + last + "_" + cacheWindow + "_" + getVersion() + "_" + result);
		return result;
	}

	public long cachedTime;

	public final long getCacheWindow() {
		// Zero means not yet computed, so a null duration or a zero-length one is looked up again
		// on every call, and a zero window makes any positive elapsed time due.
		if (cachedTime == 0) {
			DurationSpec duration = getDuration();
			if (duration != null)
				cachedTime = duration.millis();
		}

		return cachedTime;
	}

	public abstract String getSettingsKey(Settings duration);

	public abstract String getKeySuffix();

	public RecordBundle getRecordBundle() {
		return bundle;
	}

	public abstract int getVersion();

	/**
	 * Лениво получает ключ из Settings и запоминает его.
	 */
	public final String getCachedKey() {
		if (TextUtils.isEmpty(cachedKey)) {
			// Reads the CacheManager's settings, not the settings field; the subclass key serves
			// as the default for the value under getKeySuffix, and with null settings the key
			// stays unset.
			Settings duration = CacheManager.getInstance().getSettings();

			if (duration != null) {
				String settingsKey = getSettingsKey(duration);
				cachedKey = duration.getStringOrDefault(getKeySuffix(), settingsKey);
			}
		}
		return cachedKey;
	}

	public Settings getSettings() {
		return settings;
	}

	public void setTask(Task task) {
		this.task = task;
	}

	public String cachedKey;

	/**
	 * Accumulates across collectIds calls and may hold duplicates; only commit empties it.
	 */
	public ArrayList<Integer> pendingIds = new ArrayList<>();

	public void collectIds(int slot) {

		// Adds the ids shared by the whole bundle plus the set stored for the given slot; a slot
		// with no set contributes nothing.
		final SparseArray<HashSet<Integer>> slots = bundle.getIdSets();
		final ArrayList<Integer> ids = bundle.getIds();

		if (ids != null && !ids.isEmpty())
			pendingIds.addAll(ids);

		if (slots != null) {
			final HashSet<Integer> list = slots.get(slot);
			if (list != null)
				pendingIds.addAll(list);
		}
	}

	/**
	 * При hasData сохраняет время обновления и удаляет собранные записи.
	 */
	public void commit(final boolean hasData) {

		// Cleared first, so the next fetchPayload reloads records even if storing the time or
		// deleting fails.
		busy = false;

		if (hasData) {
			try {
				LockStore.putTime(context, getLockKey(), System.currentTimeMillis());

				CacheManager.getInstance().getRecordStore().deleteByIds(pendingIds);
			} catch (Exception ignored) {
			}
		}

		// Runs whether or not the deletion succeeded, so the next cycle starts from an empty list
		// and no bundle.
		pendingIds.clear();

		bundle = null;
	}

	public abstract int[] getRecordIds();

	/**
	 * Delegates to prefs, which writes its own data and returns the offset.
	 */
	public int slotOf(final FlatBufferBuilder writer) {
		return prefs.writeTo(writer);
	}

	public int buildFingerprint(FlatBufferBuilder writer) {
		final String pk = context.getPackageName();

		// Every string is encoded before createModel because FlatBuffers requires referenced
		// objects to be finished before the table that points to them.
		int model1 = DeviceUtils.encodeInt(writer, pk);
		int model7 = DeviceUtils.encodeInt(writer, SdkInfo.getSdkToken());
		int build = SdkInfo.getBuildNumber();

		String modelOfDevice = SdkInfo.getDeviceName();
		String sdk = SdkInfo.getApplication();

		String version = SdkInfo.getPackageName();
		int model2 = DeviceUtils.encodeInt(writer, modelOfDevice);
		int model6 = DeviceUtils.encodeInt(writer, DeviceInfo.getGlEsVersion(context));
		int versionCt = DeviceUtils.encodeInt(writer, sdk);
		int available = DeviceUtils.encodeInt(writer, version);
		int sv = DeviceUtils.encodeInt(writer, DeviceProps.getVersion(context));
		int iCid = DeviceUtils.encodeInt(writer, DeviceUtils.getLegacyId(context));
		int importChl = DeviceUtils.encodeInt(writer, DeviceUtils.getStoredKey(context));

		// Defaults used when the package lookup fails: no signature offset, install and update
		// times of -1.
		int share = 0;
		byte sig;
		long firstInstallTime = -1;
		long lastUpdateTime = -1;

		try {
			PackageInfo p = context.getPackageManager().getPackageInfo(pk, PackageManager.GET_SIGNATURES);

			// Hex of the first signing certificate only.
			share = DeviceUtils.encodeInt(writer, IoUtils.toHex(p.signatures[0].toByteArray()));

			firstInstallTime = p.firstInstallTime;
			lastUpdateTime = p.lastUpdateTime;

			// системное или обновлённое системное приложение
			sig = DeviceUtils.toFlagByte((p.applicationInfo.flags
					& (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0);
		} catch (Exception e) {
			LogHelper.logError(e);
			// -1 marks that the system-app flag could not be read.
			sig = -1;
		}


		int ai = DeviceUtils.encodeInt(writer, context.getPackageManager().getInstallerPackageName(pk));

		final String[] splitNames = SplitConfig.getInstance().getSplitNames();
		// The split vector is written only for a non-empty name list; otherwise offset 0 leaves
		// the field absent.
		int addSplits = splitNames != null && splitNames.length > 0 ? ModelBuilder.createIntVector(writer, DeviceUtils.joinStrings(writer, splitNames)) : 0;

		// Argument order must match the field order createModel expects, since all values are
		// positional ints, longs and a byte.
		return ModelBuilder.createModel(writer, model1, model7, build, model2, model6, versionCt, available, sv, iCid, importChl, share, firstInstallTime, lastUpdateTime, ai, sig, addSplits, DeviceUtils.encodeInt(writer, AppInfo.getFlavor()));
	}

	/**
	 * Сбрасывает сохранённое время последнего обновления.
	 */
	public void clearLock(Context context) {
		LockStore.clear(context, getLockKey());
	}

	/*
	 * Ключ времени последнего обновления.
	 */
	public final String getLockKey() {
		// A prefix of "x" yields "x_l_u", the key shared by shouldRefresh, commit and clearLock.
		return getKeyPrefix() + "_l_u";
	}

}
