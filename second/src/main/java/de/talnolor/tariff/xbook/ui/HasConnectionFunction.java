/*
 * Maps a connection value to a Boolean that is true when the value is non-null; the view model
 * derives its has-connection live data with the shared instance.
 */
package de.talnolor.tariff.xbook.ui;

import androidx.arch.core.util.Function;

import app.core.data.Connection;

public final class HasConnectionFunction<I, O> implements Function {
    public static final HasConnectionFunction INSTANCE = new HasConnectionFunction();

    @Override
    public final Object apply(Object obj) {
        return ((Connection) obj) != null;
    }
}
