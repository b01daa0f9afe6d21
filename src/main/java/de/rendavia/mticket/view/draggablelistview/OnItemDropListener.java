package de.rendavia.mticket.view.draggablelistview;

import android.view.View;

/**
 * Told when a dragged item is let go: on one of the action views (with the item's index), or
 * elsewhere in the list after it moved.
 */
public interface OnItemDropListener {
    void handleItemAction(View actionView, int index);

    void onOrderChanged();
}
