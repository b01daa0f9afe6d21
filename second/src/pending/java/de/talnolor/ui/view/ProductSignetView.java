/*
 * A TextView that draws its text as a product signet instead of with normal text rendering. Its
 * size is the signet's measured text plus compound padding, and gravity places the signet within
 * any extra space. XML attributes choose the long or short product name, a minimum signet height
 * and optional bold text. setProduct sets the text, colors, icon and optional line status badge.
 * Text size changes are copied into the signet, and text changes trigger a new layout and redraw,
 * because measuring depends on the text.
 */
package de.talnolor.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.talnolor.app.MainConfig;
import de.talnolor.common.R;

import shared.core.util.ProductResourceProvider;
import shared.core.data.LineStatus;
import shared.core.data.Product;
import shared.core.ui.signet.ProductSignet;

/**
 * This View shows a product signet with dynamic text size
 *
 */
@SuppressLint("AppCompatCustomView")
public class ProductSignetView extends TextView {
    /**
     * null when the product has no status or the feature is off. setProduct resets it for each
     * product.
     */
    public ProductSignet.LineStatusBadge lineStatus;
    /**
     * Reused on every onDraw to hold the signet's drawing area.
     */
    public RectF bounds = new RectF();
    public ProductSignet signet;
    public boolean showLongName;
    public float minHeight;
    /**
     * Boxed, so that null means the attribute was absent and the builder keeps its own bold
     * setting.
     */
    public Boolean boldText;

