/*
 * Value pairing a byte count with a digest array, compared and hashed by the array's contents
 * rather than its identity.
 */
package unnamed;

import java.util.Arrays;

public final class WrittenFile {
    public final long size;
    public final byte[] digest;

    public WrittenFile(long size, byte[] digest) {
        this.size = size;
        // The array is kept by reference, so changing its bytes after construction changes the
        // results of equals and hashCode.
        this.digest = digest;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WrittenFile) {
                WrittenFile other1 = (WrittenFile) other;
                if (this.size == other1.size && Arrays.equals(this.digest, other1.digest)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.size);
        return result * 31 + Arrays.hashCode(this.digest);
    }

    @Override
    public final String toString() {
        String digestText = Arrays.toString(this.digest);
        return "WrittenFile(size=" + this.size + ", digest=" + digestText + ")";
    }
}
