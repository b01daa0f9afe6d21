/*
 * Dialog button listener that picks its behaviour by an int type: type 0 goes through
 * PurchaseConfirmationDialog.onDismissClick, and any other type dismisses directly, so each click
 * closes the dialog.
 */
package de.rendavia.mticket.dialog;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int type;

    public DialogClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0:
                PurchaseConfirmationDialog.onDismissClick(dialog, which);
                break;
            default:
                dialog.dismiss();
        }
    }

}
