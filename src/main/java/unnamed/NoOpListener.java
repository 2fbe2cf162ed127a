/*
 * Property listener that ignores every change notification it receives.
 */
package unnamed;

public final class NoOpListener implements PropertyListener {

    @Override
    public final void onChanged(PropertyRecord property) {
    }
}
