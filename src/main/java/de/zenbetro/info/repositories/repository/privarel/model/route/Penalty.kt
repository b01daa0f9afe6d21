/*
 * Penalty models route preferences as Parcelable singletons, each grouped under a sealed subtype
 * that fixes its id, label and filter value. Converter turns a list of penalties into one string
 * by joining their ids with "/#/", so Room and Moshi can store it. It reads such a string back by
 * splitting it and looking up each id among the RouteOption instances in OPTIONS. Ids from an
 * earlier penalty set are mapped to the matching option first. The static helpers in its companion
 * all go through the single INSTANCE.
 */
package de.zenbetro.info.repositories.repository.privarel.model.route

import android.os.Parcelable

import androidx.annotation.StringRes
import androidx.room.TypeConverter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import de.eos.uptrade.android.fahrinfo.hamburg.R

import app.route.mode.ChangeEventFaster
import app.route.mode.ChangeEventNormal
import app.route.mode.ChangeEventReluctant
import app.route.mode.DesiredCarrierAkn
import app.route.mode.DesiredTypeAst
import app.route.mode.DesiredTypeFastTrain
import app.route.mode.DesiredTypeLongDistanceBus
import app.route.mode.DesiredTypeNormalBus
import app.route.mode.DesiredTypeRegional
import app.route.mode.DesiredTypeSbahn
import app.route.mode.DesiredTypeShip
import app.route.mode.DesiredTypeUbahn
import app.route.mode.FootpathFaster
import app.route.mode.FootpathNormal
import app.route.mode.FootpathReluctant
import app.route.mode.MobilityHandicapNone
import app.route.mode.MobilityHandicapPayload
import app.route.mode.MobilityHandicapSteps
import app.route.mode.RouteOption
import app.route.mode.ToDestByBike
import app.route.mode.ToDestByFoot
import app.route.mode.ToStartByBike
import app.route.mode.ToStartByFoot
import app.route.mode.WalkSpeedFast
import app.route.mode.WalkSpeedNormal
import app.route.mode.WalkSpeedSlow
import kotlinx.parcelize.Parcelize

/**
 * id is the only field that Converter writes out, so each subtype needs a distinct id to be read
 * back. label and filterValue are shared by every member of a group.
 */
