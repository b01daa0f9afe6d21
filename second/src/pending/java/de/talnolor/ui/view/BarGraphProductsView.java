/*
 * Draws the sections of the view's connection as one horizontal strip, with each section's width
 * driven by its minutes of travel and waiting. reload builds a BarLayout from the inherited
 * connection. That layout creates and binds one bar-style or bullet-style Segment per shown
 * section, and distributeWidths then gives each segment a pixel width and a start x. onDraw asks
 * each segment to draw itself, and onMeasure takes the height from the first segment. Segments
 * share the view's productIconMinHeight, which bind raises to the tallest icon. Widths can only be
 * assigned once the view has a non-zero width, so onLayout repeats the distribution when the
 * bounds change.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.data.TalnolorDataTypes;

import app.core.config.AppConfig;
import app.core.data.Connection;
import app.core.data.IconShape;
import app.core.data.Product;
import app.core.data.ProductSection;
import app.core.data.Section;
import app.core.data.TransitSection;
import app.core.tariff.format.TariffTextFormatter;
import app.core.time.TimeUtils;
import app.core.ui.widget.SignetRenderer;
import app.core.util.AppFlags;
import app.core.util.IntervalComparator;
import app.core.util.LayoutSettings;
import app.core.util.ProductIconProvider;
import app.core.util.SectionIconProvider;
import app.core.util.SegmentOrderComparator;
import app.core.util.StateComparator;
import app.core.util.TariffPriceUtils;
import app.core.util.WidthDistributor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.PriorityQueue;
import java.util.Vector;

/**
 * Draws the sections of a connection as a bar graph, the width of each section following its duration.
 */
public class BarGraphProductsView extends ProductsView {

    /* Style configuration */
    public float strokeWidth = 0;
    /**
     * Read once in the constructor, this flag decides whether BarLayout creates BarStyleSegment or
     * BulletStyleSegment objects, and which dimensions and paints the constructor loads.
     */
    public boolean barStyle;
    public boolean bulletStyleWithSignets;
    public boolean signetsTransparent;
    /**
     * Starts at a dimension resource and is raised by Segment.bind to the tallest product icon.
     * Every segment reads the same value for its height and icon placement.
     */
    public int productIconMinHeight = 0;
    public int barAddHeight = 0;
    /**
     * Becomes the first minWidth of the WidthDistributor in distributeWidths, which may lower it
     * when the segments cannot all fit.
     */
    public int minSectionWidth;
    /**
     * Selects whether lines and bars use one default colour or each segment's own line colour.
     */
    public MainConfig.ColorMode colorMode;
    public int walkDotDistance;
    public int walkDotRadius;
    /**
     * Centre-to-centre spacing of the walk dots, equal to the gap plus the dot diameter. A size of
     * 6 and a distance of 4 give a radius of 3 and a step of 10.
     */
    public int walkDotStep;
    public int dottedMinSize;
    /**
     * When set, each segment's x holds its right edge rather than its left edge, and segments are
     * laid out from the right padding toward the left.
     */
    public boolean rightToLeft;

    /* Layout-specific style configuration */
    public int signetMinWidth;
    /**
     * These signet dimensions, like signetMinWidth, are loaded only in bullet style with signets.
     * Otherwise they keep Java's default of 0, which also reaches
     * BarStyleSegment.getRequiredWidth.
     */
    public int signetMinHeight;
    public int signetMargin;
    public int signetPaddingHorizontal;
    public int signetPaddingVertical;
    public int maxIconHeight;
    public float signetTextSize;
    public float secondaryTextSize;
    public int textColor;

    /* Drawing objects */
    public Paint linePaint = new Paint();
    /**
     * Created only in bar style. Only BarStyleSegment reads it, and those segments exist only when
     * barStyle is set.
     */
    public Paint textPaint = null;

    /* data objects */
    public BarLayout layout;

