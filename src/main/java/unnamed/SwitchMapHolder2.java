/*
 * Fills an array sized by SecondaryMode's value count with 1, 2 and 3 at positions 0, 1 and 2,
 * leaving any later positions 0. The array is published as $SwitchMap$unnamed$PrimaryMode.
 */
package unnamed;

public abstract class SwitchMapHolder2 {

    public static final int[] $SwitchMap$unnamed$PrimaryMode;

    static {
        int[] primaryMap = new int[PrimaryMode.values().length];
        try {
            primaryMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            primaryMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        int[] secondaryMap = new int[SecondaryMode.values().length];
        try {
            secondaryMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            secondaryMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            secondaryMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$PrimaryMode = secondaryMap;
    }
}
