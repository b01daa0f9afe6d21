/*
 * Takes an Extension from the Koin container as soon as the holder is constructed.
 */
package app.ui.viewmodel

import app.modules.AppContainer
import extensions.Extension

class ViewModelHolder {
	val viewModel: Extension = AppContainer.koinApplication.koin.get<Extension>()
}
