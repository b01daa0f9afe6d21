package app.model.ranking;

/**
 * Items order by ascending rank, so a lower rank sorts first.
 */
public interface RankedItem extends Comparable {
    int getRank();

    @Override
    default int compareTo(Object o) {
        // Throws ClassCastException when compared with something that is not a RankedItem.
        RankedItem other = (RankedItem) o;
        return Integer.compare(getRank(), other.getRank());
    }
}
