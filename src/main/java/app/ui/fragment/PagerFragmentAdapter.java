/*
 * Serves a fixed list of fragments to a ViewPager by index, with FragmentStatePagerAdapter saving
 * state for pages that leave the screen. A null or empty list yields zero pages, so getItem is
 * never asked for one.
 */
package app.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class PagerFragmentAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    public PagerFragmentAdapter(List<Fragment> fragments,FragmentManager fm){
        super(fm);
        this.fragments=fragments;
    }
    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }
    @Override
    public int getCount() {
        return fragments != null && !fragments.isEmpty() ? fragments.size() : 0;
    }
}
