/*
 * Reads one page of the listing from the buffer's current position and appends to the shared
 * entries list, so successive pages accumulate in order.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Decodes one page of a directory listing (kind 1): i32 next start (0 = last page), u32 count, then
 * count x (bytes name, u8 type, u64 size, i64 mtime). Entries are added to entries as
 * DirectoryEntry; the next start is returned.
 */
public final class EntryCollector implements Function1 {
    public final List entries;
    public final byte kind;

    public EntryCollector(List entries, byte kind) {
        this.entries = entries;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        ByteBuffer buffer = (ByteBuffer) argument;
        int next = buffer.getInt();
        int count = buffer.getInt();
        // A count above Integer.MAX_VALUE reads as negative and is rejected as an underflow
        // instead of silently skipping the loop.
        if (count < 0) {
            throw new java.nio.BufferUnderflowException();
        }
        for (int i = 0; i < count; i++) {
            String name = Callback.readText(buffer);
            entries.add(new DirectoryEntry(name, Callback.readStat(buffer)));
        }
        return next;
    }
}
