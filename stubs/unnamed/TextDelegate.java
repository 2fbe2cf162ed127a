// Stand-in for the UI toolkit's TextDelegate (style, density, font resolver).
package unnamed;

public class TextDelegate {
    public Object style;
    public Object density;
    public Object fontFamilyResolver;
}
