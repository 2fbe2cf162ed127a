/*
 * Composable body that renders a ContentBlock in a way chosen by the type byte. Case 0 uses
 * ContentFrame, case 2 uses ContentList, and every other byte except 1 uses ContentPanel, each
 * with fixed change flags. The single-argument constructor always picks type 1.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TypedLambda implements Function2 {

    public final byte type;

    public TypedLambda(ContentBlock config) {
        this.type = 1;
        this.target = config;
    }

    @Override
    public final Object invoke(Object a, Object o) {
        byte b = this.type;
        Unit unit = Unit.INSTANCE;
        ContentBlock config = this.target;
        Composer composer = (Composer) a;
        Integer num = (Integer) o;
        switch (b) {
            case 0:
                ContentFrame.render(config, composer, ChangeFlags.update(439));
                break;
            case 1:
                int intValue = num.intValue();
                // Only type 1 uses the second argument, reading it as change flags. For example,
                // with flags 2 the check (2 & 3) != 2 is false, and when shouldExecute declines,
                // the whole group is skipped.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    config.render(DefaultProvider.INSTANCE, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 2:
                ContentList.render(config, composer, ChangeFlags.update(7));
                break;
            default:
                ContentPanel.render(config, composer, ChangeFlags.update(7));
                break;
        }
        return unit;
    }

    public TypedLambda(ContentBlock config, int i, byte b) {
        this.type = b;
        this.target = config;
    }

    public final ContentBlock target;
}
