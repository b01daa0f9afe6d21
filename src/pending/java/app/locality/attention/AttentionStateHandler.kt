/*
 * Packs one of two deferred actions into a single zero-argument function, and the secondary
 * constructor used picks which one. The location branch looks at the source's change and may
 * launch a coroutine in the view model's scope that runs resolvePlace or handleState. Those
 * functions emit to the view model's events, and the branch itself returns Unit. The metadata
 * branch asks the deserializer for the source of its context's owner and returns the loaded
 * entries as a list, or an empty list when there is no source. The state and subject fields hold
 * different types per kind, so every cast depends on that constructor pairing.
 */
package app.locality.attention

import androidx.lifecycle.viewModelScope
import app.places.ChangedLocation
import app.places.DeletedState
import app.places.LocationSource
import app.places.NoneState
import app.startup.SwitchLambda
import app.util.SupportKt
import app.favorites.setplace.EmptyCallbackHolder
import app.shape.MetadataComponents
import app.shape.MetadataDeserializer
import de.zenbetro.info.feature.locality.screen.attention.LocalityAttentionDialogViewModel
import app.model.ranking.DepartureLazyContent
import app.model.declaration.Declaration
import kotlinx.coroutines.launch

/**
 * Kind 0 launches the handling of a location's change in the view model's scope;
 * kind 1 loads the entries of the deserializer's owner for the given content.
 */
class AttentionStateHandler private constructor(
    private val kind: Int,
    private val flag: Boolean,
    private val state: Any,
    private val subject: Any,
) : Function0<Any?> {

    /**
     * Sets kind 0, with the location source as state and the view model as subject.
     */
    constructor(
        locationSource: LocationSource,
        viewModel: LocalityAttentionDialogViewModel,
        flag: Boolean,
    ) : this(0, flag, locationSource, viewModel)

    /**
     * Sets kind 1, with the deserializer as state and the content as subject.
     */
    constructor(
        deserializer: MetadataDeserializer,
        flag: Boolean,
        content: DepartureLazyContent,
    ) : this(1, flag, deserializer, content)

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val locationSource = state as LocationSource
            // Only ChangedLocation and DeletedState start work, and NoneState or any other change
            // does nothing. The Job returned by launch is not kept.
            when (locationSource.getChange()) {
                is ChangedLocation -> (subject as LocalityAttentionDialogViewModel).viewModelScope.launch(
                    SupportKt.withBlock(subject, SwitchLambda(8, subject, locationSource)),
                ) { resolvePlace(subject, locationSource) }
                is DeletedState -> (subject as LocalityAttentionDialogViewModel).viewModelScope.launch(
                    SupportKt.withBlock(subject, EmptyCallbackHolder.callback),
                ) { handleState(subject, flag, locationSource) }
                is NoneState -> Unit
                else -> Unit
            }
            Unit
        }
        else -> {
            val deserializer = state as MetadataDeserializer
            deserializer.sourceOf(deserializer.context.owner as Declaration)?.let { source ->
                val content = subject as DepartureLazyContent
                val context = deserializer.context
                // The flag chooses between loadFlaggedEntries and loadEntries, and either result
                // is turned into a List.
                if (flag) {
                    (context.components as MetadataComponents).loader.loadFlaggedEntries(source, content).toList()
                } else {
                    (context.components as MetadataComponents).loader.loadEntries(source, content).toList()
                }
            } ?: emptyList<Any?>()
        }
    }
}
