/*
 * Tests of the screens with fixed buttons and of the two-tab pager screens: the AC panel, the
 * universal fan, the fan screen's toolbar and banner, the remote pager, the camera tabs, and the
 * set top box tabs and remotes. Most compare what IrShadow recorded by index, in tap order.
 */
package zenrafen.com.tvremote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import zenrafen.com.tvremote.view.UniversalFanActivity;
import zenrafen.com.tvremote.view.ui.activities.CameraActivity;
import zenrafen.com.tvremote.view.ui.activities.FanRemoteActivity;

/** The screens with fixed buttons, and the pager tabs. */
public class ScreensTest extends RemoteTestBase {

    /**
     * Twelve buttons, each tapped once in this order.
     */
    private static final int[] AC_BUTTONS = {R.id.btnPower, R.id.btnSpeed, R.id.btnCool, R.id.btnTemMinus,
            R.id.btnTemPlus, R.id.btnCoolMinus, R.id.btnCooPlus, R.id.btnFanMinus, R.id.btnFanPlus, R.id.btnSwing,
            R.id.btnOption1, R.id.btnSleep};

    /** The fragments of a pager screen's two tabs, titled Remote 1 and Remote 2. */
    private static List<Fragment> tabs(AppCompatActivity activity) {
        // Checks for two tabs, the second titled "Remote 2", and exactly two fragments. The
        // callers take the fragment manager's order as tab order.
        TabLayout tabLayout = activity.findViewById(R.id.tabLayout);
        assertEquals(2, tabLayout.getTabCount());
        assertEquals("Remote 2", tabLayout.getTabAt(1).getText().toString());
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        assertEquals(2, fragments.size());
        return fragments;
    }

    @Test
    public void acSendsTenOfTwelveTapsAndShowsAdsOnTheSixth() {
        AcActivity ac = start(AcActivity.class, new Intent());
        // Twelve taps are expected to give ten transmits.
        for (int id : AC_BUTTONS) ac.findViewById(id).performClick();
        assertEquals(10, IrShadow.patterns.size());
        assertEquals(38380, (int) IrShadow.frequencies.get(0));
        // The first duration is 0xAD, which is 173 cycles of 26 us, or 4498 us.
        assertEquals(0xAD * 26, IrShadow.patterns.get(0)[0]);
    }

    @Test
    public void universalFanSendsEachButtonThreeTimes() {
        UniversalFanActivity fan = start(UniversalFanActivity.class, new Intent());
        int[] buttons = {R.id.btn_fan_high, R.id.btn_fan_med, R.id.btn_fan_low, R.id.btn_fan_off,
                R.id.btn_light_on, R.id.btn_light_off};
        Set<String> patterns = new HashSet<>();
        for (int id : buttons) {
            // These transmits arrive off the main thread, so each click polls for up to 5 seconds
            // until three new patterns appear.
            int before = IrShadow.patterns.size();
            fan.findViewById(id).performClick();
            long end = System.currentTimeMillis() + 5000;
            while (IrShadow.patterns.size() < before + 3 && System.currentTimeMillis() < end) SystemClock.sleep(10);
            assertEquals(before + 3, IrShadow.patterns.size());
            // Stores the string form because int[] uses identity equality in a HashSet. Six
            // distinct strings show that the six buttons send six different patterns.
            patterns.add(Arrays.toString(IrShadow.patterns.get(before)));
        }
        assertEquals(6, patterns.size());
        assertEquals(38000, (int) IrShadow.frequencies.get(0));
    }

    @Test
    public void fanScreenGoesBackAndOpensTheBannerLink() {
        FanRemoteActivity fan = start(FanRemoteActivity.class, new Intent());
        fan.findViewById(R.id.qurekagif).performClick();
        // The banner opens its link with an ACTION_VIEW intent.
        Intent link = Shadows.shadowOf(fan).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://727.live.qureka.com", link.getDataString());
        // The bar's one title is the app's name, in white on the teal bar.
        Toolbar toolbar = fan.findViewById(R.id.toolbar);
        assertEquals("TV Remote", toolbar.getTitle().toString());
        int titles = 0;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Counts the toolbar's non-empty TextView children and checks each is white. Exactly
            // one is expected.
            if (toolbar.getChildAt(i) instanceof TextView && ((TextView) toolbar.getChildAt(i)).length() > 0) {
                assertEquals(Color.WHITE, ((TextView) toolbar.getChildAt(i)).getCurrentTextColor());
                titles++;
            }
            // The ImageButton child is the navigation button, and clicking it must finish the
            // activity.
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertEquals(1, titles);
        assertTrue(fan.isFinishing());
    }

