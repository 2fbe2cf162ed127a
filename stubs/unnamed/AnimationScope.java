// Stand-in for the UI toolkit's AnimationScope (value, velocity, running state, cancel).
package unnamed;

import kotlin.jvm.functions.Function0;

public class AnimationScope {
    public MutableValueState valueState;
    public TypeConverter typeConverter = new TypeConverter();
    public Object velocityVector;
    public MutableValueState runningState;
    public Function0 onCancel;
}
