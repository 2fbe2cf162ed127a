// Stand-in for the UI toolkit's owner of ActionRunner (obfuscated vm).
package unnamed;

public class vm {
    public j50 c;
}
