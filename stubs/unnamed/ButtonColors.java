// Stand-in for the UI toolkit's ButtonColors.
package unnamed;

public class ButtonColors {
}
