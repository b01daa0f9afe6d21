/*
 * Screen for creating or editing one ticket user. onCreateView builds a form from a JSON product
 * list read from a raw resource, fills it from saved state or the fragment arguments, and wires
 * the apply, delete and contact buttons to onClick. Apply gathers the form into a new TicketUser
 * through collectTicketUser and hands it to SaveTicketUserTask, whose completion calls
 * finishWithTicketUser to return the result and pop the back stack. Activity results that arrive
 * while the fragment is not resumed are deferred and replayed in onResume before the form resumes.
 * The form handler is created in onCreateView, and onPause, onResume and collectTicketUser all
 * rely on it.
 */
package de.rendavia.mticket.fragment.ticketuser;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import de.rendavia.mticket.BaseShopFragment;
import de.rendavia.mticket.ContactDataLoader;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.common.PermissionUtil;
import de.rendavia.mticket.helper.ResourceHelper;
import de.rendavia.mticket.model.price.ViewKey;
import de.rendavia.mticket.model.product.Product;
import de.rendavia.mticket.model.ticketuser.TicketUser;
import de.rendavia.mticket.view.ContactFieldKey;
import de.rendavia.mticket.view.Form;
import de.rendavia.mticket.view.FormInflater;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.viewtypes.ProfileImageViewType;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TicketUserEditFragment extends BaseShopFragment implements View.OnClickListener,
        SaveTicketUserTask.SaveCallback {
    /**
     * Argument key for the ticket user being edited. EXTRA_TICKET_USER exposes the same string, so
     * callers can read the result intent with it.
     */
    private static final String TICKET_USER_KEY = TicketUserEditFragment.class.getName() + ".TICKET_USER";
    /**
     * Separate key for the user rebuilt from the form in onSaveInstanceState; on recreation it
     * takes priority over the arguments.
     */
    private static final String SAVED_TICKET_USER_KEY = TicketUserEditFragment.class.getName() + ".SAVED_TICKETUSER";

    public static final String EXTRA_TICKET_USER = TICKET_USER_KEY;
    /**
     * Gson type token for reading the field configuration as a list of products.
     */
    private static final Type PRODUCT_LIST_TYPE = new TypeToken<List<Product>>() {
    }.getType();

    /**
     * Key of the profile image field inside the personalization block, used to read and set the
     * photo apart from the JSON values.
     */
    private static final ViewKey PERSONALIZATION_FIELD = new ContactFieldKey(null, "personalization",
            "_android_profileimage");

    private Form fieldHandler;
    private ViewGroup fieldContainer;
    private TicketUser ticketUser;
    private TextView deleteButton;
    /**
     * Kept so that a second apply press can cancel a save that may still be running before another
     * one starts.
     */
    private AsyncTask<?, ?, ?> saveTask;

    public TicketUserEditFragment() {
    }

    /**
     * The argument bundle must exist before the user is stored in it; keeping the user there lets
     * it survive fragment recreation.
     */
    public TicketUserEditFragment(TicketUser ticketUser) {
        instantiateArguments();
        getArguments().putParcelable(TICKET_USER_KEY, ticketUser);
    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    /**
     * Permissions needed by a field are requested at once only while the fragment is resumed;
     * otherwise only the superclass is notified.
     */
    @Override
    public void notifyFieldPermissionRequired(String permission) {
        super.notifyFieldPermissionRequired(permission);
        if (isResumed()) {
            requestRequiredPermissionsNow();
        }
    }

    /**
     * Results that arrive before the fragment is resumed are queued and replayed by onResume, so
     * the form is live when they are handled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (!isResumed()) {
            deferActivityResult(requestCode, resultCode, intent);
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onClick(View view) {
        // Clear focus from any field
        View currentFocus = getActivity().getCurrentFocus();
        if (currentFocus != null) {
            currentFocus.clearFocus();
        }

        int id = view.getId();
        if (id == R.id.btn_apply) {
            if (!fieldHandler.validate(true)) {
                TicketUser ticketUser = collectTicketUser();

                // Requests cancellation of any earlier save before a new one is started.
                if (saveTask != null) {
                    saveTask.cancel(true);
                }

                // The application context is passed because the task keeps it beyond this
                // fragment. Nothing is saved if the fragment is no longer attached.
                if (getContext() != null) {
                    saveTask = new SaveTicketUserTask(getContext().getApplicationContext(),
                            ticketUser, this).execute();
                }
            }
        } else if (id == R.id.tickeos_fillwithcontact) {
            showContactPicker();
        } else if (id == R.id.btn_delete) {
            // Confirm dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(R.string.tickeos_msg_delete_ticketuser);
            builder.setTitle(R.string.tickeos_title_delete_ticketuser);
            builder.setPositiveButton(getActivity()
                    .getString(R.string.dialog_set), new DialogInterface.OnClickListener() {
                // A fresh adapter over an empty list is used only for its database delete, so its
                // list removal finds nothing. ticketUser is set here, because the delete button is
                // hidden for a new user.
                public void onClick(DialogInterface dialog, int id) {
                    // Delete
                    new TicketUserListAdapter(getActivity(), new ArrayList<Object>())
                            .deleteUser(ticketUser);
                    getFragmentManager().popBackStack();
                }
            });
            builder.setNegativeButton(getActivity().
                    getString(R.string.dialog_cancel), null);
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Before the form exists, the contact data is ignored. Otherwise the contact photo goes to the
     * profile image field and the remaining entries are applied to the form as JSON.
     */
    @Override
    public void onContactDataReceived(HashMap<String, String> data) {
        // Set field values
        if (fieldHandler != null) {
            // Get image
            ContactDataLoader.applyPhoto(data, fieldHandler, PERSONALIZATION_FIELD);
            // Get other data
            fieldHandler.applyJson((JsonObject) GsonProvider.getGson().toJsonTree(data));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getNavigationController().reset();
        getNavigationController().setTitle(R.string.tickeos_headline_ticketuser_edit);

        View view = inflater.inflate(R.layout.tickeos_fragment_ticketuser_edit, container,
                false);

        fieldContainer = (ViewGroup) view.findViewById(R.id.grp_fields);

        // The fill-from-contact block is added only when the backend has an address book and
        // contacts permission is already granted.
        if (BackendManager.getInstance().hasAddressBook()) {
            if (PermissionUtil.hasContactsPermission(getActivity())) {
                View block = LayoutInflater.from(getActivity())
                        .inflate(R.layout.tickeos_block_fillwithcontact, fieldContainer, false);

                TextView label = (TextView) block.findViewById(R.id.tickeos_fillwithcontact);
                label.setText(R.string.tickeos_fillwithcontact_ticketuser);

                block.setOnClickListener(this);
                fieldContainer.addView(block);
            }
        }

        FormInflater fieldBuilder = new FormInflater(this, fieldContainer, false);

        List<Product> products;

        // The backend names the raw resource holding the field configuration. getIdentifier
        // returns 0 when no such resource exists, and then the bundled default name is tried.
        String configName = BackendManager.getInstance().getTicketUserFilename();

        int resId = getResources().getIdentifier(configName,
                "raw", ResourceHelper.getPackageName(getResources()));

        if (resId == 0) {
            resId = getResources().getIdentifier("tickeos_ticketuser_fields",
                    "raw", ResourceHelper.getPackageName(getResources()));
        }

        InputStream inputStream = null;
        InputStreamReader reader = null;

        // A missing resource, including when the default is also absent and openRawResource throws
        // NotFoundException, or unreadable JSON leaves an empty product list. The form is then
        // built without configured fields instead of failing.
        try {
            inputStream = getResources().openRawResource(resId);

            reader = new InputStreamReader(inputStream);

            products = GsonProvider.getGson().fromJson(reader, PRODUCT_LIST_TYPE);
        } catch (Resources.NotFoundException e) {
            LogCat.w("TicketUserEditFragment", "createBlocks() file \"" + configName + "\" not found");
            products = new ArrayList<>();
        } catch (JsonIOException | JsonSyntaxException e) {
            LogCat.w("TicketUserEditFragment", "createBlocks() " + e.getMessage());
            products = new ArrayList<>();
        } finally {
            // The reader is closed before the stream; errors from closing are only logged.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    LogCat.e("TicketUserEditFragment", e.getMessage());
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LogCat.e("TicketUserEditFragment", e.getMessage());
                }
            }
        }

        fieldBuilder.setFields(products);
        fieldHandler = new Form(getActivity(), fieldBuilder.getAdapter(), null,
                null);

        TextView applyButton = (TextView) view.findViewById(R.id.btn_apply);
        applyButton.setOnClickListener(this);

        deleteButton = (TextView) view.findViewById(R.id.btn_delete);
        deleteButton.setOnClickListener(this);

        // Saved state wins over the arguments, so edits made before a recreation are not replaced
        // by the user originally passed in.
        TicketUser savedTicketUser = null;

        if (savedInstanceState != null) {
            savedTicketUser = savedInstanceState.getParcelable(SAVED_TICKET_USER_KEY);
        }

        TicketUser editTicketUser = savedTicketUser;
        if (savedTicketUser == null) {
            editTicketUser = getArguments().getParcelable(TICKET_USER_KEY);
        }
        this.ticketUser = editTicketUser;

        // A null user means a new entry: no fields are prefilled and the delete button is hidden.
        if (editTicketUser != null) {
            FormView photoField = fieldHandler.findView(PERSONALIZATION_FIELD);
            if (photoField != null) {
                Bitmap photo;
                // The bitmap is decoded from the stored bytes only when none is cached, and it is
                // then cached on the user.
                if ((photo = editTicketUser.getPhoto()) == null) {
                    byte[] photoBytes = editTicketUser.getPhotoBytes();
                    if (photoBytes != null) {
                        photo = BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.length);
                        editTicketUser.setPhoto(photo);
                    }
                }

                ProfileImageViewType type = (ProfileImageViewType) photoField.getViewType();
                type.setValueSavingEnabled(false);
                type.setBitmap(photo);
            }

            JsonElement photonalization = GsonProvider.getGson()
                    .toJsonTree(editTicketUser.getPersonalization());

            // toJsonTree yields a JSON null for a missing map, and then no personalization is applied.
            if (photonalization != null && photonalization.isJsonObject()) {
                // Values are applied under the personalization prefix, the same block
                // collectTicketUser reads back.
                fieldHandler.applyJson(photonalization.getAsJsonObject(),
                        "personalization", true);
            }

            // When there is no photo field the branch above is skipped, so the bitmap is decoded
            // here instead.
            byte[] photoBytes = editTicketUser.getPhotoBytes();

            if (photoBytes != null && editTicketUser.getPhoto() == null) {
                editTicketUser.setPhoto(BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.length));
            }
        } else {
            deleteButton.setVisibility(View.GONE);

        }

        // Field state is restored last, so saved field values override what was just applied from
        // the user.
        if (savedInstanceState != null) {
            fieldHandler.restoreState(savedInstanceState);
        }

        return view;
    }

    @Override
    public void onFieldActivityResult(ContactFieldKey field, int requestCode, int resultCode,
                                      Intent data) {
        if (fieldHandler != null) {
            fieldHandler.onFieldResult(field, requestCode, resultCode, data);
        } else {
            LogCat.e("TicketUserEditFragment", "onFieldActivityResult: field handler not initializied");
        }
    }

    /**
     * The form must already exist here, because onCreateView runs before pause and resume.
     */
    @Override
    public void onPause() {
        fieldHandler.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Deferred activity results are replayed before the form resumes.
        replayDeferredActivityResults();

        fieldHandler.resume();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // The guard covers saving state before the view was ever created. The form's current
        // values are stored as a user, so unsaved edits survive recreation.
        if (fieldHandler != null) {
            ticketUser = collectTicketUser();
            outState.putParcelable(SAVED_TICKET_USER_KEY, ticketUser);
            fieldHandler.saveState(outState);
        }
    }

    /**
     * @return Ticket user built from the values of the form fields.
     */
    private TicketUser collectTicketUser() {
        // The photo is taken as bytes from the profile image field; without that field the user
        // gets no photo.
        FormView photoField = fieldHandler.findView(PERSONALIZATION_FIELD);
        byte[] photoBytes = null;

        if (photoField != null) {
            ProfileImageViewType type = (ProfileImageViewType) photoField.getViewType();
            photoBytes = type.getImageBytes();
        }

        // An id of -1 marks a user not yet in the database, while an edited user keeps its id.
        long ticketUserId = ticketUser == null ? -1 : ticketUser.getId();

        // Collect field data
        JsonObject personalization = new JsonObject();

        // Store values
        fieldHandler.populateJson(personalization, true, false);
        // Only the personalization member of the populated JSON is turned into the value map.
        HashMap values = (HashMap) GsonProvider.getGson().fromJson(
                personalization.get("personalization"),
                TicketUser.PERSONALIZATION_TYPE);

        return new TicketUser(ticketUserId, values, photoBytes);
    }

    /**
     * Delivers the new ticket user as result and leaves this fragment.
     */
    public void finishWithTicketUser(TicketUser ticketUser) {
        // The result intent carries the saved user under the same key that is used for the
        // arguments.
        this.ticketUser = ticketUser;
        Intent result = new Intent();
        result.putExtra(TICKET_USER_KEY, ticketUser);
        deliverResult(Activity.RESULT_OK, result);
        getFragmentManager().popBackStack();
    }


}
