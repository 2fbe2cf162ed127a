// Stand-in for the UI toolkit's TextLayoutResultProxy.
package unnamed;

public class TextLayoutResultProxy {
    public TextLayoutResult layoutResult = new TextLayoutResult();
}
