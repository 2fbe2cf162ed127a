package unnamed;

/**
 * Helper bag: the PENDING marker of reusable continuations, plus helpers other files add as they
 * need them. MinIntFunction names this class as the owner of its Math.min reference.
 */
public final class Scaffold {
    /** State of a reusable continuation that is still being claimed. */
    public static final Object PENDING = new Object();

    private Scaffold() {
    }
}
