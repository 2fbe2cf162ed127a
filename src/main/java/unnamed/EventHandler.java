/*
 * Modifier node contract that accepts a listener through register.
 */
package unnamed;

public interface EventHandler extends ModifierNode {
    void register(ListenerSpec listener);
}
