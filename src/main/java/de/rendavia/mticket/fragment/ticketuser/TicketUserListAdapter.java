/*
 * Adapter for the ticket-user picker list. After a load, row 0 is the ME_ITEM sentinel for the own
 * entry, followed by the stored ticket users. loadUsers reads and decodes the users on a
 * background thread and replaces the list contents when it completes, and deleteUser removes a
 * user from the database and then from the list. selectedUserId decides which row shows a check
 * mark, and its starting value of -1 matches the sentinel.
 */
package de.rendavia.mticket.fragment.ticketuser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.ticketuser.TicketUser;
import de.rendavia.mticket.peer.ticketuser.TicketUserPeer;

import java.util.ArrayList;
import java.util.List;

public class TicketUserListAdapter extends ArrayAdapter<Object> {

    /**
     * Sentinel compared by identity. It stands for the own entry and has no TicketUser behind it.
     */
    public static final Object ME_ITEM = new Object();

    public class ViewHolder {
        public ViewHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.tv_content);
            iconView = (ImageView) view.findViewById(R.id.ticket_user_icon_about);
            checkView = (ImageView) view.findViewById(R.id.ticket_user_icon_check);
        }

        final TextView nameView;
        final ImageView checkView;
        final ImageView iconView;
    }

    /**
     * This is the same list object given to the superclass, so changes made here are what the
     * adapter shows after notifyDataSetChanged.
     */
    private final ArrayList<Object> users;
    private final TicketUserPeer peer;
    private OnUserSelectedListener listener;
    private AsyncTask<Void, Void, List<TicketUser>> loadTask = null;

    /**
     * Starts at -1, the id getView gives to ME_ITEM, so the own entry is checked until another id
     * is set.
     */
    private long selectedUserId = -1;

    public TicketUserListAdapter(Context context, ArrayList<Object> objects) {
        super(context, 0, objects);
        users = objects;
        Context appContext = context.getApplicationContext();
        peer = new TicketUserPeer(appContext, DatabaseProvider.getInstance(appContext));
    }

    public void cancelLoad() {
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // A convertView is reused only if its tag holds a ViewHolder; otherwise a new row is
        // inflated.
        if (!((convertView != null ? convertView.getTag() : null) instanceof ViewHolder)) {
            view = LayoutInflater.from(getContext())
                    .inflate(R.layout.tickeos_row_ticketuser, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        final Object item = getItem(position);

        long id;
        Drawable photo;

        if (item instanceof TicketUser) {
            final TicketUser user = (TicketUser) item;

            id = user.getId();
            holder.nameView.setText(user.getDisplayName());

            Bitmap userPhoto = user.getPhoto();

            if (userPhoto != null) {
                photo = new BitmapDrawable(getContext().getResources(), userPhoto);
            } else {
                photo = getContext().getResources().getDrawable(R.drawable.tickeos_default_user_image);
            }

            final Drawable newIcon = getContext().getResources().getDrawable(R.drawable
                    .tickeos_ic_action_about_dark);
            holder.iconView.setImageDrawable(newIcon);
            holder.iconView.setVisibility(View.VISIBLE);
            // The detail icon opens the detail screen for the user captured for this row.
            holder.iconView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ((TicketUserListFragment) listener).showDetail(user);
                }
            });
        } else if (item == ME_ITEM) {
            // The own entry gets id -1 and no detail icon. The click listener is cleared because
            // the row view may be recycled from a user row.
            id = -1;
            holder.nameView.setText(R.string.tickeos_ticketuser_me);
            holder.iconView.setVisibility(View.GONE);
            holder.iconView.setOnClickListener(null);

            photo = getContext().getResources().getDrawable(R.drawable.tickeos_default_user_image);
        } else {
            // Only TicketUser objects and ME_ITEM are valid list items.
            throw new IllegalStateException("item == " + item);
        }

        // Photos are drawn at 50 density-independent pixels, so at density 2.0 they are 100 by 100
        // pixels. The bounds must be set, because setCompoundDrawables uses the drawable's bounds.
        int photoDim = (int) (50.f * getContext().getResources().getDisplayMetrics().density);
        photo.setBounds(0, 0, photoDim, photoDim);

        // A recycled row has its check mark hidden when its id differs from the selected one.
        if (id == selectedUserId) {
            final Drawable selectIcon = getContext().getResources().getDrawable(R.drawable
                    .tickeos_ic_action_check);

            // Both branches show the check mark. When the icon view has no drawable, the icon is
            // also hidden so the check takes its place.
            if (holder.iconView.getDrawable() != null) {
                holder.checkView.setImageDrawable(selectIcon);
                holder.checkView.setVisibility(View.VISIBLE);
            } else {
                holder.checkView.setImageDrawable(selectIcon);
                holder.checkView.setVisibility(View.VISIBLE);
                holder.iconView.setVisibility(View.GONE);
            }
        } else {
            holder.checkView.setVisibility(View.GONE);
        }

        holder.nameView.setCompoundDrawables(photo, null, null, null);
        return view;
    }

    public void setListener(OnUserSelectedListener listener) {
        this.listener = listener;
    }

    public void loadUsers() {
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }

        loadTask = new AsyncTask<Void, Void, List<TicketUser>>() {
            @Override
            protected List<TicketUser> doInBackground(Void... params) {
                // Users are sorted by first name and then last name. Stored photo bytes are
                // decoded and resized here, so the UI thread only assigns bitmaps; bytes that fail
                // to decode leave the photo unset.
                List<TicketUser> ret = peer.queryAll(null, true, "first_name, last_name");

                for (TicketUser user : ret) {
                    byte[] photoData = user.getPhotoBytes();

                    if (photoData != null) {
                        Bitmap photo = BitmapFactory.decodeByteArray(photoData, 0, photoData.length);
                        if (photo != null) {
                            user.setPhoto(TicketUser.resizePhoto(photo));
                        }
                    }
                }

                return ret;
            }

            protected void onPostExecute(List<TicketUser> result) {
                // A cancelled load leaves the list untouched.
                if (isCancelled()) {
                    return;
                }

                // Clearing loadTask makes isLoading report false once the results are in.
                loadTask = null;

                // The list is rebuilt with the own entry first and the loaded users after it.
                users.clear();
                users.add(ME_ITEM);
                users.addAll(result);
                notifyDataSetChanged();
            }
        };

        // Runs on the thread pool executor rather than the default serial one.
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public boolean isLoading() {
        return loadTask != null;
    }

    public TicketUser getUser(int position) {
        Object item = getItem(position);

        if (item == ME_ITEM) {
            return null;
        }

        return (TicketUser) item;
    }

    /**
     * Null is rejected before the database is touched. The row is deleted from the database first,
     * and the list is changed only if indexOf finds the user in it.
     */
    public void deleteUser(TicketUser user) {
        if (user == null) {
            throw new NullPointerException("user == null");
        }

        peer.delete(user);

        int position = users.indexOf(user);
        if (position >= 0) {
            users.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Redraws the rows so the check mark moves to the row with this id.
     */
    public void setSelectedUserId(long id) {
        selectedUserId = id;
        notifyDataSetChanged();
    }


    public interface OnUserSelectedListener {
    }

}
