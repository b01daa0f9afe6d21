/*
 * Builds one of three kinds of object on each get() call, chosen by kind and drawn from the two
 * wrapped providers. Kinds 0 and 1 construct new action objects, and any other kind fetches an
 * AssetPackService, passes two component names from the app's own package to p_2.u0, hands the
 * service to w_2.f1, and returns it.
 */
package app.events

import android.content.ComponentName
import com.google.crypto.tink.internal.w_2
import v2.Provider
import v2.Providers

/**
 * Which provider must be a BookmarkedConnectionUpdater depends on kind: first for kind 0, second
 * for kinds other than 0 and 1; a mismatch fails with ClassCastException in get().
 */
class ProviderFactory(
    @JvmField val first: Provider,
    @JvmField val second: Provider,
    @JvmField val kind: Int,
) : Provider {
    override fun get(): Any? {
        return when (kind) {
            0 -> {
                val context = (first as BookmarkedConnectionUpdater).context()

                EmptyIndexedAction(
                    context,
                    second.get() as DetailState2
                )
            }
            1 -> {
                // second is wrapped with Providers.lazy rather than having get() called on it
                // here.
                CoroutineScopeAction(
                    first.get() as EmptyIndexedAction,
                    Providers.lazy(second)
                )
            }
            else -> {
                // first is resolved before the component calls, which use the context taken from
                // second.
                val provided = first.get()
                val context = (second as BookmarkedConnectionUpdater).context()
                val service = provided as AssetPackService

                kotlin.jvm.internal.p_2.u0(
                    context.packageManager,
                    ComponentName(
                        context.packageName,
                        "com.google.android.play.core.assetpacks.AssetPackExtractionService"
                    )
                )
                kotlin.jvm.internal.p_2.u0(
                    context.packageManager,
                    ComponentName(
                        context.packageName,
                        "com.google.android.play.core.assetpacks.ExtractionForegroundService"
                    )
                )

                w_2.f1(service)

                service
            }
        }
    }
}
