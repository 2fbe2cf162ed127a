// Stand-in for the UI toolkit's default enter/exit animation specs.
package unnamed;

public final class TransitionDefaults {
    public static final SpringSpecValue OFFSET_SPEC = new SpringSpecValue();
    public static final SpringSpecValue SIZE_SPEC = new SpringSpecValue();

    private TransitionDefaults() {
    }
}
