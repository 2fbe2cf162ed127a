/*
 * Three public mutable fields and no logic; callers read and write them directly.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A plain mutable holder with no checks. Every field starts null until assigned.
 */
public final class StateHolder2 {
    public ListenerBinder listener;
    public ArrayList items;
    public Object payload;
}
