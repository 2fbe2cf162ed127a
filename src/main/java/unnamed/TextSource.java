/*
 * Reads a whole asset into a string: it opens the asset through the context's AssetManager, loads
 * every byte, rejects sizes above MAX_BYTES, decodes the bytes as UTF-8 and closes the stream on
 * every path.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import kotlin.io.ByteStreamsKt;

/**
 * A text document shipped with the app (an asset), read as UTF-8. Texts longer than MAX_BYTES are
 * refused.
 */
public final class TextSource {
    /**
     * 1048576 = 1024 × 1024 bytes.
     */
    public static final int MAX_BYTES = 1048576;
    public static final TextSource ASSETS = new TextSource();

    public final String read(Context context, String name) throws IOException {
        InputStream input = context.getAssets().open(name);
        try {
            byte[] bytes = ByteStreamsKt.readBytes(input);
            // The whole asset is read before this test; exactly 1048576 bytes still passes.
            if (bytes.length > MAX_BYTES) {
                throw new IOException("text too long");
            }
            return new String(bytes, StandardCharsets.UTF_8);
        } finally {
            // finally closes the stream on success, on the size error and on read failures.
            input.close();
        }
    }
}
