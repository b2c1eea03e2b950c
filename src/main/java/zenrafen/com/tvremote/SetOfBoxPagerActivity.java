/*
 * Shows two set-top-box remote tabs, "Remote 1" and "Remote 2", in a ViewPager linked to a
 * TabLayout, under a banner ad placed by Constant.showAMBanner. The fragment list and title list
 * are filled in matching order, so index i of one labels index i of the other. Pager then gives
 * each fragment its index as the "pos" argument. That index is the only difference between the two
 * tabs that is set here.
 */
package zenrafen.com.tvremote;

import zenrafen.com.tvremote.adapter.Pager;
import zenrafen.com.tvremote.view.ui.activities.BaseAppCompactActivity;
import zenrafen.com.tvremote.view.ui.fragments.SETTOPBOXRemoteFragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class SetOfBoxPagerActivity extends BaseAppCompactActivity {
  TabLayout tabLayout;
  ViewPager viewPager;
  Pager pager;
  ArrayList<Fragment> fragmentArrayList;
  ArrayList<String> stringArrayList;
  AdView adBannerView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.camera_activity);
    init();
  }

  public void init() {
    Constant.showAMBanner(this, findViewById(R.id.adView));

    tabLayout = findViewById(R.id.tabLayout);
    viewPager = findViewById(R.id.pager);
    fragmentArrayList = new ArrayList<>();
    stringArrayList = new ArrayList<>();

    // Both tabs use separate instances of the same fragment class.
    fragmentArrayList.add(new SETTOPBOXRemoteFragment());
    stringArrayList.add("Remote 1");
    fragmentArrayList.add(new SETTOPBOXRemoteFragment());
    stringArrayList.add("Remote 2");

    pager = new Pager(getSupportFragmentManager(),fragmentArrayList,stringArrayList);
    viewPager.setAdapter(pager);
    // The tabs take their labels from Pager.getPageTitle, that is, from stringArrayList.
    tabLayout.setupWithViewPager(viewPager);
  }
}
