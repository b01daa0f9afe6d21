/*
 * Hosts an inflated connection layout inside an expandable view and shows the expanded state on a
 * right-hand action button, whose icon switches between a collapse image and an expand image. The
 * constructor looks up the button and a container once and keeps them in public fields. The
 * setters pass a background, clickability, description, icon or click listener to those views, and
 * each one does nothing when its view is absent from the layout.
 */
package de.talnolor.ui.groupplanner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import de.talnolor.android.R;
import de.talnolor.ui.view.ExpandableView;

import app.core.util.AppFlags;

public class ConnectionExpandableView extends ExpandableView {
    public ImageButton rightActionButton;
    public View expandableContainer;

    public ConnectionExpandableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached to this view, which lets the findViewById calls below find its
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.haf_view_expandable_connection, this, true);
        rightActionButton = findViewById(de.talnolor.common.R.id.button_right_action);
        if (rightActionButton != null) {
            // The tint is applied only once, at construction, using the primary color.
            rightActionButton.setColorFilter(ContextCompat.getColor(getContext(), de.talnolor.style.R.color.haf_primary));
        }
        expandableContainer = findViewById(de.talnolor.common.R.id.expandable_connection_container);
    }

    @Override
    public void setExpanded(final boolean expanded) {
        // Only the button icon reflects the state: true shows the collapse image and false shows
        // the expand image.
        AppFlags.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rightActionButton.setImageResource(expanded ? R.drawable.haf_connection_collapse : R.drawable.haf_connection_expand);
            }
        });
    }

    public void setRightCommandButtonBackground(Drawable background) {
        if (rightActionButton != null) {
            ViewCompat.setBackground(rightActionButton, background);
        }
    }

    public void setRightCommandButtonClickable(boolean clickable) {
        if (rightActionButton != null) {
            rightActionButton.setClickable(clickable);
        }
    }

    public void setRightCommandButtonDescription(String description) {
        if (rightActionButton != null) {
            rightActionButton.setContentDescription(description);
        }
    }

    @Deprecated
    public void setRightCommandButtonIcon(int drawableResId) {
        if (rightActionButton != null) {
            // -1 is the value that hides the button. Any other resource id sets the image and
            // makes the button visible again, so hiding can be undone.
            if (drawableResId == -1) {
                rightActionButton.setVisibility(View.GONE);
            }
            else {
                rightActionButton.setImageResource(drawableResId);
                rightActionButton.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setRightCommandButtonListener(View.OnClickListener listener) {
        // The listener is attached to the whole container, not to the action button, so a tap
        // anywhere in the container triggers it.
        if (expandableContainer != null) {
            expandableContainer.setOnClickListener(listener);
        }
    }

    public void setTitleText(String text) {
        // The title view is looked up on every call instead of being cached like the other views.
        TextView titleView = findViewById(de.talnolor.common.R.id.expandable_connection_container_title);
        titleView.setText(text);
    }
}
