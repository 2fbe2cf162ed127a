package unnamed;

public abstract class Easings {
    /**
     * Built once at class load. The two differ only in EasingFunction variant.
     */
    public static final Interpolator EASE_IN = new Interpolator(new EasingFunction((byte) 5), (byte) 0);
    public static final Interpolator EASE_OUT = new Interpolator(new EasingFunction((byte) 6), (byte) 0);

    /** Linear easing (LinearEasing); stands in for the missing constant that AnimationSpecs reads. */
    public static final CubicEasing LINEAR = new CubicEasing(0.0f, 0.0f, 1.0f, 1.0f);
}
