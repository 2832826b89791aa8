/*
 * Feeds a pager from a caller-owned fragment list, which the adapter holds by reference and does
 * not copy.
 */
package app.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentListAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments;

    public FragmentListAdapter(List<Fragment> fragmentList, FragmentManager fragmentManager) {
        super(fragmentManager);
        fragments = fragmentList;
    }

    @Override
    public int getCount() {
        // A null or empty list reports zero pages, so the pager shows nothing.
        if (fragments != null && !fragments.isEmpty()) {
            return fragments.size();
        }
        return 0;
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
