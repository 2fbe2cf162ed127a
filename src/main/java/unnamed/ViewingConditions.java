/*
 * Computes one shared set of colour-appearance viewing parameters into DEFAULT when the class
 * loads. Adaptation, luminance and background terms are all derived from
 * CamMatrices.WHITE_POINT_D65. The constructor only stores the ten values it is given.
 */
package unnamed;

public final class ViewingConditions {
    public static final ViewingConditions DEFAULT;

    public final float n;
    public final float aw;
    public final float nbb;
    public final float ncb;
    public final float c;
    public final float nc;
    public final float[] rgbD;
    public final float fl;
    public final float flRoot;
    public final float z;

    static {
        float[] xyz = CamMatrices.WHITE_POINT_D65;
        float whiteLuminance = (float) (100.0 * Math.pow(0.5689655172413793, 3.0) * 63.66197723675813 / 100.0);
        // Each row of XYZ_TO_CAM16RGB is multiplied with the white point to give the white's three
        // channel responses.
        float whiteR = CamMatrices.XYZ_TO_CAM16RGB[0][0] * xyz[0] + CamMatrices.XYZ_TO_CAM16RGB[0][1] * xyz[1] + CamMatrices.XYZ_TO_CAM16RGB[0][2] * xyz[2];
        float whiteG = CamMatrices.XYZ_TO_CAM16RGB[1][0] * xyz[0] + CamMatrices.XYZ_TO_CAM16RGB[1][1] * xyz[1] + CamMatrices.XYZ_TO_CAM16RGB[1][2] * xyz[2];
        float whiteB = CamMatrices.XYZ_TO_CAM16RGB[2][0] * xyz[0] + CamMatrices.XYZ_TO_CAM16RGB[2][1] * xyz[1] + CamMatrices.XYZ_TO_CAM16RGB[2][2] * xyz[2];
        float adaptationFactor = 1.0f * (1.0f - 0.2777778f * (float) Math.exp((-whiteLuminance - 42.0f) / 92.0f));

        // The adaptation factor is kept within 0 to 1, so a computed 1.2 would become 1.
        if ((double) adaptationFactor > 1.0) {
            adaptationFactor = 1.0f;
        } else if ((double) adaptationFactor < 0.0) {
            adaptationFactor = 0.0f;
        }

        // Each channel is 100 / white * factor + 1 - factor: a factor of 1 gives 100 / white, and
        // a factor of 0 gives 1.
        float[] rgbDScale = new float[]{
                100.0f / whiteR * adaptationFactor + 1.0f - adaptationFactor,
                100.0f / whiteG * adaptationFactor + 1.0f - adaptationFactor,
                100.0f / whiteB * adaptationFactor + 1.0f - adaptationFactor
        };

        // The local fl is only an intermediate. flR, built from its fourth power, is what gets
        // stored as fl, and the fourth root of flR is stored as flRoot.
        float fl = 1.0f / (5.0f * whiteLuminance + 1.0f);
        float pow4 = fl * fl * fl * fl;
        float flR = pow4 * whiteLuminance + 0.1f * (1.0f - pow4) * (1.0f - pow4) * (float) Math.cbrt(whiteLuminance * 5.0);

        float backgroundLuminance = (float) (100.0 * Math.pow(0.5689655172413793, 3.0));
        // n is the background luminance relative to the white's Y, and both z and nbb are derived
        // from it; nbb is also stored as ncb.
        float n = backgroundLuminance / xyz[1];
        float z = (float) Math.sqrt((double) n) + 1.48f;

        float nbb = 0.725f / (float) Math.pow((double) n, 0.20000000298023224);

        float[] rgbAFactors = new float[]{
                (float) Math.pow((double) (rgbDScale[0] * flR * whiteR / 100.0f), 0.41999998688697815),
                (float) Math.pow((double) (rgbDScale[1] * flR * whiteG / 100.0f), 0.41999998688697815),
                (float) Math.pow((double) (rgbDScale[2] * flR * whiteB / 100.0f), 0.41999998688697815)
        };

        float ra = 400.0f * rgbAFactors[0] / (rgbAFactors[0] + 27.13f);
        float ga = 400.0f * rgbAFactors[1] / (rgbAFactors[1] + 27.13f);
        float ba = 400.0f * rgbAFactors[2] / (rgbAFactors[2] + 27.13f);

        // The white's achromatic response weights the adapted channels 2 : 1 : 0.05 and then
        // scales the sum by nbb.
        float aw = (ra * 2.0f + ga + ba * 0.05f) * nbb;

        ViewingConditions conditions = new ViewingConditions(
                n, aw, nbb, nbb, 0.69000006f, 1.0f, rgbDScale,
                flR, (float) Math.pow((double) flR, 0.25), z
        );
        DEFAULT = conditions;
    }

    public ViewingConditions(float n, float aw, float nbb, float ncb, float c, float nc,
                             float[] rgbD, float fl, float flRoot, float z) {
        this.n = n;
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.c = c;
        this.nc = nc;
        // The rgbD array is stored as given rather than copied, so later changes to that array
        // show through this object.
        this.rgbD = rgbD;
        this.fl = fl;
        this.flRoot = flRoot;
        this.z = z;
    }
}
