/*
 * Finds the clickable span under a touch and fires it when the finger lifts. onTouchEvent moves
 * the touch point into layout coordinates, turns that into a character offset, and looks up spans
 * there. Any touch that does not land on a link returns false.
 */
package app.core.ui.text;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Makes the links (clickable spans) of a text view react to a tap, without making the text
 * scroll or selectable as LinkMovementMethod does; a tap beside a link goes to the view itself.
 */
public class ClickableMovementMethod extends BaseMovementMethod {

    /**
     * Made on the first getInstance call and then handed to every caller.
     */
    private static ClickableMovementMethod instance;

    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new ClickableMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return false;
        }
        // Moves the point from view to layout coordinates, e.g. x 120 with 16 left padding and no
        // scroll gives 104.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) {
            return false;
        }
        int line = layout.getLineForVertical(y);
        // Without this check, points past either end of a line would map to its first or last
        // character and could hit a link there.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return false;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
        if (links.length == 0) {
            return false;
        }
        // Down also returns true, so both halves of the tap count as handled; only up clicks the
        // first span.
        if (action == MotionEvent.ACTION_UP) {
            links[0].onClick(widget);
        }
        return true;
    }

    @Override
    public void initialize(TextView widget, Spannable text) {
        widget.setFocusable(false);
    }
}
