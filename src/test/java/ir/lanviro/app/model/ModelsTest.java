/*
 * Checks that Gson fills each model from its JSON keys, including Item's nested photo objects.
 * Some keys differ from the getter names, and the test pins those mappings.
 */
package ir.lanviro.app.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

public class ModelsTest {

    private final Gson gson = new Gson();

    @Test
    public void eachModelReadsItsJsonKeys() {
        assertEquals(3, gson.fromJson("{\"version\":3}", Version.class).getVersion());
        // Register's value is read from the "status" key.
        assertEquals(1, gson.fromJson("{\"status\":1}", Register.class).getRegister());
        // Page's text is read from the "body" key.
        assertEquals("about us", gson.fromJson("{\"body\":\"about us\"}", Page.class).getPage());

        // The photos array keeps its JSON order, so element 1 must be the b.jpg entry.
        Item item = gson.fromJson("{\"date\":\"1405/01/01\",\"summary\":\"short\",\"uId\":7,\"details\":\"more\","
                + "\"body\":\"text\",\"uUpTitle\":\"villa\",\"photos\":[{\"photo\":\"a.jpg\"},{\"photo\":\"b.jpg\"}]}", Item.class);
        assertEquals("1405/01/01", item.getDate());
        assertEquals("short", item.getSummary());
        assertEquals(7, item.getuId());
        assertEquals("more", item.getDetails());
        assertEquals("text", item.getBody());
        assertEquals("villa", item.getuUpTitle());
        assertEquals(2, item.getPhotos().size());
        assertEquals("b.jpg", item.getPhotos().get(1).getPhoto());
    }
}
