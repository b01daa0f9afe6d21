/*
 * Draws a soft shadow behind a ticket-shaped layout. buildMask traces a rectangle with a
 * semicircular notch cut into its left edge and fills it in translucent black on an alpha-only
 * bitmap. It then blurs that bitmap with RenderScript, and onDraw paints it beneath the children.
 * The mask is rebuilt on every size change because the shape depends on the view size. The first
 * build, called from init, runs while the size is still zero and creates no bitmap.
 */
package de.rendavia.mticket.fragment.ticketlist;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import styleable.TicketStyleables;

public class TicketBackground extends RelativeLayout
{
    /**
     * The SRC_IN black filter turns every painted pixel black, and init lowers the alpha to 0x33
     * (51 of 255) so the shadow stays faint.
     */
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Bitmap maskBitmap;
    private Canvas maskCanvas;
    private Path blurPath; // mask
    // radius of the notch cut into the left edge
    private int cornerRadius;
    private int blurRadius = 0;
    /*
        top offset of the shape; also sets the side insets and the blur radius
     */
    private int notchSize = 0;
    private int leftInset = 0;
    private int rightInset = 0;
    private int bottomPadding = 0;
    private int bottomOffset;

    public TicketBackground(Context context)
    {
        super(context);
        // A ViewGroup skips onDraw unless told it draws, and the mask is painted there.
        setWillNotDraw(false);
        init();
    }

    public TicketBackground(final Context context, @Nullable final AttributeSet attrs)
    {
        super(context, attrs);
        setWillNotDraw(false);

        final TypedArray array = context.getTheme().obtainStyledAttributes(
                attrs, TicketStyleables.TICKET_BACKGROUND, 0, 0);

        try
        {
            // Read before init, because init derives the insets and blur radius from notchSize;
            // each dimension defaults to 1 px when unset. The one-argument constructor skips this,
            // so notchSize, the insets and the blur radius stay 0.
            notchSize = (int) array.getDimension(1, 1.0F);
            bottomPadding = (int) array.getDimension(0, 1.0F);
            bottomOffset = (int) array.getDimension(2, 1.0F);
        }
        finally
        {
            array.recycle();
        }

        init();
    }

    public void init()
    {
        maskPaint.setColorFilter(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN));
        maskPaint.setAlpha(0x33);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        rightInset = leftInset = notchSize;

        // 16.5 dp in pixels, for example 33 px at density 2.
        cornerRadius = (int) (getContext().getResources().getDisplayMetrics().density * 16.5f);
        blurRadius = notchSize;

        buildMask();
    }

    public void buildMask()
    {
        int width = getWidth();
        int height = getHeight();

        // A zero size leaves the bitmap unset, so only the path is built.
        if (width * height > 0)
        {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
            maskCanvas = new Canvas(maskBitmap);
        }

        // ticket
        {
            float leftPtOfTicket;
            float rightPtOfTicket;
            float cornerRadius = this.cornerRadius;
            float topPtOfTicket;
            float topPtOfListHeader = 0f;
            float bottomPtOfTicket;

            float bottomPtOfList;
            int ticketHeight;

            float notchSizeSqrt2First = notchSize / 3f;
            float notchSizeSqrt2Second = notchSize / 1.5f;


            // define top, left, right, bottom bounds of the
            // designed ticket

            // ticket's top boundary
            topPtOfTicket = notchSize; // +  0
            topPtOfListHeader = topPtOfTicket - topPtOfListHeader;

            // Example: height 300, width 400, notchSize 30, cornerRadius 33, bottomOffset and
            // bottomPadding 0. This gives ticketHeight 270, left edge 20, right edge 380, notch
            // bottom 218 and list bottom 320, which is 20 px below the view and is clipped.
            ticketHeight = (getHeight() - bottomOffset) - notchSize - bottomPadding;

            // ticket's left boundary
            leftPtOfTicket = leftInset - notchSizeSqrt2First;

            // ticket's right boundary
            rightPtOfTicket = getWidth() - rightInset + notchSizeSqrt2First;

            // bottom of the notch arc
            bottomPtOfTicket = cornerRadius + notchSizeSqrt2Second + (ticketHeight / 2F + notchSize);

            bottomPtOfList = getHeight() - bottomPadding + notchSizeSqrt2Second;


            // define the blur path of the background
            {
                // ticket start point
                blurPath = new Path();
                blurPath.reset();

                blurPath.moveTo(leftPtOfTicket, topPtOfListHeader);
                blurPath.lineTo(rightPtOfTicket, topPtOfListHeader);
                blurPath.lineTo(rightPtOfTicket, bottomPtOfList);
                blurPath.lineTo(leftPtOfTicket, bottomPtOfList);

                blurPath.lineTo(leftPtOfTicket, bottomPtOfTicket);
                // With the example values the oval spans x -13 to 53 and y 152 to 218. Starting at
                // 90 degrees and sweeping -180 runs from its bottom through its right side to its
                // top, so the edge bulges inward as a notch centred at y 185.
                blurPath.arcTo(new RectF((int)(leftPtOfTicket - cornerRadius), (int)(ticketHeight / 2F + topPtOfTicket - cornerRadius + notchSizeSqrt2Second), (int) (cornerRadius + leftPtOfTicket), (int) (bottomPtOfTicket)), 90, -180, false);
                blurPath.lineTo(leftPtOfTicket, topPtOfListHeader);
                blurPath.close();
            }
        }

        if (maskCanvas != null)
        {
            maskCanvas.drawPath(blurPath, maskPaint);

            final RenderScript rs = RenderScript.create(getContext());

            final ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8(rs));

            final Allocation tmpIn = Allocation.createFromBitmap(rs, maskBitmap);
            final Allocation tmpOut = Allocation.createTyped(rs, tmpIn.getType());

            // ScriptIntrinsicBlur accepts radii from just above 0 up to 25, so a radius outside 1
            // to 25 keeps the intrinsic's default radius.
            if (blurRadius > 0 && blurRadius <= 25)
            {
                theIntrinsic.setRadius(blurRadius);
            }

            theIntrinsic.setInput(tmpIn);
            theIntrinsic.forEach(tmpOut);
            // The blurred result overwrites the mask in place, and every RenderScript object is
            // destroyed because a new context is created on each build.
            tmpOut.copyTo(maskBitmap);

            tmpIn.destroy();
            tmpOut.destroy();
            theIntrinsic.destroy();
            rs.destroy();
        }
    }

    @Override public void onDraw(final Canvas canvas)
    {
        super.onDraw(canvas);

        if (maskBitmap != null)
        {
            // onDraw runs before the children are drawn, so the shadow lies under them.
            canvas.drawBitmap(maskBitmap, 0.0F, 0.0F, null);
        }
    }

    @Override public void onSizeChanged(final int w, final int h, final int oldw, final int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);

        // Every coordinate comes from getWidth and getHeight, so the mask must be rebuilt for the
        // new size.
        buildMask();
    }
}
