// Stand-in for the UI toolkit's CAM16 ViewingConditions (DEFAULT).
package unnamed;

public final class CamViewingConditions {
    /**
     * All 1 here; the toolkit derives DEFAULT from sRGB white.
     */
    public static final CamViewingConditions DEFAULT = new CamViewingConditions();

    public final float[] rgbD = {1.0F, 1.0F, 1.0F};
    public float surroundFactor = 1.0F;
    public float achromaticWhite = 1.0F;
    public float luminanceAdaptation = 1.0F;
    public float brightnessInduction = 1.0F;
    public float baseExponent = 1.0F;
    public float chromaticityFactor = 1.0F;
    public float chromaticInduction = 1.0F;
    public float backgroundExponent = 1.0F;
    public float luminanceAdaptationRoot = 1.0F;
}
