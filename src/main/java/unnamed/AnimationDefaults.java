/*
 * Collects unrelated static helpers: coroutine-start functions that pass their input through or
 * run the block on the calling thread, a bit-to-slot mapping for window-insets types, thread
 * starters, and toolkit hooks that return fixed empty results. No state is shared between them;
 * each method works only on its arguments.
 */
package unnamed;

/**
 * Helper bag: coroutine start intrinsics and window-insets type indexes, plus helpers other files
 * add as they need them. The coroutine intrinsics are stand-ins (no coroutine runtime here).
 */
public final class AnimationDefaults {
    private AnimationDefaults() {
    }

    /** Stand-in for kotlin's createCoroutineUnintercepted: the coroutine is not created here. */
    public static Continuation createCoroutineUnintercepted(Object receiver, Continuation completion, Sink block) {
        // Returns the completion continuation itself, so a following intercepted call and resume
        // act on it directly.
        return completion;
    }

    /** Stand-in for kotlin's intercepted: the continuation is returned as is. */
    public static Continuation intercepted(Continuation continuation) {
        return continuation;
    }

    /** Stand-in for kotlin's startCoroutineUninterceptedOrReturn: the block is invoked directly. */
    public static Object startCoroutineUninterceptedOrReturn(Sink block, Object receiver, Continuation completion) {
        // The block runs synchronously on the caller's thread, and whatever it returns is handed
        // back unchanged.
        return block.invoke(receiver, completion);
    }

    /**
     * Slot of a single window-insets type bit: 1 gives 0, 2 gives 1, ... 512 gives 9. Any other
     * value is not a single known type.
     */
    public static int indexOf(int type) {
        // Rejects zero, negatives, values above 512 and any value with more than one bit set, such
        // as 3 or 6, so a combined mask never maps to a single slot.
        if (type <= 0 || type > 512 || Integer.bitCount(type) != 1) {
            throw new IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=" + type);
        }
        // For a single set bit the trailing-zero count is its position: 64 is binary 1000000,
        // which has six trailing zeros, so it gives slot 6.
        return Integer.numberOfTrailingZeros(type);
    }

    /**
     * Starts runnable on a new thread named name (kotlin's thread(name = ..., block)); bit 2 of mask
     * clear makes it a daemon thread.
     */
    public static Thread startThread(String name, Runnable runnable, int mask) {
        Thread thread = new Thread(runnable, name);
        // Mask 0 gives a daemon thread and mask 2 a non-daemon one; daemon threads do not keep the
        // JVM alive once the other threads end.
        thread.setDaemon((mask & 2) == 0);
        thread.start();
        return thread;
    }

    /** Runs block once on its own new daemon thread named name. */
    public static Thread schedule(String name, kotlin.jvm.functions.Function0 block, int mask) {
        // Clearing bit 2 before delegating forces daemon mode whatever mask the caller passes; for
        // example, mask 2 becomes 0.
        return startThread(name, block::invoke, mask & ~2);
    }

    /** Toolkit value check used by MiscUtils.validateAll; the stand-in accepts every value. */
    public static void check(int value) {
    }

    /** Moves the slot writer forward to group index as the change list does; the stand-in table has no groups to skip. */
    public static void advanceTo(SlotTable table, NodeApplier applier, int index) {
    }

    /** Toolkit: the cursor rectangle of a text field at offset; the stand-in has no text layout and gives an empty rectangle. */
    public static Rect2 cursorRect(Placer placer, int offset, VisualText visualText, Object layoutResult, boolean rtl, int width) {
        return new Rect2(0f, 0f, 0f, 0f);
    }

    /** Toolkit: starts an animation from its first frame (doAnimationFrameWithScale); the stand-in runs no frames. */
    public static void start(Snapshot animation, long frameTimeNanos, float durationScale, Source source, AnimatedState state,
            kotlin.jvm.functions.Function1 block) {
    }

    /** Toolkit: MaterialTheme.motionScheme value for a key; the stand-in has no motion scheme. */
    public static MotionSpec motionSpec(Object key, Composer composer) {
        // Always null, so callers must cope with a missing motion spec.
        return null;
    }

    /** Toolkit: an IntRect as an android.graphics.Rect. */
    public static android.graphics.Rect toAndroidRect(IntBounds bounds) {
        return new android.graphics.Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }
}
