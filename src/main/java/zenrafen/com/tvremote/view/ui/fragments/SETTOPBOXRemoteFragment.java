/*
 * Builds one set top box tab. It picks the code table from the "pos" argument, reads it through
 * CommonUtils.getCodes, and binds each button in BUTTONS to the code at the same index of
 * POSITIONS. BUTTONS and POSITIONS are parallel arrays of 26 entries each.
 */
package zenrafen.com.tvremote.view.ui.fragments;

import zenrafen.com.tvremote.BaseRemoteActivity;
import zenrafen.com.tvremote.R;
import zenrafen.com.tvremote.SetOfBoxIRConstant;
import zenrafen.com.tvremote.model.Codes;
import zenrafen.com.tvremote.utils.CommonUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * One set top box tab: "pos" 0 uses the Free DTH table ("dvbjson1") and 1 the Tata Sky table
 * ("dvbjson2"), with the buttons bound as in SETOFBOXRemoteActivity.
 */
public class SETTOPBOXRemoteFragment extends Fragment {

    /**
     * Several buttons share a code. Channel down sends position 20 like down, channel up sends 19
     * like up, and the channel list sends 1 like power. Position 16 is never bound.
     */
    private static final int[] BUTTONS = {R.id.btnPower, R.id.btnUp, R.id.btnDown, R.id.btnLeft, R.id.btnRight,
            R.id.btnOk, R.id.btnVolMinus, R.id.btnVolPlus, R.id.btnChdown, R.id.btnChUp, R.id.btn1, R.id.btn2,
            R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9, R.id.btn0, R.id.btnRed,
            R.id.btnGreen, R.id.btnIndex, R.id.btnMute, R.id.btnChList, R.id.btnMenu};
    /**
     * The table position each button of BUTTONS sends.
     */
    private static final int[] POSITIONS = {1, 19, 20, 21, 22, 23, 18, 17, 20, 19, 2, 3, 4, 5, 6, 7, 8, 9, 10, 12,
            13, 15, 11, 0, 1, 14};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_setofboxremote, container, false);
        // The fragment must be created with arguments. A missing "pos" reads as 0, and any value
        // other than 0 selects "dvbjson2".
        String table = getArguments().getInt("pos") == 0 ? "dvbjson1" : "dvbjson2";
        // The table has 24 entries, and every value in POSITIONS falls within 0 to 23.
        ArrayList<Codes> codesArrayList = new CommonUtils(requireContext()).getCodes(SetOfBoxIRConstant.getDvbjson(table));
        for (int i = 0; i < BUTTONS.length; i++) {
            // Example: btnMenu is index 25, so it sends position 14, which is command 0x1C at the
            // table's address.
            BaseRemoteActivity.sendOnTap(view.findViewById(BUTTONS[i]), codesArrayList.get(POSITIONS[i]).getText());
        }
        return view;
    }
}
