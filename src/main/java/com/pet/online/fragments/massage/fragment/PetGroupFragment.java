/*
 * Extends the lazy-load fragment base with load, view and data hooks that do nothing, and reports
 * a layout id of 0.
 */
package com.pet.online.fragments.massage.fragment;

import com.pet.online.base.LazyLoadFragment;

public class PetGroupFragment extends LazyLoadFragment {
    @Override
    protected void loadData() {

    }

    @Override
    protected int initLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
