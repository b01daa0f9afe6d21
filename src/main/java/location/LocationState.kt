package location

/**
 * What the app knows of the device's location: still [Searching], [Unavailable], a fix
 * ([LocationFix]: [CurrentLocation] or [LastKnownLocation]) or the providers' status
 * ([ProviderStatus]: [Idle], [Inactive], [ServiceDisabled]). Java subclasses, so not sealed.
 */
abstract class LocationState
