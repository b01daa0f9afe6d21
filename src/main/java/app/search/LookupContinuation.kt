/*
 * Suspending callable that returns useCase.fetchLocal for its stored query and exact flag.
 */
package app.search

class LookupContinuation(
    private val useCase: SearchUseCase,
    private val query: String,
    private val exact: Boolean,
) {
    suspend operator fun invoke(): Any? = useCase.fetchLocal(query, exact)
}
