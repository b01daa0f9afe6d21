package app.search

/**
 * What one run of the place search (SearchUseCase) yields: [Suggestions] while the query is shorter
 * than the configured minimum, [Search] with every source's results once it is not. The search
 * screens map each outcome to their own list state.
 */
interface SearchOutcome
