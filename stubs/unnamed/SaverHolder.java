// Stand-in for the UI toolkit's Saver.
package unnamed;

public class SaverHolder {
    public kotlin.jvm.functions.Function1 restore;
}
