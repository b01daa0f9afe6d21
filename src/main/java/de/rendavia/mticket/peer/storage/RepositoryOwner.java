package de.rendavia.mticket.peer.storage;

import android.content.Context;

/**
 * The repository a storage refresh runs for and the context it runs in.
 */
class RepositoryOwner {

    final StorageRepository repository;
    final Context context;

    RepositoryOwner(StorageRepository repository, Context context) {
        this.repository = repository;
        this.context = context;
    }
}
