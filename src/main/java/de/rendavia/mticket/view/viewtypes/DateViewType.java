/*
 * Base for date fields that open a dialog and keep the chosen moment in selectedCalendar, which
 * subclasses and slider callbacks write and all value reads use. Incoming strings are parsed by
 * parseDate, stored in the calendar and pushed to the lazily built DateSlider. updateCalendar
 * turns a calendar into the shown text and the field's value. For display, values are re-parsed
 * and formatted by the slider, while populateJson writes the full yyyy-MM-dd HH:mm:ss form in
 * English. Subclasses supply the dialog and the slider.
 */
package de.rendavia.mticket.view.viewtypes;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.Nullable;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import com.google.gson.JsonObject;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.helper.TextHelper;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.dateslider.DateSlider;
import de.rendavia.mticket.view.dateslider.DateSlider.DateSliderCallback;
import de.rendavia.mticket.view.dateslider.DateSlider.DateSliderListener;
import de.rendavia.mticket.view.dateslider.DateSliderFormatter;
import de.rendavia.mticket.view.validator.FieldValidator;
import de.rendavia.mticket.view.validator.FormItem;
import de.rendavia.mticket.view.validator.RequiredValidator;
import de.rendavia.mticket.view.validator.ValidatorList;
import de.rendavia.mticket.view.viewholder.BaseViewHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Parent type for dates
 *
 */
public abstract class DateViewType extends de.rendavia.mticket.view.viewtypes.DialogViewType implements DateSliderListener, DateSliderCallback {

	private DateSlider dateSlider;
	private Dialog dialog2;
	/**
	 * Set by parsed strings, slider callbacks and subclasses; null means nothing is chosen, which
	 * makes the raw value empty and stops populateJson from writing.
	 */
	protected Calendar selectedCalendar;
	/**
	 * Last text produced by updateCalendar; getValue2 returns it as the field's value.
	 */
	private String displayedDate;

	public DateViewType(final FormView fieldView, boolean hasInput) {
		super(fieldView, hasInput);
		// Runs after the parent constructor, which must already have set up the validator list
		// this reads.
		initValidators();
	}

	public DateViewType(FormView context) {
		this(context, true);
	}

	private void initValidators() {
		int index = getValidators().indexOfValidator(RequiredValidator.class);
		if (index >= 0) {
			FieldValidator requiredValidator = (RequiredValidator) getValidators().get(index);
			// A message set in the field definition is kept; only an empty one gets the
			// date-specific default.
			if (!TextHelper.isNotEmpty(requiredValidator.getMessage())) {
				requiredValidator.setMessage2(getContext2().getString(R.string.validator_date));
			}
		}
	}

	@Override
	public String getDefaultString() {
		return null;
	}

	@Override
	public Dialog getDialog() {
		if (dialog2 == null) {
			dialog2 = createDialog();
		}
		return dialog2;
	}

	@Override
	public void onValueChanged(final String error) {
		// createDialog may return null, and then neither the toast nor the slider reselection
		// happens.
		if (getDialog() != null) {
			if (getDialog().isShowing()) {
				// has the dialog already been shown?
				Toast.makeText(getContext2(), error, Toast.LENGTH_LONG).show();
			}
			if (getDateSlider().getCalendar() != null) {
				getDateSlider().setSelectedCalendar(getDateSlider().getCalendar());
			}
		}
	}

	@Override
	public void updateValue(final String newValue) {
		applyValue(newValue, true);
		if (hasValue()) {
			setDateFromString(newValue);
		}
	}

	public void setDateFromString(final String newValue) {
		// An unparsable string leaves both selectedCalendar and the slider as they were.
		final Date date = parseDate(newValue);
		if (date != null) {
			selectedCalendar = new GregorianCalendar();
			selectedCalendar.setTime(date);
			if (getDateSlider() != null) {
				getDateSlider().setCalendar(selectedCalendar);
			}
		}
	}

	@Override
	public String getRawValue() {
		if (selectedCalendar != null) {
			final Date date = selectedCalendar.getTime();
			final SimpleDateFormat simpleDateFormat = getFormatter(date);
			// The machine form is re-parsed by formatDate and turned into the slider's readable
			// form; if that fails, the machine form is returned.
			return formatDate(simpleDateFormat.format(date));
		} else {
			return "";
		}
	}

	@Override
	public String getValue2() {
		return displayedDate;
	}

