/*
 * Draws a connection's sections as product icons with optional signet-styled names, flowing left
 * to right or right to left and wrapping into new rows when space runs out. Styling is read from
 * XML attributes in the constructor. reload turns the inherited connection into ProductItem
 * entries and fixes the shared row height; onMeasure and onDraw both walk those items, so reload
 * must run first.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import de.talnolor.app.MainConfig;
import de.talnolor.common.R;
import de.talnolor.data.TalnolorDataTypes;

import app.core.util.AppFlags;
import core.app.util.ProductResourceProvider;
import app.core.data.Connection;
import core.app.data.ConSection;
import core.app.data.GisSection;
import core.app.data.JourneySection;
import core.app.ui.render.TextRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates View like the ProductsView, but with customizable icon and text size and, if you want, without signets
 */
public class SimpleProductsView extends ProductsView {

    /**
     * Row height: the larger of the text height and the tallest item icon, set by reload.
     */
    public int itemHeight = 0;
    /**
     * Text line height from the renderer, the lower bound for itemHeight and the height of every
     * text box.
     */
    public int minHeight;

    public List<ProductItem> items;
    public RectF bounds = new RectF();

    public boolean rightToLeft;
    public TextRenderer textRenderer;

    // parameters
    public boolean useLargeIcons;
    public boolean useIcons;
    public boolean useBoldFont;
    public int signetMinHeight;
    public int lineSpacing;
    public int itemSpacing;
    public int textSize;
    public int drawablePadding;
    public boolean showProductsNames;
    public boolean showFirstLastWalkSections;
    public int textColor;


    /**
     * Unset attributes fall back to the theme text size and colour, everything switched on, and
     * zero spacing, padding and signet height.
     */
    public SimpleProductsView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        rightToLeft = AppFlags.isRightToLeft(context);

