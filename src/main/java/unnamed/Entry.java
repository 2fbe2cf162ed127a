/*
 * Immutable value holding one saveable text document and where it was saved.
 */
package unnamed;

import android.net.Uri;

/**
 * A text document the screen shows and lets the user save, such as the data-safety statement
 * (DATA-SAFETY.txt): its text, a title and summary for the dialog (empty for none), the file name
 * offered when saving, and the document it was saved to (null until saved).
 */
public final class Entry {
    public final String text;
    public final String title;
    public final String summary;
    public final String fileName;
    public final Uri savedTo;

    public Entry(String text, String title, String summary, String fileName, Uri savedTo) {
        // The getClass() calls make a null text or fileName throw NullPointerException at
        // construction; title, summary and savedTo may be null.
        text.getClass();
        fileName.getClass();
        this.text = text;
        this.title = title;
        this.summary = summary;
        this.fileName = fileName;
        this.savedTo = savedTo;
    }
}
