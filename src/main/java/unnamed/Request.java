/*
 * Builds a frame by appending. Each put grows the buffer through ensureCapacity and advances
 * position, which always marks the end of the written bytes.
 */
package unnamed;

import java.util.Arrays;

import kotlin.text.Charsets;

/**
 * One request frame for the worker: u32 little-endian length (of the bytes after it, filled in by
 * WorkerClient.send), u8 opcode, then the fields. Encodings: int = i32 LE, long = i64 LE, flag =
 * u8, bytes/text/path = u32 LE length + the bytes (text as UTF-8, paths as
 * DocumentFileUtils.encodeToBytes gives them). The buffer may hold passwords, so a grown-out copy
 * is zeroed and the sender wipes the buffer after sending.
 */
public final class Request {
    public byte[] buffer;
    public int position;

    public Request(int opcode) {
        this(opcode, 64);
    }

    public Request(int opcode, int capacity) {
        // The buffer has at least 5 bytes: four for the length prefix, left zero here, and one for
        // the opcode. For example, Request(7) gives 64 bytes with 7 at index 4 and position 5.
        buffer = new byte[Math.max(capacity, 5)];
        buffer[4] = (byte) opcode;
        position = 5;
    }

    /** Makes room for count more bytes. */
    public void ensureCapacity(int count) {
        // A sum of position + count below zero means the int addition overflowed.
        if (count < 0 || position + count < 0) {
            throw new IllegalArgumentException("request too large");
        }
        if (position + count > buffer.length) {
            // The buffer at least doubles: length 64, position 60 and 10 more bytes give max(70,
            // 128) = 128. The old array is zeroed before it is dropped.
            byte[] grown = Arrays.copyOf(buffer, Math.max(position + count, buffer.length * 2));
            Arrays.fill(buffer, (byte) 0);
            buffer = grown;
        }
    }

    public void putInt(int value) {
        ensureCapacity(4);
        for (int i = 0; i < 4; i++) {
            // The least significant byte comes first, so 258 is written as 02 01 00 00.
            buffer[position++] = (byte) (value >>> (8 * i));
        }
    }

    public void putLong(long value) {
        ensureCapacity(8);
        for (int i = 0; i < 8; i++) {
            buffer[position++] = (byte) (value >>> (8 * i));
        }
    }

    public void putFlag(int value) {
        ensureCapacity(1);
        // Only the low 8 bits of value are kept.
        buffer[position++] = (byte) value;
    }

    public static void putBytes(Request request, byte[] bytes) {
        // Example: {9, 8} is written as 02 00 00 00 09 08.
        request.putInt(bytes.length);
        request.ensureCapacity(bytes.length);
        System.arraycopy(bytes, 0, request.buffer, request.position, bytes.length);
        request.position += bytes.length;
    }

    /** first, then second only when it is given (the opcode says whether it is there). */
    public void putBytePair(byte[] first, byte[] second) {
        putBytes(this, first);
        // An absent second writes nothing, not even a length.
        if (second != null) {
            putBytes(this, second);
        }
    }

    public void putText(String text) {
        // A null text is written as an empty one (length 0); the UTF-8 copy is zeroed after it is
        // appended.
        byte[] bytes = (text == null ? "" : text).getBytes(Charsets.UTF_8);
        putBytes(this, bytes);
        Arrays.fill(bytes, (byte) 0);
    }

    public void putPath(String path) {
        putBytes(this, DocumentFileUtils.encodeToBytes(path));
    }
}
