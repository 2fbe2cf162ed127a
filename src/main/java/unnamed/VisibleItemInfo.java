package unnamed;

/** Whether a container row shows its details. */
public final class VisibleItemInfo {
    public final ParcelableMutableState expanded = AppHelpers.stateOf(Boolean.FALSE);
}
