/*
 * Supplies the shared objects the injectors hand out: the application context, a greenDAO session
 * on the "pantanos" database, the default EventBus and the default shared preferences. The
 * providers in this package call these methods through the module.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import dao.DaoSession;

import androidx.preference.PreferenceManager;
import org.greenrobot.eventbus.EventBus;

/**
 * Proveedores de dependencias
 */
public class AppModule {
    /**
     * Held for the module's lifetime and used both for opening the database and for reading
     * preferences.
     */
    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    protected Context getContext() {
        return this.context;
    }

    /**
     * Each call builds a new helper and session. Opening the writable database is what runs the
     * helper's onCreate or onUpgrade when the schema is missing or older.
     */
    protected DaoSession provideDaoSession() {
        PantanoDaoMaster.PantanoDatabaseHelper pantanoDatabaseHelper = new PantanoDaoMaster.PantanoDatabaseHelper(this.context, "pantanos", null);
        SQLiteDatabase db = pantanoDatabaseHelper.getWritableDatabase();
        PantanoDaoMaster daoMaster = new PantanoDaoMaster(db);
        return daoMaster.newSession();
    }

    protected EventBus provideEventBus() {
        // Process-wide default bus, so every injected subscriber and poster shares one instance.
        return EventBus.getDefault();
    }

    protected SharedPreferences provideSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(this.context);
    }
}
