// Stand-in for kotlin.text.MatcherMatchResult (internal): a successful match and its lazily made group list.
package unnamed;

import java.util.regex.Matcher;

public final class RegexMatch {
    public final Matcher matcher;
    public final CharSequence input;
    /** The GroupValueList, created on first use by the caller. */
    public Object groupValues;

    public RegexMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }
}
