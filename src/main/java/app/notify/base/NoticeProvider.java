/*
 * Wraps a Builder that holds a ClientInfoProvider and asks that provider for a Notice on each
 * getNotice call. ClientImpl is one such provider and hands back the shared NoticeSingleton
 * instance.
 */
package app.notify.base;

public class NoticeProvider {

    public Builder builder;

    public NoticeProvider(Builder builder) {
        if (builder == null) {
            throw new IllegalArgumentException("builder is null");
        }
        this.builder = builder;
    }

    public Notice getNotice() {
        // Reads the provider through the static accessor and delegates to it, so changing the
        // Notice source only needs a different provider in the Builder.
        return Builder.getProvider(builder).get();
    }

    public static final class ClientImpl implements Notice.ClientInfoProvider {

        @Override
        public Notice get() {
            return getSingleton();
        }

        public NoticeSingleton getSingleton() {
            return NoticeSingleton.getInstance();
        }
    }

    public static class Builder {

        public Notice.ClientInfoProvider provider;

        public Builder(Notice.ClientInfoProvider provider) {
            this.provider = provider;
        }

        public static Notice.ClientInfoProvider getProvider(Builder builder) {
            return builder.provider;
        }

        public NoticeProvider build() {
            return new NoticeProvider(this);
        }
    }
}
