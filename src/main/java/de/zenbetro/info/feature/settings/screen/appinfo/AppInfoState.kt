package de.zenbetro.info.feature.settings.screen.appinfo

/** What the app-info screen knows of the device: [location.Loading] until [Info] is read. */
interface AppInfoState

/** Whether the device's location service is on. */
data class Info(val locationEnabled: Boolean) : AppInfoState
