/*
 * Coil fetcher factory that picks a bitmap fetcher from the request data. A Line gets a line
 * fetcher. A single transport type, or a list holding at least one, gets the other fetcher with
 * those types. Any other data yields null, which Coil takes as this factory declining the request.
 */
package app.fetch;

import app.parcel.Line;
import app.parcel.TransportType;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import coil.ImageLoader;
import coil.fetch.Fetcher;
import coil.request.Options;

public final class FetcherFactory implements Fetcher.Factory<Object> {
    @Override
    public final Fetcher create(Object obj, Options options, ImageLoader imageLoader) {
        Intrinsics.checkNotNullParameter(options, "options");
        Intrinsics.checkNotNullParameter(imageLoader, "imageLoader");
        if (obj instanceof Line) {
            return new LineBitmapFetcher((Line) obj, options);
        }
        if (obj instanceof TransportType) {
            // A single transport type is wrapped in a one-element list, so this fetcher is always
            // built from a list.
            return new EmptyBitmapFetcher(Collections.singletonList((TransportType) obj), options);
        }
        if (obj instanceof List) {
            Iterable items = (Iterable) obj;
            ArrayList<TransportType> transportTypes = new ArrayList<>();
            for (Object item : items) {
                if (item instanceof TransportType) {
                    transportTypes.add((TransportType) item);
                }
            }
            // Only lists holding at least one transport type are handled here
            if (!transportTypes.isEmpty()) {
                // Non-TransportType elements are dropped: a list of two transport types and one
                // string passes just the two types on, in their original order.
                ArrayList<TransportType> filteredTypes = new ArrayList<>();
                for (Object item : items) {
                    if (item instanceof TransportType) {
                        filteredTypes.add((TransportType) item);
                    }
                }
                return new EmptyBitmapFetcher(filteredTypes, options);
            }
        }
        return null;
    }
}
