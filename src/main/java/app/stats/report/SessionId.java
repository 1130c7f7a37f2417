/*
 * Builds a session key from an id, time, thread and process.
 */
package app.stats.report;

import app.codec.payload.PayloadSource;

public class SessionId {
    public PayloadSource source;
    public StringBuilder builder;

    public SessionId(PayloadSource source, int id) {
        builder = new StringBuilder();
        this.source = source;

        builder.append(id);
        builder.append('-');
        builder.append(System.currentTimeMillis());
        // There is no separator before the thread id: id 7, millis 1000, thread 12 and pid 345
        // give "7-100012/345".
        builder.append(Thread.currentThread().getId());
        builder.append('/');
        builder.append(android.os.Process.myPid());
    }

    public String key(){
        // Each call appends again, so a second call repeats the class name.
        builder.append('-');
        builder.append(source.getClass().getName());
        return builder.toString();
    }

    public void touch(){
        builder.append('-').append(System.currentTimeMillis());
    }

    public PayloadSource getSource() {
        return source;
    }
}
