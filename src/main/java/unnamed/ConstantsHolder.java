/*
 * Creates four Config objects from ComposableLambdas entries, each with a key and false; only the
 * second and fourth are kept, as STYLE_A and STYLE_B.
 */
package unnamed;

public abstract class ConstantsHolder {

    public static final Config STYLE_A;

    public static final Config STYLE_B;

    static {
        ComposableLambdas lambda6 = ComposableLambdas.lambda6;
        new Config(-39202156, false, lambda6);

        ComposableLambdas lambda7 = ComposableLambdas.lambda7;
        STYLE_A = new Config(1582488484, false, lambda7);

        ComposableLambdas lambda8 = ComposableLambdas.lambda8;
        new Config(414328099, false, lambda8);

        ComposableLambdas lambda5 = ComposableLambdas.lambda5;
        STYLE_B = new Config(-1514016380, false, lambda5);
    }
}
