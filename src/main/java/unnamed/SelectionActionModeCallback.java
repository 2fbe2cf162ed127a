/*
 * Adapts an ActionMode to a TextActionMenu owner: the owner fills the menu, supplies the float
 * bounds used to place the menu, and has its handle closed when the mode ends. Item clicks always
 * return false here.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public final class SelectionActionModeCallback extends ActionMode.Callback2 implements ActionMode.Callback {
  public final TextActionMenu owner;

  public SelectionActionModeCallback(final TextActionMenu owner) {
    this.owner = owner;
  }

  @Override
  public final boolean onActionItemClicked(final ActionMode mode, final MenuItem item) {
    return false;
  }

  @Override
  public final boolean onCreateActionMode(final ActionMode mode, final Menu menu) {
    this.owner.fillMenu(menu);
    // Returning false when fillMenu added no items means the action mode is not started with an
    // empty menu.
    return menu.size() > 0;
  }

  @Override
  public final void onDestroyActionMode(final ActionMode mode) {
    this.owner.handle.close();
  }

  @Override
  public final void onGetContentRect(final ActionMode mode, final View view, final Rect rect) {
    final Rect2 array = (Rect2) this.owner.boundsSource.invoke();
    // Each float bound is rounded to the nearest integer pixel to fit the int Rect.
    rect.set(Math.round(array.left), Math.round(array.top), Math.round(array.right), Math.round(array.bottom));
  }

  @Override
  public final boolean onPrepareActionMode(final ActionMode mode, final Menu menu) {
    // The owner's fillMenu result is returned, which tells the framework whether the menu changed.
    return SelectionActionModeCallback.this.owner.fillMenu(menu);
  }
}
