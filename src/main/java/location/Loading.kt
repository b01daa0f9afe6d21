package location

import de.zenbetro.info.feature.settings.screen.appinfo.AppInfoState

/** The app-info state before the device's location service has been asked. */
object Loading : AppInfoState
