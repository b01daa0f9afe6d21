package app.departure

/**
 * A one-off event of the nearby departures (the view model's eventChannel): a line added to the
 * favourites ([LineAddedResult]) or a failure to report ([ErrorResult]).
 */
abstract class DepartureEvent
