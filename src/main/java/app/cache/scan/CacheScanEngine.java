/*
 * Keeps one shared engine that stores cache-cleaning scan results and turns them into
 * per-directory rule lookups. Results are stored under a single package name or under "all", and
 * count as fresh for five hours. queryResult reads the stored result, or fills it from CacheHelper
 * when it is empty, and groups its items by resolved root and sub-directory. queryCloud asks the
 * cache-rule content provider about packages in batches of 200, converts the parser's output into
 * CleanItems and merges the batches. waitForDataReady lets callers block briefly while the started
 * and loading flags, set through the static setters, show a load is still running.
 */
package app.cache.scan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.cache.model.CleanItem;
import app.cache.uri.IndexUris;
import app.desc.PathQueryParser;
import app.device2.DeviceParams;
import app.model.ApkUtils;
import app.prefs2.PrefsStore;
import app.scan6.CacheHelper;
import app.storage.Base64Encoder;
import app.storage.DigestUtils;
import app.storage.InClauseBuilder;
import app.storage.LocaleProvider;

/**
 * 缓存扫描引擎
 */
public class CacheScanEngine {

	/**
	 * Every Log call in this class sits behind an if (debug) check, so while this is false nothing
	 * is logged.
	 */
	public static final Boolean debug = false;
	/**
	 * Read only by queryResult, which subtracts it from elapsedRealtime for a debug log.
	 */
	public long queryStartTime = 0;
	/**
	 * Once true, later waitForDataReady calls return at once.
	 */
	public volatile boolean dataReady = false;
	public Context context;
	// 按单个包名或 "all" 缓存结果
	public final HashMap<String, CacheScanResult> resultCache;
	/**
	 * 18000 * 1000 = 18,000,000 ms, which is five hours of elapsedRealtime.
	 */
	private final static long CACHE_TIME_RULE_APK = 18000 * 1000L;
	/**
	 * Its monitor is held around every waitFor call and mActive check in waitForDataReady.
	 */
	public final Base64Encoder waitLock = new Base64Encoder();
	public volatile boolean started = false;
	public volatile boolean localLoading = false;
	public volatile boolean cloudLoading = false;
	/**
	 * Set to keep query results out of the merged result (a caller's switch; off by default).
	 */
	public volatile boolean disableQuery = false;
	public static CacheScanResult sharedResult;

	/**
	 * The singleton keeps the Context from the first getInstance call for the life of the process,
	 * and the annotation silences Lint's warning about that.
	 */
	@SuppressLint("StaticFieldLeak")
	public static CacheScanEngine instance = null;

	/**
	 * Only the first caller's Context is used, and later ctx arguments are ignored.
	 */
	public static CacheScanEngine getInstance(Context ctx) {
		synchronized (CacheScanEngine.class) {
			if (instance == null) {
				instance = new CacheScanEngine(ctx);
			}
			return instance;
		}
	}

	/**
	 * The constructor is public, so an instance built directly has its own resultCache, separate
	 * from the singleton's.
	 */
	public CacheScanEngine(Context context) {
		this.context = context;
		resultCache = new HashMap<>();
	}

	/**
	 * Each setter returns the value it stored, so a call can be used inline inside an expression.
	 */
	public static boolean setStarted(CacheScanEngine engine, boolean started) {
		engine.started = started;
		return started;
	}

	public static boolean setLocalLoading(CacheScanEngine engine, boolean loading) {
		engine.localLoading = loading;
		return loading;
	}

	public static boolean setCloudLoading(CacheScanEngine engine, boolean loading) {
		engine.cloudLoading = loading;
		return loading;
	}

	/**
	 * A gap of exactly 18,000,000 ms still counts as fresh. For example, lastUpdated 1,000 and now
	 * 18,001,001 give 18,000,001, which is stale.
	 */
	public final boolean isCacheFresh(List<String> pkgNames) {
		long nowTime = SystemClock.elapsedRealtime();
		synchronized (resultCache) {
			CacheScanResult result = this.getCachedResult(pkgNames);
			if (result == null) {
				return false;
			}
			if (nowTime - result.lastUpdated > CACHE_TIME_RULE_APK) {
				return false;
			}
			return true;
		}
	}

