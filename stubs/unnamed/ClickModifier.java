// Stand-in for the UI toolkit's clickable and toggleable modifier elements (the click handler of a row).
package unnamed;

public final class ClickModifier implements UiModifier {
    /** A no-argument handler (clickable), or a one-value handler given !value (toggleable). */
    public final Object handler;
    public final boolean toggle;
    public final boolean value;
    public final boolean enabled;

    public ClickModifier(Object handler, boolean toggle, boolean value, boolean enabled) {
        this.handler = handler;
        this.toggle = toggle;
        this.value = value;
        this.enabled = enabled;
    }

    public void click() {
        if (!enabled) {
            return;
        }
        if (toggle) {
            Fns.call1(handler, !value);
        } else {
            Fns.call0(handler);
        }
    }
}
