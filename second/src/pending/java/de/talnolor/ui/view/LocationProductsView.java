/*
 * Draws a location's products in a single row. Each group is drawn as a bitmap followed by its
 * line texts, from left to right or, in RTL, from right to left. setLocation turns the location
 * into a ProductSummary, which drops duplicate products and decides which entries show a label. It
 * then groups the entries into ProductIcon objects with parallel text and colour lists and derives
 * the icon size and content height. onMeasure uses contentHeight plus padding as the height.
 * onDraw walks the groups, stops when the cursor reaches an edge, and switches to an ellipsis once
 * texts no longer fit. Until setLocation runs, productIcons is empty and nothing is drawn.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.talnolor.android.R;
import de.talnolor.data.Location;

import app.base.util.ProductIconInfo;
import app.core.util.AppFlags;
import app.core.util.TariffPriceUtils;
import app.base.data.Product;
import app.base.ui.draw.ProductTextRenderer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class LocationProductsView extends View {

    /**
     * Holds the location's products in their original order. transportNames is a LinkedHashSet, so
     * the names keep first-seen order without repeats.
     */
    public static class ProductSummary {
        public final Location location;
        public final Set<String> transportNames = new LinkedHashSet<>();
        public final List<ProductEntry> entries = new ArrayList<>();

        public ProductSummary(@Nullable Location location) {
            this.location = location;

            if (null != location) {
                String lastProduct = null;
                HashSet<String> stationProductHash = new HashSet<>();
                for (Product product : location.getProducts()) {
                    ProductEntry entry = new ProductEntry(product);
                    // Two products count as duplicates when their icon text, line name, icon name
                    // and all three colours match, with a null text treated as empty. A duplicate
                    // is skipped entirely, so even a different product name is not added to
                    // transportNames.
                    String productHash = (null != entry.product.getIcon().getText() ? entry.product.getIcon().getText() : "") + "|" +
                            entry.product.getIcon().getLineName() + "|" +
                            entry.product.getIcon().getIconName() + "|" +
                            entry.product.getIcon().getBackgroundColor() + "|" +
                            entry.product.getIcon().getForegroundColor() + "|" +
                            entry.product.getIcon().getBorderColor();
                    if (!stationProductHash.contains(productHash)) {
                        stationProductHash.add(productHash);

                        if (null != product.getName() && !product.getName().isEmpty()) {
                            transportNames.add(product.getName());
                        }
                        // An entry without a line name is kept only if it has icon text.
                        if (entry.getLineName() == null) {
                            if (!entry.getIconText().isEmpty()) {
                                entries.add(entry);
                            }
                        } else {
                            String ln = entry.getLineName();
                            boolean isAlreadyAvailable = false;
                            // Only entries with showLabel set can match. showLabel is true only
                            // when the line name was non-null at construction, so the equals call
                            // never runs on a null line name.
                            for (ProductEntry e : entries) {
                                if (e.showLabel && e.getLineName().equals(ln)) {
                                    isAlreadyAvailable = true;
                                    break;
                                }
                            }
                            // For a line name already present, an entry without icon text is
                            // dropped. Otherwise the entry is kept, and its label is hidden when
                            // the previously recorded line name is the same. For example, A,
                            // A(text) hides the second label, while A, B, A(text) keeps it and
                            // records A again.
                            if (isAlreadyAvailable) {
                                if (!entry.getIconText().isEmpty()) {
                                    if (entry.getLineName().equals(lastProduct))
                                        entry.showLabel = false;
                                    else
                                        lastProduct = entry.getLineName();

                                    entries.add(entry);
                                }
                            } else {
                                // A line name seen for the first time is always added, even with
                                // empty icon text.
                                lastProduct = entry.getLineName();
                                entries.add(entry);
                            }
                        }
                    }
                }
            }
        }

        public class ProductEntry {

            @NonNull
            public final Product product;
            /**
             * Starts true exactly when the icon has a line name. ProductSummary may clear it, and
             * setLocation uses it to decide whether an entry opens a new icon group.
             */
            public boolean showLabel;

            public ProductEntry(@NonNull Product product) {
                this.product = product;
                this.showLabel = product.getIcon().getLineName() != null;
            }

            public String getLineName() {
                return product.getIcon().getLineName();
            }

            public String getIconText() {
                return (product.getIcon().getText() != null) ? product.getIcon().getText() : "";
            }

        }

    }

    /**
     * Holds one product icon together with the texts and colors drawn next to it.
     */
    public class ProductIcon {
        @Nullable
        public final Bitmap icon;
        @Nullable
        public final String iconKey;
        /**
         * These five lists are parallel: index i of each describes the same entry. setLocation
         * appends to all of them together, and onDraw reads them with one index.
         */
        public List<String> names = new ArrayList<>();
        public List<Integer> bgColors = new ArrayList<>();
        public List<Integer> fgColors = new ArrayList<>();
        public List<Integer> borderColors = new ArrayList<>();
        public List<String> labels = new ArrayList<>();


        /**
         * A null drawable gives a null icon. A bitmap taller than iconMaxHeight is scaled down
         * proportionally; with a maximum of 24, a 40x48 bitmap gets factor 0.5 and becomes 20x24.
         * iconMaxHeight comes from the outer view's constructor, which runs before any ProductIcon
         * is created.
         */
        public ProductIcon(Drawable drawable, String iconKey) {

            Bitmap b = null;
            if (null != drawable) {
                b = TariffPriceUtils.toBitmap(drawable);
            }

            if (null != b && b.getHeight() > iconMaxHeight) {
                float factor = (float) iconMaxHeight / (float) b.getHeight();
                b = Bitmap.createScaledBitmap(b, Math.round(b.getWidth() * factor), Math.round(b.getHeight() * factor), true);
            }
            this.icon = b;
            this.iconKey = iconKey;
        }
   }

    public final ProductTextRenderer textPainter;
    public final String ellipsis = String.valueOf(Character.toChars('\u2026'));
    public final List<ProductIcon> productIcons = new ArrayList<>();
    public int iconMaxHeight;
    public int iconMargin;

    public int contentHeight = 0;
    /**
     * Width of the first group that has a bitmap. onDraw uses it, together with iconMargin, to
     * reserve room for every icon still to come.
     */
    public int iconWidth;
    public int iconHeight;
    public int textSize;
    public ProductSummary productInfo;
    public boolean rtl;
    public RectF drawRect = new RectF();
    public Rect clipBounds = new Rect();

    public LocationProductsView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.LocationProductsView, 0, 0);
        try {
            // Index 0 of the styleable is the text size; when it is unset, the size falls back to
            // a style dimension.
            textSize = ta.getDimensionPixelSize(0, getResources().getDimensionPixelSize(de.talnolor.style.R.dimen.haf_t4));
        } finally {
            ta.recycle();
        }

        Resources res = context.getResources();
        int productMarginLineNames = res.getDimensionPixelSize(de.talnolor.common.R.dimen.haf_product_margin_line_names);
        iconMaxHeight = res.getDimensionPixelSize(de.talnolor.common.R.dimen.haf_product_icon_maxheight);
        iconMargin = res.getDimensionPixelSize(de.talnolor.common.R.dimen.haf_product_margin_icons);

        rtl = AppFlags.isRtl(context);

        textPainter = new ProductTextRenderer(context, new ProductTextRenderer.Config(context));
        textPainter.setTextSize(textSize);
        // The line-name margin goes after the text in reading order: on the right in LTR and on
        // the left in RTL.
        textPainter.setPadding(rtl ? productMarginLineNames : 0, 0, rtl ? 0 : productMarginLineNames, 0);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // In RTL the cursor starts at the right content edge and moves left; otherwise it starts
        // at the left padding and moves right.
        int clipRight = canvas.getWidth() - getPaddingRight();
        int currentX = rtl ? clipRight : getPaddingLeft();
        int currentY = getPaddingTop();


        canvas.getClipBounds(clipBounds);

        float ellipsisWidth = textPainter.measureText(ellipsis);
        // once a text did not fit, no further texts are drawn
        boolean textCut = false;
        for (int index = 0; index < productIcons.size(); index++) {
            ProductIcon productIcon = productIcons.get(index);

            int iconWidth = 0;
            Bitmap icon = productIcon.icon;
            if (icon != null) {
                iconWidth = icon.getWidth();
                float x = rtl ? currentX - iconWidth : currentX;
                canvas.drawBitmap(icon, x, currentY, null);
            }
            // The cursor moves by iconWidth plus iconMargin, so a group without a bitmap still
            // advances by the margin.
            currentX = rtl ? currentX - iconWidth - iconMargin : currentX + iconWidth + iconMargin;

            // Drawing stops for all remaining groups once the cursor reaches the right content
            // edge or x is 0 or less.
            if (currentX >= clipRight || currentX <= 0) {
                break;
            }
            int textCount = 0;
            // Once textCut is set, no further texts are drawn in this group or in any later group.
            for (int pi = 0; pi < productIcon.names.size() && !textCut; pi++) {
                String text = productIcon.names.get(pi);
                if (!TextUtils.isEmpty(text)) {
                    textCount++;
                    textPainter.setLabel(getContext(), productIcon.labels.get(pi));

                    float textWidth = textPainter.measureText(text);

                    // beginTextX is the projected end of this text plus room for the remaining
                    // icons, using the field this.iconWidth rather than the local width. In LTR
                    // with currentX 100, textWidth 30, two groups left, iconWidth 20 and margin 4,
                    // it is 100 + 30 + 2 * 24 = 178.
                    float beginTextX;
                    if (rtl) {
                        beginTextX = currentX - textWidth
                                - (productIcons.size() - 1 - index) * (this.iconWidth + iconMargin);
                    } else {
                        beginTextX = (currentX + textWidth)
                                + (productIcons.size() - 1 - index) * (this.iconWidth + iconMargin);
                    }

                    // A text that is not the group's last also needs room for an ellipsis after
                    // it.
                    if (pi != productIcon.names.size() - 1) {
                        if (rtl) {
                            beginTextX -= ellipsisWidth;
                        } else {
                            beginTextX += ellipsisWidth;
                        }
                    }

                    // When the projection crosses an edge, a first text of the group is not drawn
                    // at all. A later text is replaced by the ellipsis.
                    if (beginTextX >= clipRight || beginTextX <= 0) {
                        textCut = true;
                        if (textCount == 1) {
                            break;
                        }
                        text = ellipsis;
                        textWidth = ellipsisWidth;
                    }

                    // The text box spans the full canvas height and runs from the cursor in the
                    // reading direction.
                    drawRect.set(rtl ? currentX - textWidth : currentX, 0, rtl ? currentX : currentX + textWidth, canvas.getHeight());

                    textPainter.setColors(productIcon.bgColors.get(pi),
                            productIcon.fgColors.get(pi), productIcon.borderColors.get(pi));
                    textPainter.drawText(canvas, text, drawRect);

                    if (rtl) {
                        textWidth = -textWidth;
                    }
                    // Negating the width in RTL lets one expression move the cursor either way;
                    // the result is truncated to int.
                    currentX = (int) (currentX + textWidth);
                }

            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width comes from the superclass measure. The height is always contentHeight plus top
        // and bottom padding, whatever the height spec; contentHeight 40 with 8 px padding on each
        // side gives 56.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int desiredWidth = getMeasuredWidth();
        int calcHeight = contentHeight + getPaddingTop();

        int desiredHeight = calcHeight + getPaddingBottom(); // set height exactly as wanted
        setMeasuredDimension(desiredWidth, desiredHeight);

    }

    public void setLocation(@Nullable Location location) {
        // A null location yields an empty summary, so productIcons ends up empty.
        productInfo = new ProductSummary(location);
        productIcons.clear();

        if (null != productInfo) {
            ProductIcon productIcon = null;
            for (ProductSummary.ProductEntry entry : productInfo.entries) {
                ProductIconInfo iconInfo = new ProductIconInfo(getContext(), entry.product);
                // A new group starts for the first entry, or for a labelled entry whose line name
                // differs from the current group's key. All other entries, including every
                // unlabelled one, append their text and colours to the current group. For example,
                // A(label), A(no label) gives one group with two texts. showLabel implies a
                // non-null line name, so equals is safe here.
                if (null == productIcon ||
                        (entry.showLabel &&
                                !entry.getLineName().equals(productIcon.iconKey))) {

                    // The group's bitmap and key come from the entry that opens it.
                    productIcon = new ProductIcon(iconInfo.getDrawable(), entry.getLineName());
                    productIcons.add(productIcon);
                }
                String iconText = entry.getIconText();
                productIcon.names.add(iconText);
                productIcon.bgColors.add(iconInfo.getBackgroundColor());
                productIcon.fgColors.add(iconInfo.getForegroundColor());
                productIcon.borderColors.add(iconInfo.getBorderColor());
                productIcon.labels.add(iconInfo.getLabel());
            }
        }

        // The first icon with a bitmap sets the reserved icon size used in onDraw. When no icon
        // has a bitmap, the size is zero.
        iconWidth = 0;
        iconHeight = 0;
        for (ProductIcon productIcon : productIcons) {
            Bitmap icon = productIcon.icon;
            if (icon != null) {
                iconWidth = icon.getWidth();
                iconHeight = productIcon.icon.getHeight();
                break;
            }
        }
        // Content height is the larger of the first bitmap's height and the text height.
        contentHeight = Math.max(iconHeight, (int) textPainter.getTextHeight());
        invalidate();

        // Both calls make sure onMeasure runs again and picks up the new contentHeight.
        forceLayout();
        requestLayout();
    }

    /**
     * configuration text size
     */
    public void setTextSize(int textSize) {
        // The field and the renderer both take the new size.
        this.textSize = textSize;
        textPainter.setTextSize(textSize);
        // Keeps the icon height from the last setLocation and re-derives contentHeight from the
        // new text height before re-measuring.
        contentHeight = Math.max(iconHeight, (int) textPainter.getTextHeight());
        invalidate();
        requestLayout();
    }


}
