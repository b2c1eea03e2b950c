package zenrafen.com.tvremote.view.ui.fragments;

import zenrafen.com.tvremote.BaseRemoteActivity;
import zenrafen.com.tvremote.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Sony camera tab: its shutter button sends Sony's shutter code: a 20-bit SIRC frame at 40 kHz
 * (command 0x2D, device 0x1E3A).
 */
public class SonyCameraRemoteFragment1 extends Fragment {

    static final String SHUTTER = "0000 0068 0015 0000 0060 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 01F4";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_camera_remote, container, false);
        BaseRemoteActivity.sendOnTap(view.findViewById(R.id.btnShutter), SHUTTER);
        return view;
    }
}
