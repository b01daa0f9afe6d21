/*
 * Keeps an optional inline message panel in a fragment's layout up to date and shows at most one
 * message in it. onViewCreated finds and hides the panel, and onStart and onStop register and
 * unregister for update events. onResume, download results and message updates all reload through
 * refreshInlineMessage, and MessageRepository answers in onMessageListLoaded. There the list is
 * filtered and handed to MessageInlinePresenter, which reports clicks back to the notify methods.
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
import de.rendavia.mticket.common.DeviceInfo;
import de.rendavia.mticket.common.MessageUpdateListener;
import de.rendavia.mticket.fragment.web.information.ViewInformationFragment;
import de.rendavia.mticket.internal.EventBusRegistry;
import de.rendavia.mticket.model.manifest.ManifestMessage;

import java.util.List;

public abstract class BaseInlineMessageFragment extends BaseFragment implements MessageDialogListener, MessageLinkListener, MessageDownloadCallback, MessageUpdateListener {

	private ViewGroup messagesPanel;

	/**
	 * Does nothing until onViewCreated has found messages_panel, so a layout without that view
	 * never requests messages.
	 */
	private void refreshInlineMessage() {
		if (messagesPanel == null) {
			return;
		}
		MessageRepository.getInstance().loadMessages(this, getContext(), getMessageKey());
	}

	public abstract String getMessageKey();

	@Override
	public void onMessageDownloadSuccessful() {
		refreshInlineMessage();
	}

	@Override
	public void onMessageDownloadNoChanges() {
		refreshInlineMessage();
	}

	@Override
	public void onMessageDownloadFailed() {

	}

	@Override
	public void onMessageUpdated(final long messageId) {
		// Updates that arrive while the fragment is not resumed are skipped, since onResume
		// reloads anyway.
		if (!isResumed()) {
			return;
		}
		refreshInlineMessage();
	}

	@Override
	public void notifyMessageInlineDialogCancelClick() {
		if (messagesPanel != null) {
			messagesPanel.setVisibility(View.GONE);
		}
	}

	@Override
	public void notifyMessageOpenStoreLinkClicked(final String uri) {
		if (uri != null) {
			final Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(uri));
			startActivity(intent);
		} else {
			Toast.makeText(getContext(), "Link Uri ERROR", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void notifyMessageOpenWebLinkClicked(final String uri) {
		if (uri != null) {
			// Opening the page needs TickeosActivity's fragment manager, so any other host
			// activity throws instead.
			if (!(getActivity() instanceof TickeosActivity)) {
				throw new IllegalStateException("Couldn't perform Action without TickeosActivity");
			}

			final TickeosActivity mActivity = (TickeosActivity) getActivity();

			final String headline = mActivity.getResources().getString(R.string.headline_information);
			final ViewInformationFragment viewInfoFragment = new ViewInformationFragment(uri, headline);
			mActivity.getEosFragmentManager().commitFragment(viewInfoFragment, null, 0, null, true, "ViewInformationFragment", -1);
		} else {
			Toast.makeText(getContext(), "Link Uri ERROR", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void notifyMessageFullscreenDialogCancelClick() {

	}

	@Override
	public void onMessageListLoaded(final List<ManifestMessage> messageList) {
		// The panel is used here without a null check; the only load request comes from
		// refreshInlineMessage, which returns early when the panel is missing.
		final List<ManifestMessage> filteredMessages = MessageRepository.getInstance().filterMessages(getContext(), messageList);

		if (!filteredMessages.isEmpty()) {
			messagesPanel.setVisibility(View.VISIBLE);

			// only the first message is shown
			final MessageInlinePresenter messageView = new MessageInlinePresenter();
			messageView.setListener(this);
			messageView.show(getContext(), filteredMessages.get(0), messagesPanel);

		} else {
			messagesPanel.setVisibility(View.GONE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshInlineMessage();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Registration is paired with onStop, so events are received only while the fragment is
		// started.
		EventBusRegistry.register(this);
		DeviceInfo.register(this);
	}

	@Override
	public void onStop() {
		EventBusRegistry.unregister(this);
		DeviceInfo.unregister(this);
		super.onStop();
	}

	@Override
	public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		messagesPanel = view.findViewById(R.id.messages_panel);
		if (messagesPanel != null) {
			messagesPanel.setVisibility(View.GONE);
		}
	}
}
