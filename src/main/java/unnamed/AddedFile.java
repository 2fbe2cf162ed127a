/*
 * Immutable record of one added file: its name, a ConflictCode state, a possibly-incomplete flag
 * and an optional final name. The constructor applies defaults chosen by a bit mask. equals,
 * hashCode and toString all cover the same four fields, so two records with equal fields behave as
 * the same key.
 */
package unnamed;

public final class AddedFile {
    public final String name;
    public final ConflictCode state;
    public final boolean possiblyIncomplete;
    public final String possibleFinalName;

    /**
     * The last parameter is a mask. For example, defaults = 12 sets both bits, giving
     * possiblyIncomplete false and possibleFinalName null whatever was passed; defaults = 4 resets
     * only the flag.
     */
    public AddedFile(final String name, final ConflictCode state, final boolean possiblyIncomplete, final String possibleFinalName, final int defaults) {
        // getClass() throws NullPointerException on null, so name and state must be non-null;
        // possibleFinalName may be null.
        name.getClass();
        state.getClass();
        // Bits 4 and 8 of defaults select the default values.
        final boolean possiblyIncomplete2 = (defaults & 0x4) != 0 ? false : possiblyIncomplete;
        final String possibleFinalName2 = (defaults & 0x8) != 0 ? null : possibleFinalName;
        this.name = name;
        this.state = state;
        this.possiblyIncomplete = possiblyIncomplete2;
        this.possibleFinalName = possibleFinalName2;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AddedFile)) {
            return false;
        }
        final AddedFile other = (AddedFile)o;
        // Uses a null-tolerant string comparison for both string fields, while state is compared
        // by identity.
        return StringUtils.areEqual(this.name, other.name) && this.state == other.state && this.possiblyIncomplete == other.possiblyIncomplete && StringUtils.areEqual(this.possibleFinalName, other.possibleFinalName);
    }

    @Override
    public final int hashCode() {
        final int hashCode = this.name.hashCode() * 31;
        final int combined = MiscUtils.hashBoolean((this.state.hashCode() + hashCode) * 31, 31, this.possiblyIncomplete);
        final String possibleFinalName = this.possibleFinalName;
        // A null possibleFinalName contributes 0, matching equals, which treats two nulls as
        // equal.
        return combined + (possibleFinalName == null ? 0 : possibleFinalName.hashCode());
    }

    @Override
    public final String toString() {
        return "AddedFile(name=" + this.name + ", state=" + this.state + ", possiblyIncomplete=" + this.possiblyIncomplete + ", possibleFinalName=" + this.possibleFinalName + ")";
    }
}
