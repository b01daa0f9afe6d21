package app.api

/** The privarel user a request is signed for; the signing headers name it beside the signature. */
interface ApiCredentials {
    val user: String
}
