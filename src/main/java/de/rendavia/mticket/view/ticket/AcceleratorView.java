package de.rendavia.mticket.view.ticket;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image of the ticket template (its "accelerator", e.g. the week's security image), filling
 * its column.
 */
public class AcceleratorView extends AppCompatImageView {

    public AcceleratorView(Context context, Drawable drawable) {
        super(context);
        setImageDrawable(drawable);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
