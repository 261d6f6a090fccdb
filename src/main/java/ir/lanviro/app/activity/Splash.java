/*
 * When the activity is created, builds a Retrofit client for ApiInterface and publishes it through
 * a static field shared by the whole process. The client sends requests to the base_url string
 * resource and parses replies with Gson.
 */
package ir.lanviro.app.activity;

import android.app.Activity;
import android.os.Bundle;

import ir.lanviro.app.R;
import ir.lanviro.app.utils.ApiInterface;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Splash extends Activity {

    /**
     * Stays null until a Splash has run onCreate, and each later onCreate replaces it, so callers
     * need a Splash created first.
     */
    public static ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The backend client that MySharedPref registers the push token with.
        apiInterface = new Retrofit.Builder()
                .baseUrl(getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiInterface.class);
    }
}
