/*
 * Gives the UI a paged stream of bookings, read through a repository built on the given service.
 */
package de.talnolor.booking.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import de.talnolor.booking.service.BookingService;

import app.core.booking.data.BookingListItem;
import app.core.booking.data.BookingPagingSource;
import app.core.booking.data.BookingRepository;

import s.a.q2.d;

import y.u.c.k;

public final class BookingListViewModel extends ViewModel {

    private final BookingRepository repo;

    public BookingListViewModel(BookingService service) {
        k.e(service, "service");
        this.repo = new BookingRepository(service);
    }


    /**
     * Each call builds a new pager with its own cache, so collecting one returned stream again
     * reuses its pages, while calling again starts over. cachedIn keeps those pages in the
     * ViewModel scope, and the factory makes a fresh BookingPagingSource over the same repo
     * whenever paging needs one.
     */
    public final d<PagingData<BookingListItem>> requestBookingList() {
        // page size 10 without placeholders, all other paging settings left at their defaults
        return CachedPagingDataKt.cachedIn(new Pager<>(new PagingConfig(10, 10, false), null, null, () -> new BookingPagingSource(repo)).getFlow(), ViewModelKt.getViewModelScope(this));
    }
}
