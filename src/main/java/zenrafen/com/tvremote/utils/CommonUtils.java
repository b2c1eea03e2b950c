/*
 * Gathers Android helpers: device id and email checks, a network check, sharing plain text, and
 * preference-backed first-visit and gender flags. It also covers RecyclerView layout animations
 * and clearing the light status bar flag. The static preference helpers all share one private
 * preferences file and its keys, so a value written by a setter is the one its getter reads back.
 * The instance methods need an object built with the public constructor. They read a JSON asset
 * into a string and let Gson map it onto MyPojo, returning its brand or code list.
 */
package zenrafen.com.tvremote.utils;

import zenrafen.com.tvremote.R;
import zenrafen.com.tvremote.model.BrandList;
import zenrafen.com.tvremote.model.Codes;
import zenrafen.com.tvremote.model.MyPojo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.util.Patterns;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class CommonUtils {

    /**
     * Name of the private shared preferences file used by every preference helper here; the three
     * keys below are entries in it.
     */
    static final String APP_NAME = "insta";
    static final String IS_FIRST_TIME_VISIT = "is_first_visit";
    static final String SEL_GEN = "gender";
    static final String SEL_LANG = "lang";
    /**
     * Set only by the public constructor; the private constructor leaves it null, so instance
     * methods that read assets need the public one.
     */
    Context context;

    private CommonUtils() {
        //This utility class is not publicly instantiable
    }

    public CommonUtils(Context context) {
        this.context = context;
    }

    /**
     * Reads the ANDROID_ID value from secure settings through the context's content resolver.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Method is used for checking valid email id format.
     *
     * @param email
     * @return boolean true for valid false for invalid
     */
    public static boolean isEmailValid(String email) {
        // Matches the whole string against the platform email pattern; a null email throws instead
        // of returning false.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Checks whether an active network connection is available
     **/
    public static boolean isNetworkAvailable(Context context) {
        boolean isConnectionAvailable = false;
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Both the manager and its active network info must be non-null, and a network that is
        // still connecting also counts as available.
        if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting()) {
            isConnectionAvailable = true;
        }

        return isConnectionAvailable;
    }

    /**
     * Unlike getAssetsJSON, this lets IOException reach the caller instead of returning null; it
     * sizes the buffer from available() and fills it with one read call.
     */
    public String loadJSONFromAsset(String assetFile) throws IOException {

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
        return new String(buffer, "UTF-8");
    }


    /**
     * Invite app to download
     ***/
    public static void shareApp(Context context) {

        Intent mShareIntent = new Intent();
        mShareIntent.setAction(Intent.ACTION_SEND);

        // The text is a fixed invite message with the store page for this app's package;
        // ACTION_SEND with text/plain lets the user pick a receiving app.
        mShareIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play" +
                ".google" + ".com/store/apps/details?id=zenrafen.com.tvremote");
        mShareIntent.setType("text/plain");

        context.startActivity(mShareIntent);

    }
    /**
     * Share Bio
     ***/
    public static void shareBio(Context context,String bio) {

        Intent mShareIntent = new Intent();
        mShareIntent.setAction(Intent.ACTION_SEND);

        // The bio goes out unchanged as the plain-text body.
        mShareIntent.putExtra(Intent.EXTRA_TEXT, bio);
        mShareIntent.setType("text/plain");

        context.startActivity(mShareIntent);

    }

    /**
     * Stores false under the first-visit key, so isFirstVisit returns false from then on; a null
     * context does nothing.
     */
    public static void markFirstVisit(Context context) {
        if (context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences
                    (APP_NAME, Context.MODE_PRIVATE).edit();
            editor.putBoolean(IS_FIRST_TIME_VISIT, false);
            editor.commit();
            editor.apply();
        }
    }

    public static void addSelectedGender(Context context, String selectedGender) {
        if (context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences
                    (APP_NAME, Context.MODE_PRIVATE).edit();
            // commit writes synchronously on the calling thread; a null context skips the write.
            editor.putString(SEL_GEN, selectedGender);
            editor.commit();
        }
    }

    public static String getSelectedGender(Context context) {
        // The empty string comes back only for a null context; with a context but nothing stored,
        // the default is BOTH.
        String gender = "";
        if (context != null) {
            gender = context.getSharedPreferences
                    (APP_NAME, Context.MODE_PRIVATE).getString(SEL_GEN, "BOTH");
        }
        return gender;
    }

    public static boolean isFirstVisit(Context context) {
        if (context != null) {
            // The default of true makes a fresh install count as a first visit until
            // markFirstVisit runs; a null context reports false.
            return (context.getSharedPreferences
                    (APP_NAME, Context.MODE_PRIVATE).getBoolean(IS_FIRST_TIME_VISIT, true));
        }
        return false;
    }

    /**
     * Animating the RecyclerView
     **/
    public static void layoutAnimation(RecyclerView mRecyclerView) {
        // Loads the fall-down animation, forces a full rebind with notifyDataSetChanged, then
        // schedules the animation for the next layout pass; an adapter must already be set.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(
                mRecyclerView.getContext(), R.anim.layout_fall_down);
        mRecyclerView.setLayoutAnimation(controller);
        mRecyclerView.getAdapter().notifyDataSetChanged();
        mRecyclerView.scheduleLayoutAnimation();
    }

    public static void layoutAnimationSlideRight(RecyclerView mRecyclerView) {
        // Same sequence as layoutAnimation, with the slide-right animation resource.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(
                mRecyclerView.getContext(), R.anim.layout_slide_right);
        mRecyclerView.setLayoutAnimation(controller);
        mRecyclerView.getAdapter().notifyDataSetChanged();
        mRecyclerView.scheduleLayoutAnimation();
    }

    public static void changeStatusBarColor(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Clears only the light-status-bar bit and keeps every other visibility flag, so the
        // status bar icons draw in their light style.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public ArrayList<BrandList> getBrandList(String fileName) {
        // If the asset can't be read, getAssetsJSON returns null and Gson gets null input.
        String jsonFileString = getAssetsJSON(context, fileName);
        Gson gson = new Gson();
        MyPojo myPojo = gson.fromJson(jsonFileString, MyPojo.class);
        return myPojo.getBrandList();
    }

    /**
     * Parses exactly as getBrandList does and returns the same brand list.
     */
    public ArrayList<BrandList> getNotifaction(String fileName) {
        String jsonFileString = getAssetsJSON(context, fileName);
        Gson gson = new Gson();
        MyPojo myPojo = gson.fromJson(jsonFileString, MyPojo.class);
        return myPojo.getBrandList();
    }

    /**
     * Here the argument is already JSON text, not an asset name, and the code list is returned.
     */
    public ArrayList<Codes> getCodes(String brand) {
        Gson gson = new Gson();
        MyPojo myPojo = gson.fromJson(brand, MyPojo.class);
        return myPojo.getCodesArrayList();
    }

    public ArrayList<BrandList> getDVDList() {
        // The asset name is fixed; otherwise this works the same as getBrandList.
        String jsonFileString = getAssetsJSON(context, "dvdbrands.json");
        Gson gson = new Gson();
        MyPojo myPojo = gson.fromJson(jsonFileString, MyPojo.class);
        return myPojo.getBrandList();
    }

    /**
     * Read errors are printed and turned into a null result; the context parameter is used, not
     * the field.
     */
    public String getAssetsJSON(Context context, String fileName) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

}
