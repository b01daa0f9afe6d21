package analytics;

/**
 * One-off event of the add-favourite-line screen: the line is already a favourite
 * ({@link EmptyState}), it was saved ({@link SaveSuccess}) or saving failed ({@link SearchError}).
 */
public abstract class SearchOutcome {
}
