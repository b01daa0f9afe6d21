/*
 * Shows one saved destination as a tappable tile. The static inflate factory picks a plain or
 * drag-and-drop layout and fills in the name, location, icon and accessibility description from
 * the given item. The constructor installs the view's own click and long-click handlers. The
 * overridden setOnClickListener only stores a caller's listener, so it never replaces those
 * handlers. Drag callbacks switch a hovered flag, and that flag is merged into the drawable state
 * so the background can change while a drag is over the tile. A drop onto an empty item goes to
 * the edit listener and is not accepted.
 */
package de.talnolor.ui.takemethere.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import de.talnolor.data.takemethere.TakeMeThereItem;
import de.talnolor.style.R;

import app.core.util.TakeMeThereIconLoader;
import app.core.util.BaseViewUtils;
import app.core.config.AppConfig;
import app.core.ui.dragdrop.DragDropTarget;
import app.core.ui.takemethere.view.TakeMeThereItemClickListener;
import app.core.ui.takemethere.view.TakeMeThereItemLongClickListener;
import shared.util.text.strings.MessageBuilder;

public class TakeMeThereItemView extends LinearLayout implements DragDropTarget {
    /**
     * Extra drawable state added while a drag hovers over the view; onCreateDrawableState reserves
     * one slot for its single entry.
     */
    public static final int[] DRAG_HOVERED_STATE_SET = {R.attr.state_drag_hovered};

    public TakeMeThereItem item;
    public boolean dragHovered = false;

    public View.OnClickListener onClickListener;
    public TakeMeThereItemView.EditItemClickListener editItemClickListener;

    public static TakeMeThereItemView inflate(Context context, @NonNull TakeMeThereItem item, ViewGroup parent, int textColor, boolean dragAndDrop) {
        // The layout root must be a TakeMeThereItemView or this cast fails. attachToRoot is false,
        // so the parent only supplies layout params and the caller still has to add the view.
        TakeMeThereItemView takeMeThereItemView = (TakeMeThereItemView) LayoutInflater.from(context).inflate(dragAndDrop ? de.talnolor.android.R.layout.haf_takemethere_item_draganddrop : de.talnolor.android.R.layout.haf_takemethere_item, parent, false);
        takeMeThereItemView.item = item;

        TextView name = takeMeThereItemView.findViewById(de.talnolor.common.R.id.text_takemethere_name);
        // The name is written only when the config flag is true (its default is false); otherwise
        // the name view keeps its inflated text. A null name falls back to the empty-text string.
        if (name != null && AppConfig.instance.getBoolean("TAKEMETHERE_ITEM_NAME_VISIBLE", false)) {
            BaseViewUtils.setText(name, item.getName() != null ? item.getName() : takeMeThereItemView.getContext().getString(de.talnolor.common.R.string.haf_takemethere_empty_text));
            name.setTextColor(textColor);
        }

        TextView location = takeMeThereItemView.findViewById(de.talnolor.common.R.id.text_takemethere_location);
        BaseViewUtils.setText(location, item.getLocation() != null ? item.getLocation().getName() : null);

        ImageView iconView = takeMeThereItemView.findViewById(de.talnolor.common.R.id.image_takemethere_icon);
        if (iconView != null) {
            TakeMeThereIconLoader loader = new TakeMeThereIconLoader(takeMeThereItemView.getContext());
            Drawable taketMeThereIcon = loader.load(item);
            // When the loader yields no drawable for the item, the add icon is shown instead.
            if (taketMeThereIcon == null) {
                taketMeThereIcon = ContextCompat.getDrawable(takeMeThereItemView.getContext(), de.talnolor.android.R.drawable.haf_ic_takemethere_add);
            }
            iconView.setImageDrawable(taketMeThereIcon);
        }

        // Rebuilt here because the constructor ran before item was set, so it could only produce
        // the add-item description.
        takeMeThereItemView.setContentDescription(takeMeThereItemView.buildContentDescription());
        return takeMeThereItemView;
    }

    public TakeMeThereItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // Calls super directly because this class overrides setOnClickListener to only store the
        // listener; going through the override would never install this handler.
        super.setOnClickListener(new TakeMeThereItemClickListener(this));
        setOnLongClickListener(new TakeMeThereItemLongClickListener(this));
        setContentDescription(buildContentDescription());
    }

    /**
     * Picks one of three results. With no item or a null name it returns the add-item string. With
     * a name and a location it returns the name, a space, then the location appended through
     * MessageBuilder. With a name but no location it returns the name, a space and the empty-text
     * string.
     */
    public final CharSequence buildContentDescription() {
        if (item == null || item.getName() == null) {
            return getContext().getString(de.talnolor.common.R.string.haf_descr_takemethere_add_item);
        } else {
            String nameDescription = item.getName();
            if (item.getLocation() != null) {
                return MessageBuilder.concat(nameDescription, " ").append(item.getLocation()).toString();
            } else {
                return MessageBuilder.concat(nameDescription, " ").append(getContext().getString(de.talnolor.common.R.string.haf_descr_takemethere_empty_text)).toString();
            }
        }
    }

    /**
     * Does nothing when no item is bound or no edit listener has been set.
     */
    public final void notifyEditClick() {
        if (item == null) {
            return;
        }
        if (editItemClickListener != null) {
            editItemClickListener.onEditItemClick(item);
        }
    }

    /**
     * Exit and leave clear the hover flag, while enter and over set it; each one redraws through
     * setDragHovered.
     */
    @Override
    public void onDragExited() {
        setDragHovered(false);
    }

    @Override
    public void onDragLeft() {
        setDragHovered(false);
    }

    @Override
    public void onDragEntered() {
        setDragHovered(true);
    }

    @Override
    public void onDragOver() {
        setDragHovered(true);
    }

    @Override
    public boolean onDrop() {
        // The hover highlight is cleared first, so it is gone whichever result the drop returns.
        setDragHovered(false);
        // dropping on an empty item opens the editor instead of accepting the drop
        if (item.isEmpty()) {
            notifyEditClick();
            return false;
        }
        return true;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        if (dragHovered) {
            // Asks for one extra slot so mergeDrawableStates has room for the single hovered
            // state.
            final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
            mergeDrawableStates(drawableState, DRAG_HOVERED_STATE_SET);
            return drawableState;
        } else {
            return super.onCreateDrawableState(extraSpace);
        }
    }

    public void setDragHovered(boolean dragHovered) {
        // The flag must be set before refreshDrawableState, because the refresh calls
        // onCreateDrawableState, which reads it.
        this.dragHovered = dragHovered;
        refreshDrawableState();
    }

    public void setEditItemClickListener(EditItemClickListener editItemClickListener) {
        this.editItemClickListener = editItemClickListener;
    }

    // the view keeps its own click handler; the given listener is only stored
    @Override
    public void setOnClickListener(OnClickListener l) {
        this.onClickListener = l;
    }

    /**
     * Called by notifyEditClick with the bound item, both from an edit tap and from a drop onto an
     * empty item.
     */
    public interface EditItemClickListener {
        void onEditItemClick(TakeMeThereItem item);
    }
}
