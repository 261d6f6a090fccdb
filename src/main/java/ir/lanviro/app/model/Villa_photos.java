/*
 * Holds one photo entry, which Gson fills from a JSON object's "photo" key.
 */
package ir.lanviro.app.model;

import com.google.gson.annotations.SerializedName;

public class Villa_photos {

    @SerializedName("photo")
    private String photo;

    public String getPhoto() {
        return photo;
    }
}
