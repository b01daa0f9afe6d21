/*
 * Shows a date field in a date slider dialog instead of the plain alert dialog. Each new slider is
 * configured through setupDateSlider and reports its changes back to this object.
 */
package de.rendavia.mticket.view.viewtypes;

import android.app.Dialog;

import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.dateslider.DateSlider;

public class DateSliderViewType extends DateViewType {


    public DateSliderViewType(FormView fieldView) {
        super(fieldView);
    }

    @Override
    public Dialog createDialog() {
        return getDateSlider().buildDialog(getContext2());
    }

    @Override
    public DateSlider createDateSlider() {
        DateSlider dateSlider = DateSlider.create();
        setupDateSlider(dateSlider);

        // Registering this object as listener is how a picked date gets back to the field.
        dateSlider.addListener(this);

        return dateSlider;
    }
}
