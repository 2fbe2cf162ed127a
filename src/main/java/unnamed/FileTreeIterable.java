/*
 * A lazy Sequence whose source and order slots are interpreted by the iterator that kind selects.
 * The constructors fix kind as 0 for a file walk, 1 for a collection-based source, or 2 for a
 * supplier with a function.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;
import kotlin.io.FileWalkDirection;
import kotlin.sequences.Sequence;

// kind selects which iterator the sequence hands out.
public final class FileTreeIterable implements Sequence {
    public final byte kind;
    public final Object source;
    public final Object order;

    /**
     * A file source always walks bottom-up.
     */
    public FileTreeIterable(File source) {
        this.kind = 0;
        this.source = source;
        this.order = FileWalkDirection.BOTTOM_UP;
    }

    @Override
    public final Iterator iterator() {
        // Each call builds a new iterator over this object.
        switch (kind) {
            case 0:
                return new FileTreeIterator(this);
            case 1:
                return new FileTreeIterator(this, (byte) 0);
            default:
                return new GeneratorIterator(this);
        }
    }

    /**
     * options is not stored.
     */
    public FileTreeIterable(SourceCollection source, IterationOptions options, ValueConverter order) {
        this.kind = 1;
        this.source = source;
        this.order = order;
    }

    public FileTreeIterable(Supplier source, Function order) {
        this.kind = 2;
        this.source = source;
        this.order = order;
    }
}
