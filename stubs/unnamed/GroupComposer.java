// Stand-in for the UI toolkit's Composer as seen by remember helpers (implemented by Composer).
package unnamed;

public interface GroupComposer {
    void startGroup(int key);

    void endGroup(boolean isNode);

    boolean changed(Object value);

    Object rememberedValue();

    void updateRememberedValue(Object value);
}
