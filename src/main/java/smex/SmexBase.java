/*
 * Abstract StationSearchState holding three lists: items, which getKind returns, plus favoriteList
 * and placeList; subclasses decide what getFavorites and getSmexPlaces return.
 */
package smex;

import java.util.List;

public abstract class SmexBase extends StationSearchState {
    public final List items;
    public final List favoriteList;
    public final List placeList;

    public SmexBase(List items, List favoriteList, List placeList) {
        this.items = items;
        this.favoriteList = favoriteList;
        this.placeList = placeList;
    }

    public List getKind() {
        return items;
    }

    public abstract List getFavorites();

    public abstract List getSmexPlaces();
}
