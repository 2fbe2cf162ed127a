// Stand-in for the UI toolkit's transition, animation and string resource helpers.
package unnamed;

public final class UiHelpers {
    private UiHelpers() {
    }

    public static TransitionRef updateTransition(Object targetState, String label, Composer composer, int changed, int defaults) {
        return new TransitionRef(targetState);
    }

    public static Object animateValue(TransitionRef transition, float initial, float target, AnimationSpecRef spec, Object converter, Composer composer, int changed) {
        // Gives the target at once and ignores the spec; the toolkit animates there over time.
        return target;
    }

    public static String stringResource(int id, Composer composer) {
        return MaterialViews.string(composer, id, null);
    }

    public static String formattedStringResource(int id, Object[] args, Composer composer) {
        return MaterialViews.string(composer, id, args);
    }

    /** A Transition whose state jumps straight to its target. */
    public static final class TransitionRef {
        public final StateRef targetState;

        public TransitionRef(Object target) {
            this.targetState = new StateRef(target);
        }

        public Object currentState() {
            return targetState.value;
        }

        public StateRef segment() {
            return targetState;
        }
    }

    /** A transition's target (value) and segment (initial and target state). */
    public static final class StateRef {
        public final Object value;
        public final Object initialState;
        public final Object targetState;

        public StateRef(Object value) {
            this.value = value;
            // Initial equals target, so no segment shows a change.
            this.initialState = value;
            this.targetState = value;
        }
    }
}
