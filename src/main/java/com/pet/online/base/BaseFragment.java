/*
 * Abstract base for fragments. initData runs in onCreate, before any view exists, while
 * onCreateView inflates the subclass layout, binds it with ButterKnife and then calls initView.
 * onDestroy releases the binding and unregisters the fragment from the default EventBus if it was
 * registered.
 */
package com.pet.online.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

public abstract class BaseFragment extends Fragment {

    protected View rootView;
    protected Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No views exist yet at this point, so initData must not touch bound view fields.
        initData();
    }

    //覆写这个方法展开布局
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //加载布局
        rootView = inflater.inflate( initLayoutId(), container,false);
        //绑定布局
        unbinder = ButterKnife.bind(this, rootView);
        // initView runs after binding, so the annotated view fields are already set when it reads
        // them.
        initView();
        return rootView;
    }

    @LayoutRes
    protected abstract int initLayoutId(); //加载layout文件

    protected abstract void initData(); //加载数据

    protected abstract void initView(); //初始化控件

    @Override
    public void onDestroy() {
        // unbinder is assigned only in onCreateView, so this call relies on a view having been
        // created first.
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

}
