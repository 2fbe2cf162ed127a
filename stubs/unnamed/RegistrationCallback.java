// Stand-in for a UI toolkit listener registration callback.
package unnamed;

public class RegistrationCallback {
}
