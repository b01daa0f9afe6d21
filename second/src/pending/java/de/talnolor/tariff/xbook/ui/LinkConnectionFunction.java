/*
 * Maps an external link to the connection it carries, or null for a null link; the view model
 * derives its connection live data with it.
 */
package de.talnolor.tariff.xbook.ui;

import androidx.arch.core.util.Function;

import de.talnolor.data.ExternalLink;

public final class LinkConnectionFunction<I, O> implements Function {
    public static final LinkConnectionFunction INSTANCE = new LinkConnectionFunction();

    @Override
    public final Object apply(Object obj) {
        return obj != null ? ((ExternalLink) obj).getConnection() : null;
    }
}
