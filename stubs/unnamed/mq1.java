// Stand-in for the UI toolkit's TextRange helpers (obfuscated mq1; c = the zero range marker).
package unnamed;

public final class mq1 {
    public static final int c = 0;

    private mq1() {
    }
}
