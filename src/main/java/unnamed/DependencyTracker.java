/*
 * Records which scopes read which values and derived nodes, and turns a set of changed values into
 * the scopes that must be invalidated. addDependency keeps two maps in step: forward leads from a
 * value to the scopes that read it, and reverse leads from a scope to its read values and their
 * tokens. For derived nodes, scopes and dependencyMap hold each node's inputs and last result.
 * applyObservedChanges walks these maps for the changed values, gathers scopes into changed and
 * re-records derived nodes whose result held still. clearObservations removes scopes that report
 * themselves invalid.
 */
package unnamed;

import java.util.HashMap;
import java.util.Set;
import kotlin.jvm.functions.Function1;

public final class DependencyTracker {
    public final Function1 callback;
    public Object pendingValue;
    /**
     * Guards the derived-node step of applyObservedChanges: it is set while one value's derived
     * nodes are examined and reset in a finally block. If it is already true on entry, both that
     * step and the pending flush at the end are skipped.
     */
    public boolean isNotifying;
    public int epoch;
    /**
     * addDependency records nothing while this is above zero.
     */
    public int suspendDepth;
    /**
     * Maps each read value to the scopes that read it, held either as a single scope or as an
     * Output set; applyObservedChanges handles both shapes. It is filled in addDependency and
     * trimmed in clearObservations.
     */
    public final ObjectMap forward;
    /**
     * Maps each scope to an ObjectIntTable of the values it read and the token stored for each.
     * clearObservations removes the whole entry for an invalid scope.
     */
    public final ObjectMap reverse;
    /**
     * Collects the scopes found to be invalidated. This class only adds to it and never reads it
     * back.
     */
    public final Output changed;
    /**
     * Holds derived nodes whose result compared equal during applyObservedChanges. They are
     * re-recorded and the list is cleared at the end of that call; it starts with room for 16
     * entries.
     */
    public final MutableNodeList pending;
    public final OwnerLambda observer;
    /**
     * Maps a dependency of a derived node to that node, or to an Output set of nodes, so that
     * applyObservedChanges can reach the derived nodes that read a changed value.
     */
    public final ObjectMap scopes;
    /**
     * Holds, for each derived node, the result captured when its dependencies were last recorded.
     * applyObservedChanges compares it with the node's current result, and clearObservations drops
     * it once no scope reads the node.
     */
    public final HashMap dependencyMap;
    public ObjectIntTable currentScope;

    public DependencyTracker(Function1 function) {
        this.callback = function;
        this.epoch = -1;
        this.forward = ScopeMaps.create();
        this.reverse = new ObjectMap();
        this.changed = new Output();
        this.pending = new MutableNodeList(new DerivedNode[16]);
        this.observer = new OwnerLambda(this, (byte) 1);
        this.scopes = ScopeMaps.create();
        this.dependencyMap = new HashMap();
    }

