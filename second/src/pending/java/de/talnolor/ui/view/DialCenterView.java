/*
 * Centre of a dial that shows an icon and a title and acts as a drag-and-drop target. Each drag
 * callback maps to a HighlightingMode, and setHighlighting turns that mode into a background
 * drawable on the icon. Drag start and enter highlight the icon; end, exit and drop clear it.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.MainThread;

import de.talnolor.android.R;

import app.core.dial.drag.state.HighlightingMode;
import app.core.ui.dragdrop.DragDropTarget;

public class DialCenterView extends LinearLayout implements DragDropTarget {

    @MainThread
    public DialCenterView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.haf_view_dial_center_view, this, true);

        View iconView = findViewById(de.talnolor.common.R.id.dial_image_center_view_icon);
        // Marks the icon, not this whole layout, under the tag_drag_and_drop_snap_to_view key.
        iconView.setTag(de.talnolor.common.R.id.tag_drag_and_drop_snap_to_view, "");

        // Applied after inflation; the inflated children are stacked vertically and centred.
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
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
        // Clears highlighting, then returns true to report the drop as accepted.
        return true;
    }

    public void setHighlighting(HighlightingMode highlighting) {

        final ImageView icon = findViewById(de.talnolor.common.R.id.dial_image_center_view_icon);
        // background per highlighting mode, by its position in the enum
        switch (highlighting.ordinal()) {
            // Ordinal 0 removes the background, since resource id 0 clears it; ordinals 1 to 3
            // pick the start, target and edit circles. Any other ordinal leaves the background
            // unchanged.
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

    /**
     * Both setImage overloads do nothing when the icon view is not found.
     */
    public void setImage(@DrawableRes int imageResourceId) {
        final ImageView icon = findViewById(de.talnolor.common.R.id.dial_image_center_view_icon);
        if (icon != null) {
            icon.setImageResource(imageResourceId);
        }
    }

    public void setImage(Drawable drawable) {
        final ImageView icon = findViewById(de.talnolor.common.R.id.dial_image_center_view_icon);
        if (icon != null) {
            icon.setImageDrawable(drawable);
        }
    }


    public void setTitle(String title) {
        final TextView name = findViewById(de.talnolor.common.R.id.dial_text_center_view_name);
        if (title == null) {
            // A null title shows the fallback empty-text string instead of clearing the name.
            title = getContext().getString(de.talnolor.common.R.string.haf_takemethere_empty_text);
        }
        if (name != null) {
            name.setText(title);
        }
    }

}
