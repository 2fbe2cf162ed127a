// Stand-in for a UI toolkit listener registration key.
package unnamed;

public class RegistrationKey {
}
