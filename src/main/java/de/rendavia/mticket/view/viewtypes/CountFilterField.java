/*
 * Single-choice field that passes the item count of its selected choice to registered
 * CountListener fields and narrows its own choice list to one count when another field tells it
 * to. createChoices records the nonzero count of each zone name. A selection made through
 * applyResult or updateValue looks up that count and hands it to each listener's setFilterType.
 * setFilterType stores the filter and refreshes the view when it changes. A filter of 0 shows
 * every choice.
 */
package de.rendavia.mticket.view.viewtypes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import de.rendavia.mticket.model.manifest.CountListener;
import de.rendavia.mticket.model.manifest.FilterHost;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.fieldtype.FieldTypeStandard;
import de.rendavia.mticket.view.viewtypes.content.ChoiceItem;

/**
 * The CountFilterField class works as a normal {@link ViewTypeDialogSingleChoice} with the difference
 * that it notifies its listeners of the count of the selected choice and can filter its choices by count.
 */
public class CountFilterField extends ViewTypeDialogSingleChoice implements FilterHost, CountListener {

    /**
     * 0 means no filtering; a positive value keeps only choices with exactly that count.
     */
    private int filterType = 0;
    /**
     * Filled by createChoices. Zone names whose choices have count 0 are absent and read back as 0
     * in refreshCounts.
     */
    private final HashMap<String, Integer> zoneCounts = new HashMap<String, Integer>();
    private CopyOnWriteArraySet<CountListener> listeners = new CopyOnWriteArraySet<CountListener>();


    public CountFilterField(FormView view) {
        super(view);

    }


    /**
     * Only forms with a FieldTypeStandard field type broadcast counts. Example: a selected zone
     * recorded with count 2 makes every listener filter to count 2, while an unrecorded zone sends
     * 0, which lifts the listeners' filters.
     */
    private void refreshCounts() {
        if (getFieldView().getFieldType() instanceof FieldTypeStandard) {
            String key = getSelectedChoice().getZoneName();
            Integer countValue = zoneCounts.get(key);
            int count = countValue == null ? 0 : countValue.intValue();
            for (CountListener listener : listeners) {
                listener.setFilterType(count);
            }
        }
    }


    @Override
    public void applyResult(ChoiceItem item) {
        super.applyResult(item);
        if (item != null) {
            refreshCounts();
        }
    }


    @Override
    public List<ChoiceItem> getChoices() {
        List<ChoiceItem> choices = super.getChoices();

        // E.g. filterType 2 with choices of counts 1, 2 and 2 leaves the two choices with count 2.
        if (filterType > 0) {
            ArrayList<ChoiceItem> filteredItems = new ArrayList<ChoiceItem>(choices.size());
            for (ChoiceItem item : choices) {
                if (item.getCount() == filterType) {
                    filteredItems.add(item);
                }
            }
            choices = filteredItems;
        }


        return choices;
    }


    @Override
    public void updateValue(String text) {
        super.updateValue(text);
        if (getSelectedChoice() != null) {
            refreshCounts();
        }
    }


    @Override
    public List<ChoiceItem> createChoices() {
        List<ChoiceItem> choices = super.createChoices();

        for (ChoiceItem item : choices) {
            if (item.getCount() != 0) {
                zoneCounts.put(item.getZoneName(), item.getCount());
            }
        }

        return choices;
    }


    @Override
    public void setFilterType(int filterType) {
        // Refreshes only on a real change, so repeated equal notifications don't redraw the form.
        if (filterType != this.filterType) {
            this.filterType = filterType;
            getFieldView().refresh();
        }
    }


    @Override
    public boolean addListener(CountListener listener) {
        boolean isAdded = false;
        // Rejects null and this field itself, so a field doesn't filter on its own selection. The
        // set ignores duplicates, and true is returned only for a newly added listener.
        if (listener != null && !listener.equals(this)) {
            isAdded = listeners.add(listener);
        }

        return isAdded;
    }


}
