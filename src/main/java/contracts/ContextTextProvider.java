package contracts;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import privacy.attribution.ServiceRegistry;

/**
 * 上下文文本提供器服务接口。
 */
public interface ContextTextProvider {
	/** 全局单例访问入口 */
	Accessor INSTANCE = Accessor.INSTANCE;

	/**
	 * 获取主要文本。
	 *
	 * @param context App Context
	 * @return 文本字符串
	 */
	String getText(Context context);

	/**
	 * 获取备选文本。
	 *
	 * @param context App Context
	 * @return 备选文本字符串
	 */
	String getAltText(Context context);

	/**
	 * 静态访问器：用于获取当前已注册的实例。
	 */
	final class Accessor {
		public static final Accessor INSTANCE = new Accessor();

		/**
		 * 获取当前注册的 {@link ContextTextProvider} 实例。
		 *
		 * @return ContextTextProvider 实例
		 * @throws ServiceRegistry.ServiceNotRegisteredException 若未注册对应实现
		 */
		public ContextTextProvider get() {
			Lock lock = ServiceRegistry.INSTANCE.getLock();
			lock.lock();
			ContextTextProvider instance;
			try {
				Object service = ServiceRegistry.INSTANCE.getServices().get(ContextTextProvider.class);

				instance = (service instanceof ContextTextProvider)
						? (ContextTextProvider) service
						: null;
			} finally {
				lock.unlock();
			}

			if (instance == null) {
				String name = ContextTextProvider.class.getName();

				throw new ServiceRegistry.ServiceNotRegisteredException(name);
			}

			return instance;
		}
	}
}
