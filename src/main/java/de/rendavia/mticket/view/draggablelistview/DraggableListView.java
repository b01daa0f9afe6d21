/*
 * A long press on a row records its index and shows the actions view; from then on onTouchEvent
 * consumes every event itself. Moving exchanges the dragged item with the row under the finger, or
 * marks the action under it as hovered; lifting ends the drag and reports either the action with
 * the item's index or, if the order moved, the change. The adapter must be a BaseAdapter over
 * items, which is notified after each exchange.
 */
package de.rendavia.mticket.view.draggablelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.Collections;
import java.util.List;

/**
 * A list whose items are moved by a long press and a drag: over another row the item takes that
 * row's place, over one of the action views (shown while dragging) the action is offered and
 * letting go there starts it. The list shows {@link #items} through an adapter over that list.
 */
public class DraggableListView<T> extends ListView {

    public List<T> items;
    private ViewGroup actionsView;
    private OnItemDragHoverListener hoverListener;
    private OnItemDropListener dropListener;
    /**
     * INVALID_POSITION when no drag is running; any other value is the dragged item's current
     * index in items.
     */
    private int dragIndex = INVALID_POSITION;
    private boolean moved;
    private View hoveredAction;

    public DraggableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Returning true consumes the long press so it does not also count as a click.
        setOnItemLongClickListener((parent, view, position, id) -> startDrag(position));
    }

    public void setActionsView(ViewGroup actionsView, OnItemDragHoverListener hoverListener) {
        this.actionsView = actionsView;
        this.hoverListener = hoverListener;
        actionsView.setVisibility(GONE);
    }

    public void setDragListener(OnItemDropListener dropListener) {
        this.dropListener = dropListener;
    }

    private boolean startDrag(int position) {
        if (items == null || position < 0 || position >= items.size()) {
            return false;
        }
        dragIndex = position;
        moved = false;
        if (actionsView != null) {
            actionsView.setVisibility(VISIBLE);
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragIndex == INVALID_POSITION) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Action views are hit-tested in screen coordinates, rows by the y within the
                // list.
                dragTo(event.getRawX(), event.getRawY(), (int) event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                drop(actionAt(event.getRawX(), event.getRawY()));
                return true;
            case MotionEvent.ACTION_CANCEL:
                drop(null);
                return true;
            default:
                return true;
        }
    }

    private void dragTo(float rawX, float rawY, int y) {
        View action = actionAt(rawX, rawY);
        if (action != hoveredAction) {
            if (hoveredAction != null && hoverListener != null) {
                hoverListener.updateDragHover(hoveredAction, false);
            }
            if (action != null && hoverListener != null) {
                hoverListener.updateDragHover(action, true);
            }
            hoveredAction = action;
        }
        int target = pointToPosition(getWidth() / 2, y);
        // Rows past the end of items, such as a footer, and moves over an action are ignored.
        // Collections.swap exchanges only the two items, so jumping from row 0 to row 3 puts item
        // 3 at 0 and item 0 at 3, leaving rows 1 and 2 in place.
        if (action == null && target != INVALID_POSITION && target != dragIndex && target < items.size()) {
            Collections.swap(items, dragIndex, target);
            dragIndex = target;
            moved = true;
            ((BaseAdapter) getAdapter()).notifyDataSetChanged();
        }
    }

    private void drop(View action) {
        int index = dragIndex;
        // Cleared first so later touches go back to normal list handling.
        dragIndex = INVALID_POSITION;
        if (hoveredAction != null && hoverListener != null) {
            hoverListener.updateDragHover(hoveredAction, false);
        }
        hoveredAction = null;
        if (actionsView != null) {
            actionsView.setVisibility(GONE);
        }
        if (dropListener == null) {
            return;
        }
        // A drop on an action reports only that action, even if the order changed on the way.
        if (action != null) {
            dropListener.handleItemAction(action, index);
        } else if (moved) {
            dropListener.onOrderChanged();
        }
    }

    /** The action view under the given screen point, if the actions are shown. */
    private View actionAt(float rawX, float rawY) {
        if (actionsView == null || actionsView.getVisibility() != VISIBLE) {
            return null;
        }
        int[] location = new int[2];
        for (int i = 0; i < actionsView.getChildCount(); i++) {
            View child = actionsView.getChildAt(i);
            child.getLocationOnScreen(location);
            // Half-open bounds, so a point on the shared edge of two children hits only the later
            // one.
            if (rawX >= location[0] && rawX < location[0] + child.getWidth()
                    && rawY >= location[1] && rawY < location[1] + child.getHeight()) {
                return child;
            }
        }
        return null;
    }
}
