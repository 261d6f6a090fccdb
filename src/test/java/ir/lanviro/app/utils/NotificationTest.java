/*
 * Runs MyFirebaseMessagingService under Robolectric, feeds it data-only RemoteMessages and reads
 * the posted notifications back through the shadow NotificationManager. The first test pins how
 * the payload keys map to the notification: the numeric id, title and body, a channel named after
 * app_name with high importance, and the tap target. The tap reopens Splash when the link is empty
 * and views the link otherwise. The second test requires a notification even when keys are missing
 * or the id is not a number.
 */
package ir.lanviro.app.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import ir.lanviro.app.R;
import ir.lanviro.app.activity.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /**
     * Fills every key the service reads. Map.of rejects null values, so tests leave a key out
     * entirely to express its absence.
     */
    private static RemoteMessage message(String id, String link) {
        return new RemoteMessage(Map.of("id", id, "title", "Hello", "body", "New villas",
                "sound", "1", "vibration", "1", "link", link));
    }

    @Test
    public void messageShowsNotificationThatOpensSplashOrTheLink() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // With an empty link, tapping the notification should reopen Splash.
        service.onMessageReceived(message("5", ""));
        service.onMessageReceived(message("6", "https://localhost/offer"));
        ShadowNotificationManager notifications = shadowOf(service.getSystemService(NotificationManager.class));

        // The notification is looked up by the number that the message's "id" string carried.
        Notification shown = notifications.getNotification(5);
        assertEquals("Hello", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New villas", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The channel id is the app_name string itself, not a separate constant.
        assertEquals(service.getString(R.string.app_name), shown.getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_HIGH,
                notifications.getNotificationChannels().get(0).getImportance());
        // getSavedIntent returns the Intent the PendingIntent was built from, so its target and
        // flags can be inspected.
        Intent opened = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(Splash.class.getName(), opened.getComponent().getClassName());
        // Exactly these two flags and no others, so the tap starts Splash in a fresh task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, opened.getFlags());

        // A non-empty link replaces the Splash target with ACTION_VIEW on that URI.
        Intent viewed = shadowOf(notifications.getNotification(6).contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, viewed.getAction());
        assertEquals(Uri.parse("https://localhost/offer"), viewed.getData());
    }

    @Test
    public void messageWithoutIdLinkSoundOrVibrationStillShowsNotification() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // "offer" is not a number and the second message has no id key at all, so both must
        // survive id parsing.
        service.onMessageReceived(new RemoteMessage(Map.of("id", "offer", "title", "Hello", "body", "New villas")));
        service.onMessageReceived(new RemoteMessage(Map.of("title", "Hi", "body", "More villas")));
        ShadowNotificationManager notifications = shadowOf(service.getSystemService(NotificationManager.class));

        // The count is two, so the two messages did not end up under one id, where the second
        // would replace the first.
        assertEquals(2, notifications.size());
        // Without a link key, the tap falls back to opening Splash.
        Intent opened = shadowOf(notifications.getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(Splash.class.getName(), opened.getComponent().getClassName());
    }
}
