/*
 * Shows two camera remote screens as swipeable tabs, with a banner ad at the top of the layout.
 * onCreate sets the layout and then calls init. init builds two lists in matching order: the
 * remote fragments and their tab titles. It hands both lists to a Pager and attaches it to the
 * ViewPager, then links the TabLayout so tabs follow the pages.
 */
package zenrafen.com.tvremote.view.ui.activities;

import zenrafen.com.tvremote.Constant;
import zenrafen.com.tvremote.R;
import zenrafen.com.tvremote.adapter.Pager;
import zenrafen.com.tvremote.view.ui.fragments.CanonCameraRemoteFragment;
import zenrafen.com.tvremote.view.ui.fragments.SonyCameraRemoteFragment1;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class CameraActivity extends BaseAppCompactActivity {

    AdView adBannerView;
    ViewPager viewPager;
    Pager pager;
    TabLayout tabLayout;
    ArrayList<Fragment> fragmentArrayList;
    ArrayList<String> stringArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_activity);
        // init looks views up by id, so it must run after setContentView.
        init();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void init() {

        Constant.showAMBanner(this, findViewById(R.id.adView));
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.pager);

        // Entry i of the title list belongs to entry i of the fragment list, so any new remote
        // must be added to both lists at the same position.
        fragmentArrayList = new ArrayList<>();
        stringArrayList = new ArrayList<>();

        fragmentArrayList.add(new CanonCameraRemoteFragment());
        stringArrayList.add("Remote 1");
        fragmentArrayList.add(new SonyCameraRemoteFragment1());
        stringArrayList.add("Remote 2");


        pager = new Pager(getSupportFragmentManager(), fragmentArrayList, stringArrayList);
        viewPager.setAdapter(pager);
        // Builds the tabs from the adapter's pages, so this call comes after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }


}
