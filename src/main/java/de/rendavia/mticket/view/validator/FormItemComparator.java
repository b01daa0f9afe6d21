package de.rendavia.mticket.view.validator;

import java.util.Comparator;

/**
 * Orders date bounds by their date, earliest first.
 */
public class FormItemComparator implements Comparator<FormItem> {

    @Override
    public int compare(FormItem a, FormItem b) {
        return a.getLimit().compareTo(b.getLimit());
    }
}
