package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import kotlin.Pair;
import kotlin.text.Charsets;

/**
 * Reads the 20480-byte plaintext header ("checkpoint") at the start of a container: magic
 * "VALSVDF1", u32 version 1, u32 slot count (1..8), then 88-byte key slots whose first u32 is the
 * key profile (7 legacy, 9 or 10 current), all little-endian. The worker writes the same layout.
 */
public final class VolumeHeaderParser {
    public static final byte[] magic = "VALSVDF1".getBytes(Charsets.UTF_8);
    public static final int CHECKPOINT_SIZE = 20480;
    public static final int SLOT_SIZE = 88;

    private VolumeHeaderParser() {
    }

    /** Reads exactly the header bytes; a shorter source is an EOFException. */
    public static byte[] readCheckpoint(InputStream input) throws IOException {
        byte[] checkpoint = new byte[CHECKPOINT_SIZE];
        new DataInputStream(input).readFully(checkpoint);
        return checkpoint;
    }

    /**
     * The key slots in header order as (slot index, profile) pairs; empty when the header is not a
     * container header.
     */
    public static ArrayList parseHeaders(byte[] checkpoint) {
        ArrayList slots = new ArrayList();
        if (checkpoint.length < CHECKPOINT_SIZE || !Arrays.equals(Arrays.copyOf(checkpoint, magic.length), magic)) {
            return slots;
        }
        ByteBuffer buffer = ByteBuffer.wrap(checkpoint).order(ByteOrder.LITTLE_ENDIAN);
        int version = buffer.getInt(8);
        int count = buffer.getInt(12);
        if (version != 1 || count < 1 || count > 8) {
            return slots;
        }
        for (int i = 0; i < count; i++) {
            slots.add(new Pair(i, buffer.getInt(16 + i * SLOT_SIZE)));
        }
        return slots;
    }

    /** Strict detection refuses headers whose slots disagree, which lenient detection reports as MIXED. */
    public static VolumeType detectType(byte[] checkpoint, boolean strict) {
        ArrayList slots = parseHeaders(checkpoint);
        if (slots.isEmpty()) {
            return VolumeType.UNREADABLE;
        }
        HashSet<Integer> profiles = new HashSet<>();
        for (Object slot : slots) {
            profiles.add((Integer) ((Pair) slot).getSecond());
        }
        if (profiles.size() > 1) {
            for (int profile : profiles) {
                if (profile != 7 && profile != 9 && profile != 10) {
                    return VolumeType.UNREADABLE;
                }
            }
            return strict ? VolumeType.UNREADABLE : VolumeType.MIXED;
        }
        int profile = profiles.iterator().next();
        if (profile == 7) {
            return VolumeType.LEGACY;
        }
        if (profile == 9 || profile == 10) {
            return slots.size() == 1 ? VolumeType.PASSWORD_ONLY : VolumeType.PROTECTED;
        }
        return VolumeType.UNREADABLE;
    }
}
