package de.zenbetro.info.repositories.database.entity.locality

import a3.d
import android.net.Uri
import com.google.crypto.tink.shaded.protobuf.i_2
import annotations.h0_2
import annotations.r_2
import annotations.u_2
import annotations.x_2
import de.zenbetro.info.repositories.repository.location.Coordinate
import app.json.e_2
import java.lang.reflect.Constructor
import app.parcel.NamedTransportType
import app.places.FavoriteType
import app.places.LocationChange
import places.PlaceType

class PlaceJsonAdapter(moshi: h0_2) : r_2<Place>() {
    private val options: i_2 =
        i_2.d("uid",
            "name",
            "city",
            "combinedName",
            "favoriteName",
            "fullName",
            "privarelId",
            "globalId",
            "coordinate",
            "transportTypes",
            "transportationTypeUri",
            "placeType",
            "favoriteType",
            "distance",
            "time",
            "sortIndex"
        )

    private val uidAdapter: r_2<Int> = moshi.c(Int::class.javaPrimitiveType, emptySet(), "uid")

    private val nameAdapter: r_2<String?> = moshi.c(String::class.java, emptySet(), "name")

    private val privarelIdAdapter: r_2<String> = moshi.c(String::class.java, emptySet(), "privarelId")

    private val coordinateAdapter: r_2<Coordinate?> = moshi.c(Coordinate::class.java, emptySet(), "coordinate")

    private val transportTypesAdapter: r_2<List<NamedTransportType>?> = moshi.c(d.q(
        MutableList::class.java, NamedTransportType::class.java), emptySet(), "transportTypes")

    private val transportationTypeUriAdapter: r_2<Uri?> = moshi.c(Uri::class.java, emptySet(), "transportationTypeUri")

    private val placeTypeAdapter: r_2<PlaceType?> = moshi.c(PlaceType::class.java, emptySet(), "placeType")

    private val favoriteTypeAdapter: r_2<FavoriteType> = moshi.c(FavoriteType::class.java, emptySet(), "favoriteType")

    private val distanceAdapter: r_2<Int?> = moshi.c(Int::class.javaObjectType, emptySet(), "distance")

    @Volatile
    private var constructorRef: Constructor<Place>? = null

