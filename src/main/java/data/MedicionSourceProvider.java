/*
 * Adapts DataModule.provideMedicionSource to a Provider. Each get() takes the preferences and the
 * event bus from their providers and returns a new MedicionSource, and it fails on null.
 */
package data;

import android.content.SharedPreferences;

import org.greenrobot.eventbus.EventBus;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the sort preference, MedicionSource.
 */
public final class MedicionSourceProvider {

    public static Provider<MedicionSource> create(DataModule module, Provider<SharedPreferences> prefs, Provider<EventBus> bus) {
        return () -> Preconditions.checkNotNull(module.provideMedicionSource(prefs.get(), bus.get()));
    }
}