    /**
     * Theme attributes override the default text and icon sizes, and app config picks the style.
     * Dimensions are then loaded only for the chosen style.
     */
    public BarGraphProductsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Indices 1 to 4 of the styleable are read with resource defaults, and the TypedArray is
        // recycled in finally so it is returned even if a lookup throws.
        TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.BarGraphProductsView, 0, 0);
        try {
            maxIconHeight = ta.getDimensionPixelSize(4, getResources().getDimensionPixelSize(de.talnolor.common.R.dimen.haf_product_icon_maxheight));
            signetTextSize = ta.getDimensionPixelSize(3, getContext().getResources().getDimensionPixelSize(de.talnolor.style.R.dimen.haf_t7));
            secondaryTextSize = ta.getDimensionPixelSize(2, getContext().getResources().getDimensionPixelSize(de.talnolor.style.R.dimen.haf_t6));
            textColor = ta.getColor(1,
                    ContextCompat.getColor(getContext(), de.talnolor.style.R.color.haf_text_normal));
        } finally {
            ta.recycle();
        }

        barStyle = AppConfig.instance.getBoolean("ROUTE_DIAGRAM_BAR_STYLE", false);
        bulletStyleWithSignets = AppConfig.instance.getBoolean("OVERVIEW_BULLET_STYLE_WITH_SIGNETS", false);
        signetsTransparent = AppConfig.instance.getBoolean("OVERVIEW_BULLET_STYLE_SIGNETS_TRANSPARENT", false);
        productIconMinHeight = getResources().getDimensionPixelSize(de.talnolor.common.R.dimen.haf_prodicon_minheight);
        minSectionWidth = getResources().getDimensionPixelSize(de.talnolor.common.R.dimen.haf_route_diagram_section_min_width);

        String colorModeString = MainConfig.instance.settings.getString("PERL_MODE_HORIZONTAL", null);
        // Only the exact setting "MULTICOLOR" turns on per-segment colours. A null or any other
        // string falls back to SINGLECOLOR.
        colorMode = "SINGLECOLOR".equals(colorModeString)
                ? MainConfig.ColorMode.SINGLECOLOR
                : "MULTICOLOR".equals(colorModeString)
                ? MainConfig.ColorMode.MULTICOLOR
                : MainConfig.ColorMode.SINGLECOLOR;   // default

        // The dot diameter is halved to get the radius that drawCircle needs.
        final int walkDotSize = getResources().getDimensionPixelSize(R.dimen.haf_perl_walk_dot_size);
        walkDotRadius = walkDotSize / 2;
        walkDotDistance = getResources().getDimensionPixelSize(R.dimen.haf_perl_walk_dot_distance);
        walkDotStep = walkDotDistance + walkDotSize;
        dottedMinSize = getResources().getDimensionPixelSize(de.talnolor.common.R.dimen.haf_hperl_walk_dotted_min_size);

        rightToLeft = AppFlags.isRightToLeft(getContext());

        // Bar style draws filled rectangles and needs a text paint for labels. Bullet style draws
        // stroked lines, so only there does linePaint get a stroke width.
        if (barStyle) {
            barAddHeight = getResources().getDimensionPixelSize(de.talnolor.common.R.dimen.haf_route_diagram_bar_style_view_add_height);
            strokeWidth = getResources().getDimension(de.talnolor.common.R.dimen.haf_route_diagram_bar_style_stroke_width);
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextSize(secondaryTextSize);
            textPaint.setColor(textColor);
        } else {
            strokeWidth = getResources().getDimension(de.talnolor.common.R.dimen.haf_route_diagram_bullet_style_stroke_width);
            linePaint.setStrokeWidth(strokeWidth);
            // Signet sizes are loaded only when signets will be drawn under the bullet line.
            if (bulletStyleWithSignets) {
                signetMinWidth = getResources().getDimensionPixelSize(de.talnolor.common.R.dimen.haf_route_diagram_bullet_style_signet_minwidth);
                signetMinHeight = getResources().getDimensionPixelSize(de.talnolor.common.R.dimen.haf_route_diagram_bullet_style_signet_minheight);
                signetMargin = getResources().getDimensionPixelSize(de.talnolor.common.R.dimen.haf_route_diagram_bullet_style_signet_margin);
                signetPaddingHorizontal = getResources().getDimensionPixelSize(de.talnolor.common.R.dimen.haf_route_diagram_bullet_style_signet_padding_horizontal);
                signetPaddingVertical = getResources().getDimensionPixelSize(de.talnolor.common.R.dimen.haf_route_diagram_bullet_style_signet_padding_vertical);
            }
        }
    }

    @Override
    public int getItemCount() {
        return productIconMinHeight;
    }

    @Override
    public void reload() {
        // A fresh layout is built from the current connection each time. If the view has no width
        // yet, distributeWidths does nothing and onLayout supplies the widths later.
        layout = new BarLayout();
        BarLayout.distributeWidths(layout);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The layout editor preview and an unbound view draw nothing, since there is no layout without a connection.
        if (isInEditMode() || layout == null) {
            return;
        }

        // Segments are drawn in layout order, so a later segment paints over an earlier one
        // wherever they overlap.
        for (int i = 0; i < layout.segments.size(); i++) {
            layout.segments.get(i).drawSegment(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Widths depend on getWidth, so they are redistributed only when the bounds actually
        // changed and a layout exists.
        if (changed && layout != null) {
            BarLayout.distributeWidths(layout);
        }
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        int height = 0;
        // resolve height resulting from icons used
        if (layout != null && layout.segments.size() != 0) {
            // Only the first segment is asked for its height. All segments read the same shared
            // productIconMinHeight, and with no segments the content height is 0, leaving just the
            // vertical padding.
            height = layout.segments.get(0).getRequiredHeight();
        }
        int reqHeight = height + getPaddingBottom() + getPaddingTop();
        int reqWidth = getMeasuredWidth();
        setMeasuredDimension(reqWidth, reqHeight);
    }

    /**
     * One section of the displayed connection, holding its durations, its icons and the width allocated to it.
     */
    public abstract class Segment {
        /**
         * Pixel position set by distributeWidths: the left edge in left-to-right layouts and the
         * right edge in right-to-left ones.
         */
        public int x;
        /**
         * Minutes of travel, never negative. A hidden following section can add its minutes to
         * waitTime instead, and a small wait can be folded into duration.
         */
        public int duration;
        public int waitTime;
        public int iconWidth;
        public int textColor;

        /**
         * Pixel width assigned by distributeWidths. It stays 0 if distribution has not run or
         * found no solution.
         */
        public int allocatedWidth;

        public int iconMinWidth;
        public int iconMinHeight;
        public String label;

        public Bitmap icon;
        public Drawable drawable;

        public int baseColor;
        public boolean dotted;
        /**
         * The following shown segment, or null for the last one. Drawing reserves an icon-padding
         * gap before the next segment only when this is set.
         */
        public Segment next;

        /**
         * iconOffsetX holds the provider's background colour and iconOffsetY its secondary colour.
         * BulletStyleSegment.bind hands both to the signet builder.
         */
        public int iconOffsetX;
        public int iconOffsetY;
        public String destination;

        /**
         * Subclasses must draw only from x, allocatedWidth, duration and waitTime, which exist
         * only after BarLayout has run distributeWidths.
         */
        public abstract void drawSegment(Canvas c);

        public abstract int getRequiredHeight();

        public abstract int getRequiredWidth();

        /**
         * Collects everything drawing needs from one section: product icon, tinted shape, label,
         * line style, colours and destination. It also raises the view's shared icon height.
         */
        public void bind(Section l) {
            SectionIconProvider provider = new SectionIconProvider(getContext(), l, l.getJourney());

            // A journey with its own section style is drawn by the SectionIconProvider itself.
            // Otherwise separate providers are used for the product and for the modified product.
            ProductIconProvider productIconProvider = SectionIconProvider.hasSectionStyle(provider.journey) ? provider : new ProductIconProvider(provider.context, provider.journey.getProduct());
            ProductIconProvider modifiedProductIconProvider = SectionIconProvider.hasSectionStyle(provider.journey) ? provider : new ProductIconProvider(provider.context, provider.journey.getModifiedProduct());

            // Only product sections get a bitmap icon, scaled to at most maxIconHeight, so other
            // sections have iconWidth 0.
            if (l instanceof ProductSection) {
                icon = productIconProvider.getIcon(maxIconHeight);
            }

            IconShape shape = modifiedProductIconProvider.product.getShape();
            Drawable shapeDrawable = null;
            if (shape != null) {
                // The shape enum is mapped to a drawable by name, lower-cased with Locale.ROOT so
                // the resource name does not change with the device language. If no such resource
                // exists, the identifier is 0 and no shape is drawn.
                int identifier = modifiedProductIconProvider.context.getResources()
                        .getIdentifier("haf_icon_shape_" + shape.name().toLowerCase(Locale.ROOT),
                                "drawable", modifiedProductIconProvider.context.getPackageName());
                if (identifier > 0) {
                    shapeDrawable = ContextCompat.getDrawable(modifiedProductIconProvider.context, identifier);
                    if (shapeDrawable != null) {
                        // SRC_ATOP recolours only the opaque pixels of the shape with the
                        // provider's background colour.
                        shapeDrawable.setColorFilter(modifiedProductIconProvider.getBackgroundColor(), PorterDuff.Mode.SRC_ATOP);
                    }
                }
            }

            drawable = shapeDrawable;
            if (icon != null) {
                iconWidth = icon.getWidth();
                // The shared height only ever grows, so after all segments are bound it equals the
                // tallest icon or the resource minimum, whichever is larger.
                productIconMinHeight = Math.max(icon.getHeight(), productIconMinHeight);
            }
            if (drawable != null) {
                iconMinWidth = drawable.getMinimumWidth();
                iconMinHeight = drawable.getMinimumHeight();
            }

            Product dest = l.getJourney().getProduct();

            // A label is set only when the journey has a product, and then only for transit
            // sections unless config allows signets for other sections.
            if (dest != null && (l instanceof TransitSection || AppConfig.instance.getBoolean("OVERVIEW_BULLET_STYLE_SIGNETS_FOR_IV", false))) {
                this.label = dest.getName();
            }

            // A dotted line style makes the bullet segment draw walk dots instead of a solid line,
            // provided the line is long enough.
            this.dotted = provider.getLineStyle() == TalnolorDataTypes.LineStyle.DOTTED;

            baseColor = provider.getLineColor();

            // Signet text colour is chosen in this order: the transparent-signet colour, then the
            // product's own colour unless it is transparent, then the default signet text colour.
            if (signetsTransparent) {
                textColor = ContextCompat.getColor(getContext(), de.talnolor.common.R.color.haf_transparent_product_signet_text);
            } else if (productIconProvider.getTextColor() != Color.TRANSPARENT) {
                textColor = productIconProvider.getTextColor();
            } else {
                textColor = ContextCompat.getColor(getContext(), de.talnolor.style.R.color.haf_product_signet_text);
            }

            // These colours are copied before BulletStyleSegment.bind builds its signet from them,
            // so super.bind must run first.
            iconOffsetY = productIconProvider.getSecondaryColor();
            iconOffsetX = productIconProvider.getBackgroundColor();

            if (dest != null) {
                destination = dest.getDestination();
            }
        }

        public void setNext(Segment next) {
            this.next = next;
        }

        @Override
        public String toString() {
            return label + ", dur. " + duration + "/" + waitTime + ", width " + allocatedWidth;
        }
    }

    public class BulletStyleSegment extends Segment {
        public SignetRenderer signet;
        public RectF signetBounds = new RectF();

        @Override
        public int getRequiredHeight() {
            // With signets, the height is the stroke plus the taller of the shared icon height and
            // the signet. The signet exists only after bind, so bind must come first.
            int height = getBarStrokeWidth();
            return bulletStyleWithSignets ? height + Math.max(productIconMinHeight, (int) signet.getHeight())
                    : height;
        }

        @Override
        public void drawSegment(Canvas c) {
            // The line is centred vertically on half the stroke width below the top padding.
            int startY = getPaddingTop() + getBarStrokeWidth() / 2;
            int startX = 0;

            int distance = getResources().getDimensionPixelSize(de.talnolor.common.R.dimen.haf_route_diagram_bar_style_icon_padding);
            // A gap is kept before the next segment, and the width never goes negative, even when
            // the gap exceeds the allocation.
            int drawableWidth = Math.max(allocatedWidth - (next != null ? distance : 0), 0);

            // The width is split between travel and waiting by their minutes. With 120 px, 30
            // minutes of travel and 10 of wait, the split lands at 90.
            int waitOffset = this.waitTime != 0
                    ? startX + drawableWidth * duration / (duration + waitTime)
                    : startX + drawableWidth;

            // Moving the end point back by half the shape width lets the shape, centred on
            // firstLineEndX, sit just before the split.
            startX = waitOffset - iconMinWidth / 2;
            if (colorMode == MainConfig.ColorMode.SINGLECOLOR) {
                linePaint.setColor(ContextCompat.getColor(getContext(), R.color.haf_perl_default));
            } else {
                linePaint.setColor(baseColor);
            }

            int direction = rightToLeft ? -1 : 1;

            // The direction factor mirrors all offsets around x, because x is the right edge in
            // right-to-left layouts.
            int firstLineX = x + 0 * direction;
            int firstLineEndX = x + startX * direction;
            int waitLineEndX = x + drawableWidth * direction;

            int lineLength = Math.abs(firstLineEndX - firstLineX);

            // Dots are drawn only if the line is at least dottedMinSize plus the icon width. With
            // radius 3, step 10 and length 35, dots land at 3, 13, 23 and 33.
            if (dotted && lineLength >= dottedMinSize + iconWidth) {
                int dotDirection = rightToLeft ? -1 : 1;
                float xOrigin = firstLineX + walkDotRadius * dotDirection;
                while ((xOrigin - firstLineX) * dotDirection < lineLength) {
                    c.drawCircle(xOrigin, startY, walkDotRadius, linePaint);
                    xOrigin += walkDotStep * dotDirection;
                }

            } else {
                c.drawLine(firstLineX, startY, firstLineEndX, startY, linePaint);
            }

            // The waiting stretch runs from the travel line's end to the end of the drawable
            // width. It changes linePaint's colour, which the icon draw below then uses.
            if (this.waitTime > 0) {
                linePaint.setColor(ContextCompat.getColor(getContext(), de.talnolor.common.R.color.haf_bargraph_waiting));
                c.drawLine(firstLineEndX, startY, waitLineEndX, startY, linePaint);
            }

            if (icon != null) {
                // In right-to-left layouts the icon ends at x and is centred on the line.
                // Otherwise it is centred in the segment's space, just below the stroke.
                if (rightToLeft) {
                    c.drawBitmap(icon, x - iconWidth, startY - icon.getHeight() / 2, null);
                } else {
                    c.drawBitmap(
                            icon,
                            getTextX(iconWidth),
                            startY + strokeWidth / 2 + signetPaddingVertical,
                            linePaint
                    );
                }
            }

            if (drawable != null) {
                int top = startY - iconMinHeight / 2;
                // The multiplication binds before the modulo, so the offset is (direction × width)
                // mod 2 plus half the width. In left-to-right layouts a width of 15 gives 8 and a
                // width of 14 gives 7.
                int left = firstLineEndX - ((rightToLeft ? -1 : 1) * iconMinWidth % 2 + iconMinWidth / 2);
                int right = left + iconMinWidth;
                int bottom = top + iconMinHeight;

                drawable.setBounds(left, top, right, bottom);
                drawable.draw(c);
            }

            // The signet is drawn only in signet mode and only for a non-empty label.
            if (!bulletStyleWithSignets || label == null || "".equals(label)) {
                return;
            }

            // The signet is skipped if it does not fit, unless this is the last segment.
            if (getRequiredWidth() > allocatedWidth && next != null)
                return;

            // The width is measured from the label, and the height comes from the renderer set up
            // in bind.
            float signetWidth = signet.measureWidth(label);
            float signetHeight = signet.getHeight();

            // The signet is right-aligned at x in right-to-left layouts and centred by getTextX
            // otherwise. It is dropped if it would cross the left or right padding.
            if (rightToLeft) {
                signetBounds.right = x;
                signetBounds.left = signetBounds.right - signetWidth;
                if (signetBounds.left < getPaddingLeft()) {
                    return;
                }
            } else {
                signetBounds.left = getTextX((int) signetWidth);
                signetBounds.right = signetBounds.left + signetWidth;
                if (signetBounds.right > getWidth() - getPaddingRight()) {
                    return;
                }
            }

            // The signet sits directly under the stroke.
            signetBounds.top = getPaddingTop() + getBarStrokeWidth();
            signetBounds.bottom = signetBounds.top + signetHeight;
            signet.draw(c, label, signetBounds);
        }

        public final int getTextX(int width) {
            // Centres a width inside the allocation, minus the gap when another segment follows,
            // and never returns an offset left of x. With 100 px, a width of 40 and a gap of 8, it
            // returns x plus 26.
            int x = allocatedWidth - width;
            if (next != null) { // subtract distance between end of line and end of remaining space.
                x -= getResources().getDimensionPixelSize(de.talnolor.common.R.dimen.haf_route_diagram_bar_style_icon_padding);
            }
            x = Math.max(0, x / 2);
            return this.x + x;
        }

        @Override
        public void bind(Section l) {
            super.bind(l);
            SignetRenderer.Builder builder = new SignetRenderer.Builder(getContext());
            // The renderer takes the background colour, text colour and secondary colour collected
            // by super.bind, along with the destination and the minimum sizes.
            builder.setColors(iconOffsetX, textColor, iconOffsetY);
            builder.destination = destination;
            builder.minWidth = signetMinWidth;
            builder.minHeight = signetMinHeight;
            builder.transparent = signetsTransparent;
            signet = new SignetRenderer(getContext(), builder);
            // Horizontal padding is split evenly between the two sides, and signetMargin is used
            // as the bottom padding.
            signet.setPadding(signetPaddingHorizontal / 2, signetPaddingVertical, signetPaddingHorizontal / 2, signetMargin);
            signet.setTextSize(signetTextSize);
        }

        @Override
        public void setNext(Segment next) {
            super.setNext(next);
            signet.setPadding(signetPaddingHorizontal / 2, signetPaddingVertical, signetPaddingHorizontal / 2, signetMargin);
        }

        @Override
        public int getRequiredWidth() {
            // Returns 0 when no signet would be drawn, so width distribution adds no text interval
            // for such segments.
            if (!bulletStyleWithSignets || label == null || label.length() == 0) return 0;
            return (int) signet.measureWidth(label);
        }

        public final int getBarStrokeWidth() {
            return (int) strokeWidth;
        }
    }

    public class BarStyleSegment extends Segment {

        public Rect textBounds = new Rect();
        public int textWidth;

        @Override
        public void drawSegment(Canvas c) {
            // The bar centre is half the shared icon height plus the extra bar height, below the
            // top padding and shifted down by the stroke.
            int y = (int) (getPaddingTop() + (productIconMinHeight + barAddHeight) / 2 + strokeWidth);
            int barWidth = allocatedWidth;
            // As in bullet style, the travel part takes its share of minutes. With 100 px, 45
            // minutes of travel and 15 of wait, the bar is 75 px wide.
            if (waitTime != 0) barWidth = allocatedWidth * duration / (duration + waitTime);
            // In right-to-left layouts the travel bar ends at x and the waiting bar lies to its
            // left, so the order matches time order read from the right.
            if (rightToLeft) {
                int lineStart = x - barWidth;
                drawBar(c, linePaint, lineStart, 2, x, baseColor, y);
                if (waitTime != 0) {
                    drawBar(c, linePaint, x - allocatedWidth, 2, lineStart,
                            ContextCompat.getColor(getContext(), de.talnolor.common.R.color.haf_bargraph_waiting), y);
                }
            } else {
                int lineEnd = x + barWidth;
                drawBar(c, linePaint, x, 2, lineEnd, baseColor, y);
                if (waitTime != 0) {
                    drawBar(c, linePaint, lineEnd, 2, x + allocatedWidth,
                            ContextCompat.getColor(getContext(), de.talnolor.common.R.color.haf_bargraph_waiting), y);
                }
            }

            if (icon != null) {
                if (rightToLeft) {
                    // The icon sits at the segment's leading edge, centred on y using the shared
                    // icon height, so icons in all segments line up.
                    c.drawBitmap(icon, x - iconWidth, y - (productIconMinHeight / 2), null);
                } else {
                    c.drawBitmap(icon, x, y - (productIconMinHeight / 2), null);
                }
            }

            if (label != null) {
                textPaint.getTextBounds(label, 0, label.length(), textBounds);
                int labelWidth = textBounds.width();
                int labelHeight = textBounds.height();

                // The label is drawn after the icon only if it fits in the remaining width.
                // Otherwise it is omitted rather than clipped.
                if (allocatedWidth - iconWidth > labelWidth) {
                    if (rightToLeft) {
                        c.drawText(label, x - iconWidth - labelWidth, y + labelHeight / 2, textPaint);
                    } else {
                        c.drawText(label, x + iconWidth, y + labelHeight / 2, textPaint);
                    }
                }
            }
        }

        @Override
        public int getRequiredHeight() {
            // Matches the space drawSegment uses: icon height, extra bar height and stroke.
            return (int) (productIconMinHeight + strokeWidth + barAddHeight);
        }

        @Override
        public int getRequiredWidth() {
            int requiredForIcon = iconWidth;
            // Text adds its width plus horizontal signet padding, and only when bind measured a
            // label.
            int requiredForText = this.textWidth > 0
                    ? this.textWidth + signetPaddingHorizontal
                    : 0;
            return requiredForIcon + requiredForText;
        }

        /**
         * Draws a filled block in the derived fill colour, then a top strip one stroke high in the
         * full colour. SINGLECOLOR replaces the given colour with the default in both passes.
         */
        public final void drawBar(Canvas c, Paint p, int left, int padding, int right, int color, int y) {
            if (colorMode == MainConfig.ColorMode.SINGLECOLOR) {
                p.setColor(TariffPriceUtils.deriveFillColor(ContextCompat.getColor(getContext(), R.color.haf_perl_default)));
            } else {
                p.setColor(TariffPriceUtils.deriveFillColor(color));
            }
            // The fill runs from the top padding to twice y, both inset by padding.
            c.drawRect(left, getPaddingTop() + padding, right, y * 2 - padding, p);

            if (colorMode == MainConfig.ColorMode.SINGLECOLOR) {
                p.setColor(ContextCompat.getColor(getContext(), R.color.haf_perl_default));
            } else {
                p.setColor(color);
            }

            // The strip drawn over the top of the fill marks the bar's upper edge.
            c.drawRect(left, getPaddingTop() + padding, right, getPaddingTop() + padding + strokeWidth, p);
        }

        @Override
        public void bind(Section l) {
            super.bind(l);
            // textPaint exists here because bar segments are created only in bar style. An empty
            // label leaves textWidth at 0.
            if (label != null && label.length() > 0) {
                textWidth = (int) textPaint.measureText(label);
            }
        }
    }

    /**
     * Holds the segments of the displayed connection and distributes the available width among them.
     */
    public class BarLayout implements WidthDistributor.Source {
        /**
         * Only shown sections become segments, in connection order, and each is linked to the
         * following one through setNext.
         */
        public Vector<Segment> segments = new Vector<>();
        public int totalWidth = 0;
        /**
         * Extra width added by getSegmentWidth for segments that have a shape drawable.
         */
        public final int minSegmentWidth = BarGraphProductsView.this.getContext().getResources().getDimensionPixelSize(de.talnolor.common.R.dimen.haf_hperl_min_width);

        public BarLayout() {
            // Waits below this percentage of the total are merged into travel. With the default of
            // 0, no wait is ever merged.
            int waitPercentToShow = AppConfig.instance.settings.getInt("OVERVIEW_WAIT_PERCENT_TO_SHOW", 0);
            for (int i = 0; i < connection.getSectionCount(); i++) {
                Section leg = connection.getSection(i);
                // All segments share one style, chosen by the view's barStyle flag.
                Segment segment = barStyle ? new BarStyleSegment() : new BulletStyleSegment();

                Connection connection = BarGraphProductsView.this.connection;
                // An unknown duration of -1 counts as 0 minutes. The two delay values are applied
                // around it, and the result is clamped at 0.
                int duration = TimeUtils.toMinutes(leg.getDuration() == -1 ? 0 : leg.getDuration()) - TariffTextFormatter.getDelay(connection, i, true);
                segment.duration = Math.max(duration + TariffTextFormatter.getDelay(connection, i, false), 0);

                // Only sections that are followed by another get a wait, measured in minutes
                // between the two times from the formatter and clamped at 0.
                int waitTime = i < connection.getSectionCount() - 1
                        ? TimeUtils.minutesBetween(
                        TariffTextFormatter.getTime(connection, i + 1, true),
                        TariffTextFormatter.getTime(connection, i, false)
                )
                        : 0;
                segment.waitTime = Math.max(waitTime, 0);

                // A hidden section adds its wait and travel minutes to the previous shown
                // segment's wait. If no segment is shown yet, or it is the last section, its
                // minutes are dropped.
                if (!TariffTextFormatter.isShownSection(BarGraphProductsView.this.connection, i)) {
                    if (segments.size() > 0 && i < BarGraphProductsView.this.connection.getSectionCount() - 1) {
                        Segment last = segments.lastElement();
                        last.waitTime += segment.waitTime + segment.duration;
                    }
                } else {
                    segment.bind(leg);
                    if (segments.size() > 0) {
                        segments.lastElement().setNext(segment);
                    }
                    segments.addElement(segment);
                }
            }
            // totalWidth is a sum of minutes, not pixels. It is the scale that distribution turns
            // into pixels.
            for (Segment s : segments) {
                totalWidth += s.duration + s.waitTime;
            }

            if (totalWidth > 0) {
                for (Segment s : segments) {
                    // Integer division truncates the percentage: with a total of 120 minutes, a
                    // 5-minute wait counts as 4 percent.
                    if (getTotalWidth() > 0 && (s.waitTime * 100 / getTotalWidth()) < waitPercentToShow) {
                        s.duration += s.waitTime;
                        s.waitTime = 0;
                    }
                }
            }
        }

        /**
         * Turns minutes into pixel widths. It sets a minimum width, builds sorted width intervals,
         * and then either splits the space directly on overflow or runs a best-first search over
         * interval choices. It ends by setting each segment's allocatedWidth and x. With zero
         * available width it does nothing.
         */
        public static void distributeWidths(BarLayout l) {
            if (l.getAvailableWidth() > 0) {
                BarGraphProductsView.BarLayout lay = l.getView().layout;
                WidthDistributor layoutCalculator = new WidthDistributor(lay, LayoutSettings.getInstance());
                int lastSegmentPos = lay.getSegmentCount() - 1;
                boolean bug = false;
                int[] w = null;

                BarLayout barLayout = (BarLayout) layoutCalculator.source;
                layoutCalculator.minWidth = barLayout.getView().minSectionWidth;
                // If even the minimum section width overflows the space, the last segment keeps
                // its own minimum and the rest share the remainder. With 300 px, four segments and
                // a last minimum of 120, the others drop to 60.
                if (layoutCalculator.minWidth * barLayout.getSegmentCount() > barLayout.getAvailableWidth()) {
                    int fullWidth = barLayout.getAvailableWidth() - layoutCalculator.getMinimumWidth(lastSegmentPos);
                    final int remainingSegments = barLayout.getSegmentCount() - 1;
                    if (remainingSegments > 0) {
                        layoutCalculator.minWidth = fullWidth / remainingSegments;
                    }
                }
                // Clamped to at least 1 so the calculator never sees a zero duration.
                layoutCalculator.totalDuration = Math.max(barLayout.getTotalWidth(), 1);
                int widthSum = 0;
                for (int i = 0; i < barLayout.getSegmentCount(); i++) {
                    widthSum += layoutCalculator.getMinimumWidth(i);
                }
                // Overflow means the minimum widths alone exceed the space. That case skips the
                // search and uses the direct split below.
                layoutCalculator.overflow = widthSum > barLayout.getAvailableWidth();

                ArrayList<WidthDistributor.Interval> intervalList = new ArrayList<>();
                for (int i = 0; i < barLayout.getSegmentCount(); i++) {
                    // In the overflow case, a last segment whose icons need more than minWidth
                    // gets no fixed interval, only a non-movable one at its icon width.
                    boolean last = i == barLayout.getSegmentCount() - 1 && barLayout.getSegmentWidth(i) > layoutCalculator.minWidth;
                    if (layoutCalculator.overflow) {

                        // Overflow case: each segment has a fixed interval at minWidth, plus an
                        // icon-width interval when the icons need more.
                        if (!last) {
                            intervalList.add(layoutCalculator.new Interval(i, barLayout.getSegmentOffset(i), layoutCalculator.minWidth, false));
                        }
                        if (barLayout.getSegmentWidth(i) > layoutCalculator.minWidth) {
                            intervalList.add(layoutCalculator.new Interval(i, barLayout.getSegmentOffset(i), barLayout.getSegmentWidth(i), !last));
                        }

                    } else {
                        // Each segment always has a fixed interval at its minimum width. It gets a
                        // movable one at its required width when that is larger, or when it has no
                        // icons but needs more than minWidth.
                        intervalList.add(layoutCalculator.new Interval(i, barLayout.getSegmentOffset(i), layoutCalculator.getMinimumWidth(i), false));
                        if (barLayout.getSegmentRequiredWidth(i) > layoutCalculator.getMinimumWidth(i) || barLayout.getSegmentWidth(i) == 0 && barLayout.getSegmentRequiredWidth(i) > layoutCalculator.minWidth) {
                            intervalList.add(layoutCalculator.new Interval(i, barLayout.getSegmentOffset(i), barLayout.getSegmentRequiredWidth(i), true));
                        }
                    }
                }
                // The search walks intervals in this sorted order and only looks forward from a
                // state's interval position.
                Collections.sort(intervalList, new IntervalComparator(layoutCalculator));
                layoutCalculator.intervals = intervalList.toArray(new WidthDistributor.Interval[intervalList.size()]);

                ArrayList<Integer> pIndices = new ArrayList<>();

                for (int j = 0; j < barLayout.getSegmentCount(); j++) {
                    pIndices.add(j);
                }
                // previous and next link the segment indices in comparator order as a chain, with
                // -1 at both ends.
                Collections.sort(pIndices, new SegmentOrderComparator(layoutCalculator));
                layoutCalculator.previous = new int[barLayout.getSegmentCount()];
                layoutCalculator.next = new int[barLayout.getSegmentCount()];
                Arrays.fill(layoutCalculator.previous, -1);
                Arrays.fill(layoutCalculator.next, -1);
                for (int i = 0; i < pIndices.size() - 1; i++) {
                    layoutCalculator.previous[pIndices.get(i + 1)] = pIndices.get(i);
                    layoutCalculator.next[pIndices.get(i)] = pIndices.get(i + 1);
                }

                layoutCalculator.solution = null;
                // The last segment gets the larger of its minimum and an equal share. Each earlier
                // slot gets the remainder divided by the number of slots left. With 300 px, three
                // segments and a last minimum of 120, the widths are 90, 90 and 120.
                if (layoutCalculator.overflow) {

                    int segmentCount = barLayout.getSegmentCount();
                    w = new int[segmentCount];
                    w[lastSegmentPos] = Math.max(layoutCalculator.getMinimumWidth(lastSegmentPos), barLayout.getAvailableWidth() / segmentCount);
                    int j = barLayout.getAvailableWidth();
                    for (int i = segmentCount - 2; i >= 0; i--) {
                        j -= w[i + 1];
                        w[i] = j / (i + 1);
                    }
                } else {
                    // Best-first search: states ordered by StateComparator are expanded until one
                    // has no open segments left.
                    layoutCalculator.queue = new PriorityQueue<>(barLayout.getSegmentCount(), new StateComparator(layoutCalculator));
                    layoutCalculator.queuedCount = 0;
                    WidthDistributor.State n = layoutCalculator.new State();
                    while (!n.openSegments.isEmpty()) {
                        // From the current state, later intervals of still-open segments are tried
                        // as the next width choice.
                        for (int i = n.intervalPosition + 1; i < layoutCalculator.intervals.length; i++) {
                            final boolean containsI = n.openSegments.get(layoutCalculator.intervals[i].index);

                            if (!containsI) continue;

                            boolean splitMovable = n.remainingDuration > 0
                                    && layoutCalculator.isSplittable(n.remainingWidth, n.remainingDuration, layoutCalculator.intervals[i].width, layoutCalculator.intervals[i].duration);
                            // A splittable interval takes a proportional share of the remaining
                            // pixels. For example, 30 minutes out of 60 remaining, with 200 px
                            // left, gives 100 px. Otherwise it takes the interval's own width.
                            int ac = splitMovable
                                    ? barLayout.getSegmentOffset(layoutCalculator.intervals[i].index) * n.remainingWidth / n.remainingDuration
                                    : layoutCalculator.intervals[i].width;
                            WidthDistributor.State layoutState = layoutCalculator.new State(n, i, ac);
                            // States that would use more than the available width are discarded.
                            if (layoutState.remainingWidth >= 0) {
                                layoutCalculator.queue.add(layoutState);
                                layoutCalculator.queuedCount++;
                            }

                            // stop at a split interval or at one that is not movable
                            if (splitMovable || !layoutCalculator.intervals[i].movable) {
                                break;
                            }
                        }
                        // If no state is left to expand there is no solution. w stays null, so
                        // segments keep their old positions and widths.
                        if (layoutCalculator.queue.isEmpty()) {
                            bug = true;
                            break;
                        }
                        n = layoutCalculator.queue.remove();
                    }

                    if (!bug) {
                        layoutCalculator.solution = new WidthDistributor.State[barLayout.getSegmentCount()];
                        w = new int[barLayout.getSegmentCount()];
                        // The final state's parent chain holds one chosen width per segment. It is
                        // followed back until the root, whose intervalPosition is negative.
                        while (n.intervalPosition >= 0) {
                            layoutCalculator.solution[n.index] = n;
                            w[n.index] = n.width;
                            n = n.parent;
                        }
                    }
                }

                if (w != null) {
                    // Segments are placed side by side from the left padding, or from the right
                    // padding in right-to-left layouts, where x is each segment's right edge.
                    int x = l.getView().getPaddingLeft();
                    int toRight = l.getView().getWidth() - l.getView().getPaddingRight();
                    for (int i = 0; i < w.length; i++) {
                        l.segments.get(i).allocatedWidth = w[i];
                        if (l.getView().rightToLeft) {
                            l.segments.get(i).x = toRight;
                            toRight -= w[i];
                        } else {
                            l.segments.get(i).x = x;
                            x += w[i];
                        }
                    }

                    if (AppFlags.isDebug()) {
                        layoutCalculator.printDebug();
                    }
                }
            }
        }

        public int getSegmentWidth(int i) {
            // Pixels needed for the icon and the shape, plus minSegmentWidth when a shape drawable
            // exists.
            return segments.get(i).iconWidth + segments.get(i).iconMinWidth + (segments.get(i).drawable == null ? 0 : minSegmentWidth);
        }

        public int getSegmentOffset(int i) {
            // Total minutes of a segment, travel plus wait, which decide its proportional share.
            return segments.get(i).duration + segments.get(i).waitTime;
        }

        public int getSegmentRequiredWidth(int i) {
            return segments.get(i).getRequiredWidth();
        }

        public int getSegmentCount() {
            return segments.size();
        }

        public int getTotalWidth() {
            // Uses the summed minutes, unless proportional layout is off and selectedIndex is at
            // least as large, in which case selectedIndex is returned instead.
            return totalWidth > BarGraphProductsView.this.selectedIndex || LayoutSettings.getInstance().proportional ? totalWidth : BarGraphProductsView.this.selectedIndex;
        }

        public int getAvailableWidth() {
            // Inner width of the view. It is 0 before the first layout, which makes
            // distributeWidths a no-op.
            return BarGraphProductsView.this.getWidth() - BarGraphProductsView.this.getPaddingLeft() - BarGraphProductsView.this.getPaddingRight();
        }

        private BarGraphProductsView getView() {
            return BarGraphProductsView.this;
        }

    }

}
