/*
 * Inflates a row layout into this grid, sets two bottom dividers from a resource flag and a style
 * attribute, and styles a PerlView and a product icon from a ProductResourceProvider. All of this
 * happens once, in the constructor; the fields keep the perl view and the icon image for later
 * use.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import de.talnolor.common.R;
import de.talnolor.ui.view.perl.PerlView;

import base.app.utils.ProductResourceProvider;
import app.core.util.BaseViewUtils;

public class ChangeLineView extends GridLayout {

    public PerlView perlView;
    public ImageView productIcon;

    public ChangeLineView(Context context) {
        super(context);
        Resources resources = context.getResources();
        setMinimumHeight(resources.getDimensionPixelSize(R.dimen.haf_min_conn_line_height));
        // Passing true attaches the inflated views to this grid, so the findViewById calls below
        // search this view's own children.
        LayoutInflater.from(getContext()).inflate(de.talnolor.android.R.layout.haf_view_change_line, this, true);
        perlView = findViewById(R.id.perl);
        productIcon = findViewById(R.id.image_product_icon);
        TextView infoText = findViewById(R.id.text_product);
        View bottomDivider = findViewById(R.id.divider_bottom);
        BaseViewUtils.setVisible(bottomDivider, resources.getBoolean(R.bool.haf_dividers_enabled));
        View startBottomDivider = findViewById(R.id.divider_bottom_start);
        TypedArray a = getContext().obtainStyledAttributes(new int[]{de.talnolor.style.R.attr.perlDividerStartVisibility});
        // Style attribute value indexes BaseViewUtils.VISIBILITY_VALUES, defaulting to index 2; the
        // start divider shows only if dividers are enabled and that entry is VISIBLE.
        BaseViewUtils.setVisible(startBottomDivider, resources.getBoolean(R.bool.haf_dividers_enabled) && BaseViewUtils.VISIBILITY_VALUES[a.getInteger(0, 2)] == View.VISIBLE);
        a.recycle();

        ProductResourceProvider t10nIcon = new ProductResourceProvider(getContext());
        try {
            final Bitmap iconBitmap = t10nIcon.getIconBitmap(getContext().getResources().getDimensionPixelSize(R.dimen.haf_journey_details_product_icon_maxheight));
            productIcon.setImageBitmap(iconBitmap);
        } catch (Exception e) {
            // Any failure while building the icon bitmap hides the icon with INVISIBLE rather than
            // GONE, so the grid keeps the space for it.
            productIcon.setVisibility(INVISIBLE);
        }
        // Line color and style are applied whether or not the icon bitmap loaded.
        perlView.setColor(t10nIcon.getLineColor());
        perlView.setLineStyle(t10nIcon.getLineStyle());
        setFocusable(true);
    }
}
