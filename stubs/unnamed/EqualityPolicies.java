// Stand-in for the UI toolkit's snapshot mutation policies.
package unnamed;

public class EqualityPolicies {
    public static EqualityPolicy defaultPolicy;
}
