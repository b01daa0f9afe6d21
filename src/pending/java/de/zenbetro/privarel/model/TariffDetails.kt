package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so an empty JSON object decodes to an instance
 * with all fields null.
 */
@JsonClass(generateAdapter = true)
data class TariffDetails(
    @EnumLabel(name = "innerCity")
    val innerCity: Boolean? = null,

    @EnumLabel(name = "city")
    val city: Boolean? = null,

    @EnumLabel(name = "cityTraffic")
    val cityTraffic: Boolean? = null,

    @EnumLabel(name = "gratis")
    val gratis: Boolean? = null,

    @EnumLabel(name = "greaterArea")
    val greaterArea: Boolean? = null,

    @EnumLabel(name = "shVillageId")
    val shVillageId: Int? = null,

    @EnumLabel(name = "shTariffZone")
    val shTariffZone: Int? = null,

    @EnumLabel(name = "tariffZones")
    val tariffZones: List<Int?>? = null,

    @EnumLabel(name = "regions")
    val regions: List<Int?>? = null,

    @EnumLabel(name = "counties")
    val counties: List<String?>? = null,

    @EnumLabel(name = "rings")
    val rings: List<String?>? = null,

    @EnumLabel(name = "fareStage")
    val fareStage: Boolean? = null,

    @EnumLabel(name = "fareStageNumber")
    val fareStageNumber: Int? = null,

    @EnumLabel(name = "tariffNames")
    val tariffNames: List<String?>? = null,

    @EnumLabel(name = "uniqueValues")
    val uniqueValues: Boolean? = null,
) : Serializable
