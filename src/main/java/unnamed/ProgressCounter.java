/*
 * Two plain mutable counts; nothing here keeps done within total.
 */
package unnamed;

/** Items done of a total, for a progress bar. */
public final class ProgressCounter {
    public int done;
    public int total;
}
