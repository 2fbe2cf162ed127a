package unnamed;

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
}
