/*
 * Base class for the IR tests. It runs under Robolectric with IrShadow and resets that shadow
 * before each test. Its helpers start an activity, start whatever an activity launched, lay out a
 * RecyclerView so a row can be clicked, build the expected NEC durations, and compare one recorded
 * transmit.
 */
package zenrafen.com.tvremote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts screens as the app does and checks what they hand to ConsumerIrManager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = IrShadow.class)
public abstract class RemoteTestBase {

    @Before
    public void resetIr() {
        IrShadow.emitter = true;
        IrShadow.frequencies.clear();
        IrShadow.patterns.clear();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, and idling the
        // main looper then runs any work those steps posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Starts the activity that the given one started last. */
    static Activity startNext(Activity from) {
        // Takes the oldest started intent not yet read and starts the class it names with that
        // same intent, so its extras carry over. If nothing was started, `next` is null and this
        // throws.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        try {
            return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The exact 1080 by 4000 measure and the layout make the RecyclerView bind its rows. Without
     * them, or for a row below 4000 pixels, findViewHolderForAdapterPosition gives null.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The durations an NEC frame of address and command gives at 38 kHz (26 us a carrier cycle). */
    static int[] nec(int address, int command) {
        // The same frame SetOfBoxIRConstant.nec builds. Example: address 0x20 gives 0x20 in the
        // low byte and 0xDF above it, so bit 0 is 0 and the first data space is 21 cycles.
        int frame = address | (~address & 0xFF) << 8 | command << 16 | (~command & 0xFF) << 24;
        // Two leader entries, 64 entries for the 32 bits, then a trailing mark and gap.
        int[] pattern = new int[68];
        // 342 and 171 cycles are 0x156 and 0xAB, the leader words of the Pronto string, giving
        // 8892 us and 4446 us.
        pattern[0] = 342 * 26;
        pattern[1] = 171 * 26;
        for (int bit = 0; bit < 32; bit++) {
            pattern[2 + 2 * bit] = 21 * 26;
            pattern[3 + 2 * bit] = ((frame >>> bit & 1) == 1 ? 64 : 21) * 26;
        }
        pattern[66] = 21 * 26;
        // 1527 cycles, which is 0x5F7, the final gap of the Pronto string, is 39702 us.
        pattern[67] = 1527 * 26;
        return pattern;
    }

    static void assertSent(int index, int[] pattern) {
        // 38028 is the frequency expected from the 38 kHz Pronto frequency word.
        assertEquals(38028, (int) IrShadow.frequencies.get(index));
        assertArrayEquals(pattern, IrShadow.patterns.get(index));
    }
}
