/*
 * Holds the one flag that decides how a staged folder's name gets numbered; DEFAULT turns it on.
 */
package unnamed;

/**
 * How a staged folder is placed: folder names are numbered as a whole ("Photos.2024 (1)"), never
 * before a dot.
 */
public final class ExportOptions {
    public static final ExportOptions DEFAULT = new ExportOptions(true);

    public final boolean ignoreExtension;

    public ExportOptions(boolean ignoreExtension) {
        this.ignoreExtension = ignoreExtension;
    }
}
