/*
 * Two interpolator choices: Lsq2 and Impulse.
 */
package unnamed;

public enum InterpolatorKind {
   Lsq2,
   Impulse;
}