    public ProductSignetView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ProductSignetView, 0, 0);

        try {
            showLongName = a.getBoolean(R.styleable.ProductSignetView_showLongProductName, true);
            minHeight = a.getDimension(R.styleable.ProductSignetView_signetMinHeight, 0); // 0 for no fixed minimum height
            if (a.hasValue(R.styleable.ProductSignetView_signetBoldText)) {
                boldText = a.getBoolean(R.styleable.ProductSignetView_signetBoldText, false);
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading an attribute
            // throws.
            a.recycle();
        }

        ProductSignet.Builder builder = new ProductSignet.Builder(getContext());
        // A minimum height of 0 leaves the builder's default in place.
        if (minHeight > 0f) {
            builder.minHeight = minHeight;
        }
        if (boldText != null) {
            builder.boldText = boldText;
        }
        signet = new ProductSignet(getContext(), builder);

        // Initialize Signet from default font size
        signet.setTextSize(getTextSize());
    }

    public final int getContentHeight() {
        // The signet height is truncated to whole pixels before the padding is added.
        int h = (int) signet.getHeight();
        h += this.getCompoundPaddingTop();
        h += this.getCompoundPaddingBottom();

        return h;
    }

    public final int getContentWidth() {
        // Measures the whole text with the signet. Null text measures a length of 0, so only the
        // padding remains.
        int w = (int) signet.measureText(this.getText(), 0, (this.getText() != null) ? this.getText().length() : 0);
        w += this.getCompoundPaddingLeft();
        w += this.getCompoundPaddingRight();

        return w;
    }

    public boolean hasNoText() {
        return TextUtils.isEmpty(this.getText());
    }

    /*
     * Textbaseline relative to the top of this view
     */
    @Override
    public int getBaseline() {
        // Adds the signet's baseline to the same top offset that onDraw uses, so baseline-aligned
        // parents line up with the drawn text.
        return getVerticalOffset() + (int) signet.getBaseline();
    }

    /**
     * Example: measured height 60, content height 40 and top padding 4 leave 20 spare pixels. TOP
     * gives 4, BOTTOM gives 24, and center or any other gravity gives 14. Without spare height the
     * result is just the padding.
     */
    public final int getVerticalOffset() {
        int paddingtop = getCompoundPaddingTop();
        int diffheight = getMeasuredHeight() - getContentHeight();
        if (diffheight <= 0) {
            return paddingtop;
        }

        switch (getGravity() & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                return paddingtop;
            case Gravity.BOTTOM:
                return paddingtop + diffheight;
            case Gravity.CENTER_VERTICAL:
            default:
                return paddingtop + diffheight / 2;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Left edge: the compound padding plus a share of spare width chosen by gravity. Example:
        // width 100, content 60 and padding 5 on each side give a centered left edge of 25.
        int paddingleft = getCompoundPaddingLeft();
        int diffwidth = getMeasuredWidth() - getContentWidth();

        if (diffwidth > 0) {
            switch (getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.LEFT:
                    break;
                case Gravity.RIGHT:
                    paddingleft += diffwidth;
                    break;
                case Gravity.CENTER_HORIZONTAL:
                default:
                    paddingleft += diffwidth / 2;
            }
        }
        bounds.left = paddingleft;
        bounds.top = getVerticalOffset();

        int paddingright = getCompoundPaddingRight();
        // The same spare width is applied from the right. In the example above the right padding
        // becomes 25, so bounds.right is 75 and the text spans 50 pixels.
        diffwidth = getMeasuredWidth() - getContentWidth();

        if (diffwidth > 0) {
            switch (getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.LEFT:
                    paddingright += diffwidth;
                    break;
                case Gravity.RIGHT:
                    break;
                case Gravity.CENTER_HORIZONTAL:
                default:
                    paddingright += diffwidth / 2;
            }
        }
        bounds.right = getMeasuredWidth() - paddingright;

        // The bottom edge mirrors getVerticalOffset: TOP pushes all spare height below, and center
        // splits it.
        int paddingbottom = getCompoundPaddingBottom();
        int diffheight = getMeasuredHeight() - getContentHeight();
        if (diffheight > 0) {
            switch (getGravity() & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.TOP:
                    paddingbottom += diffheight;
                    break;
                case Gravity.BOTTOM:
                    break;
                case Gravity.CENTER_VERTICAL:
                default:
                    paddingbottom += diffheight / 2;
            }
        }

        bounds.bottom = getMeasuredHeight() - paddingbottom;

        // super.onDraw is not called, so the signet alone draws the text inside bounds.
        signet.draw(canvas, this.getText(), bounds);

        if (lineStatus != null) {
            // The badge is anchored at the top-right corner of the signet bounds. onMeasure
            // reserves half its width and height for it.
            signet.drawLineStatus(canvas, lineStatus, bounds.right, bounds.top);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int lineStatusXShiftRight = 0;
        int lineStatusYShiftAbove = 0;
        int w = getContentWidth();
        int h = getContentHeight();

        if (lineStatus != null) {
            // Half the badge width is added to the right and half its height above, the space the
            // corner-anchored badge needs.
            lineStatusXShiftRight = lineStatus.width / 2;
            lineStatusYShiftAbove = lineStatus.height / 2;
            w += lineStatusXShiftRight;
            h += lineStatusYShiftAbove;
        }

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // The spec size minus plain padding caps the width under AT_MOST; under EXACTLY the
        // measured width is the full spec size.
        int widthMax = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightMax = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        int minwidth = getSuggestedMinimumWidth();
        // Example: content width 100 under AT_MOST 80 with no padding gives 80, then the suggested
        // minimum width is applied. Under EXACTLY the spec size is used as is.
        if (widthMode != MeasureSpec.EXACTLY) {
            if (widthMode == MeasureSpec.AT_MOST) {
                w = Math.min(w, widthMax);
            }
            w = Math.max(w, minwidth);
        } else {
            w = MeasureSpec.getSize(widthMeasureSpec);
        }

        int minheight = getSuggestedMinimumHeight();
        // Under AT_MOST the height is only capped. The suggested minimum height is applied only
        // when the mode is UNSPECIFIED.
        if (heightMode != MeasureSpec.EXACTLY) {
            if (heightMode == MeasureSpec.AT_MOST) {
                h = Math.min(h, heightMax);
            } else {
                h = Math.max(h, minheight);
            }
        } else {
            h = MeasureSpec.getSize(heightMeasureSpec);
        }

        setMeasuredDimension(w, h);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        // The measured size depends on the text, so both a new layout and a redraw are requested.
        requestLayout();
        invalidate();
    }

    public void setProduct(Product prod) {
        // A null product gives a null provider, and with it the fallback colors.
        setProductResourceProvider(prod != null ? new ProductResourceProvider(getContext(), prod) : null);

        if (showLongName) {
            // A null product clears the text, which setProductAndVisibility then treats as hidden.
            setText(prod != null ? prod.getIcon().getLongName() : "");
        } else {
            setText(prod != null ? prod.getIcon().getShortName() : "");
        }

        // lineStatus is reset for every product, so a recycled view never keeps the badge of
        // an earlier product with a status.
        lineStatus = null;
        // A badge appears only when the configuration flag is on and the product, its line info
        // and its status are all present.
        if (MainConfig.instance.getBoolean("LINE_STATUS_FOR_STOPS", false) && prod != null && prod.getLineInfo() != null && prod.getLineInfo().getLineStatus() != null) {
            LineStatus ls = prod.getLineInfo().getLineStatus();
            lineStatus = new ProductSignet.LineStatusBadge(getContext(), ls.getIcon(), ls.getColor());
        }
    }

    /**
     * @param prod {@link Product} to set the signet for or null
     */
    public void setProductAndVisibility(Product prod) {
        setProduct(prod);
        // Products without a name are hidden with GONE, so they take no space.
        setVisibility(hasNoText() ? View.GONE : View.VISIBLE);
    }

    /**
     * Set product signet colors from {@link ProductResourceProvider}
     *
     * @param productResourceProvider resource provider to extract signet colors from or null
     */
    public void setProductResourceProvider(ProductResourceProvider productResourceProvider) {
        // Without a provider, fill and stroke are 0. The text color falls back to the resource
        // whenever the provider gives none.
        int fillColor = productResourceProvider != null ? productResourceProvider.getBackgroundColor() : 0;
        // text color should always have a fallback value
        int textColor = productResourceProvider != null && productResourceProvider.getTextColor() != 0 ?
                productResourceProvider.getTextColor() : ContextCompat.getColor(getContext(),
                R.color.haf_product_signet_text);
        int strokeColor = productResourceProvider != null ? productResourceProvider.getBorderColor() : 0;

        signet.setColors(fillColor, textColor, strokeColor);
        // Without a provider the signet's current icon is left unchanged.
        if (productResourceProvider != null)
            signet.setIcon(getContext(), productResourceProvider.getIcon());
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // Reads back the size in pixels after the unit conversion; the single-argument overload
        // below does the same.
        signet.setTextSize(getTextSize());
    }

    @Override
    public void setTextSize(float size) {
        // Mirrors the converted pixel size into the signet, just like the two-argument overload.
        super.setTextSize(size);
        signet.setTextSize(getTextSize());
    }
}
