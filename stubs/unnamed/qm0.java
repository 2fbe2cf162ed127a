// Stand-in for kotlinx.coroutines' list-close marker node under its obfuscated name qm0.
package unnamed;

public class qm0 {
    public final int permissions;

    public qm0(int permissions) {
        this.permissions = permissions;
    }
}