	/**
	 * Returns at once if scanning never started or the data is already ready. Otherwise it pauses
	 * 200 ms, then keeps pausing in 200 ms steps while a load is running. It stops at 8000 ms, or
	 * early once waitLock.mActive is false. After any wait, dataReady is set to true even if the
	 * loads never finished.
	 */
	public void waitForDataReady() {
		if (!started) {
			return;
		}
		if (dataReady) {
			return;
		}
		synchronized (waitLock) {
			waitLock.waitFor(200L);
		}
		long waitTime = 200L;
		if (debug)
			Log.i("CacheScanEngine", "waitForDataReady:waitTime:" + waitTime);
		// waitTime counts the first pause and grows by 200 before each later one. The break at
		// 8000 therefore allows at most 40 pauses, about 8 s in total.
		while (!this.dataReady && (cloudLoading || localLoading)) {
			if (waitTime >= 8000L)
				break;
			waitTime += 200L;
			synchronized (waitLock) {
				if (waitLock.mActive) {
					waitLock.waitFor(200L);
					if (debug)
						Log.i("CacheScanEngine", "waitForDataReady:waitTime:" + waitTime);
				} else {
					break;
				}
			}
		}
		this.dataReady = true;
	}

	/**
	 * rules is keyed by each item's root, hashed when its path is enabled, and packageItems holds
	 * each package's item list.
	 */
	public static class QueryResult {
		public HashMap<String, PackageRules> rules;
		public HashMap<String, List<CleanItem>> packageItems;
	}

	/**
	 * 获取缓存扫描结果，缓存为空时从本地查询补充
	 */
	public QueryResult queryResult(List<String> pkgNames) {
		long queryTime = SystemClock.elapsedRealtime() - this.queryStartTime;
		CacheScanResult result = getCachedResult(pkgNames);
		if (debug)
			Log.i("CacheScanEngine", "queryTime:" + queryTime);
		HashMap<String, List<CleanItem>> packageItems = new HashMap<String, List<CleanItem>>();
		// When a cached result exists but has no items, the local items are added into that same
		// cached object. A result created here is not put into resultCache.
		if (result == null || result.items.size() == 0) {
			if (result == null) {
				result = new CacheScanResult();
				// Results built here use scanType 3, while queryCloud's results use 1.
				result.scanType = 3;
				result.items = new ArrayList<CleanItem>();
				result.packages = new ConcurrentHashMap<String, List<CleanItem>>();
			}
			CacheScanResult queryFromLocal = null;
			long startTime = SystemClock.elapsedRealtime();
			// Any failure leaves queryFromLocal null, so the result keeps what it already had.
			try {
				queryFromLocal = CacheHelper.loadCachedPackages(context, pkgNames);
			} catch (Throwable e) {
				if (debug)
					Log.e("CacheScanEngine", "getCompoundedResult queryFromLocal", e);
			}
			long endTime = SystemClock.elapsedRealtime();
			if (debug)
				Log.e("CacheScanEngine", " Cache_Rule_Local:" + (endTime - startTime));
			if (debug)
				Log.i("CacheScanEngine", "getCompoundedResult queryFromLocal");
			if (queryFromLocal != null && queryFromLocal.items != null && queryFromLocal.items.size() > 0) {
				result.items.addAll(queryFromLocal.items);
				result.packages.putAll(queryFromLocal.packages);
				result.lastUpdated = SystemClock.elapsedRealtime();
			}
		}

		// 用 itemsByPkg 中的条目补足
		if (result.packages != null) {
			if (debug)
				Log.i("CacheScanEngine", "getCompoundedResult mPkgGroupedPathItem:" + result.packages.size());
			Set<String> pkgNamesInItems = packageItems.keySet();
			// Copies the map so that removeAll does not drop entries from result.packages.
			Set<String> pkgNamesInTemp = new HashMap<>(result.packages).keySet();
			pkgNamesInTemp.removeAll(pkgNamesInItems);
			// The map stores references to the same lists held in result.packages.
			for (String pkgName : pkgNamesInTemp) {
				packageItems.put(pkgName, result.packages.get(pkgName));
			}
		}

		// An empty pkgNames keeps every package. For example, with names [a, b] and packages {a,
		// c}, only a remains, and b is absent because it has no entry.
		if (!pkgNames.isEmpty()) {
			HashMap<String, List<CleanItem>> tempItems = new HashMap<String, List<CleanItem>>();
			for (String pkgName : pkgNames) {
				List<CleanItem> packageItem = packageItems.get(pkgName);
				if (packageItem != null) {
					tempItems.put(pkgName, packageItem);
				}
			}
			packageItems = tempItems;
		}

		HashMap<String, PackageRules> rules = new HashMap<String, PackageRules>();
		if (!packageItems.isEmpty()) {
			for (String key : packageItems.keySet()) {
				List<CleanItem> its = packageItems.get(key);
				if (its != null) {
					for (CleanItem it : its) {
						// 规则类型 3 没有解析出的路径
						if (it.ruleType == 3) {
							continue;
						}

						// Items are grouped by root across packages, so two packages that share a
						// root add to one PackageRules, whose packageName stays unset.
						String primary = it.path.root;
						String secondary = it.path.dir;
						if (TextUtils.isEmpty(primary)) {
							continue;
						}
						// When hashing applies, the rule keys are hashDir outputs rather than raw
						// paths, so lookups must use the same transform.
						if (it.path.enabled) {
							primary = DigestUtils.resolver.hashDir(primary);
							if (!TextUtils.isEmpty(secondary)) {
								secondary = DigestUtils.resolver.hashDir(secondary);
							}
						}
						PackageRules pr = rules.get(primary);
						if (pr == null) {
							pr = new PackageRules();
							rules.put(primary, pr);
						}
						// Items without a dir go into items, and the others go under their dir in
						// itemsByKey. Both are sets, so an item equal to one already present is
						// not added again.
						if (TextUtils.isEmpty(secondary)) {
							pr.items.add(it);
						} else {
							Set<CleanItem> list = pr.itemsByKey.get(secondary);
							if (list == null) {
								list = new HashSet<CleanItem>();
								pr.itemsByKey.put(secondary, list);
							}
							list.add(it);
						}
					}
				}
			}
		}

		QueryResult qr = new QueryResult();
		qr.rules = rules;
		qr.packageItems = packageItems;
		return qr;
	}

