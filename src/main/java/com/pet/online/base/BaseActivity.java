/*
 * Abstract base for screens. onCreate styles the status bar with dark text on a white colour,
 * inflates the subclass layout, binds its views with ButterKnife, then calls initData and initView
 * in that order. onDestroy releases the binding and unregisters the activity from the default
 * EventBus if a subclass registered it there.
 */
package com.pet.online.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pet.online.R;
import com.pet.online.util.PetStatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;

    private Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PetStatusBarUtil.setStatusBarDarkMode(BaseActivity.this, true); //设置白底黑字
        PetStatusBarUtil.setActivityStatusBarColor(this, getResources().getColor(R.color.white_s));
        // The layout must be set before ButterKnife.bind, which looks up the annotated views
        // inside the content view; swapping these lines leaves nothing to bind.
        setContentView(initLayoutId());
        context = this;
        unbinder = ButterKnife.bind(this);
        initData();
        initView();
    }

    @LayoutRes
    protected abstract int initLayoutId(); //加载layout文件

    protected abstract void initData(); //加载数据

    protected abstract void initView(); //初始化控件

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
