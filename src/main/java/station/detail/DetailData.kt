package station.detail

/** The station detail's refresh overlay state under the name its sheet content uses. */
typealias DetailData = AddressSearchResults
