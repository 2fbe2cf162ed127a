// Stand-in for the UI toolkit's Popup defaults (tag, flags, random id factory).
package unnamed;

public class DefaultValues {
    public static Object tagDefault;

    public static Object flagDefault;

    public static Object randomIdFactory;
}
