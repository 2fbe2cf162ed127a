// Stand-in for androidx.activity's back-callback registration base.
package unnamed;

public abstract class BackRegistrationBase {
    /**
     * Ignored here; androidx stores the flag and updates back dispatch.
     */
    public void setEnabled(boolean enabled) {
    }
}
