/*
 * A static facade for logging: callers use the four static methods, which pass tag, message and
 * varargs unchanged to the Logger held in current. Assigning current sends all later calls to the
 * new logger, and how message and args are combined is left to that logger.
 */
package app.ui3;

/**
 * {@link ActionType} 提供全局日志转发服务，将日志事件转发给当前设置的
 * {@link ActionType.Logger} 实现；未设置实现时日志调用被忽略。
 *
 * @see ActionType.Logger                                                       外部日志实现接口
 */
public class ActionType {
    /**
     * 当前生效的日志记录实现。
     */
    public static Logger current;

    public static void printErrStackTrace(String tag, Throwable thr, String string, Object... args) {
        // The field is read once into a local so that the null check and the call see the same
        // logger even if current is replaced or cleared in between. The other three methods repeat
        // this pattern.
        Logger logger = current;
        if (logger == null) return;
        logger.printErrStackTrace(tag, thr, string, args);
    }

    public static void d(String tag, String string, Object... args) {
        Logger logger = current;
        if (logger == null) return;
        logger.d(tag, string, args);
    }

    public static void w(String tag, String string, Object... args) {
        Logger logger = current;
        if (logger == null) return;
        logger.w(tag, string, args);
    }

    public static void e(String tag, String string, Object... args) {
        Logger logger = current;
        if (logger == null) return;
        logger.e(tag, string, args);
    }

    /**
     * 外部日志实现的契约。
     * <p>实现类需要支持打印异常栈以及不同等级的日志输出。</p>
     */
    public interface Logger {
        void printErrStackTrace(String tag, Throwable thr, String string, Object... args);

        void d(String tag, String string, Object... args);

        void w(String tag, String string, Object... args);

        void e(String tag, String string, Object... args);
    }
}
