/*
 * A text view that strokes its border over its text on every draw pass.
 */
package de.rendavia.mticket.view.ticket;

import android.content.Context;
import android.graphics.Canvas;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text of a ticket header, in its frame.
 */
public class TextHeaderView extends AppCompatTextView {

    private final BorderStyle border;

    public TextHeaderView(Context context, BorderStyle border) {
        super(context);
        this.border = border;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The text is drawn first so the frame ends on top of it.
        super.onDraw(canvas);
        border.draw(this, canvas);
    }
}
