package contracts;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.locks.Lock;

import privacy.attribution.ServiceRegistry;
import app.sdk.core.common.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 启动项动作服务接口。
 *
 * 该接口定义了弹窗、Toast提示和消息显示等交互行为。
 */
public interface ActivityLauncher {

    /**
     * 全局单例访问入口。
     *
     * 用于获取当前已注册的实现实例。
     */
    Accessor INSTANCE = Accessor.INSTANCE;

    /**
     * 是否启用。
     *
     * @return true 表示启用，false 表示禁用
     */
    boolean isEnabled();

    /**
     * 获取代码值。
     *
     * @return 代码值
     */
    int getCode();

    /**
     * 显示弹窗动作。
     *
     * @param activity 当前页面
     * @param action   回调动作
     */
    void showDialog(Activity activity, Function0<Unit> action);

    /**
     * 显示一个 Toast。
     *
     * @param context Application Context
     * @param title   Toast 内容标题
     * @param text    Toast 的正文内容
     */
    void showToast(Context context, String title, String text);

    /**
     * 显示消息提示。
     *
     * @param context Application Context
     * @param title   消息标题
     * @param text    消息内容
     * @param code    代码值
     */
    void showMessage(Context context, String title, String text, int code);

    /**
     * 静态访问器，用于统一获取实例。
     */
    final class Accessor {
        /**
         * 单例实例对象。
         */
        public static final Accessor INSTANCE = new Accessor();

        /**
         * 获取当前注册的实现。
         *
         * <p>当实现未注册时（即 null），将抛出异常。</p>
         *
         * @return 可用的 ActivityLauncher 实现
         * @throws ServiceRegistry.ServiceNotRegisteredException 当对应依赖未注册时抛出
         */
        public ActivityLauncher get() {
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            ActivityLauncher instance;
            try {
                Object service = ServiceRegistry.INSTANCE.getServices().get(ActivityLauncher.class);
                instance = (service instanceof ActivityLauncher) ? (ActivityLauncher) service : null;
            } finally {
                lock.unlock();
            }

            if (instance == null) {
                String key = ActivityLauncher.class.getName();

                throw new ServiceRegistry.ServiceNotRegisteredException(key);
            }

            return instance;
        }
    }

    /**
     * showMessage 的默认参数调用辅助类。
     */
    final class ActionType {
        /**
         * 以默认参数调用 showMessage。
         *
         * <p>mask 含位 8 时 code 取默认值 -1；marker 非空时抛出异常。</p>
         *
         * @param thiz    启动项动作实例
         * @param context Application Context
         * @param title   消息标题
         * @param text    消息内容
         * @param code    代码值
         * @param mask    默认参数位掩码
         * @param marker  须为 null
         */
        public static void showMessage(ActivityLauncher thiz, Context context, String title, String text,
                int code, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(""));
            }
            thiz.showMessage(context, title, text, (mask & 8) != 0 ? -1 : code);
        }
    }
}
