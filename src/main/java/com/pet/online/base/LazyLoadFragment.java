package com.pet.online.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Calls loadData the first time the fragment is both created and shown, either as the current
 * ViewPager page or as an unhidden back stack entry. Nested LazyLoadFragments are notified after
 * this one loads.
 */
public abstract class LazyLoadFragment extends BaseFragment {

    /**
     * Fragment view has created.
     */
    private boolean isViewCreated;

    /**
     * Fragment currently visible to the user (in the front of list)
     */
    private boolean isVisibleToUser;

    /**
     * Fragment loaded
     */
    private boolean isLoaded;

    /**
     * Fragment was hidden
     */
    private boolean isHidden = true;

    /**
     * Loads children that are not hidden, once this fragment has loaded.
     */
    private void dispatchShownToChildren() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments.isEmpty()) {
            return;
        }
        for (Fragment f : fragments) {
            if (f instanceof LazyLoadFragment) {
                LazyLoadFragment child = (LazyLoadFragment) f;
                if (!child.isHidden) {
                    child.lazyLoadIfShown();
                }
            }
        }
    }

    private void dispatchVisibleToChildren() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments.isEmpty()) {
            return;
        }
        for (Fragment f : fragments) {
            if (f instanceof LazyLoadFragment) {
                LazyLoadFragment child = (LazyLoadFragment) f;
                if (child.isVisibleToUser) {
                    child.lazyLoadIfVisible();
                }
            }
        }
    }

    /**
     * With no parent this is false. A parent of another type counts as hidden, so lazyLoadIfShown
     * never loads under it.
     */
    private boolean isParentHidden() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment == null) {
            return false;
        }
        if (parentFragment instanceof LazyLoadFragment) {
            return ((LazyLoadFragment) parentFragment).isHidden;
        }
        return true;
    }

    /**
     * With no parent this is true. A parent of another type counts as not visible, so
     * lazyLoadIfVisible never loads under it.
     */
    private boolean isParentVisible() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment == null) {
            return true;
        }
        if (parentFragment instanceof LazyLoadFragment) {
            return ((LazyLoadFragment) parentFragment).isVisibleToUser;
        }
        return false;
    }

    /**
     * Lazy load if visible page.
     * <p>
     * true: hidden = false and has focus
     * <p>
     * this method is used for ViewPager to check current visible page
     */
    public void lazyLoadIfVisible() {
        // The view must be created and both this page and its parent must be visible.
        // setUserVisibleHint can arrive before onActivityCreated, so both call here and the later
        // call loads.
        if (!isViewCreated || !isVisibleToUser || !isParentVisible()) {
            return;
        }
        // isLoaded limits loading to once, unless shouldReloadOnEachShow returns true.
        if (shouldReloadOnEachShow() || !isLoaded) {
            loadData();
            isLoaded = true;
            dispatchVisibleToChildren();
        }
    }

    /**
     * Lazy load if shown page.
     * <p>
     * true: hidden = false
     * <p>
     * this method is used for FragmentManager's BackStack
     */
    public void lazyLoadIfShown() {
        // Unlike lazyLoadIfVisible, this checks only the parent, not isViewCreated or
        // isVisibleToUser.
        if (isParentHidden()) {
            return;
        }
        if (shouldReloadOnEachShow() || !isLoaded) {
            loadData();
            isLoaded = true;
            dispatchShownToChildren();
        }
    }

    /**
     * Called when the fragment's activity has been created and this
     * fragment's view hierarchy instantiated.
     *
     * @param savedInstanceState this fragment's previously saved state.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        lazyLoadIfVisible();
    }

    @Override
    public void onDestroy() {
        // Reset so that, once destroyed, the fragment reports not visible, not loaded and hidden
        // to its children.
        isViewCreated = false;
        isVisibleToUser = false;
        isLoaded = false;
        isHidden = true;
        super.onDestroy();
    }

    /**
     * Called when hidden state was changed.
     * <p>
     * Only called when hidden state is changed reference to parent changed.
     *
     * @param hidden true if the fragment is now hidden, false if it is not
     *               visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.isHidden = hidden;
        if (!hidden) {
            lazyLoadIfShown();
        }
    }

    /**
     * Set fragment visible status when using ViewPager
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        lazyLoadIfVisible();
    }

    /**
     * Reload every time when page resume
     *
     * @return true if reload
     */
    protected boolean shouldReloadOnEachShow() {
        return false;
    }

    /**
     * Implement for real Lazy Load operation
     */
    protected abstract void loadData();

}
