/*
 * Holds the two parts as given: no parsing or checking happens here, so the caller splits the id.
 */
package unnamed;

/** A parsed storage document id "&lt;rootId&gt;:&lt;path&gt;": the root and the absolute path in the volume. */
public final class DocumentIdParts {
    public final String rootId;
    public final String path;

    public DocumentIdParts(String rootId, String path) {
        this.rootId = rootId;
        this.path = path;
    }
}
