/*
 * Handles Firebase Cloud Messaging events. A new registration token subscribes the device to the
 * topic "all" and goes to MySharedPref, which stores it and posts it to the server. Each incoming
 * message is read from its data payload and shown as a notification that opens Splash or the
 * message's link, may add sound and vibration, and is posted under an id from the payload.
 */
package ir.lanviro.app.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import java.util.Objects;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import ir.lanviro.app.R;
import ir.lanviro.app.activity.Splash;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onNewToken(String token) {

        // Runs again on every new token, so the topic subscription is renewed; it completes
        // asynchronously and its result is not awaited.
        FirebaseMessaging.getInstance().subscribeToTopic("all");
        super.onNewToken(token);

        // saveToken also sends the token through Splash.apiInterface, so that static field must
        // already be set when this runs.
        MySharedPref pref = new MySharedPref(this);
        pref.saveToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {


        // Reads only the data payload. Any of its values may be missing.
        String id = remoteMessage.getData().get("id");
        String title = remoteMessage.getData().get("title");
        String body = remoteMessage.getData().get("body");
        String sound = remoteMessage.getData().get("sound");
        String vibration = remoteMessage.getData().get("vibration");
        String link = remoteMessage.getData().get("link");

        sendNotification(id, title, body, sound, vibration, link);


    }
    private void sendNotification(String id, String title, String body, String sound, String vibration, String link) {


        PendingIntent pendingIntent;

        // An empty or missing link opens Splash; any other value is opened as a URI with ACTION_VIEW.
        if (link == null || link.equals("")) {

            Intent intent = new Intent(this, Splash.class);
            // CLEAR_TASK with NEW_TASK starts Splash in a fresh task, removing any activities
            // already in it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        } else {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(link));

            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        }


        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getString(R.string.app_name));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later the channel, not the builder, decides importance, sound and
            // vibration; re-creating a channel whose id already exists keeps its first importance.
            NotificationChannel channel = new NotificationChannel(getString(R.string.app_name), getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            // Configure the notification channel.
            channel.setDescription("this is message");
            channel.enableLights(true);

            channel.enableVibration(true);
            notificationManager.createNotificationChannel(channel);
            notificationBuilder.setChannelId(getString(R.string.app_name) + getString(R.string.app_name));
        }

        notificationBuilder.setSmallIcon(R.drawable.ic_notification);

        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round));

        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(body);
        notificationBuilder.setAutoCancel(true);

        // Only the exact string "1" enables this. The pattern waits 100 ms, then vibrates 500 ms
        // three times with 500 ms pauses, about 2.6 s in all; on O and later the channel's
        // vibration applies instead.
        if ("1".equals(vibration)) {
            notificationBuilder.setVibrate(new long[]{100, 500, 500, 500, 500, 500});
        }
        if ("1".equals(sound)) {
            notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        }
        // Priority only matters below Android O; later versions use the channel's IMPORTANCE_HIGH.
        notificationBuilder.setPriority(Notification.PRIORITY_MAX);
        notificationBuilder.setContentIntent(pendingIntent);
        // Final channel id, matching the channel created above; versions below O ignore it.
        notificationBuilder.setChannelId(getString(R.string.app_name));


        // A repeated id replaces the shown notification with that id. An id that is not a number
        // is used by its hash, and a missing one as 0.
        int notificationId;
        try {
            notificationId = Integer.parseInt(id);
        } catch (NumberFormatException e) {
            // For example "42" gives id 42, while "abc" or "3000000000", which overflows int, fall
            // back to their string hash.
            notificationId = Objects.hashCode(id);
        }
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

}
