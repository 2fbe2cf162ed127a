/*
 * Static composition helpers for the main screen: column and row layout nodes, text, remembered
 * buttons, the container sections, password fields, choice and toggle rows. It also turns a secret
 * into bytes and builds Bundles. Each section helper opens a replace group with a fixed key,
 * starts nodes through startLayout, emits its children, and then closes with end(true) for each
 * node and end(false) for each group, in reverse order of opening. button keeps its action per
 * key, so recomposition reuses it until the key changes. Changing the order of opens and ends
 * breaks the group structure that the composer relies on.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.valsara.android.MainActivity;
import com.valsara.android.dev.R;

import java.io.Serializable;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Helper bag: coroutine exception handling, plus helpers other files add as they need them.
 */
public final class ComposerUtils {
    private ComposerUtils() {
    }

    /** Stand-in for kotlinx's handleCoroutineException (no coroutine runtime here): does nothing. */
    public static void handleException(Kind context, Throwable exception) {
    }

    /** Toolkit: compound key hash of the current group, folded to an int. */
    public static int currentCompoundKeyHash(Composer composer) {
        // The long hash is folded by Long.hashCode, which XORs the high 32 bits with the low 32
        // bits. For example, 0x0000000100000002 becomes 3.
        return Long.hashCode(composer.compoundKeyHash);
    }

