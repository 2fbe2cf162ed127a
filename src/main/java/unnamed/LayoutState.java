/*
 * Lists five states: measuring and laying out, their lookahead forms, and idle.
 */
package unnamed;

public enum LayoutState {
   Measuring,
   LookaheadMeasuring,
   LayingOut,
   LookaheadLayingOut,
   Idle;
}
