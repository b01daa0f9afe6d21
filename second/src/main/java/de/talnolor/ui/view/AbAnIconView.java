package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import de.talnolor.common.R;

import app.core.util.TariffPriceUtils;

/**
 * Draws a start icon in the upper quarter and a destination icon in the lower quarter, joined by a
 * vertical connector bar.
 */
public class AbAnIconView extends View {

    public int startIconRes, destIconRes;
    public int startIconX, startIconY;
    public int destIconY;

    public int connectorColorRes;
    public int connectorPaddingVertical;
    public int connectorWidth;
    public Rect connectorRect;
    public Paint connectorPaint;
    public boolean showConnector;

    public Bitmap startIconBitmap, destIconBitmap;

    public AbAnIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read view attributes
        startIconRes = de.talnolor.android.R.drawable.haf_ic_loc_start;
        destIconRes = de.talnolor.android.R.drawable.haf_ic_loc_dest;
        connectorColorRes = R.color.haf_aban_connector_color;
        connectorWidth = (int) getResources().getDimension(R.dimen.haf_aban_connector_width);
        TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.AbAnIconView, 0, 0);
        try {
            // Styleable indices 0..3 are read directly; each falls back to the default set above
            // when the attribute is absent.
            startIconRes = ta.getResourceId(2, startIconRes);
            destIconRes = ta.getResourceId(3, destIconRes);
            connectorColorRes = ta.getResourceId(0, connectorColorRes);
            connectorWidth = ta.getDimensionPixelSize(1, connectorWidth);
        } finally {
            // Recycled in finally so the TypedArray is returned even if a lookup throws.
            ta.recycle();
        }

        // connector bounds, set in onDraw
        connectorRect = new Rect();

        // Convert DimenRes
        Resources res = getContext().getResources();

        // Get bitmaps
        startIconBitmap = TariffPriceUtils.toBitmap(ContextCompat.getDrawable(getContext(), startIconRes));
        destIconBitmap = TariffPriceUtils.toBitmap(ContextCompat.getDrawable(getContext(), destIconRes));

        // Connector padding (distance from icons)
        connectorPaddingVertical = res.getDimensionPixelSize(R.dimen.haf_aban_connector_padding_vertical);

        // Connector paint
        connectorPaint = new Paint();
        connectorPaint.setColor(ContextCompat.getColor(getContext(), connectorColorRes));
    }

    @Override
    public void onDraw(Canvas canvas) {
        int viewW = getWidth();
        int viewH = getHeight();
        int centerX = viewW / 2;
        // Quarter height, so icon centres sit at 1/4 and 3/4 of the view. Example: height 200
        // gives centres at 50 and 150.
        int centerY = viewH / 4;

        // set icon positions
        int iconW = startIconBitmap.getWidth();
        int iconH = startIconBitmap.getHeight();
        // The destination icon reuses the start icon's size and x, so both drawables are expected
        // to share dimensions.
        startIconX = centerX - (iconW / 2);
        startIconY = centerY - (iconH / 2);
        destIconY = centerY * 3 - (iconH / 2);

        // set connector size and position
        int cHalfW = connectorWidth / 2;
        int connTop, connBottom;
        connTop = startIconY + iconH + connectorPaddingVertical;
        connBottom = destIconY - connectorPaddingVertical;
        connectorRect.set(centerX - cHalfW, connTop, centerX - cHalfW + connectorWidth, connBottom);
        // The connector is hidden when its width is zero or the gap between icons is 5 px or less,
        // which avoids a stub or inverted rectangle on short views.
        showConnector = connectorWidth > 0 && connBottom - connTop > 5;

        // draw connector
        super.onDraw(canvas);

        // The connector is drawn before the icons so the icons paint over its ends.
        if (showConnector)
            canvas.drawRect(connectorRect, connectorPaint);

        // draw start and dest icons
        canvas.drawBitmap(startIconBitmap, startIconX, startIconY, null);
        canvas.drawBitmap(destIconBitmap, startIconX, destIconY, null);
    }

    @Override
    public int getSuggestedMinimumHeight() {
        // Minimum height is two icons plus connector padding on both ends, leaving no room for the
        // connector itself.
        int biHeight = startIconBitmap.getHeight();

        // Get icons size...
        int iconsHeight = biHeight * 2;
        // Add padding of the connector
        iconsHeight += connectorPaddingVertical * 2;

        return Math.max(iconsHeight, super.getSuggestedMinimumHeight());
    }

    @Override
    public int getSuggestedMinimumWidth() {
        int biWidth = startIconBitmap.getWidth();
        return Math.max(Math.max(biWidth, connectorWidth), super.getSuggestedMinimumWidth());
    }

    /**
     * Measure the view and its content to determine the measured width and the
     * measured height. This method is invoked by {@link #measure(int, int)} and
     * should be overridden by subclasses to provide accurate and efficient
     * measurement of their contents.
     * <p>
     * <strong>CONTRACT:</strong> When overriding this method, you
     * <em>must</em> call {@link #setMeasuredDimension(int, int)} to store the
     * measured width and height of this view. Failure to do so will trigger an
     * <code>IllegalStateException</code>, thrown by
     * {@link #measure(int, int)}. Calling the superclass'
     * {@link #onMeasure(int, int)} is a valid use.
     * </p>
     * <p>
     * The base class implementation of measure defaults to the background size,
     * unless a larger size is allowed by the MeasureSpec. Subclasses should
     * override {@link #onMeasure(int, int)} to provide better measurements of
     * their content.
     * </p>
     * <p>
     * If this method is overridden, it is the subclass's responsibility to make
     * sure the measured height and width are at least the view's minimum height
     * and width ({@link #getSuggestedMinimumHeight()} and
     * {@link #getSuggestedMinimumWidth()}).
     * </p>
     *
     * @param widthMeasureSpec  horizontal space requirements as imposed by the parent.
     *                          The requirements are encoded with
     *                          {@link android.view.View.MeasureSpec}.
     * @param heightMeasureSpec vertical space requirements as imposed by the parent.
     *                          The requirements are encoded with
     *                          {@link android.view.View.MeasureSpec}.
     * @see #getMeasuredWidth()
     * @see #getMeasuredHeight()
     * @see #setMeasuredDimension(int, int)
     * @see #getSuggestedMinimumHeight()
     * @see #getSuggestedMinimumWidth()
     * @see android.view.View.MeasureSpec#getMode(int)
     * @see android.view.View.MeasureSpec#getSize(int)
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minh = getSuggestedMinimumHeight();
        int minw = getSuggestedMinimumWidth();
        int dw = minw;
        int dh = minh;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize =  MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize =  MeasureSpec.getSize(heightMeasureSpec);
        switch(widthMode){
            case MeasureSpec.AT_MOST:
                // AT_MOST uses the content minimum, clipped to the limit, rather than filling the
                // available space.
                dw = Math.min(minw, widthSize);
                break;
            case MeasureSpec.EXACTLY:
                dw = widthSize;
                break;
            // UNSPECIFIED keeps the suggested minimum.
            case MeasureSpec.UNSPECIFIED:
                // don't change the size
        }
        switch(heightMode){
            case MeasureSpec.AT_MOST:
                dh = Math.min(minh, heightSize);
                break;
            case MeasureSpec.EXACTLY:
                dh = heightSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                // don't change the size
        }

        setMeasuredDimension(dw, dh);
    }

}
