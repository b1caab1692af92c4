/*
 * Supplies the pager's pages: position 0 gives GRFCalculators and position 1 gives CKDCalculators,
 * and the count and page titles come from tabTitles. FragmentStatePagerAdapter saves and removes
 * off-screen pages, so getItem creates a new instance each time a page is needed.
 */
package com.app.aha.ui.calculator;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.app.aha.ui.calculator.ckd.CKDCalculators;
import com.app.aha.ui.calculator.grf.GRFCalculators;

public class FragmentStatePagerHostAdapter extends FragmentStatePagerAdapter {
    final int PAGE_COUNT = 2;
    private String tabTitles[] = new String[] { "GKF", "CKD" };
    private Context context;

    FragmentStatePagerHostAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0: return new GRFCalculators();
            case 1: return new CKDCalculators();
            // Unreached while getCount returns 2, because the pager asks only for positions 0 and
            // 1.
            default: return null;
        }

    }

    @Override
    public int getCount() {
        // The count comes from tabTitles, not PAGE_COUNT; both are 2.
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
