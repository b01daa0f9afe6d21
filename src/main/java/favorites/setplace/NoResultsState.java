package favorites.setplace;

public final class NoResultsState extends DetailState2 {
    public static final NoResultsState INSTANCE = new NoResultsState();
}
