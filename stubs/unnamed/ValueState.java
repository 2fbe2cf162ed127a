// Stand-in for the UI toolkit's MutableState under the name ValueState (part of the MutableState name chain).
package unnamed;

public interface ValueState extends MutableState {
}
