/*
 * Shows one ticket entry as a horizontal row inflated from a layout, and keeps public handles to
 * its image, name and info views so callers can fill or hide them.
 */
package de.talnolor.ticketing;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import core.app.util.ViewUtils;

/**
 * View showing a single ticket entry with an image, a name and an info text.
 */
public class TicketEntryView extends LinearLayout {

    public ImageView imageView;
    public TextView nameView;
    public TextView infoView;

    public TicketEntryView(Context context) {
        super(context);

        setOrientation(HORIZONTAL);
        // With attachToRoot set to true, the layout's children become children of this
        // LinearLayout, so the findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(de.talnolor.android.R.layout.haf_view_ticket_entry, this, true);

        // A field stays null if the layout has no view with that id, which is why the text setters
        // check for null.
        imageView = findViewById(de.talnolor.common.R.id.image_ticket_entry);
        nameView = findViewById(de.talnolor.common.R.id.text_ticket_name);
        infoView = findViewById(de.talnolor.common.R.id.text_ticket_info);
    }

    public void setImageVisibility(boolean visible) {
        ViewUtils.setVisible(imageView, visible);
    }

    public void setInfoText(CharSequence info) {
        if (infoView != null) {
            infoView.setText(info);
            // Setting text also forces the view visible, so a view the layout starts hidden
            // appears only once it gets text.
            infoView.setVisibility(VISIBLE);
        }
    }

    public void setNameText(CharSequence name) {
        if (nameView != null) {
            nameView.setText(name);
            nameView.setVisibility(VISIBLE);
        }
    }

}