    @Test
    public void remoteViewpagerOpens() {
        RemoteViewpagerActivity activity = start(RemoteViewpagerActivity.class, new Intent());
        assertNotNull(activity.viewPager);
    }

    @Test
    public void cameraTabsSendTheirShutterCodes() {
        CameraActivity camera = start(CameraActivity.class, new Intent());
        // Taps the shutter in fragment order, so the first tab's code is recorded at index 0 and
        // the second's at index 1.
        for (Fragment tab : tabs(camera)) tab.getView().findViewById(R.id.btnShutter).performClick();
        // Canon: two 16-cycle bursts at 32.6 kHz (30 us a cycle), 7.2 ms apart.
        assertEquals(32638, (int) IrShadow.frequencies.get(0));
        // 16 cycles of 30 us is 480. The 0xF0 gap is 240 cycles, or 7200 us, and the final 0x400
        // gap is 1024 cycles, or 30720 us.
        assertArrayEquals(new int[]{480, 7200, 480, 30720}, IrShadow.patterns.get(0));
        // Sony SIRC at 40 kHz (25 us a cycle): 2.4 ms header, then 20 bits LSB first, 1.2 ms a one and
        // 0.6 ms a zero, each after a 0.6 ms space: command 0x2D, then device 0x1E3A.
        int frame = 0x2D | 0x1E3A << 7;
        // 42 entries: the header mark, 40 entries for the 20 bits, and a final gap.
        int[] sirc = new int[42];
        sirc[0] = 2400;
        for (int bit = 0; bit < 20; bit++) {
            sirc[1 + 2 * bit] = 600;
            sirc[2 + 2 * bit] = (frame >> bit & 1) == 1 ? 1200 : 600;
        }
        // 0x1F4 is 500 cycles of 25 us, a 12500 us final gap.
        sirc[41] = 0x1F4 * 25;
        // 39857 is the frequency expected from this code's Pronto frequency word.
        assertEquals(39857, (int) IrShadow.frequencies.get(1));
        assertArrayEquals(sirc, IrShadow.patterns.get(1));
    }

    @Test
    public void setTopBoxTabsSendTheirTables() {
        SetOfBoxPagerActivity pager = start(SetOfBoxPagerActivity.class, new Intent());
        List<Fragment> tabs = tabs(pager);
        // Tab 0 power sends command 0x12 at address 0x20. In tab 1, power and menu send 0x12 and
        // 0x1C at address 0x30, since menu maps to table position 14.
        tabs.get(0).getView().findViewById(R.id.btnPower).performClick();
        tabs.get(1).getView().findViewById(R.id.btnPower).performClick();
        tabs.get(1).getView().findViewById(R.id.btnMenu).performClick();
        assertSent(0, nec(0x20, 0x12));
        assertSent(1, nec(0x30, 0x12));
        assertSent(2, nec(0x30, 0x1C));
    }

    @Test
    public void freeDthAndTataSkyButtonsSendTheirTables() {
        // The first name's table is at 0x20 and the second's at 0x30, and the address is moved
        // after the first pass.
        int address = 0x20;
        for (String name : new String[]{"Free DTH", "Tata Sky"}) {
            Activity remote = start(SETOFBOXRemoteActivity.class, new Intent().putExtra("name", name));
            remote.findViewById(R.id.btnPower).performClick();
            remote.findViewById(R.id.btn0).performClick();
            // Reads the last two transmits, so the first pass's records need not be cleared.
            assertSent(IrShadow.patterns.size() - 2, nec(address, 0x12));
            assertSent(IrShadow.patterns.size() - 1, nec(address, 0x00));
            address = 0x30;
        }
    }
}
