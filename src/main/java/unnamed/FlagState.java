/*
 * An event whose equality and hash depend only on withExtras, so two requests for the same form
 * variant compare equal.
 */
package unnamed;

/**
 * The new-container form as the main screen's event. withExtras shows the form's header and footer
 * sections (the full form), false the short one.
 */
public final class FlagState {
    public final boolean withExtras;

    public FlagState(boolean withExtras) {
        this.withExtras = withExtras;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof FlagState && ((FlagState) other).withExtras == withExtras;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(withExtras);
    }
}
