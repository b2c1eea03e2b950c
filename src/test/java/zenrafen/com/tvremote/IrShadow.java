/*
 * Robolectric shadow for ConsumerIrManager. hasIrEmitter answers from the static `emitter` flag,
 * and transmit appends the frequency and pattern to two lists with matching indexes. The state is
 * static and shared by every test, and RemoteTestBase.resetIr restores it before each test.
 */
package zenrafen.com.tvremote;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Test shadow of ConsumerIrManager, which Robolectric does not shadow: it records every transmit.
 */
@Implements(ConsumerIrManager.class)
public class IrShadow {
    static boolean emitter = true;
    /**
     * Synchronized because some screens transmit from another thread while the test reads the
     * lists.
     */
    static final List<Integer> frequencies = Collections.synchronizedList(new ArrayList<>());
    static final List<int[]> patterns = Collections.synchronizedList(new ArrayList<>());

    /**
     * A no-op constructor, so the manager is built without any of its real setup.
     */
    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected boolean hasIrEmitter() {
        return emitter;
    }

    @Implementation
    protected void transmit(int carrierFrequency, int[] pattern) {
        frequencies.add(carrierFrequency);
        // Keeps the caller's array itself, not a copy.
        patterns.add(pattern);
    }
}
