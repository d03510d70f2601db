package api;

import android.content.Context;

import com.google.gson.Gson;

import inject.InstanceProvider;
import scoping.Checks;

import javax.inject.Provider;

public final class BoletinApiProvider {

    public static InstanceProvider<WeeklyBulletinApi> create(ApiFactory factory, Provider<Context> context, Provider<Gson> gson) {
        return () -> Checks.checkNotNull(factory.provideBoletinApi(context.get(), gson.get()));
    }
}
