package announcement;

import androidx.room.TypeConverter;

/**
 * Room's type converter for the location type column: a type is stored as its code, and codes 0,
 * 1 and 2 read back as the network, line and stop singletons; any other code, or NULL, as null.
 */
public final class AnnouncementLocationTypeConverter {
    @TypeConverter
    public final Integer to(AnnouncementLocationType type) {
        return type == null ? null : type.code;
    }

    @TypeConverter
    public final AnnouncementLocationType from(Integer code) {
        if (code == null) {
            return null;
        }
        switch (code) {
            case 0:
                return NetworkLocationType.instance;
            case 1:
                return LineLocationType.instance;
            case 2:
                return StopLocationType.instance;
            default:
                return null;
        }
    }
}
