// Stand-in for the UI toolkit's rememberSaveable holder (saver, value).
package unnamed;

public class ViewState {
    public StateSaver saver;
    public Object value;
    public Registry registry;
    public String key;
    public ViewController controller;
    public Object payload;
    public Object[] args;
    public FakeHiddenService pending;

    public void refresh() {
    }
}
