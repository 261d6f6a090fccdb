/*
 * Gson model holding the JSON "body" string, which setPage fills with an int's decimal text.
 */
package ir.lanviro.app.model;

import com.google.gson.annotations.SerializedName;

public class Page {

    @SerializedName("body")
    private String body;

    public String getPage() {
        return body;
    }

    public void setPage(int page) {
        this.body = String.valueOf(page);
    }

}
