package app.flow.transform;

import app.parcel.Bicycle;
import app.parcel.Transfer;
import app.parcel.TransportType;
import app.parcel.Unknown;
import app.parcel.Walk;
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementLocation;
import de.zenbetro.info.repositories.database.entity.line.Service;
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo;
import kotlin.jvm.functions.Function1;

/**
 * The announcement steps of SectionSearchLambda: whether an announcement entry was read
 * (countFilter), the line of an announcement location (lineMapper) and the name that tells lines
 * apart (lineSelector).
 */
public final class ItemKeyFunction implements Function1 {
    public static final ItemKeyFunction countFilter = new ItemKeyFunction(0);
    public static final ItemKeyFunction lineMapper = new ItemKeyFunction(1);
    public static final ItemKeyFunction lineSelector = new ItemKeyFunction(2);

    /**
     * The transport types that are no vehicle line (bicycle, transfer, walk, unknown), which the
     * announcement list subtracts from its highlighted lines before offering disturbance alarms;
     * a line never equals a type, so the subtraction keeps every line.
     */
    public static final TransportType TRANSPORT_TYPE_P = Bicycle.INSTANCE;
    public static final TransportType TRANSPORT_TYPE_Q = Transfer.INSTANCE;
    public static final TransportType TRANSPORT_TYPE_R = Walk.INSTANCE;
    public static final TransportType TRANSPORT_TYPE_S = Unknown.INSTANCE;

    private final int kind;

    private ItemKeyFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        switch (kind) {
            case 0:
                return ((AnnouncementInfo) item).isRead();
            case 1:
                return ((AnnouncementLocation) item).getLine();
            default:
                // A location without a line has no name; such lines count as one.
                return item == null ? null : ((Service) item).getName();
        }
    }
}
