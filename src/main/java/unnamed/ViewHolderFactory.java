/*
 * A Kotlin function reference to the ViewWrapper constructor that takes a View, exposed as one
 * shared instance. invoke casts its argument to View and builds a ViewWrapper with tag 0.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory extends FunctionReferenceImpl implements Function1 {
    public ViewHolderFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public static final ViewHolderFactory viewHolderFactory = new ViewHolderFactory(1, ViewWrapper.class, "<init>", "<init>(Landroid/view/View;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        return new ViewWrapper((View) obj, (byte) 0);
    }
}
