/*
 * Holds one announcement as a Moshi-mapped value: the first four constructor parameters are
 * required, and the eight after them are nullable with null defaults, so an absent key and an
 * explicit JSON null end up alike.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
/**
 * generateAdapter makes Moshi use AnnouncementJsonAdapter, whose mask bits follow this parameter
 * order, so reordering parameters means changing that adapter too.
 */
@JsonClass(generateAdapter = true)
data class Announcement (

    @Json(name = "description")
    val description: kotlin.String,

    @Json(name = "publication")
    val publication: TimeRange,

    @Json(name = "validities")
    val validities: kotlin.collections.List<TimeRange>,

    @Json(name = "lastModified")
    val lastModified: java.time.OffsetDateTime,

    @Json(name = "id")
    val id: kotlin.String? = null,

    @Json(name = "version")
    val version: kotlin.Int? = null,

    @Json(name = "summary")
    val summary: kotlin.String? = null,

    @Json(name = "locations")
    val locations: kotlin.collections.List<Location>? = null,

    @Json(name = "links")
    val links: kotlin.collections.List<Link>? = null,

    @Json(name = "planned")
    val planned: kotlin.Boolean? = null,

    @Json(name = "reason")
    val reason: kotlin.String? = null,

    @Json(name = "broadcastRelevant")
    val broadcastRelevant: kotlin.Boolean? = null

) : java.io.Serializable
