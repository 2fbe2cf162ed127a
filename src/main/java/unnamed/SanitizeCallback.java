/*
 * Adapts DocumentFileUtils.fitsInNameLimit to a one-argument function, so a name check can be
 * passed where a Function1 is expected. restrictive chooses the limit, and the answer is that
 * method's result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Accept test of sanitized file names (kinds 3 and 4): at most 255 UTF-16 units under the
 * restrictive (exFAT) rules, otherwise at most 255 UTF-8 bytes.
 */
public final class SanitizeCallback implements Function1 {
    public final byte kind;
    public final boolean restrictive;

    public SanitizeCallback(byte kind, boolean restrictive) {
        this.kind = kind;
        this.restrictive = restrictive;
    }

    @Override
    public Object invoke(Object name) {
        return DocumentFileUtils.fitsInNameLimit((String) name, restrictive);
    }
}
