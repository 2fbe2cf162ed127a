package unnamed;

/**
 * Declares no members of its own; everything comes from g60.
 */
public interface n50 extends g60 {
}