	@Override
	public void populateJson(final JsonObject jData, final boolean ignoreLocalErrors, final boolean isFavorite) {
		if (selectedCalendar != null) {
			putString2(jData, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(selectedCalendar.getTime()));
		}
	}

	public DateSlider getDateSlider() {
		if (dateSlider == null) {
			dateSlider = createDateSlider();
		}
		return dateSlider;
	}

	@Override
	public void updateViewHolder(final BaseViewHolder viewHolder, final String newValue, final int code) {
		String updatedValue = newValue;
		if (updatedValue != null) {
			updatedValue = formatDate(newValue);
		}
		super.updateViewHolder(viewHolder, updatedValue, code);
	}

	private String formatDate(final String newValue) {
		final Date date = parseDate(newValue);
		if (date != null) {
			final DateSlider dateSlider = getDateSlider();
			final Context context = getContext2();
			try {
				return dateSlider.formatDateTime(context, date);
			} catch (Exception e) {
				LogCat.stackTrace("ViewTypeDate", "getReadableDateTime: error: ", e);
			}
		}
		// Reached when parsing or slider formatting fails, in which case the input is returned
		// unchanged.
		return newValue;
	}

	/**
	 * The last item of the sorted min list sets the slider's min date, and the first of the sorted
	 * max list sets its max date.
	 */
	public void applyDateSliderBounds(final DateSlider dateSlider) {
		List<FormItem> allItems = getValidators().findValidators(FormItem.class);
		List<FormItem> minItems = ValidatorList.filterAndSort(allItems, true);
		List<FormItem> maxItems = ValidatorList.filterAndSort(allItems, false);
		// An empty list leaves that bound of the slider untouched.
		if (minItems.size() > 0) {
			dateSlider.setMinDate(minItems.get(minItems.size() - 1).getLimit());
		}
		if (maxItems.size() > 0) {
			dateSlider.setMaxDate(maxItems.get(0).getLimit());
		}
	}

	/**
	 * Gives a plain slider the field's formatter and date bounds.
	 */
	public void setupDateSlider(final DateSlider dateSlider) {
		dateSlider.setFormatter(new DateSliderFormatter(getContext2()));
		applyDateSliderBounds(dateSlider);
	}

	public void onDateSelected(final DateSlider dateSlider, final Calendar calendar) {
		// The pick is stored before updateCalendar, so getRawValue and populateJson see it.
		selectedCalendar = calendar;
		updateCalendar(calendar);
	}

	public void updateCalendar(final Calendar calendar) {
		try {
			final Date date = calendar.getTime();
			final SimpleDateFormat simpleDateFormat = getFormatter(date);
			displayedDate = simpleDateFormat.format(date);
			getDateSlider().setCalendar(calendar);
			// applyValue runs last, after the slider holds the same calendar; an exception in any
			// earlier step is logged, and the value is then not applied.
			applyValue(displayedDate, true);
		} catch (Exception e) {
			LogCat.stackTrace("ViewTypeDate", "", e);
		}
	}

	public SimpleDateFormat getFormatter(final Date date) {
		final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
		final Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// Only hour and minute are checked, in the default time zone. A time of 00:00, with any
		// seconds, gets the date-only pattern, while 00:30 keeps the full one.
		if (cal.get(Calendar.MINUTE) == 0 && cal.get(Calendar.HOUR_OF_DAY) == 0) {
			return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
		}
		return simpleDateFormat;
	}

	@Nullable
	public static Date parseDate(final String strDate) {
		if (strDate != null) {
			try {
				// Strings with neither "-" nor "." keep this full dash pattern. The dot check runs
				// second, so it overrides the dash choice when both characters appear.
				DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
				if (strDate.contains("-")) {
					if (strDate.contains(":")) {
						sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
					} else {
						sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
					}
				}
				if (strDate.contains(".")) {
					if (strDate.contains(":")) {
						sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.ENGLISH);
					} else {
						sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH);
					}
				}
				return sdf.parse(strDate);
			} catch (Exception e) {
				// Any parse failure is logged and yields null rather than an exception.
				LogCat.stackTrace("ViewTypeDate", "", e);
			}
		}
		return null;
	}

	@Override
	public boolean isEmptyValue(boolean returnIfEmptyObject) {
		// The field counts as empty only when no calendar is set and the pending or current value
		// does not parse as a date.
		return selectedCalendar == null && parseDate(getPendingOrValue(returnIfEmptyObject)) == null;
	}

	@Override
	public abstract Dialog createDialog();

	public abstract DateSlider createDateSlider();

}
