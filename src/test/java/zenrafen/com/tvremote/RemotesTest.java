/*
 * End-to-end checks of the brand pickers. pick starts SelectDeviceActivity for a kind, clicks a
 * brand row and starts the screen that row launched. tapsSend then checks the grid size and that
 * the first two buttons send NEC commands 0x10 and 0x11 at the brand's address. Other tests cover
 * home theater screens without a usable brand or type, search, a tap that sends nothing, and a
 * device without an emitter.
 */
package zenrafen.com.tvremote;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import zenrafen.com.tvremote.view.UniversalFanActivity;
import zenrafen.com.tvremote.view.ui.activities.DVBRemoteActivity;
import zenrafen.com.tvremote.view.ui.activities.HomeTheaterActivity;
import zenrafen.com.tvremote.view.ui.activities.HomeTheaterRemoteActivity;

/** Brand lists and the remotes they open: each brand's first two buttons send its NEC address. */
public class RemotesTest extends RemoteTestBase {

    /** Picks the brand at position in SelectDeviceActivity for kind and returns the screen it opens. */
    private static Activity pick(String kind, int position) {
        // The kind goes in the same "name" extra HomeActivity uses.
        SelectDeviceActivity select = start(SelectDeviceActivity.class, new Intent().putExtra("name", kind));
        // row lays the list out first so the clicked row's view exists.
        row(select.findViewById(R.id.recycleView), position).performClick();
        return startNext(select);
    }

    /** Taps the first two buttons and checks they send commands 0x10 and 0x11 at the brand's address. */
    private static void tapsSend(Activity remote, String brand, int buttons, int address) {
        // Both checks depend on the recorded list holding only this remote's taps, which the
        // clearing at the end of the method keeps true.
        RecyclerView grid = remote.findViewById(R.id.recycleView);
        assertEquals(buttons, grid.getAdapter().getItemCount());
        row(grid, 0).performClick();
        row(grid, 1).performClick();
        // The brand is the failure message, so a failing case names itself.
        assertEquals(brand, 2, IrShadow.patterns.size());
        assertSent(0, nec(address, 0x10));
        assertSent(1, nec(address, 0x11));
        // assertSent reads absolute indexes, so clearing makes the next case's taps start at index
        // 0.
        IrShadow.frequencies.clear();
        IrShadow.patterns.clear();
    }

    @Test
    public void tvDvdAndProjectorBrandsOpenTheirRemotes() {
        // Each row gives the kind, expected screen, brand, button count and NEC address. Kinds
        // come in pairs, and i % 2 picks rows 0 and 1, so each kind's list must show those two
        // brands first.
        Object[][] cases = {{"TV", RemoteActivity.class, "Samsung", 10, 0x07}, {"TV", RemoteActivity.class, "LG", 10, 0x04},
                {"DVD", DVDRemoteActivity.class, "Sony", 8, 0x0B}, {"DVD", DVDRemoteActivity.class, "Philips", 8, 0x0C},
                {"Projector", ProjectorRemoteActivity.class, "Epson", 6, 0x83},
                {"Projector", ProjectorRemoteActivity.class, "BenQ", 6, 0x30}};
        for (int i = 0; i < cases.length; i++) {
            Activity remote = pick((String) cases[i][0], i % 2);
            assertEquals(cases[i][1], remote.getClass());
            // These remotes read the brand from "name". The set top box, home and fan screens read
            // it from "brandname".
            assertEquals(cases[i][2], remote.getIntent().getStringExtra("name"));
            tapsSend(remote, (String) cases[i][2], (int) cases[i][3], (int) cases[i][4]);
        }
    }

