/*
 * Collects the privarel ids of a list of contacts and places and asks the station list service for
 * those ids. It then combines the resulting station name flow with the original list in a
 * TransitCombinedFlow, which also receives this fetcher.
 */
package app.search;

import app.flow.LineSearchService;

import app.flow.transform.PlaceFlow;

import app.places.Contact;

import app.places.LocationSource;

import kotlin.NoWhenBranchMatchedException;

import de.zenbetro.info.repositories.database.entity.locality.Place;

import java.util.ArrayList;
import java.util.List;

import station.detail.TransitCombinedFlow;
import kotlin.jvm.internal.Intrinsics;

/**
 * Resolves the privarel ids of places and contacts into station names.
 */
public final class LocalityNamesFetcher implements CheckLocalityForAttentionUseCase {
    public final LineSearchService listStationsRepository;

    public LocalityNamesFetcher(LineSearchService listStationsRepository) {
        Intrinsics.checkNotNullParameter(listStationsRepository, "listStationsRepository");
        this.listStationsRepository = listStationsRepository;
    }

    /**
     * Contacts without a place and places without a privarel id are skipped, so the id list can be
     * shorter than localities.
     */
    public final TransitCombinedFlow fetchStationNames(List localities) {
        Intrinsics.checkNotNullParameter(localities, "localities");
        Iterable iterable = (Iterable) localities;
        ArrayList privarelIds = new ArrayList<>();
        // Each element is cast to LocationSource; an element of any other type fails with
        // ClassCastException.
        for (LocationSource source : (Iterable<LocationSource>) iterable) {
            String privarelId = null;
            if (source instanceof Contact) {
                Place place = ((Contact) source).place;
                if (place != null) {
                    privarelId = place.privarelId;
                }
            }
            else {
                if (!(source instanceof Place)) {
                    // A LocationSource that is neither a Contact nor a Place aborts the whole call
                    // with NoWhenBranchMatchedException rather than being skipped.
                    throw new NoWhenBranchMatchedException();
                }
                privarelId = ((Place) source).privarelId;
            }
            // Example: a contact with place id a, a contact with no place and a place with id b
            // give the id list [a, b].
            if (privarelId != null) {
                privarelIds.add(privarelId);
            }
        }
        PlaceFlow stationNames = this.listStationsRepository.search(privarelIds);
        return new TransitCombinedFlow(stationNames, localities, this, 1);
    }
}
