/*
 * Builds the database root: it wraps one SQLDelight driver, keeps the configuration and registry
 * objects it is given, and creates one DAO per entity. Every DAO shares that driver and points
 * back at this instance, so queries made through them run on the same connection.
 */
package app.data.database;

import app.config.DatabaseConfig;

import com.squareup.sqldelight.db.SqlDriver;

import com.squareup.sqldelight.TransacterImpl;

import app.session.SessionFactory;

import ticketEntity.EntityHolder;
import ticketEntity.EntityPair;
import ticketEntity.TicketKey;

public final class AppDatabase extends TransacterImpl implements TicketKey {
    public final DatabaseConfig configuration;
    public final EntityPair callbackRegistry;
    public final EntityHolder migrationRegistry;
    public final SessionFactory ticketMetadataAdapter;
    public final SubscriptionDao subscriptionDao;
    public final TicketDataColorCodeDao ticketDataColorCodeDao;
    public final TicketDataDao ticketDataDao;
    public final TicketMetadataDao ticketMetadataDao;
    public final TokenDao tokenDao;

    /**
     * The fields are assigned before any DAO is made, and the DAO constructors shown only store
     * the back-reference, so passing this out during construction reads nothing unset.
     */
    public AppDatabase(SqlDriver closableDatabase, DatabaseConfig configuration, EntityPair callbackRegistry, EntityHolder migrationRegistry, SessionFactory sessionFactory) {
        super(closableDatabase);
        this.configuration = configuration;
        this.callbackRegistry = callbackRegistry;
        this.migrationRegistry = migrationRegistry;
        this.ticketMetadataAdapter = sessionFactory;
        this.subscriptionDao = new SubscriptionDao(this, closableDatabase);
        this.ticketDataColorCodeDao = new TicketDataColorCodeDao(this, closableDatabase);
        this.ticketDataDao = new TicketDataDao(this, closableDatabase);
        this.ticketMetadataDao = new TicketMetadataDao(this, closableDatabase);
        this.tokenDao = new TokenDao(this, closableDatabase);
    }
}
