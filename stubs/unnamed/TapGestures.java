// Stand-in for the UI toolkit's tap gesture detection (detectTapAndPress).
package unnamed;

public final class TapGestures {
    private TapGestures() {
    }

    public static Object detectTapAndPress(AwaitPointerEventScope scope, kotlinx.coroutines.CoroutineScope coroutineScope, PressGestureScope config, LambdaFunction3 onPress, DensityProvider density, Continuation completion) {
        // Detects nothing, returning null at once.
        return null;
    }
}
