/*
 * Provider that resolves the Context and Gson providers on every get() and builds a new stats
 * client from them; it throws if the factory returns null.
 */
package api;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StatsApiProvider {

    public static Provider<MeasurementStatsApi> create(ApiFactory factory, Provider<Context> context, Provider<Gson> gson) {
        return () -> Preconditions.checkNotNull(factory.provideStatsApi(context.get(), gson.get()));
    }
}
