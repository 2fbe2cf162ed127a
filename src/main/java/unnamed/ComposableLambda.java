/*
 * Shared two-argument callbacks, one per id, whose invoke switches on that id. Ids 0 to 8 only ask
 * a composer whether to run and tell it to skip when the answer is no. Id 9 does the same check
 * and then renders ContentSlots.content. Any other id turns a packed color into a boxed ARGB
 * Integer. The eleven static instances are built once and reused, so callers need no new object
 * per call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {
    public static final ComposableLambda lambda0;
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda10;
    public static final ComposableLambda lambda2;
    public static final ComposableLambda lambda3;
    public static final ComposableLambda lambda4;
    public static final ComposableLambda lambda5;
    public static final ComposableLambda lambda6;
    public static final ComposableLambda lambda7;
    public static final ComposableLambda lambda8;
    public static final ComposableLambda lambda9;
    /**
     * Selects the branch in invoke. Ids 0 to 9 expect a ComposeContext and a numeric flags value;
     * any other id expects a ViewState and a ColorValue.
     */
    public final byte id;


    static {

        // Ids 0 through 10 are each created once at class load, and these are the only instances
        // the class builds itself.
        lambda0 = new ComposableLambda((byte) 0);
        lambda1 = new ComposableLambda((byte) 1);
        lambda2 = new ComposableLambda((byte) 2);
        lambda3 = new ComposableLambda((byte) 3);
        lambda4 = new ComposableLambda((byte) 4);
        lambda5 = new ComposableLambda((byte) 5);
        lambda6 = new ComposableLambda((byte) 6);
        lambda7 = new ComposableLambda((byte) 7);
        lambda8 = new ComposableLambda((byte) 8);
        lambda9 = new ComposableLambda((byte) 9);
        lambda10 = new ComposableLambda((byte) 10);
    }

    public ComposableLambda(byte b) {
        this.id = b;
    }

    /**
     * Returns Unit for ids 0 to 9. The color branch returns its own result instead, either
     * Boolean.FALSE or an Integer.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.id;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                ComposeContext composer = (ComposeContext) obj;
                // The second argument may be any Number; only its int value is read.
                int intValue = ((Number) obj2).intValue();
                boolean z = true;
                // z is false only when the low two flag bits equal 2. For example, flags 2 or 6
                // give false, while 0, 1 and 3 give true.
                if ((intValue & 3) != 2) {
                } else {
                    z = false;
                }
                // shouldExecute gets the lowest flag bit and z: flags 3 pass (1, true) and flags 2
                // pass (0, false). A false answer skips the rest; a true answer means this id does
                // nothing more.
                if (!composer.shouldExecute(intValue & 1, z)) {
                    composer.skipRemaining();
                    break;
                }
                break;
            case 1:
                ComposeContext composer2 = (ComposeContext) obj;
                int intValue2 = ((Number) obj2).intValue();
                boolean z2 = true;
                if ((intValue2 & 3) != 2) {
                } else {
                    z2 = false;
                }
                if (!composer2.shouldExecute(intValue2 & 1, z2)) {
                    composer2.skipRemaining();
                    break;
                }
                break;
            case 2:
                ComposeContext composer3 = (ComposeContext) obj;
                int intValue3 = ((Number) obj2).intValue();
                boolean z3 = true;
                if ((intValue3 & 3) != 2) {
                } else {
                    z3 = false;
                }
                if (!composer3.shouldExecute(intValue3 & 1, z3)) {
                    composer3.skipRemaining();
                    break;
                }
                break;
            case 3:
                ComposeContext composer4 = (ComposeContext) obj;
                int intValue4 = ((Number) obj2).intValue();
                boolean z4 = true;
                if ((intValue4 & 3) != 2) {
                } else {
                    z4 = false;
                }
                if (!composer4.shouldExecute(intValue4 & 1, z4)) {
                    composer4.skipRemaining();
                    break;
                }
                break;
            case 4:
                ComposeContext composer5 = (ComposeContext) obj;
                int intValue5 = ((Number) obj2).intValue();
                boolean z5 = true;
                if ((intValue5 & 3) != 2) {
                } else {
                    z5 = false;
                }
                if (!composer5.shouldExecute(intValue5 & 1, z5)) {
                    composer5.skipRemaining();
                    break;
                }
                break;
            case 5:
                ComposeContext composer6 = (ComposeContext) obj;
                int intValue6 = ((Number) obj2).intValue();
                boolean z6 = true;
                if ((intValue6 & 3) != 2) {
                } else {
                    z6 = false;
                }
                if (!composer6.shouldExecute(intValue6 & 1, z6)) {
                    composer6.skipRemaining();
                    break;
                }
                break;
            case 6:
                ComposeContext composer7 = (ComposeContext) obj;
                int intValue7 = ((Number) obj2).intValue();
                boolean z7 = true;
                if ((intValue7 & 3) != 2) {
                } else {
                    z7 = false;
                }
                if (!composer7.shouldExecute(intValue7 & 1, z7)) {
                    composer7.skipRemaining();
                    break;
                }
                break;
            case 7:
                ComposeContext composer8 = (ComposeContext) obj;
                int intValue8 = ((Number) obj2).intValue();
                boolean z8 = true;
                if ((intValue8 & 3) != 2) {
                } else {
                    z8 = false;
                }
                if (!composer8.shouldExecute(intValue8 & 1, z8)) {
                    composer8.skipRemaining();
                    break;
                }
                break;
            case 8:
                ComposeContext composer9 = (ComposeContext) obj;
                int intValue9 = ((Number) obj2).intValue();
                boolean z9 = true;
                if ((intValue9 & 3) != 2) {
                } else {
                    z9 = false;
                }
                if (!composer9.shouldExecute(intValue9 & 1, z9)) {
                    composer9.skipRemaining();
                    break;
                }
                break;
            case 9:
                ComposeContext composer10 = (ComposeContext) obj;
                int intValue10 = ((Number) obj2).intValue();
                boolean z10 = true;
                if ((intValue10 & 3) != 2) {
                } else {
                    z10 = false;
                }
                // The same check as ids 0 to 8, but a true answer renders ContentSlots.content
                // with argument 6 on this composer.
                if (composer10.shouldExecute(intValue10 & 1, z10)) {
                    ContentSlots.content.render(6, composer10);
                    break;
                } else {
                    composer10.skipRemaining();
                    break;
                }
            default:
                // Every id outside 0 to 9 lands here, so the arguments must be a ViewState and a
                // ColorValue or the casts throw ClassCastException.
                ViewState viewState = (ViewState) obj;
                long j = ((ColorValue) obj2).value;
                // A packed value of 16 yields Boolean.FALSE instead of a color. Any other value
                // goes through ColorConversions.toArgb and is boxed.
                if (j == 16) {
                    return Boolean.FALSE;
                }
                return Integer.valueOf(ColorConversions.toArgb(j));
        }
        return unit;
    }

}
