/*
 * Shows the saved destinations as a horizontal row of item views. On attach, a
 * TakeMeThereAttachTask is run through AppFlags; on detach, itemsObserver is removed from the
 * store's live list. Each time itemsObserver is called it removes all children and rebuilds them.
 * It uses the stored items, or template items from resources when none are stored, and adds one
 * empty add-slot while the count is below the store maximum. Every child then gets the shared
 * child click listener and the shared edit handler. Right-to-left layouts with middle dividers get
 * their own divider placement and left padding.
 */
package de.talnolor.ui.takemethere.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.ViewUtils;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import de.talnolor.common.R;
import de.talnolor.data.takemethere.TakeMeThereItem;
import de.talnolor.data.takemethere.TakeMeThereStore;

import app.core.util.AppFlags;
import app.core.ui.takemethere.view.TakeMeThereAttachTask;
import app.core.ui.takemethere.view.TakeMeThereEditHandler;
import app.core.ui.takemethere.view.TakeMeThereViewClickListener;

import java.util.List;

public class TakeMeThereView extends LinearLayoutCompat {

    public interface ItemClickListener {
        void onItemClick(View v, TakeMeThereItem item);
    }

    public View.OnClickListener childClickListener;

    public int itemTextColor;
    public ItemClickListener itemClickListener;
    @Nullable
    public TakeMeThereItemView.EditItemClickListener editItemClickListener;

    public boolean dragAndDropEnabled;

    public int paddingLeft;
    public int paddingRight;
    public int paddingBottom;
    public int paddingTop;


    /**
     * Given to every item view as its edit listener. The public editItemClickListener field is set
     * separately, only through setListener.
     */
    public TakeMeThereItemView.EditItemClickListener editClickHandler;
    public String key;

