// Stand-in for Firebase Cloud Messaging's service, which this machine can't run: Firebase calls
// onNewToken and onMessageReceived; here the host or a test calls them.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Always null here, unlike the real service.
        return null;
    }
}