abstract class Penalty(
    val id: String,
    val label: String,
    val filterValue: String
) : Parcelable {

    /**
     * Every CarrierPenalty gets the same id, label and ":1" filter value from this constructor
     * call, and the same fixed carrierCode and labelResId, so AKN is the only carrier it can
     * express.
     */
    sealed class CarrierPenalty : Penalty("ID_DESIREDCARRIER_AKN", "DesiredCarrier", ":1") {

        val carrierCode: String = "AKN"
        @StringRes val labelResId: Int = R.string.common_service_type_akn

        @Parcelize
        object AknCarrierPenalty : CarrierPenalty()
    }

    /**
     * Converter.from reads this id back as MobilityHandicapSteps, not as WheelchairPenalty.
     */
    sealed class HandicapPenalty : Penalty("ID_ANYHANDICAP_WHEELCHAIR", "AnyHandicap", "5") {
        @Parcelize
        object WheelchairPenalty : HandicapPenalty()
    }

    /**
     * Both constructors give the label "DesiredType" and the filter value ":10000", so the members
     * of this group differ only in id, typeCode and label resources.
     */
    sealed class DesiredTypePenalty : Penalty {

        val typeCode: String
        @StringRes val typeLabelResId: Int
        @StringRes val accessibilityLabelResId: Int

        /**
         * The AST case is the only one with a separate accessibility string; the other constructor
         * reuses the type label for it.
         */
        constructor() : super("ID_DESIREDTYPE_AST", "DesiredType", ":10000") {
            typeCode = "ast"
            typeLabelResId = R.string.common_service_type_ast
            accessibilityLabelResId = R.string.a11y_ast
        }

        /**
         * The companion constants here hold the same strings that the no-argument constructor
         * writes literally.
         */
        constructor(id: String, typeCode: String, @StringRes typeLabelResId: Int) : super(
            id, SERVICE_TYPE_LABEL, SERVICE_TYPE_ANY
        ) {
            this.typeCode = typeCode
            this.typeLabelResId = typeLabelResId
            this.accessibilityLabelResId = typeLabelResId
        }

        @Parcelize
        object UbahnTypePenalty : DesiredTypePenalty(
            "ID_DESIREDTYPE_UBAHN", "u", R.string.common_service_type_ubahn
        )

        @Parcelize
        object SbahnTypePenalty : DesiredTypePenalty(
            "ID_DESIREDTYPE_SBAHN", "s", R.string.common_service_type_sbahn
        )

        @Parcelize
        object BusTypePenalty : DesiredTypePenalty(
            "ID_DESIREDTYPE_NORMALBUS", "normalbus", R.string.common_service_type_bus
        )

        @Parcelize
        object AstTypePenalty : DesiredTypePenalty()

        @Parcelize
        object ShipTypePenalty : DesiredTypePenalty(
            "ID_DESIREDTYPE_SHIP", "ship", R.string.common_service_type_ferry
        )

        @Parcelize
        object RegionalTypePenalty : DesiredTypePenalty(
            "ID_DESIREDTYPE_R", "r", R.string.common_service_type_r
        )

        /**
         * Passing 0 makes both typeLabelResId and accessibilityLabelResId 0 for this object, as it
         * does for LongDistanceBusTypePenalty.
         */
        @Parcelize
        object FastTrainTypePenalty : DesiredTypePenalty(
            "ID_DESIREDTYPE_FAST_AND_EXTRA_FAST_TRAIN", "fasttrain&extrafasttrain", 0
        )

        @Parcelize
        object LongDistanceBusTypePenalty : DesiredTypePenalty(
            "ID_DESIREDTYPE_LONGDISTANCEBUS", "longdistancebus", 0
        )
    }

    /**
     * These constants are private to Penalty but still visible to the nested DesiredTypePenalty
     * constructor.
     */
    companion object {
        private const val SERVICE_TYPE_LABEL = "DesiredType"
        private const val SERVICE_TYPE_ANY = ":10000"
    }

    class Converter {
        @TypeConverter
        fun splitPenalties(value: String?): List<Penalty>? = value?.split("/#/")?.mapNotNull {
            from(it)
        }

        @TypeConverter
        fun joinPenalties(penalties: List<Penalty>?): String? = penalties?.map { to(it) }
            ?.joinToString(separator = "/#/")

        @FromJson
        @TypeConverter
        fun from(value: String?): RouteOption? = value?.let { id ->
            when (id) {
                // Ids of the earlier penalty set: the options with the same group and value.
                "ID_ANYHANDICAP_WHEELCHAIR" -> MobilityHandicapSteps.instance
                "ID_DESIREDTYPE_FASTTRAIN", "ID_DESIREDTYPE_EXTRAFASTTRAIN",
                "ID_DESIREDTYPE_FAST_AND_EXTRA_FAST_TRAIN" ->
                    DesiredTypeFastTrain.INSTANCE
                else -> OPTIONS.firstOrNull { it.key == id }
            }
        }

        @ToJson
        @TypeConverter
        fun to(value: Penalty?): String? = value?.id

        companion object {
            /** The one converter the generated DAO code calls. */
            @JvmField
            val INSTANCE = Converter()

            /** Every route option, the set [from] reads back by key. */
            @JvmField
            val OPTIONS: List<RouteOption> = listOf(
                ChangeEventFaster.INSTANCE, ChangeEventNormal.INSTANCE, ChangeEventReluctant.INSTANCE,
                DesiredCarrierAkn.INSTANCE, DesiredTypeAst.INSTANCE, DesiredTypeFastTrain.INSTANCE,
                DesiredTypeLongDistanceBus.INSTANCE, DesiredTypeNormalBus.INSTANCE, DesiredTypeRegional.INSTANCE,
                DesiredTypeSbahn.INSTANCE, DesiredTypeShip.INSTANCE, DesiredTypeUbahn.INSTANCE,
                FootpathFaster.instance, FootpathNormal.instance, FootpathReluctant.instance,
                MobilityHandicapSteps.instance, MobilityHandicapNone.instance, MobilityHandicapPayload.instance,
                WalkSpeedFast.INSTANCE, WalkSpeedNormal.INSTANCE, WalkSpeedSlow.INSTANCE,
                ToDestByBike.INSTANCE, ToDestByFoot.INSTANCE, ToStartByBike.INSTANCE, ToStartByFoot.INSTANCE,
            )

            /** The route option whose model is [option]: the inverse of RouteOption.toModel. */
            @JvmStatic
            fun fromModel(option: app.routeoptions.RouteOption): RouteOption = OPTIONS.first { it.toModel() == option }

            /**
             * This delegates to the shared INSTANCE, so it behaves exactly like splitPenalties.
             */
            @JvmStatic
            fun toPenalties(value: String?): List<Penalty>? = INSTANCE.splitPenalties(value)

            /**
             * Elements that are not Penalty are removed before joining. For example, a penalty
             * plus some other Parcelable yields only the penalty's id, and a list with no
             * penalties yields "".
             */
            @JvmStatic
            fun fromPenalties(penalties: List<Parcelable>?): String? =
                INSTANCE.joinPenalties(penalties?.filterIsInstance<Penalty>())

            /**
             * This returns exactly what fromPenalties returns for the same list.
             */
            @JvmStatic
            fun penaltiesToString(penalties: List<Parcelable>?): String? = fromPenalties(penalties)
        }
    }
}
