package de.rendavia.mticket.view.viewtypes;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.helper.MessageHelper;
import de.rendavia.mticket.helper.PatternFactory;
import de.rendavia.mticket.helper.ThemeHelper;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.validator.BaseFieldValidator;
import de.rendavia.mticket.view.validator.RequiredValidator;
import de.rendavia.mticket.view.viewholder.BaseViewHolder;
import de.rendavia.mticket.view.viewtypes.content.ChoiceItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Single choice view holding String values
 */
public class ViewTypeDialogSingleChoice extends DialogViewType {

    /**
     * Bundle key under which the selected choice's key is saved and restored; it is passed through
     * createTrackingTag, so the stored key differs from this raw string.
     */
    private static final String choiceTag = ViewTypeDialogSingleChoice.class.getName() + ".TAG_CHOCIE_KEY";

    private List<ChoiceItem> choices;
    private ChoiceItem selectedChoice;

    private ViewGroup dialogView;
    private TextView errorView;
    private EditText inputField;

    public ViewTypeDialogSingleChoice(FormView fieldView) {
        super(fieldView);
        // Runs in the constructor so that a required validator already has a message before the
        // first validation.
        checkRequiredValue();
    }

    /*--- Members ---*/

    /**
     * Sets the default message of a required validator, if it has none.
     */
    private void checkRequiredValue() {
        int index = getValidators().indexOfValidator(RequiredValidator.class);
        if (index >= 0) {
            // The index comes from indexOfType(RequiredValidator.class), so this cast matches the
            // element that was found.
            BaseFieldValidator validator = (RequiredValidator) getValidators().get(index);
            if (!MessageHelper.isNotEmpty(validator.getMessage())) {
                validator.setMessage2(getContext2().getString(R.string.field_required));
            }
        }
    }

    /**
     * Returns a list of possible choices. This list gets cached.
     * 获得操作选择的集合
     */
    public List<ChoiceItem> getChoices() {
        // Built lazily on first use, and createChoices also stores its result here, so later calls
        // return the same list instance.
        if (choices == null)
            choices = createChoices();

        return choices;
    }

    /**
     * Parses a {@link ChoiceItem} from the given string. The String is in the following format:
     * <p>
     *     tiket_key|input
     * </p>
     * The value is optional.
     * <p>
     *     tiket_key
     * </p>
     *
     * @param s the string with the ticket key, or the key and the value/input
     * @return the parsed {@link ChoiceItem}
     */
    private static ChoiceItem parseChoice(String s) {
        String keyPart = s;
        String valuePart = null;

        // Only the first "|" splits, so "a|b|c" gives key "a" and input "b|c"; with no "|" the
        // input stays null.
        int i = keyPart.indexOf("|");
        if (i >= 0) { // split key and value
            keyPart = s.substring(0, i); //存在分隔符，取第一个的左值
            valuePart = s.substring(i + 1); //取分隔符右边的值
        }

        ChoiceItem ch = new ChoiceItem(keyPart, null);
        ch.setInput(valuePart);
        return ch;
    }

    /**
     * A value is accepted only if its key matches a known choice; otherwise the call changes
     * nothing and the current selection is kept.
     */
    @Override
    public void updateValue(String value) {
        // Check that we have a corresponding ChoiceItem
        ChoiceItem choice = findChoiceByKey(parseChoice(value).getKey());
        if (choice != null) {
            setText3(value);
        }
    }

    @Override
    public String getRawValue() {
        // Both getters return null while nothing is selected.
        return selectedChoice != null ? selectedChoice.getRawValue() : null;
    }

    @Override
    public String getValue() {
        return selectedChoice != null ? selectedChoice.getValue() : null;
    }

    @Override
    public String getValue2() {
        return getValue();
    }

