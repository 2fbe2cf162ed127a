/*
 * Describes one output path in the container that must stay hidden until it is written. matches
 * decides whether a path the document provider is asked about is this output, or lies under it
 * when subtree is set. Names are folded to lower case when ignoreCase is set.
 */
package unnamed;

import java.util.Locale;

/**
 * A path in the open container that is being written and must stay hidden from other apps until
 * it is finished: the document provider answers ENOENT for it (and, for a folder being staged,
 * for everything under it). On exFAT names are compared without case.
 */
public final class OutputFile {
    public final String path;
    public final boolean ignoreCase;
    public final boolean subtree;

    public OutputFile(String path, boolean ignoreCase, boolean subtree) {
        // getClass() throws a NullPointerException at once for a null path, so matches never has
        // to handle that case.
        path.getClass();
        this.path = path;
        this.ignoreCase = ignoreCase;
        this.subtree = subtree;
    }

    /** True when candidate (an absolute path) is this output or, for a subtree, lies inside it. */
    public final boolean matches(String candidate) {
        if (candidate == null) {
            return false;
        }
        // Locale.ROOT folds case the same way on every device, independent of the user's language
        // settings.
        String own = ignoreCase ? path.toLowerCase(Locale.ROOT) : path;
        String other = ignoreCase ? candidate.toLowerCase(Locale.ROOT) : candidate;
        if (other.equals(own)) {
            return true;
        }
        // A separator is added before the prefix test, so with path "/a/b", "/a/b/c" matches but
        // "/a/bc" does not. A path that already ends in "/", such as "/", is used as it is.
        return subtree && other.startsWith(own.endsWith("/") ? own : own + "/");
    }

    @Override
    public final String toString() {
        return "OutputFile(path=" + path + ", ignoreCase=" + ignoreCase + ", subtree=" + subtree + ")";
    }
}
