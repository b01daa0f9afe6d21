/*
 * Models each kind of transport leg as a tree of singleton objects under TransportationType, each
 * carrying an integer code plus ordering and resource values. The integer code is the persisted
 * form: Converter turns codes into objects and back for both Moshi JSON and Room. VehicleConverter
 * and VehicleListConverter reuse Converter for string columns and narrow its results to KeyedType.
 * fromKey resolves free-text keys to the same objects, and normalize folds variants onto base
 * types. No mutable state is shared, since every mapping is a plain when-expression.
 */
package de.zenbetro.info.common.line

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.room.TypeConverter
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.common.line.TransportationType.KeyedType.BusType
import de.zenbetro.info.common.line.TransportationType.KeyedType.RailType
import com.squareup.moshi.ToJson
import com.squareup.moshi.FromJson
import kotlinx.parcelize.Parcelize

/**
 * Transfer types and Unknown pass only a code, so they keep the -1 defaults for order, subOrder
 * and both resource ids; only KeyedType subclasses supply real values there.
 */
abstract class TransportationType(
    val code: Int,
    val order: Int = -1,
    val subOrder: Int = -1,
    @DrawableRes val labelRes: Int = -1,
    @StringRes val descriptionRes: Int = -1,
) : Parcelable {
    /** Maps bus and regional rail variants onto their base type. */
    fun normalize(): TransportationType = when (this) {
        is BusType.NightBus, is BusType.XpressBus -> BusType.Bus
        is RailType.RegionalRail -> RailType.RegionalRail.RegionalBahn
        else -> this
    }

    /**
     * Non-vehicle legs use codes 14 to 17 and have no key, so VehicleConverter and
     * VehicleListConverter never return them.
     */
    abstract class TransferType(code: Int) : TransportationType(code) {
        abstract class ChangeType(code: Int) : TransferType(code) {
            /**
             * Footpath (15) and SamePlatformChange (16) share this base, so one is-check matches
             * both.
             */
            abstract class SamePlatformChangeBase(code: Int) : ChangeType(code) {
                @Parcelize
                object Footpath : SamePlatformChangeBase(15)

                @Parcelize
                object SamePlatformChange : SamePlatformChangeBase(16)
            }

            @Parcelize
            object PlainChange : ChangeType(14)
        }

        @Parcelize
        object Bicycle : TransferType(17)
    }

    /**
     * Subclasses pass constructor arguments by position in the order code, order, key, subOrder,
     * labelRes, descriptionRes, so a swapped argument silently lands in the wrong field.
     */
    abstract class KeyedType(
        code: Int,
        order: Int,
        val key: String,
        subOrder: Int,
        labelRes: Int,
        descriptionRes: Int,
    ) : TransportationType(code, order, subOrder, labelRes, descriptionRes) {
        /**
         * Bus variants take orders 6 to 9: XpressBus 6, Bus 7, NightBus 8 and Ast 9.
         */
        abstract class BusType(
            code: Int, order: Int, key: String, subOrder: Int, labelRes: Int, descriptionRes: Int,
        ) : KeyedType(code, order, key, subOrder, labelRes, descriptionRes) {
            @Parcelize
            object Ast : BusType(
                5,
                9,
                "ast",
                R.string.common_service_type_ast,
                R.drawable.ic_transportation_ast,
                R.string.a11y_ast,
            )

            @Parcelize
            object Bus : BusType(
                3,
                7,
                "bus",
                R.string.common_service_type_bus,
                R.drawable.ic_transportation_bus,
                R.string.common_service_type_bus,
            )

            @Parcelize
            object NightBus : BusType(
                4,
                8,
                "nachtbus",
                R.string.common_service_type_nightbus2,
                R.drawable.ic_transportation_bus,
                R.string.common_service_type_nightbus2,
            )

            @Parcelize
            object XpressBus : BusType(
                2,
                6,
                "xpressbus",
                R.string.common_service_type_xpressbus,
                R.drawable.ic_transportation_bus,
                R.string.common_service_type_bus,
            )
        }

        /**
         * Rail variants use order 1 (UBahn), 2 (SBahn), 3 (Akn), 4 (every regional variant) and 10
         * (both long-distance trains); Ship at 5 falls between rail and bus.
         */
        abstract class RailType(
            code: Int, order: Int, key: String, subOrder: Int, labelRes: Int, descriptionRes: Int,
        ) : KeyedType(code, order, key, subOrder, labelRes, descriptionRes) {
            @Parcelize
            object Akn : RailType(
                10,
                3,
                "a",
                R.string.common_service_type_akn,
                R.drawable.ic_transportation_akn,
                R.string.common_service_type_akn,
            )

            /**
             * Both long-distance variants share order 10 and the same resources and differ only in
             * code and key. Converter.from maps codes 18 and 19 back to these types.
             */
            abstract class LongDistanceTrain(code: Int, key: String) : RailType(
                code,
                10,
                key,
                R.string.common_service_type_long_distance_train,
                R.drawable.ic_train,
                R.string.common_service_type_long_distance_train,
            ) {
                @Parcelize
                object ExtraFastTrain : LongDistanceTrain(19, "extrafasttrain")

                @Parcelize
                object FastTrain : LongDistanceTrain(18, "fasttrain")
            }

            /**
             * All regional variants share order 4, label and icon and differ only in code, key and
             * descriptionRes; RegionalExpress alone uses the a11y_re description.
             */
            abstract class RegionalRail(
                code: Int,
                order: Int,
                key: String,
                descriptionRes: Int,
            ) : RailType(
                code,
                order,
                key,
                R.string.common_service_type_regionalbahn,
                R.drawable.ic_transportation_regio,
                descriptionRes,
            ) {
                @Parcelize
                object RegionalBahn : RegionalRail(9, 4, "rb", R.string.common_service_type_regionalbahn)

                @Parcelize
                object RegionalExpress : RegionalRail(8, 4, "re", R.string.a11y_re)

                @Parcelize
                object RegionalTrainOther : RegionalRail(12, 4, "r", R.string.common_service_type_regionalbahn)
            }

            @Parcelize
            object SBahn : RailType(
                7,
                2,
                "sbahn",
                R.string.common_service_type_sbahn,
                R.drawable.ic_transportation_sbahn,
                R.string.common_service_type_sbahn,
            )

            @Parcelize
            object UBahn : RailType(
                6,
                1,
                "ubahn",
                R.string.common_service_type_ubahn,
                R.drawable.ic_transportation_ubahn,
                R.string.common_service_type_ubahn,
            )
        }

        @Parcelize
        object Ship : KeyedType(
            11,
            5,
            "schiff",
            R.string.common_service_type_ferry,
            R.drawable.ic_transportation_ship,
            R.string.common_service_type_ferry,
        )
    }

    /**
     * Code Int.MAX_VALUE matches no branch of Converter.from, so writing Unknown with Converter.to
     * and reading it back yields Unknown again.
     */
    @Parcelize
    object Unknown : TransportationType(Int.MAX_VALUE)

    /**
     * Room and Moshi both call these methods, so the code numbers are the stored and wire format;
     * renumbering a code makes previously stored values decode to a different type or to Unknown.
     */
    class Converter {
        /**
         * Null and any unlisted code, including 1 and 13, become Unknown rather than
         * failing.
         */
        @FromJson
        @TypeConverter
        fun from(value: Int?): TransportationType = when (value) {
            // Codes run from 2 to 19 with 1 and 13 unassigned, and each branch mirrors the code
            // passed to that object's constructor.
            2 -> BusType.XpressBus
            3 -> BusType.Bus
            4 -> BusType.NightBus
            5 -> BusType.Ast
            6 -> RailType.UBahn
            7 -> RailType.SBahn
            8 -> RailType.RegionalRail.RegionalExpress
            9 -> RailType.RegionalRail.RegionalBahn
            10 -> RailType.Akn
            11 -> KeyedType.Ship
            12 -> RailType.RegionalRail.RegionalTrainOther
            // Transfer codes 14 to 17 are returned here, but the two vehicle converters drop them
            // because they keep only KeyedType results.
            14 -> TransferType.ChangeType.PlainChange
            15 -> TransferType.ChangeType.SamePlatformChangeBase.Footpath
            16 -> TransferType.ChangeType.SamePlatformChangeBase.SamePlatformChange
            17 -> TransferType.Bicycle
            18 -> RailType.LongDistanceTrain.FastTrain
            19 -> RailType.LongDistanceTrain.ExtraFastTrain
            else -> Unknown
        }

        /**
         * A null value stays null, and Unknown is written as Int.MAX_VALUE.
         */
        @ToJson
        @TypeConverter
        fun to(value: TransportationType?): Int? = value?.code
    }

    /**
     * Stores a single vehicle as its code in decimal text, so UBahn becomes "6".
     */
    class VehicleConverter {
        /**
         * Null becomes Unknown in Converter.from and then null after the cast. A transfer code
         * such as "14" also yields null, and text that is not an integer makes toInt throw
         * NumberFormatException.
         */
        @FromJson
        @TypeConverter
        fun from(value: String?): KeyedType? = Converter().from(value?.toInt()).let { it as? KeyedType }

        @ToJson
        @TypeConverter
        fun to(value: KeyedType?): String? = value?.code?.toString()
    }

    /**
     * Stores vehicles as their codes joined by "/#/", so the list [UBahn, Bus] becomes "6/#/3".
     */
    class VehicleListConverter {
        /**
         * Empty pieces are filtered out before toInt, so an empty list, which is written as "",
         * reads back as an empty list. Null input also gives an empty list, and mapNotNull drops
         * non-vehicle codes, so "6/#/14" reads as [UBahn].
         */
        @FromJson
        @TypeConverter
        fun from(value: String?): List<KeyedType> = value?.split("/#/")?.filter(String::isNotEmpty)?.mapNotNull {
            Converter().from(it.toInt()) as? KeyedType
        } ?: emptyList()

        /**
         * Unlike from, a null list stays null here instead of becoming empty.
         */
        @ToJson
        @TypeConverter
        fun to(value: List<KeyedType>?): String? = value?.joinToString("/#/") { it.code.toString() }
    }

    companion object {
        /**
         * The key is lower-cased and its underscores removed before matching, so "S_Bahn" becomes
         * "sbahn" and returns SBahn. Several aliases map to one type, such as "u" and "ubahn" to
         * UBahn. Null input reaches the else branch and returns Unknown, so no input throws.
         */
        @Suppress("CyclomaticComplexMethod")
        fun fromKey(key: String?): TransportationType = when (key?.lowercase()?.replace("_", "")) {
            "schiff", "faehre", "ship" -> KeyedType.Ship
            "bus" -> BusType.Bus
            "nachtbus" -> BusType.NightBus
            "xpressbus" -> BusType.XpressBus
            "ast", "callable" -> BusType.Ast
            "extrafasttrain" -> RailType.LongDistanceTrain.ExtraFastTrain
            "fasttrain&extrafasttrain", "ic" -> RailType.LongDistanceTrain.FastTrain
            "re" -> RailType.RegionalRail.RegionalExpress
            "rb" -> RailType.RegionalRail.RegionalBahn
            "r", "dpn" -> RailType.RegionalRail.RegionalTrainOther
            "sbahn", "s" -> RailType.SBahn
            "ubahn", "u" -> RailType.UBahn
            "abahn", "akn", "a" -> RailType.Akn
            "change" -> TransferType.ChangeType.SamePlatformChangeBase.Footpath
            "footpath" -> TransferType.ChangeType.PlainChange
            "changesameplatform" -> TransferType.ChangeType.SamePlatformChangeBase.SamePlatformChange
            "bicycle" -> TransferType.Bicycle
            "ice" -> RailType.LongDistanceTrain.ExtraFastTrain
            "rbahn" -> RailType.RegionalRail.RegionalTrainOther
            else -> Unknown
        }
    }
}
