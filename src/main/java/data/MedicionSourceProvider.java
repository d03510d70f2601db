package data;

import android.content.SharedPreferences;

import bus.EventSubscriber;
import inject.InstanceProvider;
import scoping.Checks;

import javax.inject.Provider;

/**
 * Provides the sort preference, MedicionSource.
 */
public final class MedicionSourceProvider {

    public static InstanceProvider<MedicionSource> create(DataModule module, Provider<SharedPreferences> prefs, Provider<EventSubscriber> bus) {
        return () -> Checks.checkNotNull(module.provideMedicionSource(prefs.get(), bus.get()));
    }
}