    /**
     * The default method that handles the child clicks of the {@link android.app.AlertDialog}.
     *
     * @param dialogInterface the {@link DialogInterface}
     * @param index      the index of the menu item, or the button id of the clicked button (e.g. an instance of {@link DialogInterface.OnClickListener}
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int index) {
        switch (index) {
            case DialogInterface.BUTTON_NEGATIVE:
                // Delete the result
                applyResult((ChoiceItem) null);
                dialogInterface.dismiss();
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                break;
            default: {
                // Negative indexes are the dialog's button ids, so the range check keeps them, and
                // anything past the list, from being used as list positions.
                if (index >= 0 && index < getChoices().size()) {
                    // Comes from the item list
                    resetValidation();

                    final ChoiceItem choice = getChoices().get(index);
                    // A choice where needsInput() is true needs extra input, so it opens the edit dialog
                    // first and is applied only after that input passes the checks.
                    if (choice != null && choice.needsInput()) {
                        showEditDialog(choice);
                    } else if (choice != selectedChoice) {
                        // Picking the choice that is already selected does nothing, which avoids
                        // re-applying the same value.
                        applyResult(choice);
                    }
                }
                break;
            }
        }
    }

    /**
     * Creates a List of {@link ChoiceItem}s from the Json parameter "choices".
     *
     * @return the list of {@link ChoiceItem}s
     */
    public List<ChoiceItem> createChoices() {
        List<ChoiceItem> choices = new ArrayList<ChoiceItem>();
        // Without a "choices" array the list is empty, so the dialog shows no items.
        JsonElement choiceList = getFieldView().getProductField().getParams().get("choices");
        if (!GsonProvider.isNull(choiceList) && choiceList.isJsonArray()) {
            final JsonArray array = choiceList.getAsJsonArray();
            for (JsonElement jsonEl : array) {
                try {
                    // A malformed entry is logged and skipped, so item positions shift to match
                    // only the entries that parsed.
                    choices.add(ChoiceItem.fromJson(jsonEl));
                } catch (JsonParseException e) {
                    LogCat.stackTrace("ViewTypeDialogSingleChoice", "createChoices", e);
                }
            }
        }
        this.choices = choices;
        return choices;
    }

    @Override
    public void onCreateState(Bundle bundle) {
        // Save the key of the selected choice, to restore it later.
        if (selectedChoice != null) {
            // Only the key is saved; the input text of an edited choice is not stored, so it is
            // lost after restore.
            final String selectedChoiceValue = selectedChoice.getKey();
            bundle.putString(createTrackingTag(ViewTypeDialogSingleChoice.class, choiceTag), selectedChoiceValue);
        }
    }

