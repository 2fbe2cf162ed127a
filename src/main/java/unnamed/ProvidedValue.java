/*
 * Record of a value supplied for a LocalKey, with its mutation policy and flags; only ready can
 * change, and it starts true.
 */
package unnamed;

public final class ProvidedValue {
    public final boolean isAbsent, overrides;
    public final Object value;
    public boolean ready;
    public final MutationPolicy keyPolicy;
    public final LocalKey provider;

    public ProvidedValue(LocalKey provider, Object value, boolean isAbsent, MutationPolicy keyPolicy, boolean overrides) {
        this.provider = provider;
        this.isAbsent = isAbsent;
        this.keyPolicy = keyPolicy;
        this.overrides = overrides;
        this.value = value;
        this.ready = true;
    }

    public final Object getValue() {
        // An absent value reads as null; a present but null value is reported through
        // RuntimeErrors and Preconditions.fail.
        if (this.isAbsent) {
            return null;
        }
        Object obj = this.value;
        if (obj != null) {
            return obj;
        }
        RuntimeErrors.report("Unexpected form of a provided value");
        Preconditions.fail();
        return null;
    }
}
