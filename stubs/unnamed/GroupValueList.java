// Stand-in for the group-value list of kotlin.text.MatcherMatchResult (internal): group i, "" when it did not take part.
package unnamed;

import java.util.AbstractList;

public final class GroupValueList extends AbstractList<String> {
    public final RegexMatch match;

    public GroupValueList(RegexMatch match) {
        this.match = match;
    }

    @Override
    public String get(int index) {
        String group = match.matcher.group(index);
        return group == null ? "" : group;
    }

    @Override
    public int size() {
        return match.matcher.groupCount() + 1;
    }
}
