/*
 * Decodes a reply payload from the ByteBuffer's current position and advances the position past
 * what it reads; the kind chosen at construction selects the layout. Multi-byte values follow the
 * buffer's byte order, and a buffer that is too short throws BufferUnderflowException.
 */
package unnamed;

import java.nio.ByteBuffer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Decoders of worker reply payloads (the frame after its status), picked by kind: 6, 18, 20 an i32
 * (handle, slot index, bytes written); 7 VolumeInfo (u8 bits, bytes file system); 9 the rest of
 * the frame (read data); 11 StatResult (u8 type, u64 size, i64 mtime); 12 VolumeSpace (u64 total,
 * u64 free); every other kind expects an empty payload and gives Unit.
 */
public class Callback implements Function1 {
    public final byte kind;

    public Callback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        ByteBuffer buffer = (ByteBuffer) argument;
        switch (kind) {
            case 6:
            case 18:
            case 20:
                return buffer.getInt();
            case 7: {
                // The mask reads the byte as unsigned, so 0xFF gives 255, not -1.
                int bits = buffer.get() & 255;
                return new VolumeInfo(bits, readText(buffer));
            }
            case 9: {
                // Takes everything from the position onward, so an empty remainder gives a
                // zero-length array.
                byte[] data = new byte[buffer.remaining()];
                buffer.get(data);
                return data;
            }
            case 11:
                return readStat(buffer);
            case 12:
                return new VolumeSpace(buffer.getLong(), buffer.getLong());
            default:
                return Unit.INSTANCE;
        }
    }

    public static StatResult readStat(ByteBuffer buffer) {
        int type = buffer.get() & 255;
        long size = buffer.getLong();
        // The size is read into a local first, so the fields are consumed in the order type, size,
        // mtime.
        return new StatResult(type, size, buffer.getLong());
    }

    /** bytes field: u32 length + raw bytes, decoded as DocumentFileUtils.decodeUtf8Escaped does. */
    public static String readText(ByteBuffer buffer) {
        int length = buffer.getInt();
        // A negative or too-large length is rejected before allocating; for example, length 10
        // with 6 bytes left throws instead of creating a 10-byte array.
        if (length < 0 || length > buffer.remaining()) {
            throw new java.nio.BufferUnderflowException();
        }
        byte[] bytes = new byte[length];
        buffer.get(bytes);
        return DocumentFileUtils.decodeUtf8Escaped(bytes);
    }
}
