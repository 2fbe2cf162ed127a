// Stand-in for the UI toolkit's state holding an optional play-time override (a State of a State).
package unnamed;

public interface ExitState extends ValueState {
}
