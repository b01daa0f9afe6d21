package app.fetch;

import app.parcel.Line;
import app.parcel.TransportType;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import k.k_2;

import app.holder.m_2;

/**
 * Picks a bitmap fetcher by the runtime type of the requested object; anything it does not
 * recognise yields null so other fetchers can be tried.
 */
public final class FetcherFactory implements o.f {
    @Override
    public final o.g_2 a(Object obj, m_2 options, k_2 imageLoader) {
        Intrinsics.checkNotNullParameter(options, "options");
        Intrinsics.checkNotNullParameter(imageLoader, "imageLoader");
        if (obj instanceof Line) {
            return new LineBitmapFetcher((Line) obj, options);
        }
        if (obj instanceof TransportType) {
            // A single transport type is wrapped in a one-element list, so the same fetcher serves
            // both the single and the list case.
            return new EmptyBitmapFetcher(db.b_2.f0(obj), options);
        }
        if (obj instanceof List) {
            // The list is walked twice, once to test and once to collect, so it must be safe to
            // iterate more than once.
            Iterable items = (Iterable) obj;
            ArrayList transportTypes = new ArrayList<>();
            for (Object item : items) {
                if (item instanceof TransportType) {
                    transportTypes.add(item);
                }
            }
            // Only lists holding at least one transport type are handled here
            if (!transportTypes.isEmpty()) {
                ArrayList filteredTypes = new ArrayList<>();
                for (Object item : items) {
                    if (item instanceof TransportType) {
                        filteredTypes.add(item);
                    }
                }
                return new EmptyBitmapFetcher(filteredTypes, options);
            }
        }
        // Null covers non-list objects and lists with no transport types, including empty lists.
        return null;
    }
}
