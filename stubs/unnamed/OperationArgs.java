// Stand-in for the UI toolkit's change-list operation args.
package unnamed;

public class OperationArgs {
    public static void setObjectArg(Object operations, int index, Object value) {
        if (operations instanceof Operations) {
            ((Operations) operations).setObjectArg(index, value);
        }
    }
}
