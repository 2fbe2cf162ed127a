// Stand-in for the UI toolkit's ScrollState (obfuscated jc1; a = value, e = maxValue).
package unnamed;

public class jc1 {
    public IntValueState a;
    public IntValueState e;

    public jc1() {
    }
}
