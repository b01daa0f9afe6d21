/*
 * Compound row view that inflates a line-status layout, reads one boolean styleable attribute and
 * looks up its child views by id. The showDividers flag decides whether the bottom divider is
 * shown, and whether the product image is visible or kept invisible. Whenever a non-null product
 * is set, or the view is attached while one is already set, it starts a LineStatusProductTask on
 * this view through AppFlags.runAsync.
 */
package de.talnolor.location.info;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.talnolor.android.R;
import de.talnolor.ui.view.ProductSignetView;

import app.core.data.product.Product;
import app.core.location.info.LineStatusProductTask;
import app.core.util.AppFlags;
import app.core.util.BaseViewUtils;

public class LineStatusLineView extends LinearLayout {
    public Product product;

    public ProductSignetView productSignet;
    /**
     * Representing the percentage of a certain line
     */
    public TextView percentageText;

    public TextView himCountText;
    /**
     * Image to show forward alike icon
     */
    public ImageView nextIcon;

    public ImageView productImage;

    /**
     * Defaults to true, so a view created without xml attributes keeps the divider and hides the
     * product image.
     */
    public boolean showDividers = true;

    /**
     * Public constructor for dynamic and xml creation
     *
     * @param context A valid context
     * @param attrs   Given xml attribute set
     */
    public LineStatusLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.haf_view_line_status_line, this, true);

        // A null attribute set skips the styled lookup and leaves the default in place.
        if (attrs != null) {
            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, de.talnolor.common.R.styleable.LineStatusLineView, 0, 0);

            try {
                // Reads index 0 of the LineStatusLineView styleable array, falling back to true
                // when the attribute is absent.
                showDividers = typedArray.getBoolean(0, true);
            } finally {
                // The TypedArray is recycled in finally, so it is released even if the read
                // throws.
                typedArray.recycle();
            }

        }

        productSignet = (ProductSignetView) findViewById(de.talnolor.common.R.id.text_line_status_name);
        percentageText = (TextView) findViewById(de.talnolor.common.R.id.text_line_status_percentage);
        himCountText = (TextView) findViewById(de.talnolor.common.R.id.text_line_status_himcount);
        nextIcon = (ImageView) findViewById(de.talnolor.common.R.id.image_line_next);
        productImage = (ImageView) findViewById(de.talnolor.common.R.id.image_location_product);

        // The product image may be missing from the layout. INVISIBLE still reserves its space, so
        // row width stays the same in both modes.
        if (productImage != null) {
            int vis = showDividers ? View.INVISIBLE : View.VISIBLE;
            productImage.setVisibility(vis);
        }

        View divider = findViewById(de.talnolor.common.R.id.divider_bottom);
        // The divider is visible only when both the attribute and the haf_dividers_enabled
        // resource are true.
        BaseViewUtils.setVisible(divider, showDividers && context.getResources().getBoolean(de.talnolor.common.R.bool.haf_dividers_enabled));
    }

    @Override
    public void onAttachedToWindow() {
        // The task needs a product, so attaching a view that has none starts nothing.
        if (product != null) {
            AppFlags.runAsync(new LineStatusProductTask(this));
        }

        super.onAttachedToWindow();
    }

    public void setNextIconVisibility(int visibility) {
        // Layouts without the next icon make this a no-op.
        if (nextIcon != null) {
            nextIcon.setVisibility(visibility);
        }
    }

    public void setProduct(Product product) {
        this.product = product;
        if (product != null) {
            AppFlags.runAsync(new LineStatusProductTask(this));
        }
    }
}
