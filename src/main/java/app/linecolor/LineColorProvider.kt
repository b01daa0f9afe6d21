/*
 * Resolves an ARGB color int for a transit line from its transport type, its line name, the theme
 * and a subproduct flag. Four maps are filled at construction from string preferences named
 * colorConfig_<theme>_<key>, each falling back to a built-in int. colorFor maps the type to a key,
 * lookupColor picks the map, and a miss retries with the lowercase line name, then reads a default
 * color. Map colors keep the store's values from construction; only the default color is read on
 * each call.
 */
package app.linecolor

import android.content.Context
import android.graphics.Color
import app.parcel.AknRail
import app.parcel.BusBase
import app.parcel.DemandTaxi
import app.parcel.ExpressBus
import app.parcel.ExtraFastTrain
import app.parcel.FastTrain
import app.parcel.Ferry
import app.parcel.NightBus
import app.parcel.RailBase
import app.parcel.SBahn
import app.parcel.SpecialTransportRoot
import app.parcel.TransportType
import app.parcel.UBahn
import app.parcel.Unknown
import v4.PreferenceStore
import v4.StringPreferenceStore
import java.util.Locale

/**
 * colorStore must be a StringPreferenceStore for stored colors to apply; otherwise the cast fails
 * inside runCatching and each read yields its built-in default.
 */
internal class LineColorProvider(
    private val context: Context,
    private val colorStore: PreferenceStore,
) {

    private val lightColors = mapOf(
        "bus" to readColor(-1966054, "bus", "light"),
        "nachtbus" to readColor(-16777216, "nachtbus", "light"),
        "schnellbus" to readColor(-1966054, "schnellbus", "light"),
        "xpressbus" to readColor(-15034837, "xpressbus", "light"),
        "u1" to readColor(-16749901, "u1", "light"),
        "u2" to readColor(-1966054, "u2", "light"),
        "u3" to readColor(-8960, "u3", "light"),
        "u4" to readColor(-16738143, "u4", "light"),
        "s1" to readColor(-15034837, "s1", "light"),
        "s2" to readColor(-4910781, "s2", "light"),
        "s3" to readColor(-10346111, "s3", "light"),
        "s5" to readColor(-16741957, "s5", "light"),
        "a" to readColor(-879616, "a", "light"),
        "schiff" to readColor(-16736815, "schiff", "light"),
        "ast" to readColor(-140286, "ast", "light"),
        "regio" to readColor(-16777216, "regio", "light"),
        "individual" to readColor(-15444501, "individual", "light")
    )

    /**
     * Same keys as lightColors under the dark prefix; only the regio and individual built-in
     * defaults differ.
     */
    private val darkColors = mapOf(
        "bus" to readColor(-1966054, "bus", "dark"),
        "nachtbus" to readColor(-16777216, "nachtbus", "dark"),
        "schnellbus" to readColor(-1966054, "schnellbus", "dark"),
        "xpressbus" to readColor(-15034837, "xpressbus", "dark"),
        "u1" to readColor(-16749901, "u1", "dark"),
        "u2" to readColor(-1966054, "u2", "dark"),
        "u3" to readColor(-8960, "u3", "dark"),
        "u4" to readColor(-16738143, "u4", "dark"),
        "s1" to readColor(-15034837, "s1", "dark"),
        "s2" to readColor(-4910781, "s2", "dark"),
        "s3" to readColor(-10346111, "s3", "dark"),
        "s5" to readColor(-16741957, "s5", "dark"),
        "a" to readColor(-879616, "a", "dark"),
        "schiff" to readColor(-16736815, "schiff", "dark"),
        "ast" to readColor(-140286, "ast", "dark"),
        "regio" to readColor(-14540254, "regio", "dark"),
        "individual" to readColor(-1, "individual", "dark")
    )

    // Colors used when subproducts are included
    private val individualLightColors = mapOf(
        "individual" to readIndividualColor(readColor(-7754241, "individual", "light"), "light")
    )

    // Colors used when subproducts are included
    private val individualDarkColors = mapOf(
        "individual" to readIndividualColor(readColor(-6509572, "individual", "dark"), "dark")
    )

    /**
     * Stored strings must be in a form Color.parseColor accepts; a parse error or failed cast
     * yields defaultColor. The fallback string is the default's hex, e.g. -1 gives #ffffffff,
     * eight digits for any negative int.
     */
    fun readColor(defaultColor: Int, key: String, theme: String) =
        runCatching {
            (colorStore as StringPreferenceStore).getString("colorConfig_${theme}_$key", "#${Integer.toHexString(defaultColor)}")
                .let(Color::parseColor)
        }.getOrNull() ?: defaultColor

    /**
     * Reads colorConfig_<theme>_individualUnderground; its default arrives already resolved from
     * the individual preference, so the order is that key, then the individual key, then the
     * built-in int.
     */
    fun readIndividualColor(defaultColor: Int, theme: String) =
        runCatching {
            (colorStore as StringPreferenceStore).getString(
                "colorConfig_${theme}_individualUnderground",
                "#${Integer.toHexString(defaultColor)}"
            ).let(Color::parseColor)
        }.getOrNull() ?: defaultColor

    fun colorFor(
        lineName: String,
        transportationType: TransportType,
        includeSubproduct: Boolean
    ): Int {
        // The first matching branch wins, so the checks above BusBase and RailBase take precedence
        // for types that also match those. With includeSubproduct set, only the key individual
        // exists, so a bus line misses here and in the name retry, unless named individual, and
        // gets the default.
        val nameColor = when (transportationType) {
            is DemandTaxi -> lookupColor("ast", includeSubproduct)
            is ExpressBus -> lookupColor("xpressbus", includeSubproduct)
            is NightBus -> lookupColor("nachtbus", includeSubproduct)
            is BusBase -> lookupColor("bus", includeSubproduct)
            is AknRail -> lookupColor("a", includeSubproduct)
            is Ferry -> lookupColor("schiff", includeSubproduct)
            is SBahn, is UBahn -> lookupColor(lineName.lowercase(), includeSubproduct)
            is RailBase -> lookupColor("regio", includeSubproduct)
            is SpecialTransportRoot -> lookupColor("individual", includeSubproduct)
            // These types go straight to the name lookup, so a line named u1 still gets that
            // entry's color.
            Unknown, FastTrain, ExtraFastTrain -> null
            // TransportType is an open Java class here, so the compiler needs the fallback.
            else -> null
        } ?: lookupColor(lineName.lowercase(Locale.US), includeSubproduct)

        // Read fresh from colorConfig_<theme>_default on every call.
        return nameColor ?: readColor(
            -12171706,
            "default",
            if (context.isDarkTheme) "dark" else "light"
        )
    }

    /**
     * The subproduct flag is checked before the theme; a key missing from the chosen map gives
     * null, with no other map tried.
     */
    fun lookupColor(name: String, includeSubproducts: Boolean) =
        if (includeSubproducts && context.isDarkTheme) {
            individualDarkColors[name]
        } else if (includeSubproducts) {
            individualLightColors[name]
        } else if (context.isDarkTheme) {
            darkColors[name]
        } else {
            lightColors[name]
        }
}
