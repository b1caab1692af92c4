package com.app.aha.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.LinkedHashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Keeps one host fragment per drawer tab in one container. A tab's host is added under its tag
 * the first time it is shown and only hidden afterwards, so its own child back stack survives tab
 * switches.
 */
public class FragmentHost {

    private final FragmentManager mFragmentManager;
    private final int mContainerId;
    private final Map<String, Fragment> mFragments = new LinkedHashMap<>();

    public FragmentHost(FragmentActivity activity, FragmentManager fragmentManager, int containerId) {
        mFragmentManager = fragmentManager;
        mContainerId = containerId;
    }

    /**
     * Registers the host shown for tag. A host the fragment manager already holds under that tag
     * (after the activity is recreated) is used instead.
     */
    public void addFragment(String tag, Fragment fragment) {
        mFragments.put(tag, fragment);
    }

    /**
     * Shows the tab's host, adding it on first use, and hides every other tab. The transaction runs
     * at once, so calling again with the same tag finds the host already added.
     */
    public void changeFragmentByTag(String tag) {
        Fragment target = mFragmentManager.findFragmentByTag(tag);
        boolean isAdded = target != null;
        if (!isAdded) {
            target = mFragments.get(tag);
        }
        if (target == null) {
            Timber.w("No fragment registered for %s", tag);
            return;
        }

        FragmentTransaction ft = mFragmentManager.beginTransaction();
        for (String otherTag : mFragments.keySet()) {
            Fragment other = mFragmentManager.findFragmentByTag(otherTag);
            if (other != null && other != target && !other.isHidden()) {
                ft.hide(other);
            }
        }
        if (isAdded) {
            ft.show(target);
        } else {
            ft.add(mContainerId, target, tag);
        }
        ft.commitNow();
    }
}
