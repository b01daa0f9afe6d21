package station.detail

/**
 * The walk to the station shown in its detail: [FootpathLoadingState], [FootpathSuccessState] with
 * the footpath, or [FootpathErrorState]. Java subclasses, so not sealed.
 */
abstract class FootpathState
