/*
 * A checked exception that carries a native errno code.
 */
package unnamed;

public final class NativeErrnoException extends Exception {
	/**
	 * The raw code stays readable here, so callers can branch on it without parsing the message.
	 */
	public final int errno;

	/**
	 * The message is "errno " followed by the code, and the code stays readable on the exception.
	 */
	public NativeErrnoException(int errno) {
		super(MiscUtils.concatInt("errno ", errno));
		this.errno = errno;
	}
}
