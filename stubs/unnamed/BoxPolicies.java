// Stand-in for the UI toolkit's Box measure policy under the name BoxPolicies.policyFor.
package unnamed;

public final class BoxPolicies {
    private BoxPolicies() {
    }

    public static RowPolicy policyFor(Object alignment, boolean propagateMinConstraints) {
        return RowPolicy.of(RowPolicy.BOX);
    }
}
