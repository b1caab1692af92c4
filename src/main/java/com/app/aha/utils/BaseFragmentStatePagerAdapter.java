package com.app.aha.utils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Base of the app's tab pagers. Each page is a fragment made by getItem; pages the pager leaves
 * are destroyed with their state saved, and restored from it when the pager comes back to them.
 */
public abstract class BaseFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    public BaseFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
