/*
 * Marker type for notices, with a nested interface supplying one.
 */
package app.notify.base;

public interface Notice {

    interface ClientInfoProvider {

        Notice get();
    }
}
