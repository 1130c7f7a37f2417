/*
 * Passes every read and skip through to the wrapped stream and adds the result to a public running
 * total in count.
 */
package app.net.client;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CountingInputStream extends FilterInputStream {

	/**
	 * All four overrides read from this reference directly instead of going through the
	 * superclass.
	 */
	public InputStream delegate;
	/**
	 * Only the overrides below change this value; the inherited mark, reset and available leave it
	 * alone.
	 */
	public long count = 0;

	public CountingInputStream(InputStream delegate) {
		super(delegate);
		this.delegate = delegate;
	}

	@Override
	public int read() throws IOException {
		int value = delegate.read();
		count++;
		return value;
	}

	@Override
	public int read(byte[] b) throws IOException {
		int value = delegate.read(b);
		count += value;
		return value;
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		int value = delegate.read(b, off, len);
		count += value;
		return value;
	}

	@Override
	public long skip(long n) throws IOException {
		long value = delegate.skip(n);
		count += value;
		return value;
	}
}
