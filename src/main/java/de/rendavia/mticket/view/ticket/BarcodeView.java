package de.rendavia.mticket.view.ticket;

import android.content.Context;

import de.rendavia.mticket.model.ticket.TicketHeaderBarcode;

/**
 * The live part of a valid ticket's header: its text and the time it stays valid, counting down.
 */
public class BarcodeView extends TickingHeaderView {

    private final TicketHeaderBarcode barcode;
    private final long end;

    public BarcodeView(Context context, TicketHeaderBarcode barcode, long end, BorderStyle border) {
        super(context, border);
        this.barcode = barcode;
        this.end = end;
    }

    @Override
    CharSequence currentText(long now) {
        String text = barcode.getText() == null ? "" : barcode.getText() + " ";
        return text + duration(end - now);
    }
}
