package de.rendavia.mticket.options;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.BaseShopFragment;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.fragment.login.TConnectLoginFragment;
import de.rendavia.mticket.options.items.BaseOptionItem;
import de.rendavia.mticket.session.SessionManager;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefsHelper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A shop screen listing option entries (info, services): the entries of an option file, grouped,
 * those the backend licenses and the customer's login allows. Tapping one runs its action; the
 * entries call back here to log in or out, ask for a permission, or to be shown again.
 */
public abstract class BaseOptionFragment extends BaseShopFragment implements AdapterView.OnItemClickListener {

    private static final int REQUEST_OPTION_PERMISSIONS = 30;

    private final List<Object> rows = new ArrayList<>();
    private OptionAdapter adapter;

    public abstract OptionStructure getOptionStructure();

    /**
     * The option file of the given raw name, or the fallback file when that one can't be read; an
     * empty structure when neither can.
     */
    public OptionStructure readOptionFile(String filename, String fallbackFilename) {
        String json = readRaw(filename);
        if (json == null) {
            json = readRaw(fallbackFilename);
        }
        if (json == null) {
            return new OptionStructure();
        }
        return OptionStructure.parse(json);
    }

    private String readRaw(String name) {
        if (name == null) {
            return null;
        }
        Context context = requireContext();
        int id = context.getResources().getIdentifier(name, "raw", context.getResources().getResourcePackageName(R.raw.info_options));
        if (id == 0) {
            return null;
        }
        try (InputStream in = context.getResources().openRawResource(id)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogCat.stackTrace("BaseOptionFragment", "readRaw", e);
            return null;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.tickeos_fragment_list_shadowed, container, false);
        ListView list = root.findViewById(R.id.listview);
        adapter = new OptionAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadRows();
    }

    private void loadRows() {
        rows.clear();
        Backend backend = BackendManager.getBackend();
        for (OptionStructure.Group group : getOptionStructure().getGroups()) {
            List<BaseOptionItem> shown = new ArrayList<>();
            for (BaseOptionItem item : group.getItems()) {
                item.setContext(requireContext()); // its licence and visibility checks read it
                boolean backendMatches = item.getRequiredBackend() == null
                        || (backend != null && item.getRequiredBackend().equals(backend.getIdentifier()));
                if (backendMatches && (backend == null || item.isRequiredLicenceActive(backend))
                        && item.isVisible(SessionManager.getAuthType(requireContext()))) {
                    item.setOptionFragment(this);
                    item.resolveTextAndInfo(getResources());
                    item.update();
                    shown.add(item);
                }
            }
            if (!shown.isEmpty()) {
                if (group.getTitle() != null) {
                    rows.add(de.rendavia.mticket.helper.ResourceHelper.resolveString(getResources(), group.getTitle()));
                }
                rows.addAll(shown);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object row = rows.get(position);
        if (row instanceof BaseOptionItem) {
            ((BaseOptionItem) row).onAction(this);
        }
    }

    /**
     * Shows the entry (and the others) again after its state changed.
     */
    public void refreshListItemGroup(BaseOptionItem item) {
        item.update();
        loadRows();
    }

    /**
     * Asks before purchases are confirmed with the fingerprint instead of the password.
     */
    public void enableFingerprint() {
        new AlertDialog.Builder(requireContext())
                .setMessage(R.string.tickeos_title_fingerprint_enable)
                .setNegativeButton(R.string.dialog_cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPrefsHelper.saveString(requireContext(), MobileShopPrefKey.CHECKBOX_FINGERPRINT_CONFIRMATION, String.valueOf(true));
                        loadRows();
                    }
                }).show();
    }

    public void requestPermissions(String[] permissions) {
        requestPermissions(permissions, REQUEST_OPTION_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_OPTION_PERMISSIONS) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SharedPrefsHelper.saveString(requireContext(), MobileShopPrefKey.CHECKBOX_STATION_GEOLOCATION, String.valueOf(true));
            }
            loadRows();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void loginUser() {
        startFragment(new TConnectLoginFragment(), "LoginFragment");
    }

    public void logoutUser() {
        SessionManager.logout(requireContext());
        loadRows();
    }

    private class OptionAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position) instanceof BaseOptionItem ? 0 : 1;
        }

        @Override
        public boolean isEnabled(int position) {
            return getItemViewType(position) == 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            Object row = rows.get(position);
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (!(row instanceof BaseOptionItem)) {
                TextView header = view != null ? (TextView) view
                        : (TextView) inflater.inflate(R.layout.tickeos_row_option_header, parent, false);
                header.setText((CharSequence) row);
                return header;
            }
            BaseOptionItem item = (BaseOptionItem) row;
            if (view == null) {
                view = inflater.inflate(R.layout.tickeos_row_option, parent, false);
            }
            ((TextView) view.findViewById(R.id.tickeos_option_text)).setText(item.getText());
            TextView info = view.findViewById(R.id.tickeos_option_info);
            info.setText(item.getInfo());
            info.setVisibility(item.getInfo() == null || item.getInfo().length() == 0 ? View.GONE : View.VISIBLE);
            ImageView icon = view.findViewById(R.id.tickeos_option_icon);
            icon.setImageDrawable(item.hasIcon() ? item.getIconDrawable() : null);
            icon.setVisibility(item.hasIcon() ? View.VISIBLE : View.GONE);
            CheckBox check = view.findViewById(R.id.tickeos_option_check);
            check.setVisibility(item.getCheckboxState() == BaseOptionItem.CHECK_NONE ? View.GONE : View.VISIBLE);
            check.setChecked(item.getCheckboxState() == BaseOptionItem.CHECK_CHECKED);
            return view;
        }
    }
}
