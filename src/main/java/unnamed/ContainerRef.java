/*
 * An immutable pair of a file and a name. Both are set once, and neither is checked for null.
 */
package unnamed;

import java.io.File;

/** A container file outside the library (a staged copy) that is upgraded into a new entry. */
public final class ContainerRef {
    public final File file;
    public final String name;

    public ContainerRef(File file, String name) {
        this.file = file;
        this.name = name;
    }
}
