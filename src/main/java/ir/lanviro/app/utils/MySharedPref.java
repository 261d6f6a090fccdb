/*
 * Stores the messaging token in a private preferences file and registers it with the server.
 * saveToken writes the token first, then sends it with a device description in an asynchronous
 * request whose failure only shows a short toast; getToken reads the stored value back.
 */
package ir.lanviro.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import ir.lanviro.app.activity.Splash;
import ir.lanviro.app.model.Register;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MySharedPref {

    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;

    private Context context;


    public MySharedPref(Context context) {
        this.context = context;
        // All keys live in the private "PUSH_DB" file.
        this.prefs = context.getSharedPreferences("PUSH_DB", Context.MODE_PRIVATE);
        // One editor is created here and reused for every write; apply saves to disk in the
        // background.
        this.editor = prefs.edit();
    }


    //save token in db and send to server
    public void saveToken(final String token) {

        editor.putString("TOKEN", token);
        editor.apply();

        String deviceInfo = Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE + " " + Build.VERSION_CODES.class.getFields()[Build.VERSION.SDK_INT].getName();

        // The token is already saved before this request, so it stays stored even when the call
        // fails; on Android, Retrofit delivers these callbacks on the main thread, where the toast
        // can be shown.
        Splash.apiInterface.getRegister(token, deviceInfo).enqueue(new Callback<Register>() {
            @Override
            public void onResponse(@NonNull Call<Register> call, @NonNull Response<Register> response) {
                Register register = response.body();

                if (register != null) {
                    register.getRegister();

                } else {

                    Log.e("bbb", "Null");


                }
            }

            @Override
            public void onFailure(@NonNull Call<Register> call, @NonNull Throwable t) {

                Toast.makeText(context, "خطا در ارتباط با سرور", Toast.LENGTH_SHORT).show();
            }
        });


    }


    public String getToken() {

        // Returns "-" until a token has been saved.
        return prefs.getString("TOKEN", "-");
    }
}
