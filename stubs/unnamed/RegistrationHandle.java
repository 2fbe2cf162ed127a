// Stand-in for a UI toolkit listener registration handle.
package unnamed;

public class RegistrationHandle {
    public RegistrationHandle(Registration registration, ListenerRegistry registry) {
    }
}
