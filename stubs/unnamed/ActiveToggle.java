// Stand-in for a toolkit object whose active flag a ProviderOpenTask callback sets (its caller is not in the tree).
package unnamed;

public class ActiveToggle {
    public void setActive(boolean active) {
    }
}
