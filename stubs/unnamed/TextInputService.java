// Stand-in for the UI toolkit's TextInputService.
package unnamed;

public class TextInputService {
    public TextInputService() {
    }
}
