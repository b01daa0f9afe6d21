/*
 * Base for form fields that are edited in a pop-up dialog. A click on the field shows a dialog
 * that is built once and cached until resetDialog. After it is shown, its positive and negative
 * buttons are rebound to send their clicks to onClick. That method commits the subclass's
 * getValue2 through updateValue and closes the dialog unless a validation error should keep it
 * open. The field row itself is the default layout with the field text as label.
 */
package de.rendavia.mticket.view.viewtypes;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.viewholder.BaseViewHolder;
import de.rendavia.mticket.view.viewholder.TextInputViewHolder;

public abstract class DialogViewType extends ViewType implements DialogInterface.OnClickListener {

    /**
     * Tracks whether the cached dialog's buttons have their own listeners yet. resetDialog clears
     * it together with the dialog.
     */
    private boolean buttonsBound = false;

    private Dialog dialog;

    public DialogViewType(FormView fieldView) {
        this(fieldView, true);
    }

    public DialogViewType(FormView fieldView, boolean isEditable) {
        super(fieldView, isEditable);
    }

    /**
     * The value the dialog currently shows. onClick passes it to updateValue on confirm.
     */
    public abstract String getValue2();

    @Override
    public void handleClick(BaseViewHolder viewHolder) {
        showDialog();
    }

    public Dialog getDialog() {
        if (dialog == null) {
            dialog = createDialog();
        }

        return dialog;
    }

    /**
     * Forces the next getDialog or showDialog to build a new dialog, for example after the field's
     * content has changed.
     */
    public void resetDialog() {
        dialog = null;
        buttonsBound = false;
    }

    /**
     * An alert dialog with what setupDialog puts in it.
     */
    public Dialog createDialog() {
        return setupDialog(new AlertDialog.Builder(getContext2())).create();
    }

    /**
     * Adds the field's content and buttons to the dialog it builds.
     */
    public AlertDialog.Builder setupDialog(final AlertDialog.Builder builder) {
        return builder;
    }

    public void showDialog() {
        Dialog dialog = getDialog();

        if (dialog != null) {
            // Shows the dialog before looking up its views, because an AlertDialog creates its
            // buttons only once it is shown.
            dialog.show();

            // Hides any error message left over from the last time the dialog was open.
            TextView errorView = (TextView) dialog.findViewById(R.id.dialog_error);
            if (errorView != null) {
                errorView.setVisibility(View.GONE);
            }

            // Buttons are bound once per dialog; resetDialog clears the flag so a replacement
            // dialog gets its own listeners.
            if (!buttonsBound) {
                buttonsBound = true;

                Button positiveButton = (Button) dialog.findViewById(android.R.id.button1);
                if (positiveButton != null) {
                    // Replaces the AlertDialog's own handler, which always closes the dialog, so
                    // that a positive click with a validation error can keep it open.
                    positiveButton.setOnClickListener(new DialogButtonListener(dialog, this, DialogInterface.BUTTON_POSITIVE));
                }

                Button neutralButton = (Button) dialog.findViewById(android.R.id.button2);
                if (neutralButton != null) {
                    neutralButton.setOnClickListener(new DialogButtonListener(dialog, this, DialogInterface.BUTTON_NEGATIVE));
                }
            }
        } else {
            LogCat.e("DialogViewType", "showDialog: dialog == null");
        }
    }

    @Override
    public BaseViewHolder createViewHolder(LayoutInflater layoutInflater, ProductField productField) {
        final ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.tickeos_layoutfield_default, getFieldView(), false);
        final TextInputViewHolder viewHolder = new TextInputViewHolder(viewGroup);
        viewHolder.setLabel(productField.getText());
        return viewHolder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // -5: take the value, close the dialog and move the focus on to the next field
        if (which == DialogInterface.BUTTON_POSITIVE
                || which == -5) {
            // The value is committed before validation is checked, so hasValidationError below
            // sees the new value.
            updateValue(getValue2());
        }

        // A positive click closes only a valid dialog. Negative, neutral and -5 always close it.
        // Example: positive with an error leaves the dialog open.
        if (!hasValidationError() ||
                which == DialogInterface.BUTTON_NEGATIVE ||
                which == DialogInterface.BUTTON_NEUTRAL ||
                which == -5) {
            dialog.dismiss();

            if (which == -5) {
                focusNext();
            }
        }
    }

    /**
     * Adapts a plain view click to a DialogInterface click with a fixed button code, so bound
     * buttons reach the same onClick as the built-in ones.
     */
    public static class DialogButtonListener implements View.OnClickListener {

        private final Dialog dialog;
        private final DialogInterface.OnClickListener listener;
        private final int whichButton;

        public DialogButtonListener(Dialog dialog, DialogInterface.OnClickListener listener, int whichButton) {
            this.dialog = dialog;
            this.listener = listener;
            this.whichButton = whichButton;
        }

        @Override
        public void onClick(View view) {
            listener.onClick(dialog, whichButton);
        }
    }
}
