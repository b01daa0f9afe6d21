/*
 * Converts JourneySDName to and from a JSON object by hand, using delegate adapters fetched once
 * from the Moshi instance at construction. fromJson gathers values into local variables and builds
 * the object only after the whole JSON object is consumed, so key order in the input does not
 * matter. toJson writes the twenty keys in one fixed order. The position of each name in options
 * must match the numbered branches in fromJson.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import app.transit.LocationType
import com.squareup.moshi.Types
class JourneySDNameJsonAdapter(moshi: Moshi) : JsonAdapter<JourneySDName>() {
    /**
     * selectName returns the index of a matched name here, for example 0 for "name", 5 for "type"
     * and 19 for "realtimePlatform". Reordering this list without renumbering the when branches
     * would route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "city", "combinedName", "id", "globalId", "type", "coordinate", "layer", "tariffDetails", "serviceTypes", "hasStationInformation", "arrTime", "depTime", "arrDelay", "depDelay", "extra", "cancelled", "attributes", "platform", "realtimePlatform")

    /**
     * One nullable String adapter serves name, city, combinedName, id, globalId, platform and
     * realtimePlatform.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    private val typeAdapter: JsonAdapter<LocationType?> = moshi.adapter(LocationType::class.java, emptySet(), "type")

    private val coordinateAdapter: JsonAdapter<Coordinate?> = moshi.adapter(Coordinate::class.java, emptySet(), "coordinate")

    /**
     * javaObjectType asks for boxed Integer, so a JSON null can come back as null. The same
     * adapter serves layer, arrDelay and depDelay.
     */
    private val intOrNullAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "layer")

    private val tariffDetailsAdapter: JsonAdapter<TariffDetails?> = moshi.adapter(TariffDetails::class.java, emptySet(), "tariffDetails")

    /**
     * A parameterized List<String> type is built because the list's element type would otherwise
     * be lost to erasure.
     */
    private val listOfNullableStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "serviceTypes")

    /**
     * The boxed Boolean adapter lets a JSON null become null. It serves hasStationInformation,
     * extra and cancelled.
     */
    private val booleanOrNullAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasStationInformation")

    /**
     * Shared by arrTime and depTime.
     */
    private val gtiTimeAdapter: JsonAdapter<GTITime?> = moshi.adapter(GTITime::class.java, emptySet(), "arrTime")

    private val listOfNullableAttributeAdapter: JsonAdapter<List<Attribute>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Attribute::class.java), emptySet(), "attributes")

    override fun fromJson(reader: JsonReader): JourneySDName {
        // Throws if the next token is not an object, JSON null included, since this method never
        // returns null.
        reader.beginObject()
        var nameNullable: String? = null
        var cityNullable: String? = null
        var combinedNameNullable: String? = null
        var idNullable: String? = null
        var globalIdNullable: String? = null
        var typeNullable: LocationType? = null
        // An absent "type" falls back to UNKNOWN, an explicit null stays null
        var typeSet = false
        var coordinateNullable: Coordinate? = null
        var layerNullable: Int? = null
        var tariffDetailsNullable: TariffDetails? = null
        var serviceTypesNullable: List<String>? = null
        var hasStationInformationNullable: Boolean? = null
        var arrTimeNullable: GTITime? = null
        var depTimeNullable: GTITime? = null
        var arrDelayNullable: Int? = null
        var depDelayNullable: Int? = null
        // extra and cancelled start at false, matching the data class defaults, so an absent key
        // yields false. An explicit "extra": null overwrites this with null.
        var extraNullable: Boolean? = false
        var cancelledNullable: Boolean? = false
        var attributesNullable: List<Attribute>? = null
        var platformNullable: String? = null
        var realtimePlatformNullable: String? = null
        // A key that appears twice is read twice, and the later value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 without consuming the unknown name, so both the name
                    // and its value are skipped. Unknown keys are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> nameNullable = stringAdapter.fromJson(reader)
                1 -> cityNullable = stringAdapter.fromJson(reader)
                2 -> combinedNameNullable = stringAdapter.fromJson(reader)
                3 -> idNullable = stringAdapter.fromJson(reader)
                4 -> globalIdNullable = stringAdapter.fromJson(reader)
                5 -> {
                    typeNullable = typeAdapter.fromJson(reader)
                    typeSet = true
                }
                6 -> coordinateNullable = coordinateAdapter.fromJson(reader)
                7 -> layerNullable = intOrNullAdapter.fromJson(reader)
                8 -> tariffDetailsNullable = tariffDetailsAdapter.fromJson(reader)
                9 -> serviceTypesNullable = listOfNullableStringAdapter.fromJson(reader)
                10 -> hasStationInformationNullable = booleanOrNullAdapter.fromJson(reader)
                11 -> arrTimeNullable = gtiTimeAdapter.fromJson(reader)
                12 -> depTimeNullable = gtiTimeAdapter.fromJson(reader)
                13 -> arrDelayNullable = intOrNullAdapter.fromJson(reader)
                14 -> depDelayNullable = intOrNullAdapter.fromJson(reader)
                15 -> extraNullable = booleanOrNullAdapter.fromJson(reader)
                16 -> cancelledNullable = booleanOrNullAdapter.fromJson(reader)
                17 -> attributesNullable = listOfNullableAttributeAdapter.fromJson(reader)
                18 -> platformNullable = stringAdapter.fromJson(reader)
                19 -> realtimePlatformNullable = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Every argument is passed explicitly, so the data class defaults never apply here; the
        // initial local values and the typeSet check reproduce them. For example, {"name":"X"}
        // yields type UNKNOWN and extra false, while {"type":null} yields a null type.
        return JourneySDName(
            name = nameNullable,
            city = cityNullable,
            combinedName = combinedNameNullable,
            id = idNullable,
            globalId = globalIdNullable,
            type = if (typeSet) typeNullable else LocationType.UNKNOWN,
            coordinate = coordinateNullable,
            layer = layerNullable,
            tariffDetails = tariffDetailsNullable,
            serviceTypes = serviceTypesNullable,
            hasStationInformation = hasStationInformationNullable,
            arrTime = arrTimeNullable,
            depTime = depTimeNullable,
            arrDelay = arrDelayNullable,
            depDelay = depDelayNullable,
            extra = extraNullable,
            cancelled = cancelledNullable,
            attributes = attributesNullable,
            platform = platformNullable,
            realtimePlatform = realtimePlatformNullable
        )
    }

    override fun toJson(writer: JsonWriter, value_: JourneySDName?) {
        val value = value_
        // This adapter does not accept a null value; callers that need to write null go through
        // nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in " + ".nullSafe() to write nullable values.")
        }
        // Each key is written even when its value is null. Whether a null actually appears in the
        // output depends on the writer's serializeNulls setting. If nulls are dropped, reading the
        // result back turns a null type into UNKNOWN and a null extra or cancelled into false.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("combinedName")
        stringAdapter.toJson(writer, value.combinedName)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("globalId")
        stringAdapter.toJson(writer, value.globalId)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("coordinate")
        coordinateAdapter.toJson(writer, value.coordinate)
        writer.name("layer")
        intOrNullAdapter.toJson(writer, value.layer)
        writer.name("tariffDetails")
        tariffDetailsAdapter.toJson(writer, value.tariffDetails)
        writer.name("serviceTypes")
        listOfNullableStringAdapter.toJson(writer, value.serviceTypes)
        writer.name("hasStationInformation")
        booleanOrNullAdapter.toJson(writer, value.hasStationInformation)
        writer.name("arrTime")
        gtiTimeAdapter.toJson(writer, value.arrTime)
        writer.name("depTime")
        gtiTimeAdapter.toJson(writer, value.depTime)
        writer.name("arrDelay")
        intOrNullAdapter.toJson(writer, value.arrDelay)
        writer.name("depDelay")
        intOrNullAdapter.toJson(writer, value.depDelay)
        writer.name("extra")
        booleanOrNullAdapter.toJson(writer, value.extra)
        writer.name("cancelled")
        booleanOrNullAdapter.toJson(writer, value.cancelled)
        writer.name("attributes")
        listOfNullableAttributeAdapter.toJson(writer, value.attributes)
        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        writer.name("realtimePlatform")
        stringAdapter.toJson(writer, value.realtimePlatform)
        writer.endObject()
    }

    /**
     * Identifies this adapter when Moshi or a debugger prints it.
     */
    override fun toString(): String = "GeneratedJsonAdapter(JourneySDName)"
}