        final TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.SimpleProductsView, 0, 0);
        try {
            textSize = ta.getDimensionPixelSize(R.styleable.SimpleProductsView_textSize, getContext().getResources().getDimensionPixelSize(R.dimen.haf_t4));
            textColor = ta.getColor(R.styleable.SimpleProductsView_textColor, ContextCompat.getColor(getContext(), R.color.haf_text_normal));
            useLargeIcons = ta.getBoolean(R.styleable.SimpleProductsView_useLargeIcons, true);
            useIcons = ta.getBoolean(R.styleable.SimpleProductsView_useIcons, true);
            useBoldFont = ta.getBoolean(R.styleable.SimpleProductsView_useBoldFont, true);
            signetMinHeight = ta.getDimensionPixelSize(R.styleable.SimpleProductsView_signetMinHeight, 0);
            lineSpacing = ta.getDimensionPixelSize(R.styleable.SimpleProductsView_line_spacing, 0);
            itemSpacing = ta.getDimensionPixelSize(R.styleable.SimpleProductsView_item_spacing, 0);
            drawablePadding = ta.getDimensionPixelSize(R.styleable.SimpleProductsView_drawablePadding, 0);
            showProductsNames = ta.getBoolean(R.styleable.SimpleProductsView_showProductsNames, true);
            showFirstLastWalkSections = ta.getBoolean(R.styleable.SimpleProductsView_showFirstLastWalkSections, true);
        } finally {
            ta.recycle();
        }

        // create TextRenderer
        TextRenderer.Builder builder = new TextRenderer.Builder(context);
        builder.setColors(0, textColor, 0);
        builder.bold = useBoldFont;
        builder.minHeight = signetMinHeight;
        textRenderer = new TextRenderer(context, builder);
        textRenderer.setTextSize(textSize);

    }

    @Override
    public int getItemCount() {
        return itemHeight;
    }

    @Override
    public void reload() {
        items = new ArrayList<>();
        minHeight = (int) textRenderer.getTextHeight();
        for (int i = 0; i < connection.getSectionCount(); i++) {
            ConSection section = connection.getSection(i);
            // The outer test drops a transfer or walk at either end only when
            // showFirstLastWalkSections is off; the inner test always drops one in the middle.
            // Example with walk, train, walk, bus, walk: flag on gives walk, train, bus, walk;
            // flag off gives train, bus.
            if (showFirstLastWalkSections || ((i != 0 && i != connection.getSectionCount() - 1) || !isTransferOrWalk(section))) {
                if (i > 0 && i < connection.getSectionCount() - 1 && isTransferOrWalk(section)) {
                    // don't add a transfer or walk between stages
                    continue;
                }
                ProductItem item = new ProductItem();
                ProductResourceProvider icons = new ProductResourceProvider(getContext(), section);
                item.icon = icons.getIcon();
                if (item.icon != null) {
                    // Large icons use the drawable's own minimum size; small icons use one square
                    // dimension for both sides.
                    item.iconWidth = useLargeIcons ? item.icon.getMinimumWidth() : getResources().getDimensionPixelSize(R.dimen.haf_prod_icon_small_size);
                    item.iconHeight = useLargeIcons ? item.icon.getMinimumHeight() : getResources().getDimensionPixelSize(R.dimen.haf_prod_icon_small_size);
                } else {
                    item.iconWidth = 0;
                    item.iconHeight = 0;
                }
                if (showProductsNames) {
                    // Only journey sections get a name; a config flag picks the full over the
                    // short name, every other section gets empty text.
                    item.text = (section instanceof JourneySection) ? (MainConfig.instance.getBoolean("ENABLE_CONNECTION_FULL_ICON_TAG", false) ? ((JourneySection) section).getIcon().getFullName() : ((JourneySection) section).getIcon().getShortName()) : "";
                } else {
                    item.text = "";
                }
                // Empty text measures as 0 so getTotalWidth adds no drawable padding for it.
                item.textWidth = (int) ((item.text.length() > 0) ? textRenderer.measureText(item.text) : 0);
                textRenderer.getTextHeight();

                item.typeface = icons.getTypeface();
                item.signetBackground = icons.getSignetBackground();
                item.signetTextColor = icons.getSignetTextColor() != 0 ? icons.getSignetTextColor() : ContextCompat.getColor(getContext(), R.color.haf_product_signet_text);
                item.signetStyle = icons.getSignetStyle();
                items.add(item);
            }
        }

        itemHeight = getMaxItemHeight();

    }

    /**
     * Starts at minHeight, so an empty item list still yields the text height.
     */
    public final int getMaxItemHeight() {
        int max = minHeight;
        for (int i = 0; i < items.size(); i++) {
            max = Math.max(max, items.get(i).iconHeight);
        }
        return max;
    }

    /**
     * Any GisSection of type transfer, walk or unknown counts; every other section type returns
     * false.
     */
    public final boolean isTransferOrWalk(ConSection connection) {
        if (connection instanceof GisSection) {
            GisSection tc = (GisSection) connection;
            if (tc.getType() == TalnolorDataTypes.IVGisType.TRANSFER ||
                    tc.getType() == TalnolorDataTypes.IVGisType.WALK ||
                    tc.getType() == TalnolorDataTypes.IVGisType.UNKNOWN) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (isInEditMode())
            return;

        if (items != null) {

            // Right edge for the flow; in right-to-left mode x starts here and decreases,
            // otherwise it starts at the left padding and increases.
            int totalWidth = canvas.getWidth() - getPaddingRight();
            int x = rightToLeft ? totalWidth : getPaddingLeft();
            float y = getPaddingTop();

            for (int i = 0; i < items.size(); i++) {

                ProductItem item = items.get(i);
                int width = item.getTotalWidth();

                // check if item is too wide => next line
                if (rightToLeft ? x - width < 0 : x + width > totalWidth) {
                    x = rightToLeft ? totalWidth: getPaddingLeft();
                    y += itemHeight + lineSpacing;
                }

                if (useIcons && item.icon != null) {
                    // Centres the icon in the row with integer division: itemHeight 40 and
                    // iconHeight 24 place it 8 pixels below the row top.
                    int iconY = (int) (((itemHeight - item.iconHeight) / 2) + y);
                    item.icon.setBounds(rightToLeft ? x - item.iconWidth : x, iconY, rightToLeft ? x : item.iconWidth + x, iconY + item.iconHeight);
                    item.icon.draw(canvas);
                }
                // The text sits at the far end of the item, after the icon and padding: x 10,
                // width 58, textWidth 30 gives textX 38 left to right.
                int textX = rightToLeft ? x - (width - item.textWidth) : x + (width - item.textWidth);
                float textY = y + ((itemHeight - minHeight) / 2);
                bounds.set(rightToLeft ? textX - item.textWidth : textX, textY, rightToLeft ? textX : textX + item.textWidth, textY + minHeight);

                textRenderer.setSignet(item.signetBackground, item.signetTextColor, item.signetStyle);
                textRenderer.setTypeface(getContext(), item.typeface);
                textRenderer.draw(canvas, item.text, bounds);

                // Both branches move x by the full item width: in right-to-left mode textX minus
                // textWidth equals x minus width.
                if (rightToLeft) {
                    x = textX - item.textWidth;
                } else {
                    x += width;
                }
                if (i < items.size() - 1) {
                    if (rightToLeft)
                        x -= itemSpacing;
                    else
                        x += itemSpacing;
                }

            }

        }

    }

    /**
     * Requires reload to have filled items. One row is the sum of item widths plus itemSpacing
     * between neighbours, with the row height as height.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = 0;
        for (int i = 0; i < items.size(); i++) {
            width += items.get(i).getTotalWidth();
        }
        width += (items.size() - 1) * itemSpacing;

        int height = getMaxItemHeight();

        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        // Available content size after padding; the result adds the padding back at the end.
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();

        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        // When one row doesn't fit, wrapping is simulated to count rows. With sizeWidth 100,
        // widths 60 and 60, spacing 10: the first gives x 70 and one row; 70 plus 60 reaches 100,
        // so height becomes two itemHeights plus lineSpacing.
        if (width > sizeWidth) {
            int x = 0;
            height = 0;
            for (int i = 0; i < items.size(); i++) {
                int currentWidth = items.get(i).getTotalWidth();
                if (currentWidth < sizeWidth && x + currentWidth < sizeWidth) {
                    x += currentWidth + itemSpacing;
                    height = Math.max(height, itemHeight);
                } else {
                    x = currentWidth + itemSpacing;
                    height += itemHeight + lineSpacing;
                }
            }
        }

        // EXACTLY takes the offered size, AT_MOST caps the content size, and UNSPECIFIED keeps the
        // computed value; height follows the same rule.
        switch (modeWidth) {
            case MeasureSpec.EXACTLY:
                width = sizeWidth;
                break;
            case MeasureSpec.AT_MOST:
                width = Math.min(width, sizeWidth);
                break;
        }

        switch (modeHeight) {
            case MeasureSpec.EXACTLY:
                height = sizeHeight;
                break;
            case MeasureSpec.AT_MOST:
                height = Math.min(height, sizeHeight);
                break;
        }

        setMeasuredDimension(width + getPaddingLeft() + getPaddingRight(), height + getPaddingTop() + getPaddingBottom());
    }

    public void setConnection(Connection connection) {
        super.setConnection(connection, -1, -1);
    }

    public class ProductItem {

        public Drawable icon;
        public int iconWidth;
        public int iconHeight;
        public String text;
        public int textWidth;
        public String typeface;
        public int signetBackground;
        public int signetTextColor;
        public int signetStyle;

        /**
         * Adds icon width and, only when there is text, drawablePadding; with icons off only text
         * counts. textWidth 30, iconWidth 24, padding 4 gives 58, or 30 with icons off.
         */
        public int getTotalWidth() {
            int width = textWidth;
            if (useIcons) {
                width += iconWidth;
                width += (textWidth > 0) ? drawablePadding : 0;
            }
            return width;
        }

    }

}
