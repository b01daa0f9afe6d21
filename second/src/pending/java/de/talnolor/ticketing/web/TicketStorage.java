/*
 * Keeps all tickets in one list, loaded on first use from the key-value store named tickets, where
 * the whole list is saved as one JSON string under ticketData. getInstance hands out the single
 * instance, and each access method is synchronized on it, loads the list first and writes the full
 * list back after a change.
 */
package de.talnolor.ticketing.web;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import de.talnolor.proguard.Keep;
import de.talnolor.ticketing.Ticket;

import app.core.storage.KeyValueStorage;
import app.core.storage.StorageFactory;
import g.a.y.d;
import g.a.y.d0.m;
import g.a.y.e0.a;
import g.a.y.f;
import g.a.y.y_2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@Keep
public class TicketStorage {
    public static final Type TICKET_LIST_TYPE = new a<List<Ticket>>() {
    }.b;
    public final KeyValueStorage storage = StorageFactory.getStorage("tickets");
    public final f gson;
    public static TicketStorage instance;

    /**
     * Null until loadTickets runs; afterwards it is the shared working list.
     */
    public List<Ticket> tickets;

    private TicketStorage() {
        m fieldNamingPolicy = m.f;
        y_2 versioning = y_2.DEFAULT;
        d namingStrategy = d.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        ArrayList factories = new ArrayList<>();
        ArrayList reverseFactories = new ArrayList<>();

        ArrayList factoriesToBeAdded = new ArrayList<>();
        factoriesToBeAdded.addAll(factories);

        Collections.reverse(factoriesToBeAdded);
        factoriesToBeAdded.addAll(reverseFactories);

        // The factory lists start empty, so reversing and appending leaves factoriesToBeAdded
        // empty.
        gson = new f(fieldNamingPolicy, namingStrategy, instanceCreators, false, true, false, false, true, false, false, versioning, factoriesToBeAdded);
    }

    @Keep
    public static synchronized TicketStorage getInstance() {
        // The null check is synchronized, so the first call from two threads at once creates
        // only one instance.
        if (instance == null) {
            instance = new TicketStorage();
        }
        return instance;
    }

    @WorkerThread
    public synchronized List<Ticket> getTickets() {
        loadTickets();
        // Returns a copy, so callers can change the list without touching the stored one; the
        // Ticket objects themselves are shared.
        return new ArrayList<>(tickets);
    }

    public final synchronized void loadTickets() {
        if (tickets == null) {
            // Missing data gives an empty list; otherwise the parsed list becomes the working
            // list.
            if (storage.contains("ticketData")) {
                String jsonTickets = storage.get("ticketData");
                tickets = (List<Ticket>) gson.h(jsonTickets, TICKET_LIST_TYPE);
            } else {
                tickets = new ArrayList<>();
            }

        }
    }

    public final synchronized void saveTickets() {
        // Skips writing when nothing was loaded, so an unloaded state never overwrites stored
        // data.
        if (tickets != null) {
            storage.put("ticketData", gson.l(tickets));
        }
    }

    @Nullable
    @WorkerThread
    @Keep
    public synchronized Ticket findTicketById(@NonNull String id) {
        loadTickets();
        for (Ticket ticket : tickets) {
            if (id.equals(ticket.getId())) {
                // Returns the stored object itself, so changes to it reach the store only when a
                // later call writes the list.
                return ticket;
            }
        }
        return null;
    }

    @WorkerThread
    @Keep
    public synchronized void insert(@NonNull Ticket ticket) {
        loadTickets();
        if (findTicketById(ticket.getId()) != null) {
            // A duplicate leaves both the list and the store unchanged.
            throw new IllegalArgumentException("Duplicate id " + ticket.getId());
        }
        tickets.add(ticket);
        saveTickets();
    }

    @WorkerThread
    @Keep
    public synchronized void removeTicketById(@NonNull String id) {
        loadTickets();
        for (Iterator<Ticket> iterator = tickets.iterator(); iterator.hasNext(); ) {
            if (id.equals(iterator.next().getId())) {
                // Removes every ticket with this id and saves even when none matched.
                iterator.remove();
            }
        }
        saveTickets();
    }

    @WorkerThread
    @Keep
    public synchronized void set(@NonNull Ticket ticket) {
        loadTickets();

        for (int i = 0; i < tickets.size(); i++) {
            if (ticket.getId().equals(tickets.get(i).getId())) {
                tickets.set(i, ticket);
                saveTickets();
                return;
            }
        }
        // If we did not replace an item, then insert a new one.
        tickets.add(ticket);
        saveTickets();
    }

    @WorkerThread
    @Keep
    public synchronized void update(@NonNull Ticket ticket) {
        loadTickets();

        // Unlike set, an unknown id changes nothing and nothing is saved.
        for (int i = 0; i < tickets.size(); i++) {
            if (ticket.getId().equals(tickets.get(i).getId())) {
                tickets.set(i, ticket);
                saveTickets();
                return;
            }
        }
    }

}