    @Test
    public void setTopBoxHomeTheaterAndFanBrandsOpenTheirRemotes() {
        // Home and Fan both open HomeTheaterActivity with different brands and addresses.
        Object[][] cases = {{"SETTOPBOX", DVBRemoteActivity.class, "Airtel", 9, 0x40},
                {"SETTOPBOX", DVBRemoteActivity.class, "Dish TV", 9, 0x41},
                {"Home", HomeTheaterActivity.class, "Sony", 6, 0x1A}, {"Home", HomeTheaterActivity.class, "Philips", 6, 0x1B},
                {"Fan", HomeTheaterActivity.class, "Havells", 6, 0x50}, {"Fan", HomeTheaterActivity.class, "Usha", 6, 0x51}};
        for (int i = 0; i < cases.length; i++) {
            Activity remote = pick((String) cases[i][0], i % 2);
            assertEquals(cases[i][1], remote.getClass());
            assertEquals(cases[i][2], remote.getIntent().getStringExtra("brandname"));
            tapsSend(remote, (String) cases[i][2], (int) cases[i][3], (int) cases[i][4]);
        }
        // The third fan row opens a different screen from the first two.
        assertEquals(UniversalFanActivity.class, pick("Fan", 2).getClass());
    }

    @Test
    public void homeTheaterWithoutAKnownBrandOrTypeShowsNoButtons() {
        // In order: no brand, an unknown brand with type Fan, no type, and type "TV". The test
        // expects an empty grid for each.
        Intent[] intents = {new Intent().putExtra("type", "Home"), new Intent().putExtra("brandname", "Nokia").putExtra("type", "Fan"),
                new Intent().putExtra("brandname", "Sony"), new Intent().putExtra("brandname", "Sony").putExtra("type", "TV")};
        for (Intent intent : intents) {
            RecyclerView grid = start(HomeTheaterActivity.class, intent).findViewById(R.id.recycleView);
            assertEquals(0, grid.getAdapter().getItemCount());
        }
    }

    @Test
    public void homeTheaterRemoteShowsHomeAndFanButtons() {
        // Each row gives the type, brand and address. They are the same addresses
        // HomeTheaterActivity sends for these brands, and the brand also becomes the toolbar
        // title.
        for (Object[] c : new Object[][]{{"Home", "Philips", 0x1B}, {"Fan", "Usha", 0x51}}) {
            HomeTheaterRemoteActivity remote = start(HomeTheaterRemoteActivity.class,
                    new Intent().putExtra("brandname", (String) c[1]).putExtra("type", (String) c[0]));
            assertEquals(c[1], ((TextView) remote.findViewById(R.id.titleToolbar)).getText().toString());
            tapsSend(remote, (String) c[1], 6, (int) c[2]);
        }
    }

    @Test
    public void searchNarrowsTheBrandsAndARowOpensTheBrandShown() {
        SelectDeviceActivity select = start(SelectDeviceActivity.class, new Intent().putExtra("name", "TV"));
        Toolbar toolbar = select.findViewById(R.id.toolbar);
        assertEquals("", String.valueOf(toolbar.getTitle()));
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.menuSearch).getActionView();
        // The query has a leading space and lower case, yet exactly one row must remain, so the
        // filter is expected to trim the text and ignore case.
        search.setQuery(" lg", false);
        RecyclerView list = select.findViewById(R.id.recycleView);
        // The filter runs on its own thread and hands its rows back to the main looper.
        for (int wait = 0; wait < 500 && list.getAdapter().getItemCount() != 1; wait++) {
            SystemClock.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        // The started brand must be the filtered row's, not the brand at position 0 of the
        // unfiltered list.
        assertEquals("LG", startNext(select).getIntent().getStringExtra("name"));
    }

    @Test
    public void everyFifthTapShowsAnAdInstead() {
        Activity remote = pick("TV", 0);
        RecyclerView grid = remote.findViewById(R.id.recycleView);
        // Six taps on the same button must yield only five transmits.
        for (int tap = 0; tap < 6; tap++) row(grid, 0).performClick();
        assertEquals(5, IrShadow.patterns.size());
    }

    @Test
    public void deviceWithoutEmitterIsToldAndSendsNothing() {
        // Set before pick so the remote sees no emitter when it starts. One toast is expected on
        // opening and another on tapping.
        IrShadow.emitter = false;
        Activity remote = pick("DVD", 0);
        assertEquals("Your device does not have an IR emitter.", ShadowToast.getTextOfLatestToast());
        row(remote.findViewById(R.id.recycleView), 0).performClick();
        assertEquals("IR functionality is not available on your device.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, IrShadow.patterns.size());
    }
}
