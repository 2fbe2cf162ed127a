// Stand-in for the UI toolkit's text layout modifier element.
package unnamed;

public final class TextLayoutElement implements UiModifier {
    public TextLayoutElement(LayoutStateHolder layoutState, FieldValueHolder value, FieldConfigHolder config, FieldContextHolder context) {
    }
}
