/*
 * Maps numeric codes to transport-type singletons in Q, returns each type's own id field in
 * encode, and d closes its argument and yields Unit. The class holds no state, so its shared
 * instances can be reused across calls. ConverterFactory hands out instance when the requested
 * type is exactly Unit.class.
 */
package coroutine.bridge;

import app.parcel.AknRail;
import app.parcel.Bicycle;
import app.parcel.Bus;
import app.parcel.Cable;
import app.parcel.ConstantRecord;
import app.parcel.DemandTaxi;
import app.parcel.ExpressBus;
import app.parcel.ExtraFastTrain;
import app.parcel.Ferry;
import app.parcel.FastTrain;
import app.parcel.NightBus;
import app.parcel.RegionalExpress;
import app.parcel.Regional;
import app.parcel.SBahn;
import app.parcel.Transfer;
import app.parcel.TransportType;
import app.parcel.UBahn;
import app.parcel.Unknown;
import app.parcel.Walk;

import coroutine.bridge.p_2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Converts between numeric ids and transport types, and closes response bodies.
 */
public final class ReplyCodeConverter implements p_2, h4.a_2 {
    public static final ReplyCodeConverter instance = new ReplyCodeConverter();

    /**
     * Holds no state, so it behaves the same as instance.
     */
    public static final ReplyCodeConverter fallbackInstance = new ReplyCodeConverter();

    /**
     * The argument must be a Number; any other type throws ClassCastException. Codes 1, 13 and any
     * other unlisted value give Unknown, the same as Long.MAX_VALUE.
     */
    @Override
    public Object Q(Object obj) {
        TransportType transportType;

        // Any Number is narrowed with longValue, so a Double 7.9 truncates to 7 and maps to SBahn.
        long longValue = ((Number) obj).longValue();

        // Each branch tests a distinct value, so the order of the checks, which is not numeric,
        // does not change the result.
        if (longValue == 2L) {

            transportType = ExpressBus.INSTANCE;
        } else if (longValue == 3L) {

            transportType = Bus.INSTANCE;
        } else if (longValue == 5L) {

            transportType = DemandTaxi.INSTANCE;
        } else if (longValue == 6L) {

            transportType = UBahn.INSTANCE;
        } else if (longValue == 4L) {

            transportType = NightBus.INSTANCE;
        } else if (longValue == 7L) {

            transportType = SBahn.INSTANCE;
        } else if (longValue == 8L) {

            transportType = RegionalExpress.INSTANCE;
        } else if (longValue == 9L) {

            transportType = ConstantRecord.INSTANCE;
        } else if (longValue == 10L) {

            transportType = AknRail.INSTANCE;
        } else if (longValue == 11L) {

            transportType = Ferry.INSTANCE;
        } else if (longValue == 12L) {

            transportType = Regional.INSTANCE;
        } else if (longValue == 14L) {

            transportType = Cable.INSTANCE;
        } else if (longValue == 15L) {

            transportType = Bicycle.INSTANCE;
        } else if (longValue == 16L) {

            transportType = Transfer.INSTANCE;
        } else if (longValue == 17L) {

            transportType = Walk.INSTANCE;
        } else if (longValue == 18L) {

            transportType = FastTrain.INSTANCE;
        } else if (longValue == 19L) {

            transportType = ExtraFastTrain.INSTANCE;
        } else if (longValue == Long.MAX_VALUE) {

            // This branch and the final else give the same result.
            transportType = Unknown.INSTANCE;
        } else {

            transportType = Unknown.INSTANCE;
        }

        return transportType;
    }

    /**
     * Closes the body and returns Unit.INSTANCE, so the body cannot be read afterwards.
     */
    @Override
    public Object d(Object obj) {
        ((vj.z0_2) obj).close();

        return Unit.INSTANCE;
    }

    /**
     * Returns the type's own id; a null value fails the check first.
     */
    @Override
    public Object encode(Object obj) {
        TransportType transportType = (TransportType) obj;

        // Casting null succeeds, so this check is what rejects a null, naming the parameter value.
        Intrinsics.checkNotNullParameter(transportType, "value");

        // The id comes straight from the type's field, so no lookup here mirrors the codes tested
        // in Q.
        return transportType.id;
    }
}
