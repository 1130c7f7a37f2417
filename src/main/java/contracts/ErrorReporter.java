package contracts;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import privacy.attribution.ServiceRegistry;

/**
 * 错误报告器服务接口。
 */
public interface ErrorReporter {
	/** 全局单例访问入口 */
	Accessor INSTANCE = Accessor.INSTANCE;

	/**
	 * 报告错误信息。
	 *
	 * @param context      当前的 Context
	 * @param exceptionMsg 异常信息
	 * @param text         详细文本
	 */
	void report(Context context, String exceptionMsg, String text);

	/**
	 * 静态访问器，用于获取当前已注册的实例。
	 */
	final class Accessor {
		public static final Accessor INSTANCE = new Accessor();

		/**
		 * 获取当前注册的 {@link ErrorReporter} 实例。
		 *
		 * @return ErrorReporter 实例
		 * @throws ServiceRegistry.ServiceNotRegisteredException 若未注册对应实现
		 */
		public ErrorReporter get() {
			Lock lock = ServiceRegistry.INSTANCE.getLock();
			lock.lock();
			ErrorReporter instance;
			try {
				Object service = ServiceRegistry.INSTANCE.getServices().get(ErrorReporter.class);

				instance = (service instanceof ErrorReporter)
						? (ErrorReporter) service
						: null;
			} finally {
				lock.unlock();
			}

			if (instance == null) {
				String name = ErrorReporter.class.getName();

				throw new ServiceRegistry.ServiceNotRegisteredException(name);
			}

			return instance;
		}
	}
}
