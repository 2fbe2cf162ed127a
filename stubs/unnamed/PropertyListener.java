// Stand-in for a property change listener.
package unnamed;

public interface PropertyListener {
    void onChanged(PropertyRecord property);
}
