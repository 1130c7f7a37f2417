package app.task2;

import java.io.IOException;

/**
 * Hook on a task's exchange: {@link #keyOf} may give a replacement for the outgoing request (null keeps it),
 * {@link #apply} sees the response (null when there was none).
 */
public interface Transformer<K, V> {

    default K keyOf(K request) {
        return null;
    }

    V apply(V response) throws IOException;

}
