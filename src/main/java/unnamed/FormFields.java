/*
 * Static helpers that lay out dialog rows by delegating to ComposerUtils and the composable text
 * and checkbox helpers. Each call must run inside composition with the current Composer.
 */
package unnamed;

import com.valsara.android.dev.R;

import kotlin.jvm.functions.Function1;

/** Form rows of the dialogs: password fields and labelled checkboxes. */
public final class FormFields {
    private FormFields() {
    }

    public static void passwordField(String value, Function1 onValueChange, int labelRes, Object modifier, boolean error, Object supporting, Composer composer, int changed, int defaults) {
        // Arguments pass through unchanged, so labelRes selects the field's label string.
        ComposerUtils.passwordField(value, onValueChange, labelRes, modifier, error, supporting, composer, changed, defaults);
    }

    /** The password and its confirmation (the caller decides whether they match). */
    public static void passwordPair(String password, Function1 onPassword, String confirm, Function1 onConfirm, int changedPassword, int changedConfirm, Composer composer, int changed, int defaults) {
        // The labels are fixed to the password and confirm-password strings; only the two values
        // and their callbacks come from the caller.
        ComposerUtils.passwordFields(password, onPassword, confirm, onConfirm, R.string.password, R.string.confirm_password, composer, changed, defaults);
    }

    /** A checkbox with its label; the whole row toggles it. */
    public static void checkboxRow(boolean checked, Function1 onCheckedChange, int labelRes, Composer composer, int changed) {
        composer.startReplaceGroup(1689417320);
        // onCheckedChange goes only to the row's toggleable modifier, not to the checkbox call.
        ComposerUtils.startRow(composer, ToggleModifiers.toggleable(SizeModifiers.fillMaxWidth, checked, true, new SemanticRole(1), onCheckedChange, 8));
        AppUtils.checkbox(checked, BaseModifier.INSTANCE, true, CheckboxDefaultsHelper.defaultColors(composer), (UiComposer) composer, 0);
        // The label takes weight 1, so it fills the width left after the checkbox.
        TextCompose.text(TextMeasureUtils.stringResource(labelRes, composer), new WeightModifier(1.0F, true), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262140);
        // The first end closes the row; the second closes the replace group opened above.
        composer.end(true);
        composer.end(false);
    }
}
