/*
 * Captures every argument of one MaterialDialogs.alertDialog call so the composer can run that
 * call again later. invoke receives the composer and an Integer, recomputes the two change-flag
 * words through ChangeFlags.update and passes everything else on exactly as captured. Because all
 * fields are final, each rerun replays the same dialog content, colors and properties.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertDialogRestart implements Function2 {
    public final Function0 onDismissRequest;
    public final dm confirmButton;
    public final Modifier modifier;
    public final Function2 dismissButton;
    public final Function2 icon;
    public final Function2 title;
    public final Shape shape;
    public final long containerColor;
    public final long iconContentColor;
    public final long titleContentColor;
    public final long textContentColor;
    public final DialogProperties properties;
    /**
     * First change-flag word of the original call; invoke sets its low bit before passing it to
     * ChangeFlags.update.
     */
    public final int changedBits;
    /**
     * Second change-flag word, passed to ChangeFlags.update as stored, without any bit forced.
     */
    public final int changedBits1;

    public AlertDialogRestart(
            Function0 onDismissRequest,
            dm confirmButton,
            Modifier modifier,
            Function2 dismissButton,
            Function2 icon,
            Function2 title,
            Shape shape,
            long containerColor,
            long iconContentColor,
            long titleContentColor,
            long textContentColor,
            DialogProperties properties,
            int changedBits,
            int changedBits1) {
        this.onDismissRequest = onDismissRequest;
        this.confirmButton = confirmButton;
        this.modifier = modifier;
        this.dismissButton = dismissButton;
        this.icon = icon;
        this.title = title;
        this.shape = shape;
        this.containerColor = containerColor;
        this.iconContentColor = iconContentColor;
        this.titleContentColor = titleContentColor;
        this.textContentColor = textContentColor;
        this.properties = properties;
        this.changedBits = changedBits;
        this.changedBits1 = changedBits1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The cast throws ClassCastException for any other composer type; the second argument is
        // cast to Integer and dereferenced, so a null throws, but its value is not otherwise used.
        ComposerImpl composer = (ComposerImpl) p1;
        ((Integer) p2).getClass();
        // changedBits | 1 forces the low bit on before ChangeFlags.update: 6 becomes 7, and 7 stays 7.
        // changedBits1 passes through unchanged.
        int changed = ChangeFlags.update(changedBits | 1);
        int changed1 = ChangeFlags.update(changedBits1);
        MaterialDialogs.alertDialog(
                onDismissRequest,
                confirmButton,
                modifier,
                dismissButton,
                icon,
                title,
                shape,
                containerColor,
                iconContentColor,
                titleContentColor,
                textContentColor,
                properties,
                composer,
                changed,
                changed1);
        // Returns Unit, as a Kotlin Unit-returning lambda seen through Function2 must.
        return Unit.INSTANCE;
    }
}
