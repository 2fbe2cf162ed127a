// Stand-in for the UI toolkit's CheckboxColors.
package unnamed;

public class CheckboxColorSet {
    public long checkedCheckmarkColor;
    public long uncheckedCheckmarkColor;
    public long checkedBoxColor;
    public long uncheckedBoxColor;
    public long disabledCheckedBoxColor;
    public long disabledUncheckedBoxColor;
    public long disabledIndeterminateBoxColor;
    public long checkedBorderColor;
    public long uncheckedBorderColor;
    public long disabledBorderColor;
    public long disabledUncheckedBorderColor;
    public long disabledIndeterminateBorderColor;

    public static Object colorAnimationSpec(ToggleState state, Composer composer) {
        return null;
    }
}
