package unnamed;

public final class ErrnoException2 extends Exception {
	public final int errno;

	/**
	 * The message is "errno " followed by the code, and the code stays readable on the exception.
	 */
	public ErrnoException2(int errno) {
		super(MiscUtils.concatInt("errno ", errno));
		this.errno = errno;
	}
}
