/*
 * Returns a RowPolicy for an arrangement and an alignment inside a composer group. The default
 * pair reuses the shared fallback; any other pair is cached in the group's remembered slot until
 * an input changes.
 */
package unnamed;

public abstract class RememberKt {
    public static final RowPolicy fallback = new RowPolicy(ArrangementDefaults.standard, RememberScope.defaultScope);

    public static final RowPolicy rememberPair(ArrangementSpec arrangement, AlignmentSpec scope, GroupComposer composer, int changed) {
        // The default pair opens a separate group and never reads or writes the remembered slot.
        if (arrangement.equals(ArrangementDefaults.standard) && scope.equals(RememberScope.defaultScope)) {
            composer.startGroup(-1446604504);
            composer.endGroup(false);
            return fallback;
        }
        composer.startGroup(-1446550657);
        // An argument counts as changed when its flag bits say so or the composer sees a new value.
        boolean arrangementChanged = ((((changed & 14) ^ 6) > 4) && composer.changed(arrangement)) || (changed & 6) == 4;
        // Bits 4 to 6 drive scope the same way that bits 1 to 3 drive arrangement: changed 32
        // forces a rebuild, 16 or 48 mean unchanged, and 0 asks the composer.
        boolean scopeChanged = ((((changed & 112) ^ 48) > 32) && composer.changed(scope)) || (changed & 48) == 32;
        Object remembered = composer.rememberedValue();
        // A new RowPolicy is built and stored when either argument changed or the slot still holds
        // ComposeSentinels.EMPTY.
        if (arrangementChanged || scopeChanged || remembered == ComposeSentinels.EMPTY) {
            remembered = new RowPolicy(arrangement, scope);
            composer.updateRememberedValue(remembered);
        }
        RowPolicy policy = (RowPolicy) remembered;
        composer.endGroup(false);
        return policy;
    }
}
