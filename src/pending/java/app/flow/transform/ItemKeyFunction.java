package app.flow.transform;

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
