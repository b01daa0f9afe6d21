/*
 * Keeps a parsed colour and a dp width, and strokes a rectangle along the edges of the view it is
 * given; TextHeaderView calls draw after its text.
 */
package de.rendavia.mticket.view.ticket;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import de.rendavia.mticket.common.ColorParser;

/**
 * The frame a ticket header element draws around itself: colour and width (in dp); width 0 draws
 * none.
 */
public class BorderStyle {

    private final int color;
    private final int widthDp;

    public BorderStyle(String color, int widthDp) {
        this.color = ColorParser.parseColor(color);
        this.widthDp = widthDp;
    }

    public void draw(View view, Canvas canvas) {
        if (widthDp <= 0) {
            return;
        }
        // The dp width becomes pixels: 2 dp at density 3 gives a 6 px stroke.
        float width = widthDp * view.getResources().getDisplayMetrics().density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        // A stroke is centred on its path, so insetting by half the width keeps all 6 px of the
        // line inside the view instead of losing the outer half at the edge.
        canvas.drawRect(width / 2, width / 2, view.getWidth() - width / 2, view.getHeight() - width / 2, paint);
    }
}
