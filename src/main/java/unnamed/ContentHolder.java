package unnamed;

/**
 * Pairs content with a kind byte that the readers interpret.
 */
public final class ContentHolder {
    public final byte kind;
    public final ActionFunction content;

    public ContentHolder(ActionFunction content, byte kind) {
        this.kind = kind;
        this.content = content;
    }
}
