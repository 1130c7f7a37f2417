/*
 * Declares a service that maps a package name to a Fragment, plus an accessor that looks up the
 * registered implementation in ServiceRegistry under its lock and throws
 * ServiceNotRegisteredException when none is found.
 */
package contracts;

import androidx.fragment.app.Fragment;

import java.util.concurrent.locks.Lock;

import privacy.attribution.ServiceRegistry;

/**
 * Fragment提供器服务接口。
 */
public interface FragmentProvider {
	/** 全局单例访问入口 */
	Accessor INSTANCE = Accessor.INSTANCE;

	/**
	 * 获取指定包名的Fragment实例。
	 *
	 * @param packageName 目标应用的包名
	 * @return 对应的Fragment实例
	 */
	Fragment getFragment(String packageName);

	/**
	 * 静态访问器：用于获取当前已注册的实例。
	 */
	final class Accessor {
		public static final Accessor INSTANCE = new Accessor();

		/**
		 * 获取当前注册的 {@link FragmentProvider} 实例。
		 *
		 * @return FragmentProvider 实例
		 * @throws ServiceRegistry.ServiceNotRegisteredException 若未注册对应实现
		 */
		public FragmentProvider get() {
			// Reading the services map under the registry's lock keeps the lookup consistent with
			// other code that takes the same lock.
			Lock lock = ServiceRegistry.INSTANCE.getLock();
			lock.lock();
			FragmentProvider instance;
			try {
				Object service = ServiceRegistry.INSTANCE.getServices().get(FragmentProvider.class);

				// A missing entry and an entry of another type both become null, so both reach the
				// exception below instead of a ClassCastException.
				instance = (service instanceof FragmentProvider)
						? (FragmentProvider) service
						: null;
			} finally {
				lock.unlock();
			}

			if (instance == null) {
				String name = FragmentProvider.class.getName();

				throw new ServiceRegistry.ServiceNotRegisteredException(name);
			}

			return instance;
		}
	}
}
