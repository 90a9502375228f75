/*
 * Keeps each added fragment and its title in two parallel lists and answers the pager's
 * position-based calls by indexing into them.
 */
package com.lg.aiims.libraries.adapters.transaction;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lg.aiims.pojos.LGActiveUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter for tabbed screens: one page per added fragment, in the order added, with the
 * given text as the tab title.
 */
public class TransactionFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Both lists grow together in addFragment, so index i in each describes the same page;
     * position 1 is the second fragment added, with its title.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    LGActiveUser activeUser;

    public TransactionFragmentAdapter(FragmentManager fragmentManager, LGActiveUser activeUser) {
        super(fragmentManager);
        this.activeUser = activeUser;
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
