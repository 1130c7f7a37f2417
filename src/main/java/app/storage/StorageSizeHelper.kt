/*
 * Lists installed packages, resolves their labels and system flags, and requests per-package
 * storage sizes. getInstalledPackageNames loads PackageInfo objects into a cache that getLabel
 * reads, so getLabel returns empty until that load has run. queryPackageSize uses
 * StorageStatsManager and a SizeCallback on API 26 and later, and otherwise invokes a hidden
 * PackageManager method, found once by reflection, with the observer.
 */
package app.storage

import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.os.storage.StorageManager
import android.text.TextUtils
import content.stats.PackageStatsObserver
import java.io.IOException
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

object StorageSizeHelper {

	/**
	 * Keyed by package name and filled only while empty, so packages installed after the first
	 * load are not added.
	 */
	private val packageInfoCache = ConcurrentHashMap<String, PackageInfo>()
	/**
	 * Stores only non-empty labels, so a blank label is reloaded on every call.
	 */
	private val labelCache = ConcurrentHashMap<String, String>()

	@JvmStatic
	fun getInstalledPackageNames(context: Context?): List<String> {
		if (context == null) return emptyList()
		val names = mutableListOf<String>()
		// 缓存为空则加载已安装应用
		if (packageInfoCache.isEmpty()) {
			packageInfoCache.clear()
			try {
				// If this throws, the cache stays empty and the next call tries the load again.
				val infos = context.packageManager.getInstalledPackages(0)
				for (info in infos) {
					packageInfoCache[info.packageName] = info
				}
			} catch (_: Exception) {}
		}
		// 使用缓存生成包名列表
		try {
			for (pkg in packageInfoCache.values) {
				names.add(pkg.packageName)
			}
		} catch (e: Exception) {
			return emptyList()
		}
		return names
	}

	@JvmStatic
	fun getSystemJunkPackages(): MutableList<String> = mutableListOf("internal.weak.app.system.garbage")

	/**
	 * True for system apps and updated system apps; a null name or unknown package throws inside
	 * the try and yields false.
	 */
	@JvmStatic
	fun isSystemApp(cxt: Context, s: String?): Boolean {
		try {
			val pkg = cxt.packageManager.getPackageInfo(s!!, 0)
			if (pkg == null) return false
			return if ((pkg.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) != 0) {
				true
			} else {
				(pkg.applicationInfo!!.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0
			}
		} catch (e: Exception) {
			return false
		}
	}

	fun getLabel(context: Context?, s: String?): String {
		if (context == null) return ""
		if (s == null) return ""
		// The pseudo-package from getSystemJunkPackages maps to a fixed key rather than to a real
		// label.
		if (s == "internal.weak.app.system.garbage") return "str_res_alis_system_junk"

		//从缓存拿
		val cached = labelCache[s]
		if (!TextUtils.isEmpty(cached)) {
			return cached!!
		}
		// 从包信息缓存拿
		val pkg = packageInfoCache[s]
		if (pkg == null) {
			//如果缓存里没有直接返回空
			return ""
		}

		return try {
			val label = pkg.applicationInfo!!.loadLabel(context.packageManager).toString()
			if (!TextUtils.isEmpty(label)) {
				labelCache[s] = label
			}
			label
		} catch (_: Exception) {
			""
		}
	}

	/**
	 * Set after the reflective scan even when it found nothing, so the scan runs at most once.
	 */
	private var initialized = false
	private var pkgObserverMethod: Method? = null
	private var userSizeMethod: Method? = null

	/**
	 * 查询指定包的存储占用。
	 *
	 * @param pm PackageManager
	 * @param pkgName 包名
	 */
	fun queryPackageSize(pm: PackageManager?, pkgName: String?, userId: Int, mContext: Context, mObserver: PackageStatsObserver?, isStorageStats : Boolean, mCallback: StorageSizeHelper.SizeCallback?): Boolean {

		// On API 26 and later the reflective path is never reached; with isStorageStats false the
		// call simply returns false.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			if (isStorageStats) {
				val storageStatsManager =
					mContext.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
				try {
					val uuid = StorageManager.UUID_DEFAULT
					val user = Process.myUserHandle()
					// Queries the default volume for the calling process's user; the userId
					// argument is not used here.
					val stats = storageStatsManager.queryStatsForPackage(uuid, pkgName!!, user)
					if (mCallback != null) {
						mCallback.onStats(pkgName, stats)
						return true
					}
					return false
				} catch (e: PackageManager.NameNotFoundException) {
					//跳过未安装应用
					e.printStackTrace()
					return false
				} catch (e: IOException) {
					e.printStackTrace()
					return false
				} catch (e: SecurityException) {
					e.printStackTrace()
					return false
				}
			}
			return false
		}

		if (pm == null) return false

		synchronized(StorageSizeHelper::class.java) {
			if (!initialized) {
				try {
					// Each loop stops at its first getPackageSizeInfo match with two or three
					// parameters, and the AsUser name is searched only if the first loop found
					// none.
					val declaredMethods = pm.javaClass.declaredMethods
					for (method in declaredMethods) {
						if ("getPackageSizeInfo" == method.name) {
							if (method.parameterTypes.size == 2) {
								pkgObserverMethod = method
								pkgObserverMethod?.isAccessible = true
								break
							}
							if (method.parameterTypes.size == 3) {
								userSizeMethod = method
								userSizeMethod?.isAccessible = true
								break
							}
						}
					}
					if (pkgObserverMethod == null && userSizeMethod == null) {
						for (method in declaredMethods) {
							if ("getPackageSizeInfoAsUser" == method.name) {
								if (method.parameterTypes.size == 2) {
									pkgObserverMethod = method
									pkgObserverMethod?.isAccessible = true
									break
								}
								if (method.parameterTypes.size == 3) {
									userSizeMethod = method
									userSizeMethod?.isAccessible = true
									break
								}
							}
						}
					}
				} catch (_: Exception) {
				}
				initialized = true
			}
		}
		val uMethod = userSizeMethod
		if (uMethod != null) {
			// 三参数版本：(包名, 用户 ID, 观察者)，失败时再尝试两参数版本
			try {
				// Because each scan stops at its first match, at most one of the two methods is
				// ever set, so a failure here ends in false.
				uMethod.invoke(pm, pkgName, userId, mObserver)
				return true
			} catch (_: Exception) {
			}
		}
		val ppMethod = pkgObserverMethod
		if (ppMethod != null) {
			// 两参数版本：(包名, 观察者)
			try {
				ppMethod.invoke(pm, pkgName, mObserver)
			} catch (e: Exception) {
				return false
			}
			// Sizes reach the observer; this true only means the call did not throw.
			return true
		}

		return false
	}

	/**
	 * Receives results from the API 26+ path; the reflective path reports through
	 * PackageStatsObserver instead.
	 */
	interface SizeCallback {
		fun onStats(packageName: String, stats: StorageStats)
	}
}
