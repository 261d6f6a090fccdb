/*
 * Gson model that reads the JSON "status" integer into the field getRegister returns.
 */
package ir.lanviro.app.model;

import com.google.gson.annotations.SerializedName;

public class Register {

    @SerializedName("status")
    private int register;

    public int getRegister() {
        return register;
    }

    public void setRegister(int register) {
        this.register = register;
    }


}
