package unnamed;

/**
 * Helper bag: CAM16 color constants for the toolkit's color science, plus helpers that other files
 * add as they need them.
 */
public final class CamMatrices {
    /** XYZ of the D65 white point, Y scaled to 100. */
    public static final float[] WHITE_POINT_D65 = {95.047f, 100.0f, 108.883f};

    /** Rows give CAM16 R, G and B from XYZ. */
    public static final float[][] XYZ_TO_CAM16RGB = {
        {0.401288f, 0.650173f, -0.051461f},
        {-0.250268f, 1.204414f, 0.045854f},
        {-0.002079f, 0.048952f, 0.953127f}
    };

    private CamMatrices() {
    }

    /** Fails with a ClassCastException unless block is a function of the given arity. */
    public static void checkArity(int arity, Object block) {
        kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, arity);
    }

    /** Toolkit: rememberComposableLambda; the stand-in wraps the block without remembering it. */
    public static Config composableLambda(int key, Object block, Composer composer) {
        return new Config(key, true, block);
    }
    /** Toolkit: rememberComposableLambda under another name. */
    public static Config lambda(int key, Object block, Composer composer) {
        return composableLambda(key, block, composer);
    }

    /** Toolkit: HorizontalDivider; the stand-in emits nothing. */
    public static void divider(Object modifier, float thickness, long color, Composer composer, int changed) {
    }

    /** Toolkit: invalidateDraw of a draw node; the stand-in runtime redraws on its own. */
    public static void requestRedraw(Node node) {
    }

    /** Toolkit: updates a layer's transform; the stand-in has no layers. */
    public static void process(MatrixTarget target) {
    }
}
