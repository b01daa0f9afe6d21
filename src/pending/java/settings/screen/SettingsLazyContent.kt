/*
 * Bundles three callbacks and a kind selector into one function object that either fills the
 * settings lazy list or runs actions, depending on kind.
 */
package settings.screen

import androidx.compose.foundation.lazy.LazyListScope
import app.aida.detail.ScopedContentLambda

class SettingsLazyContent(
	private val onFirstAction: () -> Unit,
	private val onSecondAction: () -> Unit,
	private val onThirdAction: () -> Unit,
	private val kind: Int,
) : (Any?) -> Unit {

	/**
	 * With kind 0 the argument must be a LazyListScope, and any other kind expects a Boolean, so a
	 * null or mistyped argument throws ClassCastException.
	 */
	override fun invoke(context: Any?) = when (kind) {
		0 -> (context as LazyListScope).run {
			item(content = MainComposables.bannerLambda)
			item(content = MainComposables.listLambda)
			// Callback items sit between the fixed composables, giving the order banner, list,
			// first action, detail, second action, footer, third action, sheet.
			item(content = ScopedContentLambda(onFirstAction, 5))
			item(content = MainComposables.detailLambda)
			item(content = ScopedContentLambda(onSecondAction, 6))
			item(content = MainComposables.footerLambda)
			item(content = ScopedContentLambda(onThirdAction, 7))
			item(content = MainComposables.sheetLambda)
		}
		else -> {
			val enabled = context as Boolean
			// For example, true runs onFirstAction and then onThirdAction, while false runs
			// onSecondAction and then onThirdAction.
			val action = if (enabled) onFirstAction else onSecondAction
			action()
			onThirdAction()
		}
	}
}