    public TakeMeThereView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The XML paddings are saved once so the right-to-left adjustment always starts from the
        // original left padding; repeated calls therefore never shrink it further.
        paddingLeft = getPaddingLeft();
        paddingRight = getPaddingRight();
        paddingBottom = getPaddingBottom();
        paddingTop = getPaddingTop();
        editClickHandler = new TakeMeThereEditHandler(this);
        childClickListener = new TakeMeThereViewClickListener(this);
        // Index 0 gives the item text colour (default haf_text_normal) and index 1 the
        // drag-and-drop flag (default false). The array is recycled in finally even if a read
        // throws.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, de.talnolor.android.R.styleable.TakeMeThereView, 0, 0);
        try {
            itemTextColor = a.getColor(0, ContextCompat.getColor(getContext(), de.talnolor.style.R.color.haf_text_normal));
            dragAndDropEnabled = a.getBoolean(1, false);
        } finally {
            a.recycle();
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean hasDividerBeforeChildAt(int childIndex) {
        // In right-to-left with middle dividers, a divider goes before childIndex when any child
        // at or after it is not GONE. For example, with children [visible, gone, gone], index 0
        // gives true and index 1 gives false; an index equal to the child count gives false.
        // Left-to-right is left to the superclass.
        if (ViewUtils.isLayoutRtl(this)) {
            if ((getShowDividers() & SHOW_DIVIDER_MIDDLE) != 0) {
                for (int i = childIndex; i < getChildCount(); i++) {
                    if (getChildAt(i).getVisibility() != GONE) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        } else {
            return super.hasDividerBeforeChildAt(childIndex);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The attach work is delegated to TakeMeThereAttachTask and run through AppFlags.execute.
        AppFlags.execute(new TakeMeThereAttachTask(this));
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the store's live list from calling itemsObserver once the view has left the
        // window.
        TakeMeThereStore.getInstance().getAllLive().removeObserver(itemsObserver);
    }

    @SuppressLint("RtlHardcoded")
    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        // Only in right-to-left with middle dividers: the content is aligned left and the
        // divider's width is taken off the saved left padding. For example, padding 16 with a
        // 2-pixel divider gives 14, every time this runs.
        if (layoutDirection == LAYOUT_DIRECTION_RTL && (getShowDividers() & SHOW_DIVIDER_MIDDLE) != 0) {
            setGravity(Gravity.LEFT);
            setPadding(paddingLeft - getDividerDrawable().getIntrinsicWidth(), paddingTop, paddingRight, paddingBottom);
        }
    }

    public Observer<List<TakeMeThereItem>> itemsObserver = new Observer() {
        @Override
        public void onChanged(@Nullable Object objItems) {
            List<TakeMeThereItem> items = (List<TakeMeThereItem>) objItems;
            // Every change rebuilds the row from scratch, so no child from an earlier list
            // survives.
            removeAllViews();
            Resources resources = getContext().getResources();
            String[] iconIds = resources.getStringArray(R.array.haf_takemethere_icon_ids);
            TypedValue typedValue = new TypedValue();
            resources.getValue(R.dimen.haf_takemethere_emoji_scale, typedValue, true);

            // without stored items the template items are shown
            boolean showDefault = items == null || items.isEmpty();

            // Templates give one item per entry of the template icon array; otherwise there is one
            // item per stored entry.
            int itemCount = showDefault ? resources.getIntArray(R.array.haf_takemethere_template_icons).length : items.size();
            for (int i = 0; i < itemCount; i++) {
                TakeMeThereItem item;
                if (showDefault) {
                    int[] templateIcons = resources.getIntArray(R.array.haf_takemethere_template_icons);
                    if (i < templateIcons.length) {
                        // Each template entry is an index into iconIds. That id is then searched
                        // again to find its first matching index, which selects the text at the
                        // same index of haf_takemethere_texts. For example, a template value 3
                        // whose id also sits at index 1 uses texts[1]. No match, or an index past
                        // the texts, leaves the text null.
                        String icon = iconIds[templateIcons[i]];
                        int iconIndex = -1;
                        if (icon != null) {
                            for (int iconIndexE = 0; iconIndexE < iconIds.length; iconIndexE++) {
                                if (icon.equals(iconIds[iconIndexE])) {
                                    iconIndex = iconIndexE;
                                    break;
                                }
                            }
                        }

                        String defaultText = null;
                        if (iconIndex >= 0) {
                            String[] texts = resources.getStringArray(R.array.haf_takemethere_texts);
                            if (iconIndex < texts.length) {
                                defaultText = texts[iconIndex];
                            }
                        }
                        item = new TakeMeThereItem(defaultText, icon, null, i);
                    } else {
                        item = null;
                    }
                } else {
                    item = items.get(i);
                }
                TakeMeThereItemView view = TakeMeThereItemView.inflate(getContext(), item, TakeMeThereView.this, itemTextColor, dragAndDropEnabled);
                view.setEditItemClickListener(editClickHandler);
                // Template items are tagged with 0 and stored items with their location; the
                // add-slot added below gets no such tag.
                view.setTag(R.id.tag_drag_and_drop, showDefault ? Integer.valueOf(0) : item.getLocation());
                addView(view);
            }
            // One empty add-slot is appended only while the count is below the store maximum. For
            // example, a maximum of 4 with 3 items gives 4 children, and 4 items give no add-slot.
            if (itemCount < TakeMeThereStore.getInstance().getMaxItemCount()) {
                TakeMeThereItem item = new TakeMeThereItem();
                TakeMeThereItemView view = TakeMeThereItemView.inflate(getContext(), item, TakeMeThereView.this, itemTextColor, dragAndDropEnabled);
                view.setEditItemClickListener(editClickHandler);
                addView(view);
            }
            // Covers the add-slot too. Because the item view's setOnClickListener only stores the
            // listener, this does not replace the handler the item view installs itself.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.setOnClickListener(childClickListener);
            }
        }
    };

    /**
     * Stores the external listeners and key; none of them is passed to existing children here.
     */
    public void setListener(@Nullable ItemClickListener itemClickListener, @Nullable TakeMeThereItemView.EditItemClickListener editItemClickListener, @NonNull String key) {
        this.itemClickListener = itemClickListener;
        this.editItemClickListener = editItemClickListener;
        this.key = key;
    }
}
