/*
 * Reads one device contact's postal address, company, phone numbers, email, name and birthday from
 * the Contacts provider into a string map keyed by form field names, and helps apply that map to a
 * Form. loadContactData runs one Data query per kind through queryContactData, each matched by
 * MIME type and the contact id taken from the URI, and closes every cursor in a finally block. The
 * contact URI is stored in the same map under uriKey so applyPhoto can later load the photo from
 * it. fillPhoneNumber then copies a mobile number into a plain phone field when the form has no
 * mobile field.
 */
package de.rendavia.mticket;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.price.ViewKey;
import de.rendavia.mticket.view.ContactFieldKey;
import de.rendavia.mticket.view.Form;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.viewtypes.ProfileImageViewType;

import java.io.FileNotFoundException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class ContactDataLoader {
    /**
     * Map key for the contact URI; it is prefixed with the class name so it differs from the plain
     * field-name keys such as "phone" or "city".
     */
    public static final String uriKey = ContactDataLoader.class.getName() + ".URI";

    /**
     * Keys of the customer phone fields that fillPhoneNumber looks up in the form.
     */
    private static final ViewKey phoneKey = new ContactFieldKey(null, "customer", "phone");
    private static final ViewKey mobilePhoneKey = new ContactFieldKey(null, "customer", "mobile_phone");

    private final ContentResolver resolver;
    private final String contactId;
    private final String uriString;
    /**
     * Set by the postal query to whether a second postal row exists; loadContactData uses it to
     * decide whether the company is read.
     */
    private boolean addressFound = false;

    /**
     * contactId is the URI's last path segment, so the URI must end in the contact id; for
     * example, .../contacts/42 gives "42".
     */
    public ContactDataLoader(Uri uri, Context context) {
        resolver = context.getContentResolver();
        contactId = uri.getLastPathSegment();
        uriString = uri.toString();
    }

    /**
     * Each kind fills its keys only when the first matching row has a non-null value, so absent
     * data leaves keys missing rather than empty. The street keys are put together whenever a
     * street exists, and the uriKey entry is always present.
     */
    public HashMap<String, String> loadContactData() {
        HashMap<String, String> params = new HashMap<>();
        Cursor cursor = null;
        try {
            cursor = queryContactData(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE,
                    new String[]{
                            ContactsContract.CommonDataKinds.StructuredPostal.CITY,
                            ContactsContract.CommonDataKinds.StructuredPostal.STREET,
                            ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE,
                            ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY
                    }, null,
                    ContactsContract.CommonDataKinds.StructuredPostal.TYPE + " != " + ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME);
            // Only the first postal row feeds the address fields.
            if (cursor != null && cursor.moveToFirst()) {
                String street = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.STREET));
                if (street != null) {
                    putStreetAndNumber(params, street);
                }
                String postCode = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE));
                if (postCode != null) {
                    params.put("postal_code", postCode);
                }
                String city = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.CITY));
                if (city != null) {
                    params.put("city", city);
                }
                String country = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY));
                if (country != null) {
                    params.put("country", country);
                }
                // True only when another postal row follows the first.
                addressFound = cursor.moveToNext();
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // the company is only read when the contact has no second postal address
        if (!addressFound) {
            try {
                cursor = queryContactData(ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE,
                        new String[]{ContactsContract.CommonDataKinds.Organization.DATA}, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    String company = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.DATA));
                    if (company != null) {
                        params.put("company", company);
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        try {
            cursor = queryContactData(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                    new String[]{
                            ContactsContract.CommonDataKinds.Phone.TYPE,
                            ContactsContract.CommonDataKinds.Phone.NUMBER,
                            ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER
                    }, null,
                    ContactsContract.CommonDataKinds.Phone.TYPE + " NOT IN ("
                            + ContactsContract.CommonDataKinds.Phone.TYPE_HOME + ", "
                            + ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE + ")");
            if (cursor != null) {
                int previousType = -1;
                // at most two numbers; the second one only if it is of the other kind (mobile or not)
                for (int i = 0; i < 2; i++) {
                    if (cursor.moveToNext()) {
                        // The normalized number is preferred; the raw number is the fallback when
                        // the provider stores no normalized form.
                        String phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER));
                        if (phone == null) {
                            phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        }
                        if (phone != null) {
                            int type = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                            // Only mobile versus non-mobile is compared. If the first row had no
                            // number, previousType stays -1, which counts as non-mobile, so a
                            // non-mobile second number is then dropped.
                            if (i > 0 && (previousType == ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                                    == (type == ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)) {
                                break;
                            }
                            // Mobile numbers go to "mobile_phone", and every other type goes to
                            // "phone".
                            params.put(type == ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE
                                    ? "mobile_phone"
                                    : "phone", phone);
                            previousType = type;
                        }
                    } else {
                        break;
                    }
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        try {
            cursor = queryContactData(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
                    new String[]{ContactsContract.CommonDataKinds.Email.DATA}, null,
                    ContactsContract.CommonDataKinds.Email.TYPE + " != " + ContactsContract.CommonDataKinds.Email.TYPE_HOME);
            if (cursor != null && cursor.moveToFirst()) {
                String email = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS));
                if (email != null) {
                    // The same address fills both email keys.
                    params.put("email", email);
                    params.put("email2", email);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        try {
            cursor = queryContactData(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
                    new String[]{
                            ContactsContract.CommonDataKinds.StructuredName.PREFIX,
                            ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
                            ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME
                    }, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String title = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.PREFIX));
                if (title != null) {
                    params.put("title", title);
                }
                String firstName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME));
                if (firstName != null) {
                    params.put("first_name", firstName);
                }
                String lastName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME));
                if (lastName != null) {
                    params.put("last_name", lastName);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        try {
            cursor = queryContactData(ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE,
                    new String[]{ContactsContract.CommonDataKinds.Event.START_DATE}, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String birthday = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Event.START_DATE));
                if (birthday != null) {
                    // The provider's date string is rewritten by formatBirthday before it is
                    // stored.
                    params.put("birthday", formatBirthday(birthday));
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Stored last so that applyPhoto can find the contact again from the map alone.
        params.put(uriKey, uriString);

        return params;
    }

    // selection is not used; rows are always filtered by MIME type and contact id
    private Cursor queryContactData(String mimeType, String[] projection, String selection, String orderBy) {
        String where = ContactsContract.Data.MIMETYPE + " = ? AND "
                + ContactsContract.Data.CONTACT_ID + " = ?";
        String[] args = new String[]{mimeType, contactId};
        return resolver.query(ContactsContract.Data.CONTENT_URI, projection, where, args, orderBy);
    }

    /**
     * Splits a trimmed street line into a street name and a house number at the last space. "Main
     * Street 12b" gives street "Main Street" and number "12b". "Main Street 12 a" ends in a lone
     * letter, so the word before it is taken too, giving "Main Street" and "12 a". Any other
     * ending, such as in "Main Street", keeps the whole line as the street with an empty number.
     */
    private static void putStreetAndNumber(HashMap<String, String> params, String street) {
        String number = "";
        street = street.trim();
        int endOfStreet = street.lastIndexOf(' ');
        if (endOfStreet >= 0) {
            String address = street.substring(0, endOfStreet).trim();
            number = street.substring(endOfStreet + 1, street.length());
            if (number.matches("[0-9]+[a-zA-Z]?")) {
                street = address;
            } else if (number.matches("[a-zA-Z]")) {
                endOfStreet = address.lastIndexOf(' ');
                if (endOfStreet >= 0) {
                    String streetName = address.substring(0, endOfStreet).trim();
                    // address is a prefix of street with only trailing blanks removed, so this
                    // index also points into street and takes its last two words, for example "12
                    // a".
                    number = street.substring(endOfStreet + 1, street.length());
                    if (number.matches("[0-9]+\\s+[a-zA-Z]")) {
                        street = streetName;
                    } else {
                        number = "";
                    }
                } else {
                    number = "";
                }
            } else {
                number = "";
            }
        }

        params.put("street", street);
        params.put("street_number", number);
    }

    /**
     * Turns a yyyy-MM-dd value into a date with a midnight time in the default time zone; for
     * example, "1980-03-07" gives "1980-03-07 00:00:00". A value that cannot be parsed is logged
     * and returned unchanged.
     */
    private static String formatBirthday(String dbFormat) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(dbFormat);
            final Calendar c = Calendar.getInstance();
            c.setTime(date);
            return String.format("%tY-%tm-%td %tT", c, c, c, c);
        } catch (ParseException e) {
            LogCat.stackTrace("ContactDataLoader", e.getMessage(), e);
            return dbFormat;
        }
    }

    /**
     * Does nothing when the form has no photo view or the map has no contact URI. The view's type
     * must be a ProfileImageViewType, or the cast throws. A FileNotFoundException while loading
     * ends the method quietly; otherwise the image is cleared when validateAndCollect(false, null)
     * returns true.
     */
    public static void applyPhoto(HashMap<String, String> params, Form form, ViewKey profileImageViewKey) {
        FormView photoFormView = form.findFormView(profileImageViewKey);
        if (photoFormView != null) {
            String uriString = params.get(ContactDataLoader.uriKey);
            ProfileImageViewType viewType = (ProfileImageViewType) photoFormView.getViewType();
            if (uriString != null) {
                Uri uri = Uri.parse(uriString);
                boolean loadSuccess = true;
                try {
                    viewType.loadContactPhoto(uri);
                } catch (FileNotFoundException e) {
                    loadSuccess = false;
                }
                if (loadSuccess) {
                    if (viewType.validateAndCollect(false, null)) {
                        viewType.clearImage();
                    }
                }
            }
        }
    }

    /**
     * Acts only when the contact gave a mobile number but no other number, and the form has a
     * phone field but no mobile field; the mobile number is then written into the phone field.
     */
    public static void fillPhoneNumber(HashMap<String, String> params, Form form) {
        String phone = params.get("phone");
        String mobilePhone = params.get("mobile_phone");
        if (phone == null && mobilePhone != null) {
            FormView phoneView = form.findFormView(phoneKey);
            FormView mobilePhoneView = form.findFormView(mobilePhoneKey);
            if (phoneView != null && mobilePhoneView == null) {
                phoneView.getViewType().updateValue(mobilePhone);
            }
        }
    }
}
