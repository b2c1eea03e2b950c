/*
 * Shows a list of eleven device kinds and starts the screen paired with the tapped row. The click
 * listener looks up `intents` by list position, so `intents` must match `DEVICES` entry for entry.
 * Unless the launch intent carries "from" set to "notification", onCreate posts the notification
 * through NotificationUtils. On Android 13 and later without POST_NOTIFICATIONS, it asks for the
 * permission first, and onRequestPermissionsResult posts once the permission is granted.
 */
package zenrafen.com.tvremote;

import zenrafen.com.tvremote.adapter.TvListAdapter;
import zenrafen.com.tvremote.view.ui.activities.CameraActivity;

import com.zenrafen.remotecontrol36.notification.NotificationUtils;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * The hub: a list of device kinds, each opening its remote. It posts the daily notification
 * unless it was opened from that notification.
 */
public class HomeActivity extends AppCompatActivity {

    /**
     * Row labels only. The first six rows hand SelectDeviceActivity a kind key that can differ
     * from the label, such as "SETTOPBOX" for "Set Top Box" and "Home" for "Home Theater".
     */
    private static final String[] DEVICES = {"TV", "DVD", "Projector", "Set Top Box", "Home Theater", "Fan",
            "AC", "Camera", "Set Top Box Remotes", "Free DTH", "Tata Sky"};
    /**
     * Filled in onCreate and read only by the list's click listener.
     */
    Intent[] intents;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.titleToolbar)).setText(R.string.app_name);

        // Each intent sits at the index of its name in DEVICES.
        intents = new Intent[]{selectDevice("TV"), selectDevice("DVD"), selectDevice("Projector"),
                selectDevice("SETTOPBOX"), selectDevice("Home"), selectDevice("Fan"),
                new Intent(this, AcActivity.class), new Intent(this, CameraActivity.class),
                new Intent(this, SetOfBoxPagerActivity.class),
                new Intent(this, SETOFBOXRemoteActivity.class).putExtra("name", "Free DTH"),
                new Intent(this, SETOFBOXRemoteActivity.class).putExtra("name", "Tata Sky")};
        // A row whose position has no entry in `intents` would throw
        // ArrayIndexOutOfBoundsException on tap, so a new label in DEVICES needs a matching intent
        // at the same index.
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(new TvListAdapter(this, DEVICES));
        listView.setOnItemClickListener((parent, view, position, id) -> startActivity(intents[position]));

        Constant.showAMBanner(this, findViewById(R.id.adView));

        // getStringExtra gives null for an ordinary launch, and calling equals on the constant
        // keeps that null from throwing. Only the exact string "notification" skips posting.
        if (!"notification".equals(getIntent().getStringExtra("from"))) {
            // Below API 33 the permission does not need a runtime request, so the notification
            // posts at once. The permission check runs only on 33 and later because of the
            // short-circuit.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
            } else {
                // Reached on older APIs, or when the permission is already granted.
                new NotificationUtils(this).launchNotification();
            }
        }
    }

    /**
     * The request code is not checked, so any result whose first entry is granted posts the
     * notification.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request can return an empty grantResults array, and then nothing is
        // posted.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            new NotificationUtils(this).launchNotification();
        }
    }

    /**
     * Puts the kind key in the "name" extra that SelectDeviceActivity reads.
     */
    private Intent selectDevice(String name) {
        return new Intent(this, SelectDeviceActivity.class).putExtra("name", name);
    }
}
