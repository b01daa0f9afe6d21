package de.rendavia.mticket.model.receipt;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's answer to a receipt request: the receipts made.
 */
public class ReceiptResponse {

    private List<ReceiptEntry> entries;

    public List<ReceiptEntry> getEntries() {
        return entries == null ? new ArrayList<ReceiptEntry>() : entries;
    }
}
