// Stand-in for the UI toolkit's MaterialTheme restart lambda.
package unnamed;

public class RenderContentLambda {
    public RenderContentLambda(BaseColor p0, Scheme p1, Shapes p2, TypographyProvider p3, Config p4, int p5, byte p6) {
    }
}
