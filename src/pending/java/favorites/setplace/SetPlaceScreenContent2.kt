/*
 * Holds the arguments of one of two screens so that a later invoke can compose it: the favorite
 * place screen or the menu screen. A private constructor keeps a kind, four untyped value slots
 * and eight callback slots. Each public constructor fills those slots in its own layout, and
 * invoke casts them back to the types its branch expects.
 */
package favorites.setplace

import androidx.compose.runtime.Composable
import de.zenbetro.info.repositories.database.entity.locality.Place
import menu.MenuScreen
import search.SearchResults

@Suppress("UNCHECKED_CAST")
internal class SetPlaceScreenContent2 private constructor(
  // Selects the recomposed screen: 0 is the favorite place screen, 1 the menu screen.
  private val kind: Int,
  private val state: Any?,
  private val search: Any?,
  private val query: Any?,
  private val place: Any?,
  private val onBack: () -> Unit,
  private val onResultClick: Function<*>,
  private val onQueryChange: Function<*>,
  private val onResultSelect: Function<*>,
  private val onResultRemove: Function<*>,
  private val onClearQuery: () -> Unit,
  private val onLinkClick: Function<*>,
  private val onRetry: () -> Unit,
  // Recomposition flags handed over by the restart scope.
  val changed: Int,
  val changed1: Int,
  val defaults: Int,
) {

  /**
   * Kind 0 stores every argument in the slot of the same name, so the screen branch reads them
   * back unchanged.
   */
  constructor(
    state: SetPlaceState,
    search: SearchResults,
    query: String,
    place: Place?,
    onBack: () -> Unit,
    onResultClick: (Place, Int, Boolean) -> Unit,
    onQueryChange: (String) -> Unit,
    onResultSelect: (Place) -> Unit,
    onResultRemove: (Place) -> Unit,
    onClearQuery: () -> Unit,
    onLinkClick: (String) -> Unit,
    onRetry: () -> Unit,
    changed: Int,
    changed1: Int,
    defaults: Int,
  ) : this(
    0, state, search, query, place, onBack, onResultClick, onQueryChange, onResultSelect,
    onResultRemove, onClearQuery, onLinkClick, onRetry, changed, changed1, defaults,
  )

  /**
   * Kind 1 spreads the twelve menu callbacks over all slots. onImprint, onPrivacy, onTerms and
   * onFeedback go into the value slots, onClose goes into onClearQuery and onHelp into onRetry.
   * The rest go into the typed callback slots. The menu branch of invoke reads them back so that
   * MenuScreen receives onBack, onClose, onHelp, onImprint and the rest in exactly this
   * constructor's parameter order.
   */
  constructor(
    onBack: () -> Unit,
    onClose: () -> Unit,
    onHelp: () -> Unit,
    onImprint: () -> Unit,
    onPrivacy: () -> Unit,
    onTerms: () -> Unit,
    onFeedback: () -> Unit,
    onRate: () -> Unit,
    onShare: () -> Unit,
    onSettings: () -> Unit,
    onAccessibility: () -> Unit,
    onLicenses: () -> Unit,
    changed: Int,
    changed1: Int,
    defaults: Int,
  ) : this(
    1, onImprint, onPrivacy, onTerms, onFeedback, onBack, onRate, onShare, onSettings,
    onAccessibility, onClose, onLicenses, onHelp, changed, changed1, defaults,
  )

  @Composable
  operator fun invoke() {
    // Only kind 0 selects the favorite place screen; every other value composes the menu screen.
    when (kind) {
      0 -> SetFavoritePlaceScreen(
        state as SetPlaceState,
        search as SearchResults,
        query as String,
        place as Place?,
        onBack,
        onResultClick as (Place, Int, Boolean) -> Unit,
        onQueryChange as (String) -> Unit,
        onResultSelect as (Place) -> Unit,
        onResultRemove as (Place) -> Unit,
        onClearQuery,
        onLinkClick as (String) -> Unit,
        onRetry,
      )
      else -> MenuScreen(
        onBack,
        onClearQuery,
        onRetry,
        state as () -> Unit,
        search as () -> Unit,
        query as () -> Unit,
        place as () -> Unit,
        onResultClick as () -> Unit,
        onQueryChange as () -> Unit,
        onResultSelect as () -> Unit,
        onResultRemove as () -> Unit,
        onLinkClick as () -> Unit,
      )
    }
  }
}
