package de.rendavia.mticket.model.ticketuser;

import android.os.Parcel;
import android.os.Parcelable;

import de.rendavia.mticket.common.JsonParcelUtil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * A person tickets are personalised for (name, birthday, ... as the ticket user fields name them)
 * with an optional photo, kept on the device (table ticket_user).
 */
public class TicketUser implements Parcelable {

    /** The type of the personalisation values as JSON. */
    public static final Type PERSONALIZATION_TYPE = new TypeToken<HashMap<String, String>>() {
    }.getType();

    /** Longest side of a stored photo, in pixels. */
    private static final int PHOTO_SIZE = 480;

    private long id;
    private HashMap<String, String> values;
    private byte[] photoBytes;

    public TicketUser(long id, HashMap<String, String> values, byte[] photoBytes) {
        this.id = id;
        this.values = values == null ? new HashMap<String, String>() : values;
        this.photoBytes = photoBytes;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public HashMap<String, String> getValues() {
        return values;
    }

    public HashMap<String, String> getPersonalization() {
        return values;
    }

    /**
     * First and last name as far as given, else any value.
     */
    public String getDisplayName() {
        StringBuilder name = new StringBuilder();
        for (String key : new String[]{"first_name", "last_name"}) {
            String part = values.get(key);
            if (part != null && !part.isEmpty()) {
                name.append(name.length() > 0 ? " " : "").append(part);
            }
        }
        if (name.length() == 0 && !values.isEmpty()) {
            name.append(values.values().iterator().next());
        }
        return name.toString();
    }

    public byte[] getPhotoBytes() {
        return photoBytes;
    }

    public byte[] getImageBytes() {
        return photoBytes;
    }

    public void setImageBytes(byte[] imageBytes) {
        this.photoBytes = imageBytes;
    }

    public Bitmap getPhoto() {
        return photoBytes == null ? null : BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.length);
    }

    public Bitmap getBitmap() {
        return getPhoto();
    }

    public void setPhoto(Bitmap photo) {
        photoBytes = photo == null ? null : toBytes(resizePhoto(photo));
    }

    /**
     * Scales the photo down so that its longer side is at most PHOTO_SIZE pixels.
     */
    public static Bitmap resizePhoto(Bitmap photo) {
        int longer = Math.max(photo.getWidth(), photo.getHeight());
        if (longer <= PHOTO_SIZE) {
            return photo;
        }
        float scale = PHOTO_SIZE / (float) longer;
        return Bitmap.createScaledBitmap(photo, Math.round(photo.getWidth() * scale), Math.round(photo.getHeight() * scale), true);
    }

    public static byte[] toBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcelUtil.writeModel(this, dest);
    }

    public static final Parcelable.Creator<TicketUser> CREATOR = JsonParcelUtil.creator(TicketUser.class);
}
