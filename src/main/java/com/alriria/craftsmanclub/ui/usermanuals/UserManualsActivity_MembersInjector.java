/*
 * Dagger MembersInjector that sets two fields of UserManualsActivity, appPreferences and
 * restApiCall, from providers captured at construction. injectMembers pulls one value from each
 * provider and assigns it through the static inject methods, which can also be called alone to set
 * a single field.
 */
package com.alriria.craftsmanclub.ui.usermanuals;

import com.alriria.craftsmanclub.datasource.AppPreference;
import com.alriria.craftsmanclub.networking.RestApiCall;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class UserManualsActivity_MembersInjector implements MembersInjector<UserManualsActivity> {
    private final Provider<AppPreference> appPreferencesProvider;
    private final Provider<RestApiCall> restApiCallProvider;

    public UserManualsActivity_MembersInjector(Provider<AppPreference> appPreferencesProvider, Provider<RestApiCall> restApiCallProvider) {
        this.appPreferencesProvider = appPreferencesProvider;
        this.restApiCallProvider = restApiCallProvider;
    }

    /**
     * The factory takes the providers in the same order as the constructor, AppPreference first;
     * swapping them would not compile, since the two Provider types differ.
     */
    public static MembersInjector<UserManualsActivity> create(Provider<AppPreference> appPreferencesProvider, Provider<RestApiCall> restApiCallProvider) {
        return new UserManualsActivity_MembersInjector(appPreferencesProvider, restApiCallProvider);
    }

    @InjectedFieldSignature("com.alriria.craftsmanclub.ui.usermanuals.UserManualsActivity.appPreferences")
    public static void injectAppPreferences(UserManualsActivity userManualsActivity, AppPreference appPreference) {
        userManualsActivity.appPreferences = appPreference;
    }

    @InjectedFieldSignature("com.alriria.craftsmanclub.ui.usermanuals.UserManualsActivity.restApiCall")
    public static void injectRestApiCall(UserManualsActivity userManualsActivity, RestApiCall restApiCall) {
        userManualsActivity.restApiCall = restApiCall;
    }

    @Override
    public void injectMembers(UserManualsActivity userManualsActivity) {
        // Preferences are set before the REST client; if the second provider's get throws,
        // appPreferences stays assigned and restApiCall is left untouched.
        injectAppPreferences(userManualsActivity, this.appPreferencesProvider.get());
        injectRestApiCall(userManualsActivity, this.restApiCallProvider.get());
    }
}
