/*
 * Base class for route options that hands key, group and value to the Penalty parent and also
 * keeps them in its own public fields. toModel translates a known option into the matching
 * singleton of the app.routeoptions model by testing it against each option class's shared
 * instance. Two desired types have no model counterpart and yield null; anything else unmatched
 * throws NoWhenBranchMatchedException.
 */
package app.route.mode;

import de.zenbetro.info.repositories.repository.privarel.model.route.Penalty;

import app.routeoptions.AknServiceTypeFilter;
import app.routeoptions.AstServiceTypeFilter;
import app.routeoptions.BusServiceTypeFilter;
import app.routeoptions.FerryServiceTypeFilter;
import app.routeoptions.FootpathsFaster;
import app.routeoptions.FootpathsNormal;
import app.routeoptions.FootpathsReluctant;
import app.routeoptions.HandicapNone;
import app.routeoptions.HandicapPayload;
import app.routeoptions.HandicapWheelchair;
import app.routeoptions.JourneyChangeFasterOption;
import app.routeoptions.JourneyChangeNormalOption;
import app.routeoptions.JourneyChangeReluctantlyOption;
import app.routeoptions.MobilityOnFootToDestOption;
import app.routeoptions.MobilityOnFootToStartOption;
import app.routeoptions.MobilityWithBikeToDestOption;
import app.routeoptions.MobilityWithBikeToStartOption;
import app.routeoptions.RegionalRailServiceTypeFilter;
import app.routeoptions.ServiceTypeSBahn;
import app.routeoptions.ServiceTypeUBahn;
import app.routeoptions.WalkingSpeedFast;
import app.routeoptions.WalkingSpeedNormal;
import app.routeoptions.WalkingSpeedSlow;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.NoWhenBranchMatchedException;

import java.util.Objects;

/**
 * Route option that can be converted into the repositories model. It is the full set of penalties:
 * key, group and value are the penalty's id, label and filter value.
 */
public abstract class RouteOption extends Penalty {

    public final String key;

    public final String group;

    public final String value;

    /**
     * Passes the same three strings to Penalty and stores them in final fields, so the fields and
     * the parent receive identical values.
     */
    public RouteOption(String key, String group, String value) {
        super(key, group, value);
        this.key = key;
        this.group = group;
        this.value = value;
    }

    /**
     * Converts this option into the repositories model.
     *
     * @return the converted option, or null for the fast train and long distance bus desired types.
     */
    public final app.routeoptions.RouteOption toModel() {
        // Objects.equals(this, x) delegates to this option's equals, so whatever equality this
        // class inherits decides a match; checks run top to bottom and the first match returns.
        // Example: WalkSpeedSlow.INSTANCE falls through the change-event, desired-type, footpath
        // and handicap checks and returns WalkingSpeedSlow.INSTANCE. An option matching none of
        // the instances reaches the final else and throws.
        if (Objects.equals(this, ChangeEventFaster.INSTANCE)) {
            return JourneyChangeFasterOption.INSTANCE;
        } else if (Objects.equals(this, ChangeEventNormal.INSTANCE)) {
            return JourneyChangeNormalOption.INSTANCE;
        } else if (Objects.equals(this, ChangeEventReluctant.INSTANCE)) {
            return JourneyChangeReluctantlyOption.INSTANCE;
        }
        else if (Objects.equals(this, DesiredCarrierAkn.INSTANCE)) {
            return AknServiceTypeFilter.INSTANCE;
        }
        else if (Objects.equals(this, DesiredTypeAst.INSTANCE)) {
            return AstServiceTypeFilter.INSTANCE;
        }
        else if (Objects.equals(this, DesiredTypeFastTrain.INSTANCE)) {
            // No model filter exists for fast trains, so callers get null instead of an option.
            return null;
        }
        else if (Objects.equals(this, DesiredTypeLongDistanceBus.INSTANCE)) {
            // Long-distance bus likewise maps to null rather than a model option.
            return null;
        }
        else if (Objects.equals(this, DesiredTypeNormalBus.INSTANCE)) {
            return BusServiceTypeFilter.INSTANCE;
        }
        else if (Objects.equals(this, DesiredTypeRegional.INSTANCE)) {
            return RegionalRailServiceTypeFilter.INSTANCE;
        }
        else if (Objects.equals(this, DesiredTypeSbahn.INSTANCE)) {
            return ServiceTypeSBahn.INSTANCE;
        }
        else if (Objects.equals(this, DesiredTypeShip.INSTANCE)) {
            return FerryServiceTypeFilter.INSTANCE;
        }
        else if (Objects.equals(this, DesiredTypeUbahn.INSTANCE)) {
            return ServiceTypeUBahn.INSTANCE;
        }
        else if (Objects.equals(this, FootpathFaster.instance)) {
            return FootpathsFaster.INSTANCE;
        }
        else if (Objects.equals(this, FootpathNormal.instance)) {
            return FootpathsNormal.INSTANCE;
        }
        else if (Objects.equals(this, FootpathReluctant.instance)) {
            return FootpathsReluctant.INSTANCE;
        }
        else if (Objects.equals(this, MobilityHandicapSteps.instance)) {
            // The steps handicap maps to the wheelchair model option.
            return HandicapWheelchair.INSTANCE;
        }
        else if (Objects.equals(this, MobilityHandicapNone.instance)) {
            return HandicapNone.INSTANCE;
        }
        else if (Objects.equals(this, MobilityHandicapPayload.instance)) {
            return HandicapPayload.INSTANCE;
        }
        else if (Objects.equals(this, WalkSpeedFast.INSTANCE)) {
            return WalkingSpeedFast.INSTANCE;
        }
        else if (Objects.equals(this, WalkSpeedNormal.INSTANCE)) {
            return WalkingSpeedNormal.INSTANCE;
        }
        else if (Objects.equals(this, WalkSpeedSlow.INSTANCE)) {
            return WalkingSpeedSlow.INSTANCE;
        }
        else if (Objects.equals(this, ToDestByBike.INSTANCE)) {
            return MobilityWithBikeToDestOption.INSTANCE;
        }
        else if (Objects.equals(this, ToDestByFoot.INSTANCE)) {
            return MobilityOnFootToDestOption.INSTANCE;
        }
        else if (Objects.equals(this, ToStartByBike.INSTANCE)) {
            return MobilityWithBikeToStartOption.INSTANCE;
        }
        else if (Objects.equals(this, ToStartByFoot.INSTANCE)) {
            return MobilityOnFootToStartOption.INSTANCE;
        } else {
            // no mapping for this option
            throw new NoWhenBranchMatchedException();
        }
    }

}
