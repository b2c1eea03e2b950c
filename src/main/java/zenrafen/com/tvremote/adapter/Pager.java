/*
 * Supplies pages and tab titles to a ViewPager from two parallel lists given by the caller. The
 * page count is the size of the fragment list, so the title list needs at least that many entries.
 * getItem returns the caller's own fragment instances and also puts each page index into that
 * fragment's arguments under "pos".
 */
package zenrafen.com.tvremote.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class Pager extends FragmentPagerAdapter {
  int tabCount;
  ArrayList<Fragment> fragmentArrayList;
  ArrayList<String> stringArrayList;
  //Constructor to the class
  public Pager(FragmentManager fm, ArrayList<Fragment> fragmentArrayList, ArrayList<String> stringArrayList) {
    super(fm);

    this.tabCount = this.tabCount;
    this.fragmentArrayList=fragmentArrayList;
    this.stringArrayList = stringArrayList;
  }


  //Overriding method getItem
  @Override
  public Fragment getItem(int position) {
    // FragmentPagerAdapter calls getItem only when its FragmentManager has no fragment for that
    // position, so each pre-made instance is normally handed out once.
    Fragment fragment = fragmentArrayList.get(position);
    Bundle args = new Bundle();
    args.putInt("pos",  position);
    // The new Bundle replaces any earlier arguments on that fragment and carries its tab index as
    // "pos".
    fragment.setArguments(args);
    return fragment;
  }

  //Overriden method getCount to get the number of tabs
  @Override
  public int getCount() {
    return fragmentArrayList.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    // Indexed by the same position as the fragment list.
    return stringArrayList.get(position);
  }
}
