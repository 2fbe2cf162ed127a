// Stand-in for a kotlinx MutableStateFlow as the Recomposer reads it.
package unnamed;

public class StateFlowValue {
    public Object getValue() {
        // Always Idle here.
        return RecomposerState.Idle;
    }
}
