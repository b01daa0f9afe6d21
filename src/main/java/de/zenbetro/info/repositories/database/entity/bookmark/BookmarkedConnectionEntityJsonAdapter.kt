/*
 * Converts BookmarkedConnectionEntity to and from a JSON object with seven named keys, passing
 * each value to a Moshi adapter that is obtained once in the constructor. fromJson reads the keys
 * in any order into locals and rejects explicit nulls for the required fields. It then builds the
 * entity directly when uid was read; otherwise it uses the constructor that takes a default mask,
 * so uid gets its declared default. That reflective constructor is looked up on first need and
 * then cached. toJson always writes all seven keys in a fixed order.
 */
package de.zenbetro.info.repositories.database.entity.bookmark

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import de.zenbetro.info.repositories.database.entity.locality.Place
import java.lang.reflect.Constructor
import java.time.LocalDateTime
import app.route.mode.RouteOption

@StabilityInferred(parameters = 0)
class BookmarkedConnectionEntityJsonAdapter(moshi: Moshi) : JsonAdapter<BookmarkedConnectionEntity>() {
    /**
     * The order of keys here defines the indices that selectName returns, and the when branches in
     * fromJson match those indices, so reordering one without the other mixes up fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uid",
        "scheduleJson",
        "searchVia",
        "searchDateTimeIsDeparture",
        "searchPenalties",
        "lastUpdateTime",
        "plannedDataHash",
    )

    /**
     * Typed as a primitive Int and also reused for plannedDataHash in both directions, because
     * that key holds an Int too.
     */
    private val uidAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "uid",
    )

    private val scheduleJsonAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "scheduleJson",
    )

    private val searchViaAdapter: JsonAdapter<Place?> = moshi.adapter(
        Place::class.java,
        emptySet(),
        "searchVia",
    )

    private val searchDateTimeIsDepartureAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "searchDateTimeIsDeparture",
    )

    /**
     * Requested as a parameterized list type so Moshi resolves the element adapter for
     * RouteOption.
     */
    private val searchPenaltiesAdapter: JsonAdapter<List<RouteOption>?> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, RouteOption::class.java),
        emptySet(),
        "searchPenalties",
    )

    private val lastUpdateTimeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(
        LocalDateTime::class.java,
        emptySet(),
        "lastUpdateTime",
    )

    @Volatile
    private var cachedConstructor: Constructor<BookmarkedConnectionEntity>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(BookmarkedConnectionEntity)"
    }

    override fun fromJson(reader: JsonReader): BookmarkedConnectionEntity {
        // Locals start as null so that a missing key can be told apart from a present one after
        // the loop; intValue starts at 0 only to give the default-constructor path a placeholder
        // for uid's slot.
        var intValue: Int? = 0
        // Every bit starts set, and any set bit tells the synthetic constructor to use that
        // parameter's default; reading uid clears bit 0, turning -1 into -2.
        var maskLocal = -1
        var booleanValue: Boolean? = null
        var intLocal: Int? = null
        var stringValue: String? = null
        var placeValue: Place? = null
        var rList: List<RouteOption>? = null
        var dateTime: LocalDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields in the
                    // JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with a JSON null is an error for uid,
                    // searchDateTimeIsDeparture, searchPenalties, lastUpdateTime and
                    // plannedDataHash, whereas scheduleJson and searchVia accept null.
                    intValue = this.uidAdapter.fromJson(reader)
                    if (intValue == null) {
                        throw Util.unexpectedNull("uid", "uid", reader)
                    }
                    maskLocal = maskLocal and 1.inv()
                }
                1 -> stringValue = this.scheduleJsonAdapter.fromJson(reader)
                2 -> placeValue = this.searchViaAdapter.fromJson(reader)
                3 -> {
                    booleanValue = this.searchDateTimeIsDepartureAdapter.fromJson(reader)
                    if (booleanValue == null) {
                        throw Util.unexpectedNull(
                            "searchDateTimeIsDeparture",
                            "searchDateTimeIsDeparture",
                            reader,
                        )
                    }
                }
                4 -> {
                    rList = this.searchPenaltiesAdapter.fromJson(reader)
                    if (rList == null) {
                        throw Util.unexpectedNull("searchPenalties", "searchPenalties", reader)
                    }
                }
                5 -> {
                    dateTime = this.lastUpdateTimeAdapter.fromJson(reader)
                    if (dateTime == null) {
                        throw Util.unexpectedNull("lastUpdateTime", "lastUpdateTime", reader)
                    }
                }
                6 -> {
                    intLocal = this.uidAdapter.fromJson(reader)
                    if (intLocal == null) {
                        throw Util.unexpectedNull("plannedDataHash", "plannedDataHash", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Exactly -2 means uid was read, so every argument is known and the plain constructor is
        // used; the other required fields must still have appeared, or missingProperty is thrown.
        return if (maskLocal == -2) {
            // This is non-null because uid's branch clears the bit only after a non-null read.
            val intValue1 = intValue!!
            if (booleanValue == null) {
                throw Util.missingProperty(
                    "searchDateTimeIsDeparture",
                    "searchDateTimeIsDeparture",
                    reader,
                )
            }
            val booleanValue1 = booleanValue
            if (rList == null) {
                throw Util.missingProperty("searchPenalties", "searchPenalties", reader)
            }
            if (dateTime == null) {
                throw Util.missingProperty("lastUpdateTime", "lastUpdateTime", reader)
            }
            if (intLocal == null) {
                throw Util.missingProperty("plannedDataHash", "plannedDataHash", reader)
            }
            val intValue2 = intLocal
            return BookmarkedConnectionEntity(
                intValue1,
                stringValue,
                placeValue,
                booleanValue1,
                rList,
                dateTime,
                intValue2,
            )
        } else {
            // uid was absent, so the entity is built through the synthetic constructor, whose
            // trailing Int mask and marker parameters let Kotlin fill in defaults.
            var localConstructor = this.cachedConstructor
            if (localConstructor == null) {
                val c = BookmarkedConnectionEntity::class.java
                // These types must match that constructor exactly: the seven properties in order,
                // then the Int mask, then the marker class, with List as the erased type of the
                // penalties.
                val paramArray = arrayOf<Class<*>>(
                    Int::class.javaPrimitiveType!!,
                    String::class.java,
                    Place::class.java,
                    Boolean::class.javaPrimitiveType!!,
                    List::class.java,
                    LocalDateTime::class.java,
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER!!
                )
                localConstructor = c.getDeclaredConstructor(*paramArray)
                this.cachedConstructor = localConstructor
            }
            // Slot 7 carries the mask, which is -1 here because uid was never read, and slot 8
            // carries the null marker; the placeholder 0 in slot 0 is replaced by uid's default. A
            // missing required field still fails before the constructor is called.
            val params = arrayOfNulls<Any>(9).apply {
                this[0] = intValue
                this[1] = stringValue
                this[2] = placeValue
                if (booleanValue == null) {
                    throw Util.missingProperty(
                        "searchDateTimeIsDeparture",
                        "searchDateTimeIsDeparture",
                        reader,
                    )
                }
                this[3] = booleanValue
                if (rList == null) {
                    throw Util.missingProperty("searchPenalties", "searchPenalties", reader)
                }
                this[4] = rList
                if (dateTime == null) {
                    throw Util.missingProperty("lastUpdateTime", "lastUpdateTime", reader)
                }
                this[5] = dateTime
                if (intLocal == null) {
                    throw Util.missingProperty("plannedDataHash", "plannedDataHash", reader)
                }
                this[6] = intLocal
                this[7] = maskLocal
                this[8] = null
            }
            return localConstructor.newInstance(*params)
        }
    }

    /**
     * A null entity throws instead of writing a JSON null; otherwise the keys are written in the
     * same order as options, each through its own adapter.
     */
    override fun toJson(writer: JsonWriter, value: BookmarkedConnectionEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        this.uidAdapter.toJson(writer, value.uid)
        writer.name("scheduleJson")
        this.scheduleJsonAdapter.toJson(writer, value.scheduleJson)
        writer.name("searchVia")
        this.searchViaAdapter.toJson(writer, value.searchVia)
        writer.name("searchDateTimeIsDeparture")
        this.searchDateTimeIsDepartureAdapter.toJson(writer, value.searchDateTimeIsDeparture)
        writer.name("searchPenalties")
        // The entity keeps its penalties as parcelables; the bookmarks store route options there.
        @Suppress("UNCHECKED_CAST")
        this.searchPenaltiesAdapter.toJson(writer, value.searchPenalties as List<RouteOption>)
        writer.name("lastUpdateTime")
        this.lastUpdateTimeAdapter.toJson(writer, value.lastUpdateTime)
        writer.name("plannedDataHash")
        this.uidAdapter.toJson(writer, value.plannedDataHash)
        writer.endObject()
    }
}