    public void showEditDialog(final ChoiceItem choice) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext2());

        builder.setTitle(choice.getProductField().getTitle());

        // Custom layout
        dialogView = (LinearLayout) LayoutInflater
                .from(getContext2())
                .inflate(R.layout.field2_dialog, getFieldView(), false);

        String hint = choice.getProductField().getHint();
        if (hint != null && hint.length() > 0) {
            TextView hintText = (TextView) dialogView.findViewById(R.id.field2_hint);
            hintText.setText(choice.getProductField().getHint());
            hintText.setVisibility(View.VISIBLE);
        }

        inputField = (EditText) dialogView.findViewById(R.id.field2_input);
        inputField.setText(choice.getInput());

        errorView = (TextView) dialogView.findViewById(R.id.field2_error);

        builder.setView(dialogView);

        DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Apply input method and continue
                String input = inputField.getText().toString();
                // A max length of 0 means no limit. Example: with max 5, the input "abcdef" (6
                // characters) is rejected.
                if (choice.getProductField().getMaxLength() != 0 && input.length() > choice.getProductField().getMaxLength()) {
                    errorView.setText(R.string.field2_too_long);
                } else if (choice.getProductField().getRegex() != null
                        && choice.getProductField().getRegex().length() > 0
                        && !PatternFactory.create(choice.getProductField().getRegex()).matcher(input).matches()) {
                    errorView.setText(R.string.field2_no_regex_match);
                } else {
                    choice.setInput(input);
                    ViewTypeDialogSingleChoice.this.applyResult(choice);
                    dialog.dismiss();
                }
            }
        };
        builder.setPositiveButton(R.string.dialog_set, buttonListener);
        builder.setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // The dialog must be shown before getButton returns a button, which is why the listener is
        // replaced only after show().
        AlertDialog alert = builder.create();
        alert.show();

        ThemeHelper.applyEditTextStyle(inputField);

        // Add the click listener after the dialog has been shown. Do not dismiss the dialog afterwards,
        // because the errors can still occur.
        DialogViewType.DialogButtonListener listener = new DialogViewType.DialogButtonListener(alert, buttonListener, DialogInterface.BUTTON_POSITIVE);
        // Swapping in this listener keeps the dialog open when validation fails, so the error text
        // stays visible.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(listener);
    }

    @Override
    public void putTrackingEntry(Map<String, String> trackingMap, boolean force) {
        // When force is true, the entry is written only if the field is saved to favourites.
        if (selectedChoice != null && (!force || isSavedToFavourites())) {
            trackingMap.put(getFieldIdentifier(), selectedChoice != null ? selectedChoice.getRawValue() : null);
        }
    }

    public ChoiceItem getSelectedChoice() {
        return selectedChoice;
    }

    @Override
    public void populateJson(JsonObject out, boolean favourite, boolean forcePut) {
        // Put only if a choice is selected
        if (selectedChoice != null) {
            putString2(out, selectedChoice.getValue());
        }
    }

    @Override
    public void updateViewHolder(final BaseViewHolder holder, final String value2, final int state) {
        ChoiceItem choice = findChoiceByKey(value2);
        // State 1 shows the choice's label instead of the raw key; keys with no matching choice
        // are shown unchanged.
        String newValue = choice != null && state == 1 ? choice.getLabel() : value2;
        super.updateViewHolder(holder, newValue, state);
    }

    /**
     * Convenience method that looks for a {@link ChoiceItem} by searching the
     * keys of the choices.
     *
     * @param key the string key
     * @return a possible matching {@link ChoiceItem} or {@code null} if no result was found.
     */
    public ChoiceItem findChoiceByKey(String key) {
        if (key == null) {
            return null;
        }
        // The selected choice is checked first so that a selected choice object carrying user
        // input is returned in preference to a list entry.
        if (selectedChoice != null && selectedChoice.getKey().equals(key)) {
            return selectedChoice;
        }
        for (ChoiceItem choice : getChoices()) {
            if (choice.getKey().equals(key)) {
                return choice;
            }
        }
        return null;
    }

    @Override
    public AlertDialog.Builder setupDialog(AlertDialog.Builder builder) {
        // Read-only fields get no delete or cancel buttons; both buttons report back through
        // onClick with negative ids.
        if (!getFieldView().isReadOnly()) {
            builder.setNegativeButton(getResources2().getString(R.string.dialog_delete), this);
            builder.setNeutralButton(getResources2().getString(R.string.dialog_cancel), this);
        }

        List<ChoiceItem> list = getChoices();
        String[] labels = new String[list.size()];
        for (int i = 0; i < labels.length; i++) {
            // Labels keep the same order as getChoices(), so the clicked index maps directly to a
            // list entry.
            labels[i] = list.get(i).getLabel();
        }

        builder.setItems(labels, this);
        return builder;
    }

    @Override
    public void onRestoreState(Bundle bundle) {
        // Restore the selected value.
        String selectedChoiceKey = bundle.getString(createTrackingTag(ViewTypeDialogSingleChoice.class, choiceTag));
        if (selectedChoiceKey != null) {
            ChoiceItem restoredChoice = findChoiceByKey(selectedChoiceKey);
            if (restoredChoice != null) {
                selectedChoice = restoredChoice;
                // Update fieldView's text.
                updateViewHolder(getViewHolder(), selectedChoice.getLabel(), 1);
            }
        }
    }

    @Override
    public void setText3(String text) {
        // The raw text is stored before any lookup, even when no matching choice is found.
        setValueInternal(text, true);

        ChoiceItem choice = null;
        if (text == null) {
            selectedChoice = null;
            return;
        }

        // Check by key
        ChoiceItem fromParse = parseChoice(text);
        ChoiceItem direct = findChoiceByKey(fromParse.getKey());
        if (direct != null) {
            // The input parsed from "key|input" overwrites the input stored on the shared choice
            // object.
            direct.setInput(fromParse.getInput());
            choice = direct;
        } else if (!text.contains("|")) {
            // Check by title only if the value looks like one.
            if (selectedChoice != null && selectedChoice.getLabel().equals(text)) {
                choice = selectedChoice;
            } else {
                for (ChoiceItem ch : getChoices()) {
                    if (ch.getLabel().equals(text)) {
                        choice = ch;
                        break;
                    }
                }
            }
        }

        if (choice == null) {
            // An unknown value clears the selection; choice is always null when this is logged.
            LogCat.w("ViewTypeDialogSingleChoice", "setChoiceByKeyString: No choice found! choice=" + choice + " keyString=" + text);
        }

        selectedChoice = choice;
    }

    public void applyResult(final ChoiceItem result) {
        if (result == null) {
            // A null result clears the field's value instead of applying an empty one.
            setValueInternal((String) null, true);
        } else {
            applyValue(result.getValue(), true);
        }
        selectedChoice = result;
    }
}
