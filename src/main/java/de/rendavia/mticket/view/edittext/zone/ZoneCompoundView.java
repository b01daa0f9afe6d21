/*
 * Builds a row or grid of zone entry fields for a dialog and converts their contents to one
 * comma-separated value and back. setup creates the fields, and each field reports its text
 * changes back here. Once a field is full, focus jumps to the next empty field, and updateState
 * enables or disables the dialog's OK button through the callback. setText splits incoming text
 * into values and distributes them with setValues; getText normalises the non-empty values, writes
 * them back and joins them. setup must run before the other methods have fields to work on, and
 * setCallback must run before input arrives for the button state to update.
 */
package de.rendavia.mticket.view.edittext.zone;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.view.edittext.LimitedEntryEditText;
import de.rendavia.mticket.view.viewtypes.ContentDialogViewType;
import de.rendavia.mticket.view.viewtypes.ZoneField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ZoneCompoundView extends LinearLayout
        implements LimitedEntryEditText.EntryListener, ContentDialogViewType.DialogContent, TextView.OnEditorActionListener {

    /**
     * Fields in display order; index i matches position i in setValues and setEntryValue.
     */
    private final List<ZoneEditText> entries = new ArrayList<ZoneEditText>();
    /**
     * Number of fields created by setup (its maxCount); 0 makes updateState hide the field view
     * and disable OK.
     */
    private int entryCount = 0;
    /**
     * Minimum number of correctly sized values needed before OK is enabled; fields at or after
     * this index get the optional hint.
     */
    private int requiredCount = 0;

    /**
     * Rows used in the vertical layout, four fields per row; stays 0 until setup takes the
     * vertical branch.
     */
    private int pageCount = 0;
    private ZoneCallback mCallback;
    private int minLength = 0;
    /**
     * 0 means no length rule: OK stays enabled and every field counts in getValidValues.
     */
    private int maxLength = 0;

    private static final int MAXENTRYCOUNTPERROW = 4;

    public ZoneCompoundView(Context context) {
        super(context);
        init();
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Only text exactly maxLength long triggers the move, and focus goes to the first empty field
     * counted from the start, e.g. with maxLength 3 and fields "123", "", "" focus lands on the
     * second field.
     */
    public void moveFocusIfFull(String text) {
        if (text.length() == maxLength) {
            for (int i = 0; i < entries.size(); i++) {
                if (entries.get(i).getText().length() == 0) {
                    entries.get(i).requestFocus();
                    break;
                }
            }
        }
    }

    public interface ZoneCallback {
    }

    public void init() {
        // Layouts skip their own drawing by default; clearing the flag lets this view draw.
        setWillNotDraw(false);
        setLayoutParams(createLayoutParams());
        setOrientation(HORIZONTAL);
    }

    /**
     * Full width, wrapped height and weight 1, so fields in one horizontal row split the width
     * equally.
     */
    private static LayoutParams createLayoutParams() {
        LayoutParams p = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        p.weight = 1;
        return p;
    }

    public void setCallback(ZoneCallback callback) {
        this.mCallback = callback;
    }

    public void onValidEntry(String text) {
        moveFocusIfFull(text);
        updateState();
    }

    /**
     * Handled like a valid entry, because validity is judged again across all fields in
     * updateState.
     */
    public void onInvalidEntry(String text) {
        moveFocusIfFull(text);
        updateState();
    }

    public void setup(Window window, int requiredCount, int maxCount, int minLength, int maxLength, String inputKind) {
        this.requiredCount = requiredCount;
        this.entryCount = maxCount;
        this.maxLength = maxLength;
        this.minLength = minLength;

        // Runs with the new counts and lengths before the fields are rebuilt.
        updateState();

        // clear any views
        entries.clear();

        // Up to four fields sit in one horizontal row; more are centred in vertical rows of four,
        // e.g. 6 fields give ceil(6 / 4) = 2 rows holding indices 0–3 and 4–5.
        if (entryCount <= MAXENTRYCOUNTPERROW) {
            setOrientation(HORIZONTAL);
            for (int i = 0; i < entryCount; i++) {
                ZoneEditText editText = new ZoneEditText(getContext());
                editText.setWindow(window);
                editText.setLayoutParams(createLayoutParams());
                editText.setListener(this);
                // Keyboard actions from each field go to onEditorAction, which confirms the
                // dialog.
                editText.getAutoCompleteView().setOnEditorActionListener(this);
                editText.setRules(minLength, maxLength, inputKind);

                // set hint for optional entries
                if (i >= requiredCount) {
                    editText.setHint(editText.getContext().getString(R.string.optional_value));
                }

                entries.add(i, editText);
                addView(editText, i);
            }
        } else {
            setOrientation(VERTICAL);
            pageCount = (int) Math.ceil(entryCount / (double) MAXENTRYCOUNTPERROW);

            for (int i = 0; i < entryCount; i++) {
                ZoneEditText editText = new ZoneEditText(getContext());
                editText.setWindow(window);
                editText.setLayoutParams(createLayoutParams());
                editText.setListener(this);
                editText.getAutoCompleteView().setOnEditorActionListener(this);
                editText.setRules(minLength, maxLength, inputKind);
                editText.setGravity(Gravity.CENTER);

                // set hint for optional entries
                if (i >= requiredCount) {
                    editText.setHint(editText.getContext().getString(R.string.optional_value));
                }

                // In this branch the fields are only collected here and added to the row layouts
                // below.
                entries.add(i, editText);
            }

            for (int page = 0; page < pageCount; page++) {
                LinearLayout pageLayout = new LinearLayout(getContext());
                LayoutParams p = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                p.gravity = Gravity.CENTER_HORIZONTAL;
                pageLayout.setLayoutParams(p);

                for (int i = page * MAXENTRYCOUNTPERROW; i < Math.min((page + 1) * MAXENTRYCOUNTPERROW, entryCount); i++) {
                    if (i >= 0 && i < entries.size()) {
                        pageLayout.addView(entries.get(i));
                    }
                }
                addView(pageLayout);
            }
        }
    }

    /**
     * Non-empty values within [minLength, maxLength] count as correct and the rest as incorrect.
     * OK is enabled only with at least requiredCount correct values and no incorrect ones, e.g.
     * requiredCount 2, lengths 3 to 3 and values "123", "45" give 1 correct and 1 incorrect, so OK
     * is disabled. The callback is cast to ZoneField, and nothing happens while it is unset.
     */
    public void updateState() {
        if (mCallback != null) {
            if (entryCount > 0) {
                ((ZoneField) mCallback).getFieldView().setVisibility(View.VISIBLE);

                List<String> values = getNonEmptyValues();

                int correctLength = 0;
                int inCorrectLength = 0;

                for (int i = 0; i < values.size(); i++) {
                    String value = values.get(i);
                    if (value.length() <= maxLength && value.length() >= minLength)
                        ++correctLength;
                    else if (value.length() > 0) {
                        ++inCorrectLength;
                    }
                }

                if (maxLength != 0) {
                    if (correctLength >= requiredCount && inCorrectLength == 0) {
                        ((ZoneField) mCallback).enableOkButton();
                    } else {
                        ((ZoneField) mCallback).disableOkButton();
                    }
                } else {
                    ((ZoneField) mCallback).enableOkButton();
                }
            } else {
                ((ZoneField) mCallback).getFieldView().setVisibility(View.GONE);
                ((ZoneField) mCallback).disableOkButton();
            }
        }
    }

    public List<String> getNonEmptyValues() {
        ArrayList<String> results = new ArrayList<String>();
        if (entries.size() > 0) {
            for (ZoneEditText entry : entries) {
                if (entry.getText().length() > 0) {
                    results.add(entry.getText().toString());
                }
            }
        }
        return results;
    }

    /**
     * The listener is removed while the text is set, so filling fields in code triggers neither
     * focus moves nor updateState; positions beyond the field count are ignored.
     */
    public void setEntryValue(int position, String value) {
        if (entries.size() > position) {
            entries.get(position).setListener(null);
            entries.get(position).setText(value);
            entries.get(position).setListener(this);
        }
    }

    /**
     * Clears every field first, then fills from values, which normalize deduplicates and sorts
     * unless preserveEmpty is set. With more values than fields, the first values fill the fields
     * in order; with exactly two fields the second shows the last value, e.g. values 1, 2, 3, 4
     * become "1" and "4". Otherwise each non-empty value goes to the field of the same index, so
     * with preserveEmpty an empty string leaves a gap.
     */
    public void setValues(List<String> values, boolean preserveEmpty) {
        // reset
        for (int i = 0; i < entries.size(); i++) {
            setEntryValue(i, null);
        }

        if (!preserveEmpty) {
            values = normalize(values);
        }

        if (entries.size() < values.size()) {
            for (int i = 0; i < entries.size(); i++) {
                setEntryValue(i, values.get(i));
            }

            // with exactly two entries, the last entry shows the last value
            if (entries.size() == 2) {
                setEntryValue(1, values.get(values.size() - 1));
            }
        } else {
            for (int i = 0; i < entries.size(); i++) {
                setEntryValue(i, null);
            }
            for (int i = 0; i < entries.size(); i++) {
                if (values.size() > i && values.get(i).length() > 0) {
                    setEntryValue(i, values.get(i));
                }
            }
        }
    }

    /**
     * Returns a new empty list for null. Unless the backend keeps duplicate zones, duplicates are
     * removed and first occurrences are kept. Sorting uses natural string order, so "10" comes
     * before "2", and it works in place on the given list when duplicates are kept.
     */
    public static List<String> normalize(List<String> values) {
        if (values == null) {
            return new ArrayList<String>();
        }

        if (!BackendManager.getInstance().hasKeepDuplicateTarifZones()) {
            Set<String> cleanSet = new LinkedHashSet<String>(values);
            values = new ArrayList<String>(cleanSet);
        }

        if (BackendManager.getInstance().hasSortTicketZones()) {
            Collections.sort(values);
        }
        return values;
    }

    @Override
    public void setText(String text) {
        // null clears every field; otherwise "1, 2,3" becomes the trimmed values 1, 2 and 3 before
        // normalising.
        if (text == null) {
            setValues(new ArrayList<String>(), true);
        } else {
            String[] split = text.split(",");
            for (int i = 0; i < split.length; i++) {
                split[i] = split[i].trim();
            }
            setValues(Arrays.asList(split), false);
        }
    }

    /**
     * Normalises the non-empty values, writes them back into the fields and strips the brackets
     * from the list's string form, e.g. "3", "1", "3" may become "1, 3"; with no values the result
     * is an empty string.
     */
    public String getText() {
        List<String> values = normalize(getNonEmptyValues());
        setValues(values, true); // write back, e.g. update to normalized version
        String s = values.toString(); // e.g. [1, 2, 3]
        return s.substring(1, s.length() - 1);
    }

    /**
     * Collects the text of each field whose length lies within [minLength, maxLength], or of every
     * field when maxLength is 0; with minLength 0, empty fields are included as empty strings.
     */
    public ArrayList<String> getValidValues() {
        ArrayList<String> result = new ArrayList<String>();
        if (entries != null && entries.size() > 0) {
            for (ZoneEditText zoneEditText : entries) {
                String s = zoneEditText.getText().toString();

                if ((s.length() <= maxLength && s.length() >= minLength) || maxLength == 0)
                    result.add(zoneEditText.getText().toString());
            }
        }
        return result;
    }

    @Override
    public void refresh() {
        // Only the first field gets its cursor moved to the end.
        if(entries != null && entries.size() > 0) {
            entries.get(0).refresh();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done, Next and IME_NULL, which is reported for the Enter key, all click the dialog's
        // positive button; this needs the callback to be a ZoneField with a dialog.
        if (actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_NULL
                || actionId == EditorInfo.IME_ACTION_NEXT) {
            LogCat.v("ZoneCompoundView", "onEditorAction actionId " + actionId);
            // Enter was pressed
            ((ZoneField) mCallback).getAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            return true;
        }
        // Return true if you have consumed the action, else false.
        return false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // After the normal measure, each field of the last row gets the first field's width, so a
        // partly filled last row lines up with full rows. For example, with 6 fields, fields 4 and
        // 5 take the width of field 0. This only runs once pageCount is set, that is in the
        // vertical layout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (entries.size() > 0 && pageCount > 0) {

            int measuredWidth = entries.get(0).getWidth();

            for (int i = (pageCount - 1) * MAXENTRYCOUNTPERROW;
                 i < Math.min(pageCount * MAXENTRYCOUNTPERROW, entryCount);
                 i++) {

                if (i >= 0 && i < entries.size()) {
                    LayoutParams p = createLayoutParams();
                    p.width = measuredWidth;
                    entries.get(i).setLayoutParams(p);
                }
            }
        }
    }
}
