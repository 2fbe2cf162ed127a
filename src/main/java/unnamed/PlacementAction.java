/*
 * Function1 that runs one of three jobs chosen by the action byte, casting the stored source and
 * target and the call argument to the types that job needs. Action 0 removes a scope's recorded
 * observations whose stored value no longer equals limit. Action 1 places a measured child shifted
 * by a scroll offset clamped to limit. Any other action places a text field's child so that its
 * cursor rectangle is passed to the scroller. Every branch returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementAction implements Function1 {
  public final byte action;
  public final Object source;
  public final int limit;
  public final Object target;

  /**
   * Always builds the text field placement action; limit is handed to scroller.update.
   */
  public PlacementAction(TextFieldLayout layout, Measured measured, int limit) {
    this.action = 2;
    this.source = layout;
    this.target = measured;
    this.limit = limit;
  }

  @Override
  public final Object invoke(final Object argument) {
    byte kind = this.action;
    Unit unit = Unit.INSTANCE;
    int limit = this.limit;
    Object target = this.target;
    Object source = this.source;
    switch (kind) {
      case 0: {
        ObserverScope scope = (ObserverScope)source;
        ObjectIndexMap map = (ObjectIndexMap)target;
        Recomposable composition = (Recomposable)argument;
        // Pruning runs only while the scope's token still equals limit, the map is the scope's
        // tracked map and the composition is a RecomposableImpl.
        if (scope.token == limit && StringUtils.equal(map, scope.tracked) && composition instanceof RecomposableImpl) {
          long[] metadata = map.metadata;
          // Metadata is scanned in 8-slot groups up to index length - 2; an array shorter than two
          // words gives a negative lastGroup and nothing is scanned.
          int lastGroup = metadata.length - 2;
          if (lastGroup >= 0) {
            int group = 0;
            while (true) {
              long word = metadata[group];
              // Each metadata byte describes one slot; a group is skipped when none of its slots is full.
              if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                // Each group before the last scans 8 slots and the last scans 7: for group 2 with
                // lastGroup 5, ~(-3) is 2, which shifts to 0 and gives 8, while at group 5 ~0 is
                // -1, which shifts to 1 and gives 7.
                int slots = 8 - (~(group - lastGroup) >>> 31);
                for (int slot = 0; slot < slots; slot++) {
                  // A byte below 128 marks a full slot; the word moves right 8 bits per slot, so
                  // its low byte is always the current slot.
                  if ((0xffL & word) < 128L) {
                    int entry = (group << 3) + slot;
                    Object key = map.keys[entry];
                    int stale;
                    // An entry whose recorded value differs from limit is stale and is unlinked
                    // from the composition's observations.
                    if (map.values[entry] != limit) {
                      stale = 1;
                    } else {
                      stale = 0;
                    }
                    if (stale != 0) {
                      RecomposableImpl impl = (RecomposableImpl)composition;
                      ObserverIndex observations = impl.observations;
                      ScopeMaps.removeScope(observations, key, scope);
                      if (key instanceof DerivedValue) {
                        DerivedValue derived = (DerivedValue)key;
                        // The derived-state record is removed only once no observation of that
                        // derived value remains.
                        if (!observations.contains(derived)) {
                          ScopeMaps.removeDerived(impl.derivedStates, derived);
                        }
                        ObserverIndex dependencies = scope.dependencies;
                        if (dependencies != null) {
                          dependencies.remove(key);
                        }
                      }
                    }
                    if (stale != 0) {
                      // The map entry is removed only after the composition-side cleanup, which
                      // still needed its key.
                      map.removeAt(entry);
                    }
                  }
                  word >>= 8;
                }
                // Fewer than 8 slots means the last group was just scanned, so the walk ends.
                if (slots != 8) {
                  return unit;
                }
              }
              if (group == lastGroup) {
                return unit;
              }
              group++;
            }
          }
        }
        return unit;
      }
      case 1: {
        ScrollLayoutNode node = (ScrollLayoutNode)source;
        Measured measured = (Measured)target;
        Placer placer = (Placer)argument;
        // Example: offset 150 with limit 100 gives a shift of -100; a negative offset counts as 0
        // and gives a shift of 0.
        int offset = node.state.offset.intValue();
        if (offset < 0) {
          offset = 0;
        }
        int shift = -(offset <= limit ? offset : limit);
        boolean vertical = node.vertical;
        // Only the scroll axis is shifted; the cross axis stays at 0.
        int x = vertical ? 0 : shift;
        int y = !vertical ? 0 : shift;
        // The directPlacement flag is set only for this one placeRelative call and is switched
        // back off right after it.
        placer.directPlacement = true;
        Placer.placeRelative(placer, measured, x, y);
        placer.directPlacement = false;
        return unit;
      }
      default: {
        TextFieldLayout layout = (TextFieldLayout)source;
        Measured measured = (Measured)target;
        Placer placer = (Placer)argument;
        int cursorOffset = layout.cursorOffset;
        ScrollerState scroller = layout.scroller;
        VisualText visualText = layout.visualText;
        LayoutHolder holder = (LayoutHolder)layout.layoutResult.run();
        // The cursor rectangle is built from the current layout result, or from null when the
        // layout holder is null.
        Rect2 cursor = AnimationDefaults.cursorRect(placer, cursorOffset, visualText, holder != null ? holder.result : null, false, measured.width);
        scroller.update(Orientation.Vertical, cursor, limit, measured.height);
        // The child moves up by the rounded scroll offset: an offset of 12.6 places it at y = -13.
        Placer.place(placer, measured, 0, Math.round(-scroller.offset.floatValue()));
        return unit;
      }
    }
  }

  /**
   * General constructor: source and target must have the types that the chosen action casts them
   * to.
   */
  public PlacementAction(byte action, int limit, Object source, Object target) {
    this.action = action;
    this.source = source;
    this.limit = limit;
    this.target = target;
  }
}
