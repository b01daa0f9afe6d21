package de.rendavia.mticket.ticket.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.model.ticket.TicketDetails;

/**
 * A ticket screen's header that keeps itself: it builds its rows from the ticket's template
 * (TicketHeaderFactory) on each update and lets its animations go on release.
 */
public class TicketHeaderView extends LinearLayout {

    public TicketHeaderView(Context context) {
        this(context, null);
    }

    public TicketHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void update(BaseTicketMeta meta, TicketDetails details) {
        removeAllViews();
        addView(TicketHeaderFactory.INSTANCE.createTicketHeader(getContext(), meta, details));
    }

    public void release() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).clearAnimation();
        }
        removeAllViews();
    }
}
