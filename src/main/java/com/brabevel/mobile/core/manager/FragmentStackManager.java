/*
 * Keeps an ordered stack of Fragments inside one container view, with only the top fragment shown
 * and those beneath hidden. addFragment hides the current top, adds the new fragment, and slides
 * it in on a later handler pass. popFragment takes the top off the list at once and reveals the
 * one below, but removes the popped fragment only once its slide-out animation ends.
 * clearFragments drops every fragment except one that is kept, either immediately or after sliding
 * the whole container out. The list decides what is stacked, while transactions and animations
 * catch up later, so callbacks re-check the list when they run.
 */
package com.brabevel.mobile.core.manager;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Handler;
import android.view.View;

import com.brabevel.mobile.core.util.ContextHolder;
import com.brabevel.mobile.core.utils.ViewAnimationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面管理类
 */

public class FragmentStackManager {
    /**
     * Index 0 is the bottom of the stack and the last element is the fragment currently shown.
     */
    private final List<Fragment> mFragments = new ArrayList<Fragment>();
    private final View mContainerView;
    private final FragmentManager mFragmentManager;
    /**
     * A no-argument Handler binds to the Looper of the constructing thread, so the manager must be
     * built on a thread that has one.
     */
    private final Handler mHandler = new Handler();

    public FragmentStackManager(final FragmentManager fragmentManager,final View view){
        mFragmentManager = fragmentManager;
        mContainerView = view;
    }

    public boolean hasFragmentsInStack(){
        return mFragments.size() > 0;
    }

    /**
     * Every fragment added stays attached; those below the new top are only hidden, not removed.
     */
    public void addFragment(final Fragment fragment) {
        FragmentTransaction t = mFragmentManager.beginTransaction();
        // hide the last fragment if one is showing
        if (mFragments.size() > 0) {
            final Fragment topFragment = mFragments.get(mFragments.size() - 1);
            t.hide(topFragment);
        }

        // add fragment to the stack
        mFragments.add(fragment);

        // add the fragment into the container view
        t.add(mContainerView.getId(), fragment);

        t.commitAllowingStateLoss();
        // Commits are processed asynchronously, so the slide-in is posted to run later, when the
        // fragment's view should exist; isAdded skips it if the fragment was removed meanwhile.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (fragment.isAdded()) {
                    showContainerView();
                    ViewAnimationUtil.slideRightIn(ContextHolder.getContext(),
                            fragment.getView());
                }
            }
        });
    }

    /**
     * Translation and alpha are reset because clearFragments can slide the container itself out,
     * which would otherwise leave it off-screen or faded.
     */
    private void showContainerView() {
        if(mContainerView.getVisibility() !=View.VISIBLE){
            mContainerView.setVisibility(View.VISIBLE);
        }
        // set invisible views back to visible
        mContainerView.setTranslationX(0);
        mContainerView.setAlpha(1);
    }

    /**
     * Returns null on an empty stack. Example: with [A, B, C], index is 3, C is removed from
     * position 2 and B at index - 2 = 1 is shown.
     */
    public Fragment popFragment() {
        int index = mFragments.size();
        Fragment poppedFragment = null;
        if (index > 0) {
            poppedFragment = mFragments.remove(index - 1);
            // The list is already shortened here, so the animation callback's emptiness check sees
            // the new size.
            doPopAfterAnimation(poppedFragment);
            if (index > 1) {
                FragmentTransaction t = mFragmentManager.beginTransaction();
                // show the fragment that is now on top of the stack
                Fragment revealFragment = mFragments.get(index - 2);
                t.show(revealFragment);

                t.commitAllowingStateLoss();
            }
        }
        return poppedFragment;
    }

    private void doPopAfterAnimation(final Fragment fragmentToPop) {
        if (fragmentToPop != null) {
            ViewAnimationUtil.slideRightOut(ContextHolder.getContext(),
                    fragmentToPop.getView(),
                    new ViewAnimationUtil.OnAnimationOverListener() {
                        @Override
                        public void onAnimationOver() {
                            // The fragment may already have been removed, for example by
                            // clearFragments during the animation, so removal is skipped then.
                            if (fragmentToPop.isAdded()) {
                                FragmentTransaction t = mFragmentManager.beginTransaction();
                                t.remove(fragmentToPop);
                                t.commitAllowingStateLoss();
                            }
                            // The container hides only if nothing was added while the animation
                            // ran.
                            if (!hasFragmentsInStack()) {
                                hideContainerView();
                            }
                        }
                    });
        }
    }

    /**
     * Hides the container view along with it's contained fragment. Call this
     * method after the fragment has been detached or popped off the back stack
     */
    private void hideContainerView() {
        mContainerView.setVisibility(View.GONE);
        // set invisible views back to visible
        mContainerView.setTranslationX(0);
        mContainerView.setAlpha(1);
    }

    /**
     * Removes every fragment except besidesFragment, compared by reference; passing null or a
     * fragment not in the stack clears it all.
     */
    public void clearFragments(final Fragment besidesFragment, final boolean immediately) {
        if (mFragments.size() > 0) {
            final List<Fragment> fragmentsToClear = new ArrayList<>();

            // Walking backwards keeps remove(i) from shifting unvisited indices. Example: [A, B,
            // C] with B kept leaves [B] and clears [C, A].
            for (int i = mFragments.size() - 1; i >= 0; i--) {
                final Fragment tempFragment = mFragments.get(i);
                if (tempFragment != besidesFragment) {
                    mFragments.remove(i);
                    fragmentsToClear.add(tempFragment);
                }
            }

            if (immediately) {
                if(!hasFragmentsInStack()){
                    hideContainerView();
                }
                if (fragmentsToClear.size() > 0) {
                    FragmentTransaction t = mFragmentManager.beginTransaction();
                    for (Fragment tempFragment : fragmentsToClear) {
                        t.remove(tempFragment);
                    }
                    if (hasFragmentsInStack()) {
                        // The surviving top was hidden when later fragments were added, so it must
                        // be shown again.
                        t.show(mFragments.get(mFragments.size() - 1));
                    }
                    t.commitAllowingStateLoss();
                }
            } else {
                // The whole container slides out, and removal waits for the animation to finish;
                // showContainerView then brings the container back into place for any fragment
                // left.
                ViewAnimationUtil.slideRightOut(
                    ContextHolder.getContext(),
                    mContainerView,
                    new ViewAnimationUtil.OnAnimationOverListener() {
                        @Override
                        public void onAnimationOver() {
                            if (!hasFragmentsInStack()) {
                                hideContainerView();
                            } else {
                                showContainerView();
                            }

                            if (fragmentsToClear.size() > 0) {
                                FragmentTransaction t = mFragmentManager.beginTransaction();
                                for (Fragment tempFragment : fragmentsToClear) {
                                    t.remove(tempFragment);
                                }
                                if (hasFragmentsInStack()) {
                                    t.show(mFragments.get(mFragments.size() - 1));
                                }
                                t.commitAllowingStateLoss();
                            }
                        }
                    });
            }
        }
    }
}
