/*
 * Checks the app's Firebase messaging service, found through its MESSAGING_EVENT declaration. A
 * message carrying data starts a service of the app that runs its job and stops itself. A
 * notification-only message just logs its body. Results are read from Robolectric's record of
 * started services and from ShadowLog.
 */
package studios.maxx.indiandiet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest extends ScreenTestBase {

    @Test
    public void dataMessageSchedulesAndRunsTheJob() throws Exception {
        FirebaseMessagingService messaging = messagingService();
        // A data payload of a single pair is enough to start the job.
        messaging.onMessageReceived(new RemoteMessage.Builder("x@fcm.googleapis.com").addData("k", "v").build());

        Intent job = shadowOf(app).getNextStartedService();
        assertNotNull(job);
        // The started intent must resolve to a service declared in this package. That service is
        // built from the declaration and sent one start command with id 1.
        ResolveInfo declared = app.getPackageManager().resolveService(job, 0);
        assertNotNull(declared);
        assertEquals(app.getPackageName(), declared.serviceInfo.packageName);
        Service jobService = Robolectric.buildService(
                Class.forName(declared.serviceInfo.name).asSubclass(Service.class), job)
                .create().startCommand(0, 1).get();
        assertTrue(shadowOf(jobService).isStoppedBySelf());
        assertTrue(logged("MyJobService", "Performing long running task in scheduled job"));
    }

    @Test
    public void messageWithoutDataOnlyLogs() throws Exception {
        Bundle notification = new Bundle();
        notification.putString("from", "x@fcm.googleapis.com");
        // These are the notification keys RemoteMessage reads. With no data pair, the message is
        // notification-only.
        notification.putString("gcm.n.e", "1");
        notification.putString("gcm.n.body", "Hello there");
        messagingService().onMessageReceived(new RemoteMessage(notification));

        // Without data, no service is started.
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(logged("MyFirebaseMsgService", "Message Notification Body: Hello there"));
    }

    /**
     * Exactly one service in the package must answer the messaging event. It is built from its
     * declared class name and only created, not started.
     */
    private FirebaseMessagingService messagingService() throws Exception {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(event, PackageManager.MATCH_ALL);
        assertEquals(1, found.size());
        return Robolectric.buildService(
                Class.forName(found.get(0).serviceInfo.name).asSubclass(FirebaseMessagingService.class))
                .create().get();
    }

    /**
     * Matches the whole message exactly, not as a substring, among the entries logged under the
     * tag.
     */
    private static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }
}
