/*
 * Lazily creates one shared NoticeSingleton under a class-level lock, so every caller, including
 * NoticeProvider.ClientImpl, gets the same Notice object.
 */
package app.notify.base;

public class NoticeSingleton implements Notice {

    public static NoticeSingleton instance;

    public static NoticeSingleton getInstance() {
        synchronized (NoticeSingleton.class) {
            if (instance == null) {
                synchronized (NoticeSingleton.class) {
                    if (instance == null) {
                        instance = new NoticeSingleton();
                    }
                }
            }
            return instance;
        }
    }
}
