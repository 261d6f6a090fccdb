/*
 * Holds one record bound to JSON through Gson, each field tied to the key in its @SerializedName
 * annotation, and exposes every field through a plain getter and setter that add no checks or
 * conversion.
 */
package ir.lanviro.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Item {

    @SerializedName("date")
    private String date;

    @SerializedName("summary")
    private String summary;

    @SerializedName("uId")
    private int uId;
    @SerializedName("details")
    private String details;

    @SerializedName("body")
    private String body;

    /**
     * Filled by the constructor's title argument; its JSON key is "uUpTitle", so renaming the
     * field alone leaves the mapping intact.
     */
    @SerializedName("uUpTitle")
    private String uUpTitle;

    @SerializedName("photos")
    private List<Villa_photos> photos;


    public String getBody() {
        return body;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Arguments map by position, not by name: title goes to uUpTitle and villaPhotos to photos,
     * and the list is kept as the same reference, so later changes to it show through getPhotos.
     */
    public Item(List<Villa_photos> villaPhotos, int uid, String title, String date, String details, String summary, String body) {
        this.photos = villaPhotos;
        this.uId = uid;
        this.uUpTitle = title;
        this.date = date;
        this.details = details;
        this.summary = summary;
        this.body = body;


    }

    public List<Villa_photos> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Villa_photos> photos) {
        this.photos = photos;
    }

    public int getuId() {
        return uId;
    }

    public void setuId(int uId) {
        this.uId = uId;
    }

    public String getuUpTitle() {
        return uUpTitle;
    }

    public void setuUpTitle(String uUpTitle) {
        this.uUpTitle = uUpTitle;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
