package station.detail

/** A line's id as the departure board hands it to the announcement and line callbacks ("RNC" ...). */
typealias LineId = String
