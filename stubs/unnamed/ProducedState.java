// Stand-in for the UI toolkit's ProduceStateScope (value).
package unnamed;

public class ProducedState {
    public Object value;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
