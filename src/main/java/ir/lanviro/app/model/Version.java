/*
 * Gson model for the JSON "version" integer, given at construction and with no setter.
 */
package ir.lanviro.app.model;

import com.google.gson.annotations.SerializedName;

public class Version {

    @SerializedName("version")
    private int version;

    public Version(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }


}
