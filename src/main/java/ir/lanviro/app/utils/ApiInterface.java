/*
 * Declares the backend call that posts a push token and a device description as a form to
 * "register" and reads the reply as Register.
 */
package ir.lanviro.app.utils;

import ir.lanviro.app.model.Register;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface {

    @FormUrlEncoded
    @POST("register")
    Call<Register> getRegister(@Field("token") String token, @Field("device") String device);
}
