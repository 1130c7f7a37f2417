/*
 * Abstract base for workers tied to a data type D. It declares the tag, start, cancel, stop,
 * refresh, dump and listener methods that subclasses supply.
 */
package app.worker.base;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class Worker<D> {

	public final void finish() {
		throw null;
	}

	public abstract String tag(D data);

	public abstract void start();

	public abstract void cancel();

	@Deprecated
	public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

	public abstract void setListener(Listener<D> listener);

	public abstract boolean refresh();

	public abstract void stop();

	public interface Listener<D> {
	}
}
