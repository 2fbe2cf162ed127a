// Stand-in for androidx.emoji2's flatbuffer Table (buffer, position and vtable offset lookup).
package unnamed;

import java.nio.ByteBuffer;

public class FlatTable {
    public ByteBuffer buffer;
    public int position;
    public int vtableStart;
    public int vtableSize;

    /**
     * Always 0 in this stub, which a flatbuffers reader takes as a field absent from the table;
     * the library reads the offset from the vtable.
     */
    public int offset(int vtableOffset) {
        return 0;
    }
}
