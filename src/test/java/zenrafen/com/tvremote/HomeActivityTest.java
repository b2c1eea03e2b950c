/*
 * Robolectric tests of HomeActivity. One test taps each of the eleven rows and checks the started
 * class and its "name" extra. The other checks that the notification posts only after the
 * permission answer comes back granted. It also checks that a launch marked as coming from the
 * notification neither posts nor asks for permission.
 */
package zenrafen.com.tvremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;

import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import zenrafen.com.tvremote.adapter.TvListAdapter;
import zenrafen.com.tvremote.view.ui.activities.CameraActivity;

public class HomeActivityTest extends RemoteTestBase {

    /**
     * Counts the notifications the NotificationManager shadow currently holds.
     */
    private static int posted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).size();
    }

    @Test
    public void eachRowOpensItsRemoteWithItsExtras() {
        // Parallel to HomeActivity's intents. Null stands for an intent with no "name" extra,
        // since getStringExtra returns null then.
        Object[][] expected = {{SelectDeviceActivity.class, "TV"}, {SelectDeviceActivity.class, "DVD"},
                {SelectDeviceActivity.class, "Projector"}, {SelectDeviceActivity.class, "SETTOPBOX"},
                {SelectDeviceActivity.class, "Home"}, {SelectDeviceActivity.class, "Fan"},
                {AcActivity.class, null}, {CameraActivity.class, null}, {SetOfBoxPagerActivity.class, null},
                {SETOFBOXRemoteActivity.class, "Free DTH"}, {SETOFBOXRemoteActivity.class, "Tata Sky"}};
        HomeActivity home = start(HomeActivity.class, new Intent());
        // The toolbar's own title is expected to be empty. The visible title is the titleToolbar
        // text set from app_name.
        assertEquals("", String.valueOf(((Toolbar) home.findViewById(R.id.toolbar)).getTitle()));
        assertEquals("TV Remote", ((TextView) home.findViewById(R.id.titleToolbar)).getText().toString());
        ListView list = home.findViewById(R.id.listView);
        assertEquals(TvListAdapter.class, list.getAdapter().getClass());
        assertEquals(expected.length, list.getCount());
        // Index 10 is the last label, so this checks that the adapter renders the final row.
        assertEquals("Tata Sky", ((TextView) list.getAdapter().getView(10, null, list)).getText().toString());
        ShadowActivity shadow = Shadows.shadowOf(home);
        for (int i = 0; i < expected.length; i++) {
            // getNextStartedActivity removes each intent as it is read, so each pass sees only the
            // intent from its own click.
            Shadows.shadowOf(list).performItemClick(i);
            Intent next = shadow.getNextStartedActivity();
            assertEquals(((Class<?>) expected[i][0]).getName(), next.getComponent().getClassName());
            assertEquals(expected[i][1], next.getStringExtra("name"));
        }
    }

    @Test
    public void notificationIsPostedOnceAndNotFromItself() {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = start(HomeActivity.class, new Intent());
        // The test expects the run API to be 33 or later with the permission not yet granted, so
        // onCreate asks for it instead of posting.
        assertEquals(0, posted());
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, Shadows.shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        // Grants the permission in the shadow so the app's state agrees with the granted result
        // passed next.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Calling the callback directly stands in for the user's answer to the permission dialog.
        home.onRequestPermissionsResult(1, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, posted());
        android.app.Notification notification = Shadows.shadowOf(app.getSystemService(NotificationManager.class))
                .getAllNotifications().get(0);
        assertNotNull(notification.extras.getCharSequence(android.app.Notification.EXTRA_TITLE));

        // Clears the earlier notification so the count for the second launch starts from zero.
        app.getSystemService(NotificationManager.class).cancelAll();
        HomeActivity fromNotification = start(HomeActivity.class, new Intent().putExtra("from", "notification"));
        assertEquals(0, posted());
        // Null means no permission request was made at all.
        assertNull(Shadows.shadowOf(fromNotification).getLastRequestedPermission());
    }
}
