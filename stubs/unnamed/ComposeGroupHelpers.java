// Stand-in for the UI toolkit's grouped stringResource (group key, id).
package unnamed;

public final class ComposeGroupHelpers {
    private ComposeGroupHelpers() {
    }

    public static String groupedString(Composer composer, int key, int id, Composer group, boolean isNode) {
        composer.startGroup(key);
        String text = MaterialViews.string(composer, id, null);
        group.endGroup(isNode);
        return text;
    }
}
