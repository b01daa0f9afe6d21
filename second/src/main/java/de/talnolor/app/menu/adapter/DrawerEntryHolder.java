/*
 * Holds the drawer's entry list once per process and pushes each new list to registered observers.
 * Observers are kept only as weak references, so each one must be kept alive by its owner. Every
 * observer gets its own copy of the list, so changing it does not touch the stored entries.
 */
package de.talnolor.app.menu.adapter;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import de.talnolor.app.menu.entries.NavigationMenuEntry;

import app.core.util.AppFlags;
import app.core.main.drawer.adapter.EntryHolderCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DrawerEntryHolder {

	/**
	 * Created lazily by getInstance on first use and reused afterwards.
	 */
	public static DrawerEntryHolder instance;

	/**
	 * A copy-on-write list lets setEntries walk the observers while others register. References
	 * whose observer has been collected stay in the list and are skipped.
	 */
	public final List<WeakReference<EntryListObserver>> observers = new CopyOnWriteArrayList<>();
	public final MutableLiveData<List<NavigationMenuEntry>> entriesLiveData = new MutableLiveData<>(new ArrayList<>());
	public boolean configEntries;

	public DrawerEntryHolder() {
		AppFlags.addListener(new EntryHolderCallback(this));
	}

	public static DrawerEntryHolder getInstance() {
		if (instance == null) {
			instance = new DrawerEntryHolder();
		}

		return instance;
	}

	@NonNull
	public List<NavigationMenuEntry> getEntries() {
		// Returns a new copy on every call. Callers may change it without affecting the stored
		// value or other observers.
		return entriesLiveData.getValue() != null ? new ArrayList<>(entriesLiveData.getValue()) : Collections.emptyList();
	}

	public boolean hasConfigEntries() {
		return configEntries;
	}

	public void observeEntries(@NonNull EntryListObserver observer) {
		observers.add(new WeakReference<>(observer));
		// The new observer gets the current list at once, so it never has to wait for the next
		// setEntries call.
		observer.onEntryListChanged(getEntries());
	}

	public void setEntries(@NonNull List<NavigationMenuEntry> entries) {
		// MutableLiveData.setValue must run on the main thread, so this method carries that rule
		// too.
		entriesLiveData.setValue(new ArrayList<>(entries));
		for (WeakReference<EntryListObserver> observer : observers) {
			EntryListObserver current = observer.get();
			if (current != null) {
				current.onEntryListChanged(getEntries());
			}
		}
	}

	public void setHasConfigEntries(boolean hasConfigEntries) {
		this.configEntries = hasConfigEntries;
	}

	public interface EntryListObserver {
		void onEntryListChanged(@NonNull List<NavigationMenuEntry> entries);
	}
}