    // Every metadata word holds eight slot bytes; a byte below 0x80 marks an occupied slot.
    public final boolean applyObservedChanges(Set set) {
        // Returns true once any scope is added to changed. For each changed value it first checks
        // the derived nodes that depend on it. A node whose current result differs from the one in
        // dependencyMap, under its equality policy, invalidates every scope reading that node; a
        // node with an equal result goes to pending. Next, every scope that reads the value
        // directly is added. Finally, unless isNotifying was set on entry, each pending node is
        // re-recorded under a token taken from the current snapshot id, and pending is cleared.
        EqualityPolicy defaultPolicy = EqualityPolicies.defaultPolicy;
        // A ScatterSetView is scanned through its backing hash table with no iterator. Any other
        // Set goes through the for-each loop further down, which applies the same per-value steps.
        boolean isScatterSet = set instanceof ScatterSetView;
        MutableNodeList pending = this.pending;
        ObjectMap scopes = this.scopes;
        HashMap dependencyMap = this.dependencyMap;
        ObjectMap forward = this.forward;
        Output changed = this.changed;
        // Set on every add, even when that scope was already in changed.
        boolean invalidated = false;
        if (isScatterSet) {
            Output output = ((ScatterSetView) set).backing;
            Object[] elements = output.elements;
            long[] metadata = output.metadata;
            // Index of the last metadata word to scan. With fewer than two words, length is
            // negative and no value is visited.
            int length = metadata.length - 2;
            if (length >= 0) {
                int i = 0;
                while (true) {
                    long j = metadata[i];
                    // Per byte, the mask keeps the top bit only where the byte's top bit is set
                    // and its lowest bit is clear. A word is skipped when all eight bytes pass,
                    // because an occupied byte has its top bit clear and so can never pass.
                    if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                        // Gives 8 bytes for every word before the last and 7 for the last. With i
                        // = 2 and length = 3, ~(-1) is 0, which gives 8; with i equal to length,
                        // ~0 is -1, its sign bit shifted down is 1, which gives 7.
                        int i2 = 8 - ((~(i - length)) >>> 31);
                        for (int i3 = 0; i3 < i2; i3++) {
                            // The lowest byte of j is the current slot, so the element index is
                            // word*8 + byte; for example, word 2, byte 5 is element 21.
                            if ((j & 255) < 128) {
                                Object obj = elements[(i << 3) + i3];
                                // Values that are not TrackedStateObject always pass. Tracked ones
                                // pass only if marked with markReadIn(2), as addDependency does
                                // when it records them.
                                if (!(obj instanceof TrackedStateObject) || ((TrackedStateObject) obj).wasReadIn(2)) {
                                    // Derived nodes are examined only for values that scopes holds
                                    // as a key, and only when no notification is already running.
                                    if (!this.isNotifying && scopes.containsKey(obj)) {
                                        this.isNotifying = true;
                                        try {
                                            // Holds either one DerivedNode or an Output set of
                                            // them for this value.
                                            Object derived = scopes.get(obj);
                                            if (derived != null) {
                                                if (derived instanceof Output) {
                                                    Output output2 = (Output) derived;
                                                    Object[] elements2 = output2.elements;
                                                    long[] metadata2 = output2.metadata;
                                                    int length2 = metadata2.length - 2;
                                                    if (length2 >= 0) {
                                                        int i4 = 0;
                                                        while (true) {
                                                            long j2 = metadata2[i4];
                                                            if ((((~j2) << 7) & j2 & (-9187201950435737472L)) != -9187201950435737472L) {
                                                                int i5 = 8 - ((~(i4 - length2)) >>> 31);
                                                                for (int i6 = 0; i6 < i5; i6++) {
                                                                    if ((j2 & 255) < 128) {
                                                                        DerivedNode node = (DerivedNode) elements2[(i4 << 3) + i6];
                                                                        // getClass on a null slot throws
                                                                        // NullPointerException before any map lookup.
                                                                        node.getClass();
                                                                        // Null when the node has no stored result; the
                                                                        // policy then compares the current result with null.
                                                                        Object previous = dependencyMap.get(node);
                                                                        EqualityPolicy policy = node.policy;
                                                                        // A node without its own policy is compared using
                                                                        // EqualityPolicies.defaultPolicy.
                                                                        if (policy == null) {
                                                                            policy = defaultPolicy;
                                                                        }
                                                                        DerivedRecord nodeRecord = node.currentRecord();
                                                                        // A changed result invalidates every scope that
                                                                        // reads the node itself, found through forward. An
                                                                        // equal result sends the node to pending instead, so
                                                                        // its dependencies are recorded again after the
                                                                        // scan.
                                                                        if (!policy.equivalent(nodeRecord.result, previous)) {
                                                                            Object dependents = forward.get(node);
                                                                            if (dependents != null) {
                                                                                if (dependents instanceof Output) {
                                                                                    Output output3 = (Output) dependents;
                                                                                    Object[] elements3 = output3.elements;
                                                                                    long[] metadata3 = output3.metadata;
                                                                                    int length3 = metadata3.length - 2;
                                                                                    if (length3 >= 0) {
                                                                                        int i7 = 0;
                                                                                        while (true) {
                                                                                            long j3 = metadata3[i7];
                                                                                            if ((((~j3) << 7) & j3 & (-9187201950435737472L)) != -9187201950435737472L) {
                                                                                                int i8 = 8 - ((~(i7 - length3)) >>> 31);
                                                                                                for (int i9 = 0; i9 < i8; i9++) {
                                                                                                    if ((j3 & 255) < 128) {
                                                                                                        changed.add(elements3[(i7 << 3) + i9]);
                                                                                                        invalidated = true;
                                                                                                    }
                                                                                                    // Shifts the next slot's byte into the low position
                                                                                                    // for the following test.
                                                                                                    j3 >>= 8;
                                                                                                }
                                                                                                // Fewer than eight bytes means this was the last
                                                                                                // word, so the scan of this set ends here.
                                                                                                if (i8 != 8) {
                                                                                                    break;
                                                                                                }
                                                                                            }
                                                                                            // Ends the scan when the last word was skipped by
                                                                                            // the mask test and so never reached the break
                                                                                            // above.
                                                                                            if (i7 == length3) {
                                                                                                break;
                                                                                            }
                                                                                            i7++;
                                                                                        }
                                                                                    }
                                                                                } else {
                                                                                    // A non-Output entry in forward is a single scope
                                                                                    // and is added directly.
                                                                                    changed.add(dependents);
                                                                                    invalidated = true;
                                                                                }
                                                                            }
                                                                        } else {
                                                                            // The node is kept for re-recording after every
                                                                            // changed value has been visited.
                                                                            pending.add(node);
                                                                        }
                                                                    }
                                                                    j2 >>= 8;
                                                                }
                                                                if (i5 != 8) {
                                                                    break;
                                                                }
                                                            }
                                                            if (i4 == length2) {
                                                                break;
                                                            }
                                                            i4++;
                                                        }
                                                    }
                                                } else {
                                                    // Single-node case, using the same result comparison
                                                    // as the set loop above.
                                                    DerivedNode node2 = (DerivedNode) derived;
                                                    Object previous = dependencyMap.get(node2);
                                                    EqualityPolicy policy = node2.policy;
                                                    if (policy == null) {
                                                        policy = defaultPolicy;
                                                    }
                                                    DerivedRecord nodeRecord = node2.currentRecord();
                                                    if (!policy.equivalent(nodeRecord.result, previous)) {
                                                        Object dependents = forward.get(node2);
                                                        if (dependents != null) {
                                                            if (dependents instanceof Output) {
                                                                Output output3 = (Output) dependents;
                                                                Object[] elements3 = output3.elements;
                                                                long[] metadata3 = output3.metadata;
                                                                int length3 = metadata3.length - 2;
                                                                if (length3 >= 0) {
                                                                    int i7 = 0;
                                                                    while (true) {
                                                                        long j3 = metadata3[i7];
                                                                        if ((((~j3) << 7) & j3 & (-9187201950435737472L)) != -9187201950435737472L) {
                                                                            int i8 = 8 - ((~(i7 - length3)) >>> 31);
                                                                            for (int i9 = 0; i9 < i8; i9++) {
                                                                                if ((j3 & 255) < 128) {
                                                                                    changed.add(elements3[(i7 << 3) + i9]);
                                                                                    invalidated = true;
                                                                                }
                                                                                j3 >>= 8;
                                                                            }
                                                                            if (i8 != 8) {
                                                                                break;
                                                                            }
                                                                        }
                                                                        if (i7 == length3) {
                                                                            break;
                                                                        }
                                                                        i7++;
                                                                    }
                                                                }
                                                            } else {
                                                                changed.add(dependents);
                                                                invalidated = true;
                                                            }
                                                        }
                                                    } else {
                                                        pending.add(node2);
                                                    }
                                                }
                                            }
                                        } finally {
                                            // Reset in finally, so an exception from currentRecord
                                            // or the policy does not leave later derived checks
                                            // and the pending flush disabled.
                                            this.isNotifying = false;
                                        }
                                    }
                                    // Direct readers of the value are invalidated whether or not
                                    // its derived nodes changed, and even while isNotifying blocks
                                    // the derived step.
                                    Object readers = forward.get(obj);
                                    if (readers != null) {
                                        if (readers instanceof Output) {
                                            Output output4 = (Output) readers;
                                            Object[] elements4 = output4.elements;
                                            long[] metadata4 = output4.metadata;
                                            int length4 = metadata4.length - 2;
                                            if (length4 >= 0) {
                                                int i10 = 0;
                                                while (true) {
                                                    long j4 = metadata4[i10];
                                                    if ((((~j4) << 7) & j4 & (-9187201950435737472L)) != -9187201950435737472L) {
                                                        int i11 = 8 - ((~(i10 - length4)) >>> 31);
                                                        for (int i12 = 0; i12 < i11; i12++) {
                                                            if ((j4 & 255) < 128) {
                                                                changed.add(elements4[(i10 << 3) + i12]);
                                                                invalidated = true;
                                                            }
                                                            j4 >>= 8;
                                                        }
                                                        if (i11 != 8) {
                                                            break;
                                                        }
                                                    }
                                                    if (i10 == length4) {
                                                        break;
                                                    }
                                                    i10++;
                                                }
                                            }
                                        } else {
                                            changed.add(readers);
                                            invalidated = true;
                                        }
                                    }
                                }
                            }
                            // Moves the next slot's byte of the outer word into the low position.
                            j >>= 8;
                        }
                        if (i2 != 8) {
                            break;
                        }
                    }
                    if (i == length) {
                        break;
                    } else {
                        i++;
                    }
                }
            }
        } else {
            // Path for any other Set. Each value gets the same filter, derived-node check and
            // direct-reader collection as in the hash-table scan above.
            for (Object obj : set) {
                if (!(obj instanceof TrackedStateObject) || ((TrackedStateObject) obj).wasReadIn(2)) {
                    // As above, during a running notification no lookups into scopes are made for
                    // this value.
                    if (!this.isNotifying && scopes.containsKey(obj)) {
                        this.isNotifying = true;
                        try {
                            Object derived = scopes.get(obj);
                            if (derived != null) {
                                if (derived instanceof Output) {
                                    Output output2 = (Output) derived;
                                    Object[] elements2 = output2.elements;
                                    long[] metadata2 = output2.metadata;
                                    int length2 = metadata2.length - 2;
                                    if (length2 >= 0) {
                                        int i4 = 0;
                                        while (true) {
                                            long j2 = metadata2[i4];
                                            if ((((~j2) << 7) & j2 & (-9187201950435737472L)) != -9187201950435737472L) {
                                                int i5 = 8 - ((~(i4 - length2)) >>> 31);
                                                for (int i6 = 0; i6 < i5; i6++) {
                                                    if ((j2 & 255) < 128) {
                                                        // Each occupied slot of this Output set holds one
                                                        // DerivedNode that depends on the value.
                                                        DerivedNode node = (DerivedNode) elements2[(i4 << 3) + i6];
                                                        node.getClass();
                                                        Object previous = dependencyMap.get(node);
                                                        EqualityPolicy policy = node.policy;
                                                        if (policy == null) {
                                                            policy = defaultPolicy;
                                                        }
                                                        DerivedRecord nodeRecord = node.currentRecord();
                                                        if (!policy.equivalent(nodeRecord.result, previous)) {
                                                            Object dependents = forward.get(node);
                                                            if (dependents != null) {
                                                                if (dependents instanceof Output) {
                                                                    Output output3 = (Output) dependents;
                                                                    Object[] elements3 = output3.elements;
                                                                    long[] metadata3 = output3.metadata;
                                                                    int length3 = metadata3.length - 2;
                                                                    if (length3 >= 0) {
                                                                        int i7 = 0;
                                                                        while (true) {
                                                                            long j3 = metadata3[i7];
                                                                            if ((((~j3) << 7) & j3 & (-9187201950435737472L)) != -9187201950435737472L) {
                                                                                int i8 = 8 - ((~(i7 - length3)) >>> 31);
                                                                                for (int i9 = 0; i9 < i8; i9++) {
                                                                                    if ((j3 & 255) < 128) {
                                                                                        changed.add(elements3[(i7 << 3) + i9]);
                                                                                        invalidated = true;
                                                                                    }
                                                                                    j3 >>= 8;
                                                                                }
                                                                                if (i8 != 8) {
                                                                                    break;
                                                                                }
                                                                            }
                                                                            if (i7 == length3) {
                                                                                break;
                                                                            }
                                                                            i7++;
                                                                        }
                                                                    }
                                                                } else {
                                                                    changed.add(dependents);
                                                                    invalidated = true;
                                                                }
                                                            }
                                                        } else {
                                                            pending.add(node);
                                                        }
                                                    }
                                                    j2 >>= 8;
                                                }
                                                if (i5 != 8) {
                                                    break;
                                                }
                                            }
                                            if (i4 == length2) {
                                                break;
                                            }
                                            i4++;
                                        }
                                    }
                                } else {
                                    DerivedNode node2 = (DerivedNode) derived;
                                    Object previous = dependencyMap.get(node2);
                                    EqualityPolicy policy = node2.policy;
                                    if (policy == null) {
                                        policy = defaultPolicy;
                                    }
                                    DerivedRecord nodeRecord = node2.currentRecord();
                                    // When the result differs under the node's policy, the node's
                                    // own readers found in forward are invalidated.
                                    if (!policy.equivalent(nodeRecord.result, previous)) {
                                        Object dependents = forward.get(node2);
                                        if (dependents != null) {
                                            if (dependents instanceof Output) {
                                                Output output3 = (Output) dependents;
                                                Object[] elements3 = output3.elements;
                                                long[] metadata3 = output3.metadata;
                                                int length3 = metadata3.length - 2;
                                                if (length3 >= 0) {
                                                    int i7 = 0;
                                                    while (true) {
                                                        long j3 = metadata3[i7];
                                                        if ((((~j3) << 7) & j3 & (-9187201950435737472L)) != -9187201950435737472L) {
                                                            int i8 = 8 - ((~(i7 - length3)) >>> 31);
                                                            for (int i9 = 0; i9 < i8; i9++) {
                                                                if ((j3 & 255) < 128) {
                                                                    changed.add(elements3[(i7 << 3) + i9]);
                                                                    invalidated = true;
                                                                }
                                                                j3 >>= 8;
                                                            }
                                                            if (i8 != 8) {
                                                                break;
                                                            }
                                                        }
                                                        if (i7 == length3) {
                                                            break;
                                                        }
                                                        i7++;
                                                    }
                                                }
                                            } else {
                                                changed.add(dependents);
                                                invalidated = true;
                                            }
                                        }
                                    } else {
                                        // When the result is unchanged, the node waits in pending
                                        // until the flush after the loop.
                                        pending.add(node2);
                                    }
                                }
                            }
                        } finally {
                            // Cleared for each value, so the next value in the set can run its
                            // derived check.
                            this.isNotifying = false;
                        }
                    }
                    // Scopes that read the value itself, stored as one scope or as an Output set.
                    Object readers = forward.get(obj);
                    if (readers != null) {
                        if (readers instanceof Output) {
                            Output output4 = (Output) readers;
                            Object[] elements4 = output4.elements;
                            long[] metadata4 = output4.metadata;
                            int length4 = metadata4.length - 2;
                            if (length4 >= 0) {
                                int i10 = 0;
                                while (true) {
                                    long j4 = metadata4[i10];
                                    if ((((~j4) << 7) & j4 & (-9187201950435737472L)) != -9187201950435737472L) {
                                        int i11 = 8 - ((~(i10 - length4)) >>> 31);
                                        for (int i12 = 0; i12 < i11; i12++) {
                                            if ((j4 & 255) < 128) {
                                                changed.add(elements4[(i10 << 3) + i12]);
                                                invalidated = true;
                                            }
                                            j4 >>= 8;
                                        }
                                        if (i11 != 8) {
                                            break;
                                        }
                                    }
                                    if (i10 == length4) {
                                        break;
                                    }
                                    i10++;
                                }
                            }
                        } else {
                            changed.add(readers);
                            invalidated = true;
                        }
                    }
                }
            }
        }
        // Skipped when isNotifying was set on entry, which leaves pending untouched for a later
        // call.
        if (!this.isNotifying) {
            int count = pending.size;
            if (count != 0) {
                Object[] items = pending.items;
                for (int i = 0; i < count; i++) {
                    DerivedNode node = (DerivedNode) items[i];
                    // Computed for each node from the current snapshot id; Long.hashCode folds the
                    // 64-bit id, so id 5 gives token 5. A token that differs from the stored one
                    // makes addDependency re-record the node's result and dependencies.
                    int hashCode = Long.hashCode(SnapshotManager.current().id());
                    Object readers = forward.get(node);
                    if (readers != null) {
                        if (readers instanceof Output) {
                            Output output = (Output) readers;
                            Object[] elements = output.elements;
                            long[] metadata = output.metadata;
                            int length = metadata.length - 2;
                            if (length >= 0) {
                                int i2 = 0;
                                while (true) {
                                    long j = metadata[i2];
                                    if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                                        int i3 = 8 - ((~(i2 - length)) >>> 31);
                                        for (int i4 = 0; i4 < i3; i4++) {
                                            if ((j & 255) < 128) {
                                                Object scope = elements[(i2 << 3) + i4];
                                                // A scope that reads the node but has no entry in
                                                // reverse gets a new empty table, stored before use.
                                                ObjectIntTable reads = (ObjectIntTable) reverse.get(scope);
                                                if (reads == null) {
                                                    reads = new ObjectIntTable();
                                                    reverse.put(scope, reads);
                                                }
                                                // Refreshes the node's entry in this scope's table
                                                // with the new token.
                                                addDependency(node, hashCode, scope, reads);
                                            }
                                            j >>= 8;
                                        }
                                        if (i3 != 8) {
                                            break;
                                        }
                                    }
                                    if (i2 == length) {
                                        break;
                                    }
                                    i2++;
                                }
                            }
                        } else {
                            // forward held a single scope for this node; the steps are the same as
                            // in the loop.
                            ObjectIntTable reads = (ObjectIntTable) reverse.get(readers);
                            if (reads == null) {
                                reads = new ObjectIntTable();
                                reverse.put(readers, reads);
                            }
                            addDependency(node, hashCode, readers, reads);
                        }
                    }
                }
                // Emptied once every queued node has been re-recorded.
                pending.clear();
            }
        }
        return invalidated;
    }

    /**
     * Records that scope read value under token in reads, the scope's table from reverse. A value
     * missing from reads is added to forward under scope and, if tracked, marked with
     * markReadIn(2). When value is a DerivedNode and its token is new or different, its current
     * result is stored in dependencyMap and each of its recorded dependencies is linked back to it
     * in scopes.
     */
    public final void addDependency(Object value, int token, Object scope, ObjectIntTable reads) {
        if (this.suspendDepth <= 0) {
            // findSlot returns the slot when value is present, and otherwise the bitwise
            // complement of a free slot: -5 means absent, to be written at slot 4.
            int index = reads.findSlot(value);
            // Stays -1 only for a value not yet in reads; the last step of this method relies on
            // that.
            int previousToken = -1;
            if (index < 0) {
                index = ~index;
            } else {
                previousToken = reads.values[index];
            }
            // Key and token are written whether the value is new or already present, so a present
            // value takes the newer token.
            reads.keys[index] = value;
            reads.values[index] = token;
            // Recording the same token again leaves the node's stored result and its links in
            // scopes as they were.
            if ((value instanceof DerivedNode) && previousToken != token) {
                DerivedRecord nodeRecord = ((DerivedNode) value).currentRecord();
                this.dependencyMap.put(value, nodeRecord.result);
                ObjectIntTable dependencies = nodeRecord.dependencies;
                ObjectMap scopes = this.scopes;
                ScopeMaps.removeKey(scopes, value);
                Object[] elements = dependencies.keys;
                long[] metadata = dependencies.metadata;
                int length = metadata.length - 2;
                if (length >= 0) {
                    int i = 0;
                    while (true) {
                        long j = metadata[i];
                        if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                            int i2 = 8 - ((~(i - length)) >>> 31);
                            for (int i3 = 0; i3 < i2; i3++) {
                                if ((j & 255) < 128) {
                                    SnapshotObject dependency = (SnapshotObject) elements[(i << 3) + i3];
                                    // Tracked dependencies are marked so that they pass the
                                    // wasReadIn(2) filter in applyObservedChanges.
                                    if (dependency instanceof TrackedStateObject) {
                                        ((TrackedStateObject) dependency).markReadIn(2);
                                    }
                                    // Each dependency in the node's record now leads back to the
                                    // node through scopes, so a later change to it triggers the
                                    // result comparison in applyObservedChanges.
                                    ScopeMaps.add(scopes, dependency, value);
                                }
                                j >>= 8;
                            }
                            if (i2 != 8) {
                                break;
                            }
                        }
                        if (i == length) {
                            break;
                        }
                        i++;
                    }
                }
            }
            // Only a first read links value to scope in forward; a repeated read just updates the
            // token above.
            if (previousToken == -1) {
                if (value instanceof TrackedStateObject) {
                    ((TrackedStateObject) value).markReadIn(2);
                }
                ScopeMaps.add(this.forward, value, scope);
            }
        }
    }

    /**
     * Removes from reverse every scope whose ObservedScope.isValid returns false, and undoes its
     * reads. Each value it read drops the scope from forward, and a DerivedNode left with no
     * readers also loses its scopes entry and its stored result. Valid scopes are left untouched.
     */
    public final void clearObservations() {
        ObjectMap map = this.reverse;
        long[] metadata = map.metadata;
        int length = metadata.length - 2;
        if (length >= 0) {
            int i = 0;
            while (true) {
                long j = metadata[i];
                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                    int i2 = 8 - ((~(i - length)) >>> 31);
                    for (int i3 = 0; i3 < i2; i3++) {
                        if ((j & 255) < 128) {
                            int i4 = (i << 3) + i3;
                            Object scope = map.keys[i4];
                            ObjectIntTable reads = (ObjectIntTable) map.values[i4];
                            // Throws NullPointerException for a null key; each key must also be an
                            // ObservedScope, or the cast below fails.
                            scope.getClass();
                            boolean valid = ((ObservedScope) scope).isValid();
                            if (!valid) {
                                Object[] keys = reads.keys;
                                int[] tokens = reads.values;
                                long[] metadata2 = reads.metadata;
                                int length2 = metadata2.length - 2;
                                if (length2 >= 0) {
                                    int i5 = 0;
                                    while (true) {
                                        long j2 = metadata2[i5];
                                        if ((((~j2) << 7) & j2 & (-9187201950435737472L)) != -9187201950435737472L) {
                                            int i6 = 8 - ((~(i5 - length2)) >>> 31);
                                            for (int i7 = 0; i7 < i6; i7++) {
                                                if ((j2 & 255) < 128) {
                                                    int i8 = (i5 << 3) + i7;
                                                    Object value = keys[i8];
                                                    int token = tokens[i8];
                                                    ObjectMap forward = this.forward;
                                                    ScopeMaps.remove(forward, value, scope);
                                                    // A node is unlinked only when forward no longer has
                                                    // it as a key after this scope's removal.
                                                    if ((value instanceof DerivedNode) && !forward.containsKey(value)) {
                                                        ScopeMaps.removeKey(this.scopes, value);
                                                        this.dependencyMap.remove(value);
                                                    }
                                                }
                                                j2 >>= 8;
                                            }
                                            if (i6 != 8) {
                                                break;
                                            }
                                        }
                                        if (i5 == length2) {
                                            break;
                                        }
                                        i5++;
                                    }
                                }
                            }
                            if (!valid) {
                                // The invalid scope's whole table goes with it, and the scan
                                // continues with the next slot of the same word.
                                map.removeAt(i4);
                            }
                        }
                        j >>= 8;
                    }
                    if (i2 != 8) {
                        // Returns here once the last word has been scanned, because nothing
                        // follows the scan.
                        return;
                    }
                }
                if (i == length) {
                    return;
                } else {
                    i++;
                }
            }
        }
    }
}
