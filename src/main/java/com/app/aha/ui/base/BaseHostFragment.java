/*
 * Hosts child fragments in a main container and, when the subclass reports one, a detail
 * container. Navigation uses the child FragmentManager's back stack. Alongside that stack it keeps
 * its own count of how many entries belong to each container. launchFragment either reuses a
 * fragment already registered under the tag, passing it the new arguments, or commits a
 * replace-and-add-to-back-stack transaction. A launch that comes from the main container first
 * pops every detail entry. The pop methods and hasBackStackExists read and adjust these counts, so
 * every change to this host's back stack has to go through these methods for the counts to stay
 * correct.
 */
package com.app.aha.ui.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.aha.R;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public abstract class BaseHostFragment extends Fragment {

    private ArrayList<Integer> mainTransIds = new ArrayList<>();
    private ArrayList<Integer> detailTransIds = new ArrayList<>();

    private static final String MAIN_FRAGMENT_STACK = "MAIN_FRAGMENT_STACK";
    private static final String DETAIL_FRAGMENT_STACK = "DETAIL_FRAGMENT_STACK";
    private Fragment mCurrentMainFragment = null;
    private Fragment mCurrentDetailFragment = null;



    /**
     * Count of back-stack entries added per container. Each is incremented when a transaction is
     * built, and each is reduced by the pop methods.
     */
    private int detailContainerBackStackCount = 0;
    private int mainContainerBackStackCount = 0;

    /**
     * Looks up any fragment already registered under the tag. A new fragment is launched when
     * there is none, or when a different, non-visible fragment holds the tag. If the same instance
     * is already registered, or the registered fragment is visible, no transaction is made and
     * that fragment just gets updateArgument.
     */
    public void launchFragment(final FragmentInfo fragmentInfo, boolean isFromMainContainer) {
        Timber.d("########### FRAGMENT LAUNCH  ###########");
        Timber.d("Old BackStack Entry Count : %s", getChildFragmentManager().getBackStackEntryCount());
        FragmentTransaction ft = null;


        Fragment fragStack =  getChildFragmentManager().findFragmentByTag(fragmentInfo.tag);



        Timber.d("Fragment Tag                  => %s", fragmentInfo.tag);
        Timber.d("Fragment for Main Container   => %s", fragmentInfo.isInMainContainer);
        Timber.d("Order is coming from Main C.  => %s", isFromMainContainer);
        Timber.d("fragStack != null             => %s", (fragStack != null));


        if (fragStack != null) {
            Timber.d("@@@ Old Fragment is Fetching @@@");
            Timber.d("!fragStack.isVisible()         ==> %s,", (!fragStack.isVisible()));
            Timber.d("fragStack != fragmentInfo.frag ==> %s", (fragStack != fragmentInfo.frag));

            if(fragStack != fragmentInfo.frag && !fragStack.isVisible())
            {
                Timber.d("Fragment is replacing...");

                clearDetailContainer(isFromMainContainer);
                ft = getFragmentTransaction(fragmentInfo.frag, fragmentInfo.tag, fragmentInfo.isInMainContainer);

            }
        } else {// fragStack == null
            Timber.d("@@@ New Fragment is Launching @@@");
            clearDetailContainer(isFromMainContainer);
            ft = getFragmentTransaction(fragmentInfo.frag,fragmentInfo.tag,fragmentInfo.isInMainContainer);
        }

        Timber.d("ft != null ==> %s",(ft!=null));

        if(ft!=null)
            ft.commit();
        else {
            //let fragment know about argument change
            ((BaseFragment) fragStack).updateArgument(fragmentInfo.arg);
        }

        Timber.d("Count for BackStack Main   : %s", mainContainerBackStackCount);
        Timber.d("Count for BackStack Detail : %s", detailContainerBackStackCount);


    }

    /**
     * Only a request from the main container clears the detail entries, with one popBackStack per
     * counted entry. For example, a count of 2 gives two pops and then 0. A request from the
     * detail container leaves the detail entries as they are.
     */
    private void clearDetailContainer(boolean isFromMainContainer) {
        if (isFromMainContainer) {
            FragmentManager fm = getChildFragmentManager();
            int backStackCount = detailContainerBackStackCount;
            if (backStackCount > 0) {
                Timber.d("%s number  Detail Fragments removing from BackStack", backStackCount);
                for (int i = 0; i < detailContainerBackStackCount; i++) {
                    fm.popBackStack();
                }
                detailContainerBackStackCount = 0;
            }
        }
    }

    /**
     * Builds the transaction without committing it. When there is no detail container, every
     * fragment goes to the main container whatever isInMainContainer says. The back-stack entry is
     * named after the tag, which is what popFragment searches for.
     */
    private FragmentTransaction getFragmentTransaction(Fragment fragment, String tag, boolean isInMainContainer) {

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();

            if (hasDetailContainerExist()) {
                if (isInMainContainer) {
                    ft.replace(getMainContainerId(), fragment, tag);
                    mainContainerBackStackCount++;
                } else {
                    ft.replace(getDetailContainerId(), fragment, tag);
                    detailContainerBackStackCount++;
                }
            } else {
                ft.replace(getMainContainerId(), fragment, tag);
                mainContainerBackStackCount++;
            }

        Timber.d("Put BackStack Name : %s", tag);
        ft.addToBackStack(tag);
        return ft;
    }

    /**
     * Requires more than one entry, because the first entry in a container is its root. For
     * example, a main count of 1 returns false.
     */
    public boolean hasBackStackExists(boolean isFromMainContainer) {

        if (hasDetailContainerExist()) {
            if (isFromMainContainer) {
                return mainContainerBackStackCount > 1;
            } else {
                return detailContainerBackStackCount > 1;
            }
        } else {
            return mainContainerBackStackCount > 1;
        }
    }

    /**
     * Returns false for a null or empty tag, or when no fragment holds the tag. With no detail
     * container it pops only the top entry, whatever the tag, and decrements the main count.
     * Otherwise it pops back to the topmost entry named tag; flag 0 keeps that entry.
     */
    public boolean popFragment(final String tag, boolean isFromMainContainer) {
        Timber.d("########### FRAGMENT POPPING BACK  ###########");

        if(tag==null || tag.isEmpty())
            return  false;

        if (getChildFragmentManager().getBackStackEntryCount() < 0)
            return false;

        Fragment frag = getChildFragmentManager().findFragmentByTag(tag);

        if (frag == null)
            return false;

        if (!hasDetailContainerExist())
        {
            getChildFragmentManager().popBackStack();
            mainContainerBackStackCount--;
            return true;
        }

        Timber.d("Old BackStack Entry Count : %s", getChildFragmentManager().getBackStackEntryCount());

        Timber.d("Pop BackStack Name    : %s", tag);
        // The entries above the topmost one named tag are the ones popped: none when it is the
        // top entry or not on the stack, several when it lies deeper.
        int popped = 0;
        for (int i = getChildFragmentManager().getBackStackEntryCount() - 1; i >= 0; i--) {
            if (tag.equals(getChildFragmentManager().getBackStackEntryAt(i).getName())) {
                popped = getChildFragmentManager().getBackStackEntryCount() - 1 - i;
                break;
            }
        }
        getChildFragmentManager().popBackStack(tag, 0);

        if (isFromMainContainer) {
            // The detail entries lie above the main ones, so they are among those popped.
            mainContainerBackStackCount -= popped - detailContainerBackStackCount;
            detailContainerBackStackCount = 0;
        } else {
            // Example: detail entries C and D, popping to C from detail. popped is 1, so the
            // detail count goes from 2 to 1.
            detailContainerBackStackCount -= popped;
        }

        Timber.d("Count for BackStack Main   : %s", mainContainerBackStackCount);
        Timber.d("Count for BackStack Detail : %s", detailContainerBackStackCount);
        return true;
    }

    /**
     * Always pops the top entry. The pop is counted against the detail container while it has
     * entries, otherwise against main when main has more than one. It returns false when neither
     * case applies.
     */
    public boolean popFragment() {
        getChildFragmentManager().popBackStack();

        if (detailContainerBackStackCount > 0) {
            detailContainerBackStackCount--;
            return true;
        } else if (mainContainerBackStackCount > 1) {
            mainContainerBackStackCount--;
            return true;
        }

        return false;
    }

    @Override
    public void onPause() {
        Timber.d( "onPause" );
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Timber.d( "onHiddenChanged %s", hidden );
        super.onHiddenChanged(hidden);
        List<Fragment> fragmentList = getChildFragmentManager().getFragments();
        if (fragmentList == null) {
            return;
        }
        // Passes the hidden state to every non-null child, so BaseFragment children close their
        // FAB menus as well.
        for (Fragment childFragment : fragmentList) {
            if (childFragment != null)
                childFragment.onHiddenChanged(hidden);
        }
    }

    /**
     * The container ids can be overridden by subclasses whose layouts use other ids.
     */
    protected int getMainContainerId() {
        return R.id.main_container;
    }

    protected int getDetailContainerId() {
        return R.id.detail_container;
    }

    /**
     * Decides where fragments are placed, how counts are kept and which pop path popFragment
     * takes.
     */
    public abstract boolean hasDetailContainerExist();

    /**
     * One launch request. Its private fields are read directly by the enclosing class in
     * launchFragment.
     */
    public static class FragmentInfo {
        private Fragment frag;
        private String tag;
        private Bundle arg;
        private boolean isInMainContainer;
        public FragmentInfo(Fragment frag, String tag, Bundle arg, boolean isInMainContainer) {
            this.frag = frag;
            this.tag = tag;
            this.isInMainContainer = isInMainContainer;
            this.arg = arg;

        }
    }
}
