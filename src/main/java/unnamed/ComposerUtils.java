package unnamed;

import kotlin.jvm.functions.Function0;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.Pair;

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
        return Long.hashCode(composer.compoundKeyHash);
    }

    /**
     * The UTF-8 bytes of a secret typed by the user, or null when it cannot be handed to the
     * worker: more than maxBytes bytes, or a NUL character (the worker reads NUL-terminated text).
     */
    public static byte[] toLimitedBytes(String text, int maxBytes) {
        if (text.indexOf('\0') >= 0) {
            return null;
        }
        byte[] bytes = text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        if (bytes.length > maxBytes) {
            java.util.Arrays.fill(bytes, (byte) 0);
            return null;
        }
        return bytes;
    }
    /** AndroidX bundleOf: a Bundle of the (key, value) pairs. */
    public static Bundle bundleOf(Pair[] pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (Pair pair : pairs) {
            String key = (String) pair.getFirst();
            Object value = pair.getSecond();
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
        return null;
    }

    /** Toolkit: rememberCompositionContext(); the stand-in has no parent context. */
    public static ParentContext rememberParentContext(Composer composer) {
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
        startLayout(composer, modifier, RememberKt.rememberPair(new SpacedArrangement(spacing, new Assertions((byte) 0)), RememberScope.columnAlignment, composer, 6));
    }

    /** Starts a row node (children side by side, vertically centred); closed with end(true). */
    public static void startRow(Composer composer, Modifier modifier) {
        startLayout(composer, modifier, RowPolicies.create(RangeUtils.horizontalStart, RememberScope.centerAlignment, composer, 48));
    }

    private static void startLayout(Composer composer, Modifier modifier, Object policy) {
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        Object locals = composer.currentLocalMap();
        Modifier materialized = ComposeRuntime.materializeModifier(composer, modifier != null ? modifier : BaseModifier.INSTANCE);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(UiNodeSetters.constructor);
        } else {
            composer.useNode();
        }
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
        boolean changed = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == ComposeSentinels.EMPTY) {
            remembered = action;
            composer.updateRememberedValue(remembered);
        }
        EntryMapper.textButton((Function0) remembered, null, false, null, null, null, content, composer, 805306368, 510);
    }
}
