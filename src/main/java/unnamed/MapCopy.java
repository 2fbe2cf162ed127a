/*
 * Builds an instance whose map a holds every entry of src's a.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class MapCopy extends yq {
    public MapCopy(yq src) {
        super();
        LinkedHashMap source = src.a;
        this.a.putAll(source);
    }
}
