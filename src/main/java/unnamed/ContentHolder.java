/*
 * Immutable pair of a two-argument function and a kind byte, both set once in the constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ContentHolder {
    public final byte kind;
    public final Function2 content;

    public ContentHolder(Function2 content, byte kind) {
        this.kind = kind;
        this.content = content;
    }
}
