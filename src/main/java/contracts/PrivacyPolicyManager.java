package contracts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.locks.Lock;

import privacy.attribution.ServiceRegistry;
import app.sdk.core.common.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 政策管理器服务接口。
 *
 * 该接口定义了与隐私政策相关的界面交互和状态管理。
 */
public interface PrivacyPolicyManager {
	/** 全局单例访问入口 */
	Accessor INSTANCE = Accessor.INSTANCE;

	/**
	 * 显示政策对话框。
	 *
	 * @param activity      用于显示对话框的 {@code Activity} 实例
	 * @param policyContent 回调动作
	 */
	void showPolicy(Activity activity, Function0<Unit> policyContent);

	/**
	 * 设置用户同意隐私协议的状态。
	 *
	 * @param context  App Context
	 * @param isAgreed 用户是否已同意隐私协议
	 */
	void setAgreed(Context context, boolean isAgreed);

	/**
	 * 检查用户是否已同意隐私政策。
	 *
	 * @return 如果用户已同意隐私政策则返回 {@code true}，否则返回 {@code false}
	 */
	boolean isPrivacyAgreed();

	/**
	 * 显示欢迎信息对话框。
	 *
	 * @param activity 用于显示对话框的 {@code Activity} 实例
	 */
	void showWelcomeDialog(Activity activity);

	/**
	 * 启动关于我们页面。
	 *
	 * @param context App Context，用于启动 {@code Activity}
	 */
	void startAboutUsActivity(Context context);

	/**
	 * 启动政策页面，可通过回调配置 Intent。
	 *
	 * @param context        App Context，用于启动 {@code Activity}
	 * @param intentStrategy Intent配置回调
	 */
	void launchPolicyPage(Context context, Function1<? super Intent, Unit> intentStrategy);

	/**
	 * launchPolicyPage 的默认参数调用辅助类。
	 */
	final class ActionType {

		/**
		 * 以默认参数调用 launchPolicyPage。
		 *
		 * <p>mask 含位 2 时回调取默认值 null；marker 非空时抛出异常。</p>
		 */
		public static void launchPolicyPage(PrivacyPolicyManager thiz, Context context,
				Function1 intentStrategy, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException(StringDecoder.decode(""));
			}
			thiz.launchPolicyPage(context, (mask & 2) != 0 ? null : intentStrategy);
		}
	}

	/**
	 * 静态访问器，用于获取当前已注册的实例。
	 */
	final class Accessor {
		public static final Accessor INSTANCE = new Accessor();

		/**
		 * 获取当前注册的 {@link PrivacyPolicyManager} 实例。
		 *
		 * @return PrivacyPolicyManager 实例
		 * @throws ServiceRegistry.ServiceNotRegisteredException 若未注册对应实现
		 */
		public PrivacyPolicyManager get() {
			Lock lock = ServiceRegistry.INSTANCE.getLock();
			lock.lock();
			PrivacyPolicyManager instance;
			try {
				Object service = ServiceRegistry.INSTANCE.getServices().get(PrivacyPolicyManager.class);

				instance = (service instanceof PrivacyPolicyManager)
						? (PrivacyPolicyManager) service
						: null;
			} finally {
				lock.unlock();
			}

			if (instance == null) {
				String name = PrivacyPolicyManager.class.getName();

				throw new ServiceRegistry.ServiceNotRegisteredException(name);
			}

			return instance;
		}
	}
}
