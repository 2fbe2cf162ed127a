package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function2;

/**
 * The background body of loading a text (run on the IO dispatcher): the text named name from
 * source, or null when it cannot be read.
 */
public final class LoadTextLambda implements Function2 {
    public final TextSource source;
    public final String name;
    public final Context context;

    public LoadTextLambda(TextSource source, String name, Context context, Continuation continuation) {
        this.source = source;
        this.name = name;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        try {
            return (source != null ? source : TextSource.ASSETS).read(context, name);
        } catch (java.io.IOException unreadable) {
            return null;
        }
    }
}