    override fun a(reader: u_2): Place {
        // Each bit 0..15 stands for one JSON property. A bit is cleared when that property is
        // read. A bit that stays set tells the default constructor to use the Kotlin default for
        // that parameter.
        var mask0 = -1
        var uid = 0
        var name: String? = null
        var city: String? = null
        var combinedName: String? = null
        var favoriteName: String? = null
        var fullName: String? = null
        var privarelId: String? = null
        var globalId: String? = null
        var coordinate: Coordinate? = null
        var transportTypes: List<NamedTransportType>? = null
        var transportationTypeUri: Uri? = null
        var placeType: PlaceType? = null
        var favoriteType: FavoriteType? = null
        var distance: Int? = null
        var time: Int? = null
        // This placeholder is never used when sortIndex is absent. Bit 15 stays set, so the
        // default Int.MAX_VALUE applies instead.
        var sortIndex = 0
        reader.j()
        while (reader.u()) {
            when (reader.W(options)) {
                -1 -> {
                    // Names not in options are skipped along with their values, so extra fields do
                    // not fail parsing.
                    reader.Y()
                    reader.Z()
                }
                0 -> {
                    // uid is a primitive Int, so an explicit JSON null is rejected rather than
                    // replaced by the default.
                    uid = uidAdapter.a(reader) ?: throw e_2.o("uid",
                        "uid", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    name = nameAdapter.a(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    city = nameAdapter.a(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    combinedName = nameAdapter.a(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    favoriteName = nameAdapter.a(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    fullName = nameAdapter.a(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    // privarelId has no default, so it clears no mask bit. Its absence is caught
                    // when the Place is built.
                    privarelId = privarelIdAdapter.a(reader)
                        ?: throw e_2.o("privarelId", "privarelId",
                            reader)
                }
                7 -> {
                    globalId = nameAdapter.a(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    coordinate = coordinateAdapter.a(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    transportTypes = transportTypesAdapter.a(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    transportationTypeUri = transportationTypeUriAdapter.a(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    placeType = placeTypeAdapter.a(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    // favoriteType is non-null in Place, so a JSON null throws. An absent field
                    // falls back to OtherFavorite through the mask.
                    favoriteType = favoriteTypeAdapter.a(reader)
                        ?: throw e_2.o("favoriteType",
                            "favoriteType", reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    distance = distanceAdapter.a(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    // time has the same nullable Int type as distance, so it reuses that adapter.
                    time = distanceAdapter.a(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    // sortIndex reuses the primitive Int adapter, so a JSON null throws here as
                    // well.
                    sortIndex = uidAdapter.a(reader) ?: throw e_2.o("sortIndex",
                        "sortIndex", reader)
                    mask0 = mask0 and 32768.inv()
                }
            }
        }
        reader.s()
        // Only privarelId has no default, so its bit stays set when every other property was read
        return if (mask0 == -65472) {
            Place(
                uid = uid,
                name = name,
                city = city,
                combinedName = combinedName,
                favoriteName = favoriteName,
                fullName = fullName,
                privarelId = privarelId ?: throw e_2.i("privarelId",
                    "privarelId", reader),
                globalId = globalId,
                coordinate = coordinate,
                transportTypes = transportTypes,
                transportationTypeUri = transportationTypeUri,
                placeType = placeType,
                favoriteType = favoriteType as FavoriteType,
                distance = distance,
                time = time,
                sortIndex = sortIndex
            )
        } else {
            // This is the synthetic defaults constructor. It takes the 17 parameters, then the int
            // mask, then a marker. It is looked up once and cached in a @Volatile field.
            @Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
            val localConstructor: Constructor<Place> = constructorRef
                ?: Place::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Coordinate::class.java,
                    List::class.java, Uri::class.java, PlaceType::class.java, FavoriteType::class.java,
                    Integer::class.java, Integer::class.java, Int::class.javaPrimitiveType, LocationChange::class.java,
                    Int::class.javaPrimitiveType, e_2.c).also {
                    constructorRef = it
                }
            // attentionType is never read from JSON. Its mask bit (65536) stays set, so the null
            // passed here is replaced by NoneState.
            localConstructor.newInstance(uid, name, city, combinedName, favoriteName, fullName,
                privarelId ?: throw e_2.i("privarelId", "privarelId", reader), globalId,
                coordinate, transportTypes, transportationTypeUri, placeType, favoriteType, distance, time, sortIndex,
                null, mask0, null)
        }
    }

    override fun f(writer: x_2, value: Place?) {
        // Nullable Place values have to go through a null-safe wrapper, because this adapter
        // refuses to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // attentionType is not written, so serialising and reading back always yields NoneState.
        writer.j()
        writer.s("uid")
        uidAdapter.f(writer, value.uid)

        writer.s("name")
        nameAdapter.f(writer, value.name)

        writer.s("city")
        nameAdapter.f(writer, value.city)

        writer.s("combinedName")
        nameAdapter.f(writer, value.combinedName)

        writer.s("favoriteName")
        nameAdapter.f(writer, value.favoriteName)

        writer.s("fullName")
        nameAdapter.f(writer, value.fullName)

        writer.s("privarelId")
        privarelIdAdapter.f(writer, value.privarelId)

        writer.s("globalId")
        nameAdapter.f(writer, value.globalId)

        writer.s("coordinate")
        coordinateAdapter.f(writer, value.coordinate)

        writer.s("transportTypes")
        transportTypesAdapter.f(writer, value.transportTypes)

        writer.s("transportationTypeUri")
        transportationTypeUriAdapter.f(writer, value.transportationTypeUri)

        writer.s("placeType")
        placeTypeAdapter.f(writer, value.placeType)

        writer.s("favoriteType")
        favoriteTypeAdapter.f(writer, value.favoriteType)

        writer.s("distance")
        distanceAdapter.f(writer, value.distance)

        writer.s("time")
        distanceAdapter.f(writer, value.time)

        // sortIndex is always written, including Int.MAX_VALUE, so a round trip keeps the
        // ordering.
        writer.s("sortIndex")
        uidAdapter.f(writer, value.sortIndex)

        writer.l()
    }

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Place").append(')')
    }
}
