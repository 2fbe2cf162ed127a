// Stand-in for the UI toolkit's LayoutDirection (obfuscated wf0).
package unnamed;

public class wf0 {
}
