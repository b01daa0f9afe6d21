/*
 * Suspending callable that returns useCase.fetchRemote for its stored query and exact flag.
 */
package app.search

class AltLookupContinuation(
    private val useCase: SearchUseCase,
    private val query: String,
    private val exact: Boolean,
) {
    suspend operator fun invoke(): Any? = useCase.fetchRemote(query, exact)
}
