package de.rendavia.mticket.view.draggablelistview;

import android.view.View;

/**
 * Told when a dragged item enters or leaves one of the action views.
 */
public interface OnItemDragHoverListener {
    void updateDragHover(View actionView, boolean isDragHover);
}
