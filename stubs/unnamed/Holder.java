// Stand-in for kotlin.jvm.internal.Ref.ObjectRef under the name Holder (its element read and written as value).
package unnamed;

public class Holder {
    public Object value;

    public Holder() {
    }

    public Holder(byte kind) {
    }
}
