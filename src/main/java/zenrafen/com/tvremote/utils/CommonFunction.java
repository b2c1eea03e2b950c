package zenrafen.com.tvremote.utils;

import android.content.Context;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import java.io.IOException;
import java.io.InputStream;

public class CommonFunction {
    /**
     * Reads a whole asset as UTF-8 text. Returns null, after logging the stack trace, when the
     * asset can't be opened or read.
     */
    public static String loadJSONFromAsset(Context context, String assetFile) {
        String json = null;
        try {
            // Open the asset file
            InputStream is = context.getAssets().open(assetFile);

            // Get the size of the file
            int size = is.available();

            // Read the file content into a byte array
            byte[] buffer = new byte[size];
            is.read(buffer);

            // Close the input stream
            is.close();

            // Convert the byte array to a string
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Opens the fixed address in a Custom Tab with default styling; context must be able to start
     * activities.
     */
    public static void openCustomTab(Context context) {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        customTabsIntent.launchUrl(context, Uri.parse("https://727.live.qureka.com"));
    }

}
