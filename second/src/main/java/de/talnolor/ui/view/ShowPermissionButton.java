/*
 * Inflates a permission row layout into this LinearLayout and exposes its icon, name, description,
 * on/off label and bottom divider as public fields for callers to fill.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.talnolor.android.R;

public class ShowPermissionButton extends LinearLayout {

    public ImageView icon;
    public TextView name;
    public TextView description;
    public TextView onOff;
    public View dividerBottom;

    public ShowPermissionButton(Context context) {
        super(context);

        // Attaching to this view makes the inflated children searchable by the findViewById calls
        // below.
        LayoutInflater.from(getContext()).inflate(R.layout.haf_view_show_permission_button, this, true);

        icon = findViewById(R.id.permission_button_icon);
        name = findViewById(R.id.permission_button_name);
        description = findViewById(R.id.permission_button_description);
        onOff = findViewById(R.id.permission_button_onoff);
        dividerBottom = findViewById(de.talnolor.common.R.id.divider_bottom);

    }

}
