package dashboard

/**
 * What the dashboard shows: [IdleState], [SuccessState] with the favourites, tooltips, frequent
 * stations and bookmarked connections, or [ErrorState]. Java subclasses, so not sealed.
 */
abstract class DashboardTooltipState
