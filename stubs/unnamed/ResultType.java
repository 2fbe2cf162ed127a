// Stand-in for the cached text classification result (text, selection, classification).
package unnamed;

import android.view.textclassifier.TextClassification;

public class ResultType {
    public final CharSequence text;
    public final long selection;
    public final TextClassification classification;

    public ResultType(CharSequence text, long selection, TextClassification classification) {
        this.text = text;
        this.selection = selection;
        this.classification = classification;
    }
}
