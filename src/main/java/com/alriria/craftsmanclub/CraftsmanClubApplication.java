/*
 * Application subclass that owns the header map handed to API calls and builds the Dagger
 * component the first time it is asked for. getComponent first makes sure an environment is
 * stored, using the DEV strings if none is. It then reads the host and key from the same
 * preferences file. Finally it passes them, with the header map, to AWSAPICall inside AppModule.
 */
package com.alriria.craftsmanclub;

import android.app.Application;
import android.content.SharedPreferences;

import com.alriria.craftsmanclub.datasource.AppPreference;
import com.alriria.craftsmanclub.datasource.AppPreferenceImpl;
import com.alriria.craftsmanclub.di.AppModule;
import com.alriria.craftsmanclub.di.CraftsmanClubAppComponent;
import com.alriria.craftsmanclub.di.DaggerCraftsmanClubAppComponent;
import com.alriria.craftsmanclub.model.AWSAPICall;

import java.util.HashMap;

public class CraftsmanClubApplication extends Application {

    /** Extra headers every API request carries. */
    private final HashMap<String, String> globalHeaders = new HashMap<>();
    /**
     * Built once and then kept; nothing resets it, so an environment stored later does not reach
     * this component.
     */
    private CraftsmanClubAppComponent component;

    public HashMap<String, String> getGlobalHeaders() {
        return globalHeaders;
    }

    /**
     * Built on first use, against the environment the login screen last stored, or the DEV one,
     * which it stores, when none is stored.
     */
    public CraftsmanClubAppComponent getComponent() {
        if (component == null) {
            SharedPreferences preferences = getSharedPreferences(AppPreference.PREFERENCES_NAME, MODE_PRIVATE);
            // Only the URL key is checked, so a stored URL without an API key skips the DEV
            // fallback and yields a null key.
            if (!preferences.contains(AppPreference.KEY_AWS_URL)) {
                new AppPreferenceImpl(this).updateEnv(getString(R.string.DEV_ENV_URL), getString(R.string.DEV_ENV_AWS_KEY), getString(R.string.DEV_SCRATCH_OFF_URL));
            }
            String host = preferences.getString(AppPreference.KEY_AWS_URL, null);
            String awsKey = preferences.getString(AppPreference.KEY_AWS_API_KEY, null);
            component = DaggerCraftsmanClubAppComponent.builder()
                    .appModule(new AppModule(this, new AWSAPICall(awsKey, host, globalHeaders, "execute-api", "us-east-1", "application/json")))
                    .build();
        }
        return component;
    }
}
