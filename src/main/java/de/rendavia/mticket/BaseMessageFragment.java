/*
 * Shows at most one inline message in a panel of the fragment's layout and handles the links and
 * dismiss actions raised from it. onViewCreated looks up and hides the panel, and onStart/onStop
 * register and unregister the fragment with LibraryInternal's message listeners and TimeUtils'
 * tick listeners. onResume, ticks while resumed, and download success or no-change reports all end
 * in refreshMessagePanel. That asks MessageRepository to load messages for getScreenId(), and the
 * loaded list comes back through onMessageListLoaded. Store links open through an ACTION_VIEW
 * intent, while web links open in-app as an InformationFragment, which needs a TickeosActivity
 * host.
 */
package de.rendavia.mticket;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.common.MessageEventListener;
import de.rendavia.mticket.common.TimeUtils;
import de.rendavia.mticket.fragment.web.information.InformationFragment;
import de.rendavia.mticket.internal.LibraryInternal;
import de.rendavia.mticket.model.manifest.ManifestMessage;

import java.util.List;

public abstract class BaseMessageFragment extends BaseFragment implements MessageDialogListener, MessageDownloadCallback, MessageLinkListener, MessageEventListener {

    /**
     * Null until onViewCreated, and stays null when the layout has no view with id messages_panel;
     * refreshMessagePanel then never asks for messages.
     */
    private ViewGroup messagesPanel;

    /**
     * Passed to MessageRepository.loadMessages on every refresh.
     */
    public abstract String getScreenId();

    @Override
    public void notifyMessageFullscreenDialogCancelClick() {

    }

    /**
     * Dismissing hides the whole panel; it reappears only when a later onMessageListLoaded gets a
     * non-empty filtered list.
     */
    @Override
    public void notifyMessageInlineDialogCancelClick() {
        if (messagesPanel != null) {
            messagesPanel.setVisibility(View.GONE);
        }
    }

    /**
     * A null link shows an error toast instead of starting an activity.
     */
    @Override
    public void notifyMessageOpenStoreLinkClicked(String link) {
        if (link != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(link));
            startActivity(intent);
        } else {
            Toast.makeText(getContext(), "Link Uri ERROR", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Pushes an InformationFragment onto the back stack under the tag "ViewInformationFragment"; a
     * host that is not a TickeosActivity throws instead.
     */
    @Override
    public void notifyMessageOpenWebLinkClicked(String link) {
        if (link != null) {
            if (getActivity() instanceof TickeosActivity) {
                TickeosActivity activity = (TickeosActivity) getActivity();
                String headline = activity.getResources().getString(R.string.headline_information);
                InformationFragment fragment = new InformationFragment(link, headline);
                activity.getEosFragmentManager().commitFragment(fragment,
                        null, 0, null,
                        true, "ViewInformationFragment", -1);
            } else {
                throw new IllegalStateException("Couldn't perform Action without TickeosActivity");
            }
        } else {
            Toast.makeText(getContext(), "Link Uri ERROR", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onMessageDownloadFailed() {

    }

    @Override
    public void onMessageDownloadNoChanges() {
        refreshMessagePanel();
    }

    @Override
    public void onMessageDownloadSuccessful() {
        refreshMessagePanel();
    }

    /**
     * Only the first message left after filtering is shown; with three survivors, just
     * filtered.get(0) reaches the presenter.
     */
    @Override
    public void onMessageListLoaded(List<ManifestMessage> messages) {
        List<ManifestMessage> filtered = MessageRepository.getInstance().filterMessages(getContext(), messages);

        if (!filtered.isEmpty()) {
            messagesPanel.setVisibility(View.VISIBLE);

            MessageInlinePresenter messageInlinePresenter = new MessageInlinePresenter();
            messageInlinePresenter.setListener(BaseMessageFragment.this);
            messageInlinePresenter.show(getContext(), filtered.get(0), messagesPanel);

        } else {
            messagesPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when the layout has no panel.
     */
    private void refreshMessagePanel() {
        if (messagesPanel != null) {
            MessageRepository.getInstance().loadMessages(this, getContext(), getScreenId());
        }
    }

    /**
     * Ticks keep arriving from onStart to onStop, but only a resumed fragment reloads, so a
     * visible but paused screen does no work.
     */
    @Override
    public void onRefreshTick(long timeDiff) {
        if (isResumed()) {
            refreshMessagePanel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshMessagePanel();
    }

    /**
     * Registered here and removed in onStop, so callbacks reach the fragment only while it is
     * started.
     */
    @Override
    public void onStart() {
        super.onStart();
        LibraryInternal.addMessageListener(this);
        TimeUtils.addTickListener(this);
    }

    @Override
    public void onStop() {
        LibraryInternal.removeMessageListener(this);
        TimeUtils.removeTickListener(this);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        messagesPanel = view.findViewById(R.id.messages_panel);
        if (messagesPanel != null) {
            // Kept hidden until a loaded list holds a message to show.
            messagesPanel.setVisibility(View.GONE);
        }
    }

}
