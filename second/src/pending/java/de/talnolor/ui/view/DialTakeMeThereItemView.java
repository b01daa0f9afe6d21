/*
 * Dial slot that shows one TakeMeThereItem as an icon with a name and acts as a drag-and-drop
 * target. setItem fills the name, icon and content description from the item, or shows a
 * placeholder when the item is null. The drag callbacks switch the icon's background through
 * setHighlighting, with the same mapping as DialCenterView.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import de.talnolor.android.R;
import de.talnolor.data.takemethere.TakeMeThereItem;

import app.core.dial.drag.state.HighlightingMode;
import app.core.ui.dragdrop.DragDropTarget;
import app.core.util.TakeMeThereIconLoader;
import app.core.util.TariffPriceUtils;

public class DialTakeMeThereItemView extends LinearLayout implements DragDropTarget {

    /**
     * Null means the slot is empty; setItem then shows the placeholder image.
     */
    @Nullable
    public TakeMeThereItem takeMeThereItem;

    public TextView nameView;

    public ImageView iconView;

    /**
     * Field initializers run after the superclass constructor, so getContext() already returns the
     * constructor's context here.
     */
    public TakeMeThereIconLoader itemHelper = new TakeMeThereIconLoader(getContext());

    @MainThread
    public DialTakeMeThereItemView(Context context) {
        super(context);
        initViews();
    }

    @MainThread
    public DialTakeMeThereItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.haf_takemethere_dial_item, this, true);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        nameView = findViewById(de.talnolor.common.R.id.text_takemethere_name);
        iconView = findViewById(de.talnolor.common.R.id.dial_image_takemethere_icon);

        // Same view as iconView; tagged under the snap-to-view key on the icon rather than on the
        // whole item.
        View icon = findViewById(de.talnolor.common.R.id.dial_image_takemethere_icon);
        icon.setTag(de.talnolor.common.R.id.tag_drag_and_drop_snap_to_view, "");
    }

    @Override
    public void onDragEnd() {
        setHighlighting(HighlightingMode.HIGHLIGHTING_OFF);
    }

    @Override
    public void onDragExit() {
        setHighlighting(HighlightingMode.HIGHLIGHTING_OFF);
    }

    @Override
    public void onDragEnter() {
        setHighlighting(HighlightingMode.HIGHLIGHTING_TARGET);
    }

    @Override
    public void onDragStart() {
        setHighlighting(HighlightingMode.HIGHLIGHTING_START);
    }

    @Override
    public boolean onDrop() {
        setHighlighting(HighlightingMode.HIGHLIGHTING_OFF);
        // Clears highlighting and reports the drop as accepted.
        return true;
    }

    public void setHighlighting(HighlightingMode highlighting) {
        ImageView icon = findViewById(de.talnolor.common.R.id.dial_image_takemethere_icon);
        // background per highlighting mode, by its position in the enum
        switch (highlighting.ordinal()) {
            // Ordinal 0 removes the background and ordinals 1 to 3 select the start, target and
            // edit circles; other ordinals change nothing.
            case 0:
                icon.setBackgroundResource(0);
                break;

            case 1:
                icon.setBackgroundResource(R.drawable.haf_circle_highlight_start);
                break;

            case 2:
                icon.setBackgroundResource(R.drawable.haf_circle_highlight_target);
                break;

            case 3:
                icon.setBackgroundResource(R.drawable.haf_circle_highlight_edit);
                break;
        }
    }

    public void setItem(@Nullable TakeMeThereItem takeMeThereItem) {
        this.takeMeThereItem = takeMeThereItem;

        if (takeMeThereItem != null) {
            if (nameView != null) {
                // A nameless item shows an empty name.
                nameView.setText(takeMeThereItem.getName() != null ? takeMeThereItem.getName() : "");
            }

            if (iconView != null) {
                // The icon key comes from the item; when no drawable matches it, the add icon is
                // shown instead.
                Drawable drawable = TariffPriceUtils.getDrawable(itemHelper.getIconKey(takeMeThereItem));
                if (drawable == null) {
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.haf_ic_takemethere_add);
                }
                iconView.setImageDrawable(drawable);
            }
        } else {
            if (nameView != null) {
                nameView.setText("");
            }
            if (iconView != null) {
                // With no item, the placeholder drawable is shown next to an empty name.
                iconView.setImageResource(R.drawable.haf_waehlscheibe_placeholder);
            }
        }

        // Stays null when there is no item, which clears any earlier description.
        String contentDescription = null;

        if (takeMeThereItem != null) {
            if (takeMeThereItem.getName() == null) {
                // A nameless item is announced with the add-item string.
                contentDescription = getContext().getString(de.talnolor.common.R.string.haf_descr_takemethere_add_item);
            } else {
                contentDescription = takeMeThereItem.getName();
                // Joins name and location with a space; for example, name "Home" with a location
                // gives "Home " followed by that location's string form. Without a location, the
                // empty-text string follows instead.
                if (takeMeThereItem.getLocation() != null) {
                    contentDescription = contentDescription + " "
                            + takeMeThereItem.getLocation();
                } else {
                    contentDescription = contentDescription + " "
                            + getContext().getString(de.talnolor.common.R.string.haf_descr_takemethere_empty_text);
                }
            }
        }

        setContentDescription(contentDescription);
    }

}
