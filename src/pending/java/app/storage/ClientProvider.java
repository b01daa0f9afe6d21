/*
 * Lazily creates one shared Client and returns it; the lock on instance makes concurrent first
 * calls build it only once. The application context is used when present, and later callers'
 * contexts are ignored.
 */
package app.storage;

import android.content.Context;

import client.Client;

public final class ClientProvider {
   public static final ClientProvider instance = new ClientProvider();
   public Client client = null;

   public static Client getClient(Context context) {
      ClientProvider provider = instance;
      Client result;
      synchronized(provider) {
         if (provider.client == null) {
            Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            provider.client = new Client(appContext);
         }
         result = provider.client;
      }
      return result;
   }
}
