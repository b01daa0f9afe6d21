/*
 * Date field driven by a DateSlider built from the field's JSON and bounded by this field's
 * validators; index changes feed back into the selected calendar. createDialog, updateValue and
 * getDefaultString check or mirror the slider's enabled state, and a disabled slider disables the
 * field. Selections are stored in the shared selectedCalendar and go through updateCalendar, which
 * sets the shown text and the value. The parent then writes them to the form JSON unless the
 * slider type is "Sofort". A missing calendar is reported as an invalid-date price result.
 */
package de.rendavia.mticket.view.viewtypes;

import android.app.Dialog;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import de.rendavia.mticket.model.manifest.ManifestAware;
import de.rendavia.mticket.model.price.PriceResult;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.dateslider.DateSlider;
import de.rendavia.mticket.view.dateslider.DateSliderFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateSliderViewType2 extends DateViewType implements ManifestAware {


	public DateSliderViewType2(final FormView fieldView) {
		super(fieldView);
	}

	@Override
	public Dialog createDialog() {
		if (getDateSlider().isEnabled()) {
			return getDateSlider().build(getContext2());
		} else {
			setEnabled4(false);
			// getDialog does not cache a null result, so each later request tries to build the
			// dialog again.
			return null;
		}
	}

	@Override
	public void updateValue(final String newValue) {
		if (getDateSlider().isEnabled()) {
			applyValue(newValue, true);
			if (hasValue()) {
				setDateFromString(newValue);
			}
			if (hasValue()) {
				setDateFromString(newValue);
			}
		} else {
			setEnabled4(false);
		}
	}

	@Override
	public DateSlider createDateSlider() {
		final DateSlider dateSlider = DateSlider.create(getFieldModel().getJsonObject(), isChangeable());
		dateSlider.setFormatter(new DateSliderFormatter(getContext2()));
		dateSlider.setCallback(this);
		applyDateSliderBounds(dateSlider);
		dateSlider.init();
		dateSlider.setListener(this);
		return dateSlider;
	}

	@Override
	public JsonElement getDefaultElement() {
		// As a side effect, a string default also moves selectedCalendar and the slider to that
		// parsed date.
		JsonElement jDate = super.getDefaultElement();
		if (jDate.isJsonPrimitive() && jDate.getAsJsonPrimitive().isString()) {
			setDateFromString(jDate.getAsString());
		}
		return jDate;
	}

	@Override
	public String getDefaultString() {
		final DateSlider dateSlider = getDateSlider();
		selectedCalendar = dateSlider.getCalendar();
		String date = null;
		if (selectedCalendar != null) {
			updateCalendar(selectedCalendar);
			date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(selectedCalendar.getTime());
		} else {
			handlePrice(new PriceResult(getContext2().getString(R.string.validation_date_invalid)));
		}
		setEnabled4(dateSlider.isEnabled());
		return date;
	}

	@Override
	public void populateJson(final JsonObject jData, final boolean ignoreLocalErrors, final boolean isFavorite) {
		if (!"Sofort".equals(getDateSlider().getType())) {
			// At index 0 with no prior selection, selectedCalendar stays null, so the parent
			// writes nothing for this field.
			if (selectedCalendar == null && getDateSlider().getSelectedIndex() != 0) {
				selectedCalendar = getDateSlider().getCalendar();
			}
			super.populateJson(jData, ignoreLocalErrors, isFavorite);
		}
	}

	@Override
	public void onIndexSelected(int index) {
		final DateSlider dateSlider = getDateSlider();
		// Enablement and the calendar are updated only when the slider accepts the index.
		if (dateSlider.selectIndex(index)) {
			setEnabled4(dateSlider.isEnabled());
			selectedCalendar = dateSlider.getCalendar();
			if (selectedCalendar != null) {
				updateCalendar(selectedCalendar);
			} else {
				handlePrice(new PriceResult(getContext2().getString(R.string.validation_date_invalid)));
			}
		}
	}
}
