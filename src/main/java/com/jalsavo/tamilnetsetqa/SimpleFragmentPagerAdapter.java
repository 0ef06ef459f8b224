/*
 * Supplies the tabs of a ViewPager: getItem creates the fragment and getPageTitle gives the label
 * for the same position, so positions 0 to 4 map to book, grammar, literature, award and about in
 * both. getCount returns 5, so the pager asks only for positions 0 through 4.
 */
package com.jalsavo.tamilnetsetqa;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * {@link SimpleFragmentPagerAdapter} class is the fragment pager adapter to display various
 *                                    tab with the associated fragment.
 */

public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Used only to read the tab title strings.
     */
    private Context mContext;

    public SimpleFragmentPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment for
        // that position yet, so each call returns a new instance.
        if (position == 0) {
            return new BookFragment();
        } else if (position == 1) {
            return new GrammarFragment();
        } else if (position == 2) {
            return new LiteratureFragment();
        } else if (position == 3) {
            return new AwardFragment();
        } else if (position == 4) {
            return new AboutFragment();
        } else {
            return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                // trim strips leading and trailing whitespace in the string resources from the tab
                // label.
                return mContext.getString(R.string.book).trim();
            case 1:
                return mContext.getString(R.string.grammar).trim();
            case 2:
                return mContext.getString(R.string.literature).trim();
            case 3:
                return mContext.getString(R.string.Awards).trim();
            case 4:
                return mContext.getString(R.string.abouttab).trim();
            default:
                return null;
        }

    }

    @Override
    public int getCount() {
        // Must stay equal to the number of positions getItem and getPageTitle handle; any higher
        // position gets null from both.
        return 5;
    }
}
