/*
 * Holds tariff attributes as fifteen optional properties, each defaulting to null, so any subset
 * of them may appear in JSON; the class is Serializable and TariffDetailsJsonAdapter reads and
 * writes it.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Parameter order matters: the JSON adapter maps each parameter's position to a mask bit and to a
 * slot of the reflected defaults constructor, so adding, removing or reordering a property must be
 * mirrored there.
 */
@JsonClass(generateAdapter = true)
data class TariffDetails(
    @Json(name = "innerCity")
    val innerCity: Boolean? = null,

    @Json(name = "city")
    val city: Boolean? = null,

    @Json(name = "cityTraffic")
    val cityTraffic: Boolean? = null,

    @Json(name = "gratis")
    val gratis: Boolean? = null,

    @Json(name = "greaterArea")
    val greaterArea: Boolean? = null,

    @Json(name = "shVillageId")
    val shVillageId: Int? = null,

    @Json(name = "shTariffZone")
    val shTariffZone: Int? = null,

    @Json(name = "tariffZones")
    val tariffZones: List<Int?>? = null,

    @Json(name = "regions")
    val regions: List<Int?>? = null,

    @Json(name = "counties")
    val counties: List<String?>? = null,

    @Json(name = "rings")
    val rings: List<String?>? = null,

    @Json(name = "fareStage")
    val fareStage: Boolean? = null,

    @Json(name = "fareStageNumber")
    val fareStageNumber: Int? = null,

    @Json(name = "tariffNames")
    val tariffNames: List<String?>? = null,

    @Json(name = "uniqueValues")
    val uniqueValues: Boolean? = null,
) : Serializable
