// Stand-in for the UI toolkit's MaterialTheme restart lambda.
package unnamed;

public class RenderContentWithDefaultsLambda {
    public RenderContentWithDefaultsLambda(BaseColor p0, Shapes p1, TypographyProvider p2, Config p3, int p4, byte p5) {
    }
}