    /**
     * The UTF-8 bytes of a secret typed by the user, or null when it cannot be handed to the
     * worker: more than maxBytes bytes, or a NUL character (the worker reads NUL-terminated text).
     */
    public static byte[] toLimitedBytes(String text, int maxBytes) {
        // NUL is checked on the String before encoding, so input with NUL never produces a byte
        // array holding the secret.
        if (text.indexOf('\0') >= 0) {
            return null;
        }
        byte[] bytes = text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        // The limit counts encoded bytes, not characters. With maxBytes 4, "ééé" is 3 characters
        // but 6 UTF-8 bytes, so it is rejected.
        if (bytes.length > maxBytes) {
            // The rejected array is zeroed so the secret does not stay in memory that is about to
            // be discarded.
            java.util.Arrays.fill(bytes, (byte) 0);
            return null;
        }
        // The array is returned without being wiped. Wiping it after use is the caller's job.
        return bytes;
    }
    /** AndroidX bundleOf: a Bundle of the (key, value) pairs. */
    public static Bundle bundleOf(Pair[] pairs) {
        // Capacity is the number of pairs. With a duplicate key the later pair wins, because each
        // put overwrites the one before.
        Bundle bundle = new Bundle(pairs.length);
        for (Pair pair : pairs) {
            String key = (String) pair.getFirst();
            Object value = pair.getSecond();
            // A null value is stored as a null String, so the key is still present in the Bundle.
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            } else {
                // Only values that are neither Parcelable nor Serializable reach here, such as a
                // plain Object. The message names the type and the key.
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + "\"");
            }
        }
        return bundle;
    }

    /** Toolkit: currentCompoundKeyHash under another name. */
    public static int currentHash(Composer composer) {
        return currentCompoundKeyHash(composer);
    }

    /** Toolkit: graphicsLayer(scaleX, scaleY, alpha, ...) modifier; the stand-in has none. */
    public static Modifier graphicsLayer(float scaleX, float scaleY, float alpha, float translationX, Object shape, int flags) {
        // Returns null whatever arguments are given, so callers get no layer modifier to chain.
        return null;
    }

    /** Toolkit: rememberCompositionContext(); the stand-in has no parent context. */
    public static ParentContext rememberParentContext(Composer composer) {
        // Returns null, so callers get no parent composition context.
        return null;
    }

    /** Kotlin's "call to 'resume' before 'invoke'" failure of a suspend lambda. */
    public static void throwOnResume(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Starts a column node (children go below each other, spacing dp apart); the caller emits the
     * children and closes it with end(true).
     */
    public static void startColumn(Composer composer, Modifier modifier, float spacing) {
        // spacing becomes a SpacedArrangement. It is paired with the column alignment to make the
        // measure policy that startLayout installs.
        startLayout(composer, modifier, RememberKt.rememberPair(new SpacedArrangement(spacing, new Assertions((byte) 0)), RememberScope.columnAlignment, composer, 6));
    }

    /** Starts a row node (children side by side, vertically centred); closed with end(true). */
    public static void startRow(Composer composer, Modifier modifier) {
        // The row policy pairs horizontalStart with centre alignment. Unlike startColumn, rows
        // take no spacing.
        startLayout(composer, modifier, RowPolicies.create(RangeUtils.horizontalStart, RememberScope.centerAlignment, composer, 48));
    }

    private static void startLayout(Composer composer, Modifier modifier, Object policy) {
        // The key hash and the local map are read before startReusableNode, so they belong to the
        // enclosing group, not to the new node.
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        Object locals = composer.currentLocalMap();
        // A null modifier becomes BaseModifier.INSTANCE before it is materialized.
        Modifier materialized = ComposeRuntime.materializeModifier(composer, modifier != null ? modifier : BaseModifier.INSTANCE);
        composer.startReusableNode();
        // During insertion a new node is built from the constructor. On recomposition the existing
        // node in this slot is reused instead.
        if (composer.inserting) {
            composer.createNode(UiNodeSetters.constructor);
        } else {
            composer.useNode();
        }
        // The setters push policy, locals, key hash and modifier into the node. The caller must
        // close the node later with end(true).
        NodeUpdater.set(UiNodeSetters.setMeasurePolicy, composer, policy);
        NodeUpdater.set(UiNodeSetters.setLocalMap, composer, locals);
        NodeUpdater.set(UiNodeSetters.setKeyHash, composer, keyHash);
        NodeUpdater.update(composer, UiNodeSetters.applyKeyHash);
        NodeUpdater.set(UiNodeSetters.setModifier, composer, materialized);
    }

    /** A line of text. */
    public static void text(String text, Composer composer) {
        TextCompose.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
    }

    /** A text button whose action is remembered until key changes. */
    public static void button(Object key, Function0 action, Object content, Composer composer) {
        // The action is replaced only when key differs from the last composition or the slot is
        // still EMPTY. Otherwise the earlier action is kept, so anything the action captures
        // besides key must also show up in key.
        boolean changed = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == ComposeSentinels.EMPTY) {
            remembered = action;
            composer.updateRememberedValue(remembered);
        }
        // enabled is always false here; ConfirmButtonContent calls textButton directly to vary it.
        EntryMapper.textButton((Function0) remembered, null, false, null, null, null, content, composer, 805306368, 510);
    }

    /**
     * The open container: its label, the lock button, and the buttons that pick files or a folder
     * to add to it.
     */
    public static void storageSection(MainActivity activity, ArchiveInfo archive, StorageRoot root, Composer composer, int changed) {
        composer.startReplaceGroup(-2115004650);
        startColumn(composer, BaseModifier.INSTANCE, 4.0F);
        text(archive.label, composer);
        startRow(composer, BaseModifier.INSTANCE);
        // Each button is keyed on the activity, so its remembered action is rebuilt only when the
        // activity changes.
        button(activity, new MethodRef(0, activity, MainActivity.class, "lock", "lock()V", 0, (byte) 9), ComposeRuntime.lockLabel, composer);
        button(activity, new ActivityAction(activity, (byte) 23), ComposableContent.label(-2115004651, R.string.add_files_originals), composer);
        button(activity, new ActivityAction(activity, (byte) 24), ComposableContent.label(-2115004652, R.string.add_folder_originals), composer);
        // A container the worker says needs repair offers its check dialog (locking it first).
        if (root.volume != null && root.volume.needsRepair) {
            composer.startReplaceGroup(-2115004669);
            new ComposeLambda(activity, new SelectedEntry(archive), KeyDialogs.checkEntry, (byte) 9).invoke(composer, 0);
        } else {
            // The two branches open groups with different keys, so the composer can tell which
            // branch ran. The end(false) that follows closes whichever group was opened.
            composer.startReplaceGroup(-2115004670);
        }
        // Closing order: the branch group, the row, the column, then the section group.
        composer.end(false);
        composer.end(true);
        composer.end(true);
        composer.end(false);
    }

    /**
     * A locked container of the library: its label opens it, Show shows its actions; a container
     * whose header cannot be used says why.
     */
    public static void volumeSection(MainActivity activity, ArchiveInfo archive, VolumeType type, Composer composer, int changed) {
        composer.startReplaceGroup(-2115004653);
        startColumn(composer, BaseModifier.INSTANCE, 0.0F);
        startRow(composer, BaseModifier.INSTANCE);
        button(archive, new ArchiveAction(activity, archive, null, (byte) 1), new Config(-2115004654, false, new ComposableContent(archive, (byte) 0)), composer);
        // The VisibleItemInfo is remembered at this position, so its expanded state survives
        // recomposition. It is created only on the first composition.
        Object actions = composer.rememberedValue();
        if (actions == ComposeSentinels.EMPTY) {
            actions = new VisibleItemInfo();
            composer.updateRememberedValue(actions);
        }
        new ComposeLambda(activity, archive, actions, 0, (byte) 11).invoke(composer, 0);
        new ComposeLambda(activity, archive, KeyDialogs.checkEntry, 0, (byte) 8).invoke(composer, 0);
        // Closes the row, so the card actions and the error line go below it in the column.
        composer.end(true);
        MutableState shown = ((VisibleItemInfo) actions).expanded;
        // When expanded is false, an empty group with its own key stands in the same place, so the
        // two outcomes stay separate groups.
        if ((Boolean) shown.getValue()) {
            cardActions(activity, archive, shown, composer);
        } else {
            composer.startReplaceGroup(-2115004676);
            composer.end(false);
        }
        // A null type and a null errorResId both leave out the error line.
        Integer error = type != null ? type.errorResId() : null;
        if (error != null) {
            composer.startReplaceGroup(-2115004655);
            text(TextMeasureUtils.stringResource(error, composer), composer);
        } else {
            composer.startReplaceGroup(-2115004656);
        }
        // Closes the error group, then the column, then the section group.
        composer.end(false);
        composer.end(true);
        composer.end(false);
    }

    /**
     * The container's own actions, shown while the card's Show button (ComposeLambda 11) is on;
     * each hides them first.
     */
    public static void cardActions(MainActivity activity, ArchiveInfo archive, MutableState shown, Composer composer) {
        composer.startReplaceGroup(-2115004667);
        startRow(composer, BaseModifier.INSTANCE);
        // Keying on archive rebuilds each action when a different entry is shown in this slot.
        // shown is passed along with every action.
        button(archive, new ArchiveAction(activity, archive, shown, (byte) 2), ComposableContent.label(-2115004668, R.string.rename), composer);
        button(archive, new ArchiveAction(activity, archive, shown, (byte) 4), ComposableContent.label(-2115004671, R.string.container_settings), composer);
        button(archive, new ArchiveAction(activity, archive, shown, (byte) 5), ComposableContent.label(-2115004672, R.string.export_container), composer);
        button(archive, new ArchiveAction(activity, archive, shown, (byte) 3), ComposableContent.label(-2115004673, R.string.delete), composer);
        button(archive, new KeyDialogs(activity, archive, shown, (byte) 3), ComposableContent.label(-2115004674, R.string.change_password), composer);
        button(archive, new KeyDialogs(activity, archive, shown, (byte) 4), ComposableContent.label(-2115004675, R.string.upgrade), composer);
        composer.end(true);
        composer.end(false);
    }

    /** A password field (the text is hidden). */
    public static void passwordField(String value, Function1 onValueChange, int labelRes, Object modifier, boolean error, Object supporting, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-2115004657);
        // labelRes becomes the field's label through ComposableContent.label, and error is passed
        // to textField negated.
        TextMeasureUtils.textField(value, onValueChange, SizeModifiers.fillMaxWidth, false, null, ComposableContent.label(-2115004658, labelRes), null, supporting, !error, null, new FieldOptions(7, 6, 115), null, true, 0, 0, null, null, composer, 0, 0, 0);
        composer.end(false);
    }

    /** A password field and its confirmation, with the mismatch shown under them. */
    public static void passwordFields(String password, Function1 onPassword, String confirm, Function1 onConfirm, int passwordRes, int confirmRes, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-2115004659);
        passwordField(password, onPassword, passwordRes, null, false, null, composer, 0, 0);
        // An empty confirmation never counts as a mismatch. With password "ab", confirm "a" shows
        // the error, while confirm "" does not.
        boolean mismatch = !confirm.isEmpty() && !confirm.equals(password);
        passwordField(confirm, onConfirm, confirmRes, null, mismatch, null, composer, 0, 0);
        if (mismatch) {
            composer.startReplaceGroup(-2115004660);
            text(TextMeasureUtils.stringResource(R.string.error_invalid, composer), composer);
        } else {
            composer.startReplaceGroup(-2115004661);
        }
        composer.end(false);
        composer.end(false);
    }

    /** Two choices side by side; the chosen one is marked. onChange gets true for the second. */
    public static void choiceRow(String first, String second, boolean secondChosen, Function1 onChange, Composer composer, int changed) {
        composer.startReplaceGroup(-2115004662);
        startRow(composer, BaseModifier.INSTANCE);
        button(onChange, new ActionLambda(onChange, Boolean.FALSE, null, (byte) 23), new Config(-2115004663, false, new ComposableContent((secondChosen ? "\u25cb " : "\u25cf ") + first, (byte) 2)), composer);
        button(onChange, new ActionLambda(onChange, Boolean.TRUE, null, (byte) 23), new Config(-2115004664, false, new ComposableContent((secondChosen ? "\u25cf " : "\u25cb ") + second, (byte) 2)), composer);
        composer.end(true);
        composer.end(false);
    }

    /** The protection switch of the new-container form. */
    public static void toggleRow(boolean value, Function0 onToggle, Composer composer, int changed) {
        composer.startReplaceGroup(-2115004665);
        // The toggle semantics are on the whole row, so a tap anywhere on it, label included,
        // reaches onToggle.
        startRow(composer, ToggleModifiers.toggleable(SizeModifiers.fillMaxWidth, value, true, new SemanticRole(2), new ActionLambda(onToggle, null, null, (byte) 24), 8));
        // A weight of 1 makes the label take the space left over, which pushes the switch to the
        // end of the row.
        TextCompose.text(TextMeasureUtils.stringResource(R.string.protect_container, composer), new WeightModifier(1.0F, true), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262140);
        SwitchControl.show(value, null, true, null, composer, 48);
        composer.end(true);
        composer.end(false);
    }

    /** The name of the chosen algorithm. */
    public static void algorithmNote(int code, Composer composer, int changed) {
        composer.startReplaceGroup(-2115004666);
        // Every entry whose code matches prints a line. An unknown code prints nothing, and a code
        // listed twice would print twice.
        for (Object option : (List) FileUtils.ALGORITHMS) {
            Pair pair = (Pair) option;
            if (((Number) pair.getFirst()).intValue() == code) {
                text((String) pair.getSecond(), composer);
            }
        }
        composer.end(false);
    }
}
