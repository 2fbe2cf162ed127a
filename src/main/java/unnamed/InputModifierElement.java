/*
 * Modifier element that creates or updates an InputNode, setting its target to the given
 * FocusRequester and its enabled flag to true.
 */
package unnamed;

public final class InputModifierElement extends ModifierNodeElement {

    public final FocusRequester focusRequester;

    public InputModifierElement(FocusRequester focusRequester) {
        this.focusRequester = focusRequester;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof InputModifierElement)) {
            return false;
        }
        FocusRequester focusRequester = ((InputModifierElement) obj).focusRequester;
        return ObjectsUtil.areEqual(this.focusRequester, focusRequester);
    }

    @Override
    public final Node create() {
        InputNode node = new InputNode();
        node.target = this.focusRequester;
        node.enabled = true;
        return node;
    }

    @Override
    public final void update(Node node) {
        InputNode inputNode = (InputNode) node;
        // Both fields are written on every update without comparing, so enabled is reset to true
        // each time.
        inputNode.target = this.focusRequester;
        inputNode.enabled = true;
    }

    @Override
    public final int hashCode() {
        // Every other argument is a constant, so the hash varies only with focusRequester,
        // consistent with equals.
        return Boolean.hashCode(true) + MiscUtils.hashBoolean(this.focusRequester.hashCode() * 31, 31, false);
    }
}
