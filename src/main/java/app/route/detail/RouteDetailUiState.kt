package app.route.detail

/**
 * What the route detail reports about the shown connection (RouteDetailViewModel.uiStateFlow): the
 * first upcoming section that was cancelled or changed its platform, or null when there is none.
 * The screens hand it on as the [RouteChange] that routeDetailContent takes.
 */
typealias RouteDetailUiState = RouteChange
