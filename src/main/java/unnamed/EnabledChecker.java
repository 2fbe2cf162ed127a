/*
 * Reports the check as enabled exactly while the host node's scope is attached, read fresh on
 * every call.
 */
package unnamed;

public final class EnabledChecker implements EnabledCheck {
    public final HostNode host;
    public HostOwner owner;

    public EnabledChecker(HostOwner owner, HostNode host) {
        this.owner = owner;
        this.host = host;
    }

    @Override
    public final boolean isEnabled() {
        return this.host.getScope().isAttached();
    }
}
