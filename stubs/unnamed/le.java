// Stand-in for the UI toolkit's target of ActionRunner (obfuscated le).
package unnamed;

public class le {
}
