/*
 * Lets the user pick a stored ticket user for the form and copies that user's stored values into
 * the form's other standard-type fields. A click opens the user list with request code 11, and a
 * result creates a new user with code 12; onActivityResult applies either result through
 * applyResult. checkUnknownValues goes the other way: it builds a user from typed values and looks
 * for a stored match. fillFields is the shared step: it gathers the user fields once, fills or
 * clears them, rebuilds the display name and redraws the field. The state is ticketUser, the
 * cached userFields and the reused displayName buffer.
 */
package de.rendavia.mticket.view.viewtypes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.fragment.ticketuser.TicketUserEditFragment;
import de.rendavia.mticket.fragment.ticketuser.TicketUserListFragment;
import de.rendavia.mticket.helper.HtmlHelper;
import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.model.ticketuser.TicketUser;
import de.rendavia.mticket.modelutils.FieldKeys;
import de.rendavia.mticket.peer.ticketuser.TicketUserPeer;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.PriceError;
import de.rendavia.mticket.view.fieldtype.FieldTypeStandard;
import de.rendavia.mticket.view.viewholder.BaseViewHolder;
import de.rendavia.mticket.view.viewholder.EmptyFieldViewHolder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ViewTypeTicketUser extends ViewType implements ViewTypeCondition {

    /**
     * Key suffix passed to createTrackingTag; onCreateState and onRestoreState must build the same
     * key or the saved user is not found again.
     */
    private static final String ticketUserTag = ViewTypeTicketUser.class.getName() + ".TAG_TICKET_USER";

    private ImageView avatarView;
    private TextView nameView;
    private TicketUser ticketUser;
    /**
     * Built on first use by collectUserFields and never rebuilt afterwards, so form views added to
     * the form later are not included.
     */
    private List<FormView> userFields;
    /**
     * Reused buffer: fillFields clears and refills it, and updateUserDisplay shows it only while
     * ticketUser is set.
     */
    private final SpannableStringBuilder displayName = new SpannableStringBuilder();

    private TicketUserPeer ticketUserRepository;

    public ViewTypeTicketUser(FormView fieldView, boolean available) {
        super(fieldView, available);
        Context ctx2 = getContext2().getApplicationContext();
        // The repository is built on the application context.
        ticketUserRepository = new TicketUserPeer(ctx2, DatabaseProvider.getInstance(ctx2));
    }

    /**
     * Positive-button listener of the unknown-user dialog; the constructor's first argument is not
     * stored, because the inner class already reaches the outer instance.
     */
    class DialogClickListener implements DialogInterface.OnClickListener {

        TicketUser unknownUser;

        public DialogClickListener(ViewTypeTicketUser viewTypeTicketUser, TicketUser unknownUser) {
            this.unknownUser = unknownUser;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            openCreateUserFragment(unknownUser);
            dialog.dismiss();
        }
    }

    private void openCreateUserFragment(TicketUser unknownUser) {
        // pass unknown user to create dialog
        Fragment frg = new TicketUserEditFragment(unknownUser);
        // Request code 12 is the one onActivityResult checks for a newly created user.
        frg.setTargetFragment(getContainer(), 12);
        startFragment2(frg, buildTrackingKey("USER_CREATE"));
    }

    // Collects the other form views with a standard field type
    private void collectUserFields() {
        List<FormView> list = new ArrayList<>();
        for (FormView cmp : getFieldView().getForm().getFormViews()) {
            // Excludes this field itself; the list follows getFormViews order, so findFieldByKey
            // returns the first field with a matching key.
            if (cmp != getFieldView() && cmp.getFieldType() instanceof FieldTypeStandard) {
                list.add(cmp);
            }
        }
        this.userFields = list;
    }

    // Fills user fields with values or clear them
    private void fillFields() {
        if (userFields == null)
            collectUserFields();

        if (ticketUser == null) {
            for (FormView field : userFields) { //是空时，全部id为标准的id不可见，值设null
                ViewType type = field.getViewType();
                type.setVisible(false);
                type.setText3(null);
            }
        } else {
            HashMap<String, String> values = ticketUser.getValues();

            // nameBuilder is the displayName field itself, so clearing it also clears what
            // nameView shows at the next update.
            SpannableStringBuilder nameBuilder = displayName;
            RelativeSizeSpan small = HtmlHelper.relativeSizeSpan;
            nameBuilder.clearSpans();
            nameBuilder.clear();

            // Name and birthday make up the display text
            FormView firstName = findFieldByKey("first_name");
            // Separators go only between parts. For example, first name F, last name L and
            // birthday D give "F L\nD": the first part adds nothing, last_name adds a space and
            // birthday adds a newline.
            if (firstName != null)
                fillField(firstName, values, nameBuilder, true);

            FormView lastName = findFieldByKey("last_name");
            if (lastName != null)
                fillField(lastName, values, nameBuilder, false);

            FormView birthday = findFieldByKey("birthday");
            if (birthday != null)
                fillField(birthday, values, nameBuilder, true);

            // Additional fields
            for (FormView userField : userFields) {
                String key = FieldKeys.toKey(userField.getProductField().getIdentifier());
                // Skips the three keys handled above so they are not filled twice; these extra
                // fields fill the form but add nothing to the display text.
                if (!("first_name").equals(key) && !"last_name".equals(key) && !"birthday".equals(key)) {
                    fillField(userField, values, null, false);
                }
            }
        }

        // Runs even with no user, so the view falls back to the default label and image; nameView
        // and avatarView must already exist from createViewHolder.
        updateUserDisplay();
        getFieldView().refresh();
    }

    @Override
    public void onCreateState(Bundle bundle) {
        if (ticketUser != null) {
            bundle.putParcelable(createTrackingTag(ViewTypeTicketUser.class, ticketUserTag), ticketUser);
        }
    }

    @Override
    public void updateValue(String value) {
        long id = -1;
        // Null, "true" or a non-numeric value all become id -1, meaning no user. For example "42"
        // loads id 42, which may still give null; "true" is stored as "-1".
        if (value != null && !value.equals("true")) {
            try {
                id = Long.parseLong(value);
            } catch (NumberFormatException nfe) {
                id = -1;
            }
        }
        ticketUser = id == -1 ? null : ticketUserRepository.findById(id);
        applyValue(String.valueOf(id), true);
        fillFields();
    }

    @Override
    public String getFieldIdentifier() {
        // The identifier comes from a localized string resource, not from the product field.
        return getContext2().getString(R.string.tickeos_title_ticketuser);
    }

    @Override
    public void onRefresh() {
        fillFields();
    }

    public void checkUnknownValues() {

        if (userFields == null)
            collectUserFields();

        boolean hasUnknownValues = false;
        // Keys are FieldKeys.toKey of each field identifier, the same keys fillField reads back
        // from a user's values.
        HashMap<String, String> userValues = new HashMap<>();

        for (FormView field : userFields) {
            String value = field.getViewType().getValue();
            String identifier = field.getProductField().getIdentifier();
            if (value != null && value.length() > 0) {
                if (FieldKeys.toKey(identifier).equals("birthday")) {
                    // A birthday in "yyyy-MM-dd" is stored with a time part, for example
                    // "2000-05-01" becomes "2000-05-01 00:00:00"; if it can't be parsed, the raw
                    // text is kept.
                    DateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                    try {
                        Date parseDate = sdf2.parse(value);
                        value = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(parseDate);
                        userValues.put(FieldKeys.toKey(identifier), value);
                    } catch (ParseException e) {
                        LogCat.e("ViewTypeTicketUser", e.getClass().getSimpleName() + " in checkUnknownValueSet():" + e.getMessage());
                        userValues.put(FieldKeys.toKey(identifier), value);
                    }
                }else {
                    userValues.put(FieldKeys.toKey(identifier), value);
                }
                hasUnknownValues = true;
            }
        }

        // All user fields empty?
        if (!hasUnknownValues)
            return;

        // Id -1 marks a user that is not stored; findMatching looks up a stored user for these
        // values.
        TicketUser unknownTicketUser = new TicketUser(-1, userValues,null);
        TicketUser existingUser = ticketUserRepository.findMatching(unknownTicketUser);
        if (existingUser == null) {
            ticketUser = null;
            // With no user, fillFields clears every user field, so the values just typed are
            // removed before the dialog appears. The reset button only closes the dialog; create
            // passes the collected values to the edit fragment.
            fillFields();

            // Show create popup
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext2());
            builder.setMessage(R.string.tickeos_msg_unknownuser);
            builder.setNegativeButton(R.string.tickeos_btn_unknownuser_reset, null);
            builder.setPositiveButton(R.string.tickeos_btn_unknownuser_create, new DialogClickListener(this, unknownTicketUser));
            builder.show();
        } else {
            ticketUser = existingUser;
            fillFields();
        }
    }

    @Override
    public String getRawValue() {
        if (ticketUser != null) {
            // With no user, the raw value is the localized "me" string instead.
            return ((String) ticketUser.getDisplayName()).toString();
        }

        return getContext2().getString(R.string.tickeos_ticketuser_me);
    }

    @Override
    public BaseViewHolder createViewHolder(final LayoutInflater inflater, final ProductField pf) {
        // Sets avatarView and nameView, which updateUserDisplay needs before any fill or redraw.
        final ViewGroup view = (ViewGroup) inflater.inflate(R.layout.tickeos_layoutfield_ticketuser, getFieldView(), false);
        avatarView = (ImageView) view.findViewById(R.id.tickeos_img_icon);
        nameView = (TextView) view.findViewById(R.id.tickeos_tv_name);

        return new EmptyFieldViewHolder(view);
    }

    @Override
    public void updateViewHolder(final BaseViewHolder holder, final String value, final int status) {

        // This field gets updated with a pseudo-status code
        if (status == 1) {
            // Status 1 redraws the name and avatar from ticketUser and ignores value;
            // validateAndCollect sends 1 when all is well and 2 with error text.
            updateUserDisplay();
        } else {
            super.updateViewHolder(holder, value, status);
        }
    }

    private void updateUserDisplay() {
        if (ticketUser == null) {
            nameView.setText(R.string.tickeos_ticketuser_me);
            avatarView.setImageResource(R.drawable.tickeos_default_user_image);
        } else {
            nameView.setText(displayName);

            Bitmap ava = ticketUser.getBitmap();
            byte[] avaBytes = ticketUser.getImageBytes();
            // Prefers the cached bitmap; otherwise it decodes the stored bytes and, on success,
            // writes bytes re-encoded from the decoded bitmap back to the user. If decoding fails,
            // the default image is shown.
            if (ava == null && avaBytes != null) {
                ava = BitmapFactory.decodeByteArray(avaBytes, 0, avaBytes.length);
                if (ava != null)
                    ticketUser.setImageBytes(TicketUser.toBytes(ava));
            }

            if (ava != null)
                avatarView.setImageBitmap(ava);
            else
                avatarView.setImageResource(R.drawable.tickeos_default_user_image);
        }
    }

    @Override
    public void populateJson(JsonObject root, boolean favourite, boolean forcePut) {
        // Put only if a ticket user is selected
        if (ticketUser != null)
            putToRequest(root, new JsonPrimitive(ticketUser.getId()));
    }

    /**
     * A field the user has a value for is set and hidden, since the user supplies it; a missing
     * value clears the field and shows it for typing. Dates are formatted only for the display
     * text, while the field keeps the stored value.
     */
    private static void fillField(FormView component, HashMap<String, String> values, SpannableStringBuilder nameBuilder, boolean newLine) {
        String value = values.get(FieldKeys.toKey(component.getProductField().getIdentifier()));
        ViewType type = component.getViewType();

        if (value != null) {
            type.setText3(value);
            type.setVisible(false);

            if (nameBuilder != null) {
                if (nameBuilder.length() > 0) {
                    if (newLine)
                        nameBuilder.append("\n");
                    else
                        nameBuilder.append(" ");
                }

                // Sonderbehandlung für Date
                if (type instanceof DateInputViewType) {
                    DateInputViewType dt = (DateInputViewType) type;
                    value = dt.formatValue(value);
                }

                nameBuilder.append(value);
            }

        } else {
            type.setText3(null);
            type.setVisible(true);

        }
    }

    private FormView findFieldByKey(String key) {
        // userFields must already be set; only fillFields calls this, after collecting.
        for (FormView field : userFields) {
            if (key.equals(FieldKeys.toKey(field.getProductField().getIdentifier())))
                return field;
        }

        return null;
    }

    @Override
    public void handleClick(BaseViewHolder holder) {
        // The list gets the current id, or -1 with no user, and answers with request code 11.
        final Fragment frg = new TicketUserListFragment(ticketUser == null ? -1 : ticketUser.getId());
        frg.setTargetFragment(getContainer(), 11);
        startFragment2(frg, buildTrackingKey("USER_LIST"));
    }

    private String buildTrackingKey(String suffix) {
        // For example, product identifier P, product key K and field key F give
        // "field:P/K/F/USER_LIST".
        final String key = "field:" + getProductIdentifier2() + "/" + getFieldModel().getProductKey() + "/" + getFieldModel().getFieldKey() + "/" + suffix;
        return key;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results leave the current user as it was; on RESULT_OK the returned user
        // replaces it, and the fields are then refilled.
        if (requestCode == 11) {
            if (resultCode == Activity.RESULT_OK) {
                final TicketUser ticketUser = data.getParcelableExtra(TicketUserListFragment.TICKETUSER_EXTRA);
                applyResult(ticketUser);

                fillFields();
            }
        } else if (requestCode == 12) {
            if (resultCode == Activity.RESULT_OK) {
                final TicketUser ticketUser = data.getParcelableExtra(TicketUserEditFragment.EXTRA_TICKET_USER);
                applyResult(ticketUser);

                fillFields();
            }
        }
    }

    /**
     * Stores the id as the field value, or "-1" for no user, the same marker updateValue uses.
     */
    private void applyResult(TicketUser ticketUser) {
        this.ticketUser = ticketUser;
        if (ticketUser != null)
            setValueInternal(String.valueOf(ticketUser.getId()), true);
        else
            setValueInternal("-1", true);
    }

    /*--- Condition interface ---*/

    @Override
    public boolean isAvailable() {
        // Used as a form condition: true only once a ticket user is chosen.
        return ticketUser != null;
    }

    /*--- Status interface ---*/

    @Override
    public boolean validateAndCollect(boolean messages, List<PriceError> list) {
        // Check all FieldType Standard components.
        if (userFields == null)
            collectUserFields();

        StringBuilder sb = null;
        boolean res = false;
        for (FormView cmp : userFields) {
            // Only hidden user fields are checked here.
            if (cmp.getVisibility() == View.GONE) {
                // A true result from a hidden field's validator sets res, and that field's
                // description is added to the message.
                boolean hidden = cmp.getViewType().validateAndCollect(messages, list);
                if (hidden) {
                    res = true;
                    if (messages) {
                        if (sb == null)
                            sb = new StringBuilder();
                        else
                            sb.append("\n");

                        sb.append(cmp.getViewType().getDescription2());
                    }
                }
            }
        }

        if (messages) {
            // Errors are joined with newlines and shown with status 2; with none, status 1 redraws
            // the user display in place of an error.
            if (sb != null)
                updateViewHolder(getViewHolder(), sb.toString(), 2);
            else
                updateViewHolder(getViewHolder(), "", 1);
        }

        return res;
    }


    @Override
    public void onRestoreState(Bundle bundle) {
        final TicketUser ticketUser = bundle.getParcelable(createTrackingTag(ViewTypeTicketUser.class, ticketUserTag));
        // Without a saved user the current state is left as it is; a restored user refills the
        // fields straight away.
        if (ticketUser != null) {
            this.ticketUser = ticketUser;
            fillFields();
        }
    }
}
