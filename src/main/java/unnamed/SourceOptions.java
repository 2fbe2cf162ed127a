/*
 * Two shared presets, DEFAULT and SECRET, differ only in clearBuffers; open returns the
 * descriptor's own input stream in both cases.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

/**
 * How a ChunkInfo reads its source: the stream opened over the provider's descriptor, and whether
 * the copy buffer is wiped after a failed read (for sources holding secrets).
 */
public final class SourceOptions {
    public static final SourceOptions DEFAULT = new SourceOptions(false);
    public static final SourceOptions SECRET = new SourceOptions(true);

    public final boolean clearBuffers;

    public SourceOptions(boolean clearBuffers) {
        this.clearBuffers = clearBuffers;
    }

    public final InputStream open(AssetFileDescriptor descriptor) throws IOException {
        // The caller receives a newly created stream and is responsible for closing it.
        return descriptor.createInputStream();
    }
}