	public static class PackageRules {
		public String packageName;
		public Set<CleanItem> items = new HashSet<CleanItem>();
		public HashMap<String, Set<CleanItem>> itemsByKey = new HashMap<String, Set<CleanItem>>();
	}

	/**
	 * An item counts as usable only in these cases. When rooted, mode 1 is usable, and mode 2 is
	 * usable when scope is non-zero, except for the one listed key, compared case-insensitively.
	 * When not rooted, mode 1 is usable, and mode 2 needs storage from 1 to 65534, so 0xFFFF
	 * (65535) fails. Every other mode returns false.
	 */
	public boolean isItemUsable(CleanItem item, boolean isRooted) {
		if (isRooted) {
			if ("a102089eef745148060532a6cbcf03f8+07071beaac0c4451ed25586f49b6c92b"
					.equalsIgnoreCase(item.key)) {
				return false;
			}
			if (item.mode == 1) {
				return true;
			}
			if (item.mode == 2) {
				if (item.scope == 0) {
					return false;
				}
				return true;
			}
		} else {
			if (item.mode == 1) {
				return true;
			}
			if (item.mode == 2) {
				if (item.storage > 0 && item.storage < 0xFFFF) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * A list of exactly one name is stored under that name. Zero or several names share "all", so
	 * a result for [a, b] replaces one stored for [c, d].
	 */
	public final void putResult(List<String> pkgNames, CacheScanResult result) {
		synchronized (resultCache) {
			String key = pkgNames.size() == 1 ? pkgNames.get(0) : "all";
			resultCache.put(key, result);
		}
	}

	public final CacheScanResult getCachedResult(List<String> pkgNames) {
		synchronized (resultCache) {
			String key = pkgNames.size() == 1 ? pkgNames.get(0) : "all";
			return resultCache.get(key);
		}
	}

	/**
	 * 按每批 200 个包名查询规则；任一批失败时返回 null
	 */
	public CacheScanResult queryCloud(final List<String> allownload) {
		CacheScanResult result = null;

		List<String> itemPkg = new ArrayList<String>();
		// A batch is sent at every 200th name and at the last name. For example, 450 names give
		// batches of 200, 200 and 50. An empty list sends nothing and returns null.
		int len = allownload.size();
		int llast = 0;
		for (String pkg : allownload) {
			llast++;
			itemPkg.add(pkg);
			if (llast % 200 == 0 || (llast) == len) {
				System.currentTimeMillis();
				HashMap<String, String> pkgNameAndVersion = new HashMap<String, String>();
				CacheScanResult tempResult = null;
				if (!itemPkg.isEmpty()) {
					for (String name : itemPkg) {
						// Each name starts with version "0", so a package the provider has no row
						// for still reaches the parser.
						pkgNameAndVersion.put(name, "0");
					}
					String pkgNamesStr = InClauseBuilder.build(itemPkg, true);
					Uri rulesPkgUri = Uri.withAppendedPath(IndexUris.getCacheRuleUri(), "pkg");
					String selection = "(pkg_name in (" + pkgNamesStr + "))";
					Cursor c = null;
					try {
						// A failed query is swallowed, which leaves the batch's versions at "0".
						c = context.getContentResolver().query(rulesPkgUri, null, selection, null, null);
						if (c != null && c.moveToFirst()) {
							do {
								String name = null;
								int nameIndex = c.getColumnIndex("pkg_name");
								if (nameIndex > -1) {
									name = c.getString(nameIndex);
								}
								String version = null;
								nameIndex = c.getColumnIndex("pkg_version");
								if (nameIndex > -1) {
									version = c.getString(nameIndex);
								}
								// A row's version replaces the default, and a missing column gives
								// null.
								pkgNameAndVersion.put(name, version);
							} while (c.moveToNext());
						}
					} catch (Throwable t) {
						// do nothing
					} finally {
						if (c != null) {
							try {
								c.close();
							} catch (Throwable t) {
								// do nothing
							}
						}
					}
					PathQueryParser queryer = new PathQueryParser();
					SystemClock.elapsedRealtime();
					Map<Pair<String, String>, List<ApkUtils>> queryResult;
					try {
						// Any exception here gives a null queryResult and so a null tempResult,
						// which makes the method return null and drops any batches already merged.
						Map<String, String> conditions = DeviceParams.SingletonHolder.getInstance().buildParams(context);
						queryResult = queryer.parse(pkgNameAndVersion, 1,
								LocaleProvider.getTag(), conditions);
					} catch (Exception e) {
						queryResult = null;
					}

					if (queryResult != null) {
						List<ApkUtils> pathItemList = new ArrayList<ApkUtils>();
						for (List<ApkUtils> items : queryResult.values()) {
							pathItemList.addAll(items);
						}
						List<CleanItem> items = new ArrayList<CleanItem>();
						ConcurrentHashMap<String, List<CleanItem>> mp = new ConcurrentHashMap<String, List<CleanItem>>();
						for (ApkUtils pathItem : pathItemList) {
							CleanItem it = new CleanItem();
							it.primaryKey = pathItem.name;
							it.pkgId = pathItem.hash;
							it.ruleType = pathItem.status;
							it.pkgName = pathItem.pkg;
							// Items of rule type 3 keep only their ids. Any other item is dropped
							// if its key does not parse into a CachePath.
							if (it.ruleType != 3) {
								it.key = pathItem.title;
								it.secondaryKey = pathItem.label;
								it.descId = pathItem.summary;
								it.scope = pathItem.flags;
								it.storage = pathItem.total;
								it.mode = pathItem.count;
								it.cleanLevel = pathItem.level;
								it.bundleArg = pathItem.rank;
								it.path = CleanItem.CachePath.parse(it.key);
								if (it.path == null)
									continue;
							}
							List<CleanItem> itsPos = mp.get(it.pkgName);
							if (itsPos == null) {
								itsPos = new ArrayList<CleanItem>();
								mp.put(it.pkgName, itsPos);
							}
							itsPos.add(it);
							items.add(it);
						}
						tempResult = new CacheScanResult();
						tempResult.items = items;
						tempResult.scanType = 1;
						tempResult.packages = mp;
						tempResult.pairs = new HashSet<Pair<String, String>>();
						tempResult.pairs.addAll(queryResult.keySet());
						// The parser's map is cleared only after its keys have been copied into
						// pairs.
						queryResult.clear();
					}
				}
				// The batch is emptied here so the next 200 names start a new query.
				itemPkg.clear();
				if (tempResult != null) {
					tempResult.lastUpdated = SystemClock.elapsedRealtime();
				}
				if (tempResult != null) {
					// The first batch's result becomes the merged result, and later batches are
					// appended to it, taking their lastUpdated from the newest batch.
					if (result == null) {
						result = tempResult;
					} else {
						if (tempResult.items != null) {
							result.items.addAll(tempResult.items);
						}
						if (result.packages != null && tempResult.packages != null) {
							result.packages.putAll(tempResult.packages);
						}
						if (tempResult.pairs != null) {
							result.pairs.addAll(tempResult.pairs);
						}
						result.lastUpdated = tempResult.lastUpdated;
					}
				} else {
					return null;
				}
			}
		}
		if (result != null) {
			if (debug)
				Log.i("CacheScanEngine", "getCloudQueryResult save update time");
			// The wall-clock time is saved only when every batch has succeeded, because any failed
			// batch has already returned null.
			PrefsStore.putLong("rule_update_time_tag", System.currentTimeMillis());
		}
		return result;
	}
}
