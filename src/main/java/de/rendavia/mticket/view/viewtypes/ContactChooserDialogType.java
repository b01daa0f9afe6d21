/*
 * Builds the dialog in which a user picks either manual entry or the address book, and caches it
 * for the field. Both buttons report to this object as the click listener, so the subclass's
 * onClick has to tell them apart by the button code.
 */
package de.rendavia.mticket.view.viewtypes;

import android.app.AlertDialog;
import android.content.DialogInterface;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.view.FormView;

public abstract class ContactChooserDialogType extends CheckboxField implements DialogInterface.OnClickListener {

    private AlertDialog dialog;

    public ContactChooserDialogType(FormView fieldView) {
        super(fieldView);
    }

    public AlertDialog createAlertDialog() {
        // The dialog is built on the first call only; later calls return the same instance.
        if (dialog == null) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(getContext2());

            builder.setTitle(getFieldModel().getText());
            builder.setTitle(null);
            builder.setMessage(getContext2().getResources().getString(R.string.contact_chooser_title));

            builder.setPositiveButton(R.string.contact_chosser_insert_manually, this);
            builder.setNegativeButton(R.string.contact_chooser_address_book, this);

            dialog = builder.create();
            // A tap outside the dialog does not close it, so the user has to choose one of the two
            // buttons.
            dialog.setCanceledOnTouchOutside(false);
        }

        return dialog;
    }

}
