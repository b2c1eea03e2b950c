package zenrafen.com.tvremote.view.ui.fragments;

import zenrafen.com.tvremote.BaseRemoteActivity;
import zenrafen.com.tvremote.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Canon camera tab: its shutter button sends Canon's wireless shutter code: two bursts of 16
 * carrier cycles at 32.6 kHz, 7.33 ms apart.
 */
public class CanonCameraRemoteFragment extends Fragment {

    static final String SHUTTER = "0000 007F 0002 0000 0010 00F0 0010 0400";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_camera_remote, container, false);
        BaseRemoteActivity.sendOnTap(view.findViewById(R.id.btnShutter), SHUTTER);
        return view;
    }
}
