/*
 * Builds the path strategy that maps the one root name to its canonical directory, and resolves
 * content URIs back to files. getFileForUri checks the authority, uses the first path segment as
 * the root key, decodes and canonicalises the rest, and accepts the result only when it lies below
 * that root. Because both sides are canonical, the prefix test sees through symlinks and ".."
 * segments.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Path rules of the encrypted-copy provider: the only root is "ready", the directory of finished
 * encrypted copies (cache/encrypted-copy/ready). A content URI is
 * content://&lt;authority&gt;/ready/&lt;path below the root&gt;.
 */
public final class SharedFileProvider {
    private SharedFileProvider() {
    }

    public static CopyPathStrategy getPathStrategy(Context context, String authority) {
        Map<String, File> roots = new LinkedHashMap<>();
        File ready = new File(new File(context.getCacheDir(), "encrypted-copy"), "ready");
        try {
            // The canonical form is stored so that getFileForUri compares it with canonical child
            // paths.
            roots.put("ready", ready.getCanonicalFile());
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + ready, e);
        }
        return new CopyPathStrategy(authority, roots);
    }

    public static String stripTrailingSlash(String path) {
        // A lone "/" is kept as it is; "/a/b/" becomes "/a/b".
        return path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    /** The file a content URI names, or null when it does not lie strictly inside a root. */
    public static File getFileForUri(CopyPathStrategy strategy, Uri uri) {
        String path = uri.getEncodedPath();
        if (path == null || !strategy.authority.equals(uri.getAuthority())) {
            return null;
        }
        // The search starts at 1 to skip the leading slash; for "/ready/x.bin" slash is 6 and the
        // key is "ready", while "/ready" gives null.
        int slash = path.indexOf('/', 1);
        if (slash < 0) {
            return null;
        }
        String key = Uri.decode(path.substring(1, slash));
        File root = (File) strategy.roots.get(key);
        if (root == null) {
            return null;
        }
        File file;
        try {
            file = new File(root, Uri.decode(path.substring(slash + 1))).getCanonicalFile();
        } catch (IOException e) {
            return null;
        }
        String rootPath = stripTrailingSlash(root.getPath());
        // The added "/" makes a sibling such as ready2 fail the test, and it rejects the root
        // itself.
        return file.getPath().startsWith(rootPath + "/") ? file : null;
    }
}
