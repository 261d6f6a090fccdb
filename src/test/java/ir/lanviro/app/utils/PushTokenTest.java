/*
 * Checks the push-token flow against a MockWebServer standing in for the backend. A new token must
 * be posted with a device description, saved in MySharedPref and subscribed to the "all" topic.
 * After the server goes away, a second token must still be saved, and the user must see an error
 * toast.
 */
package ir.lanviro.app.utils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;

import com.google.firebase.messaging.FirebaseMessaging;

import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import ir.lanviro.app.R;
import ir.lanviro.app.activity.Splash;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {

    @Test
    public void newTokenIsSavedSubscribedAndRegistered() throws Exception {
        // Creates Splash.apiInterface, the client that the service registers tokens through.
        Robolectric.buildActivity(Splash.class).setup();
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        MySharedPref pref = new MySharedPref(service);
        MockWebServer backend = new MockWebServer();
        // Only one reply is queued, so only the first registration gets an answer.
        backend.enqueue(new MockResponse().setBody("{\"status\":1}"));
        // Listens on base_url's port so the client Splash built can reach this server.
        backend.start(HttpUrl.get(service.getString(R.string.base_url)).port());

        // A token that was never saved reads as "-".
        assertEquals("-", pref.getToken());
        service.onNewToken("token-1");

        // Waits up to ten seconds for the registration form and returns null after that.
        RecordedRequest request = backend.takeRequest(10, TimeUnit.SECONDS);
        String form = URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
        // The device field starts with manufacturer, model and Android release, each followed by a
        // space. Only this prefix is checked.
        assertTrue(form, form.startsWith("token=token-1&device="
                + Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE + " "));
        assertEquals("token-1", pref.getToken());
        // The stub records the subscription instead of sending it anywhere.
        assertTrue(FirebaseMessaging.getInstance().topics.contains("all"));

        // Shutting the server down makes the next registration fail to connect.
        backend.shutdown();
        service.onNewToken("token-2");
        // The failure arrives asynchronously, so the loop keeps running the main looper until a
        // toast appears or ten seconds pass.
        long end = System.currentTimeMillis() + 10_000;
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
        }
        // The app's Persian message for a failed server connection.
        assertEquals("خطا در ارتباط با سرور", ShadowToast.getTextOfLatestToast());
        // The new token is stored even though registering it failed.
        assertEquals("token-2", pref.getToken());
    }
}
