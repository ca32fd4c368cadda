/*
 * Abstract base for child screens that can be closed by swiping from the edge. onCreate attaches
 * SwipeBackHelper, styles the status bar, inflates the subclass layout, binds views with
 * ButterKnife and runs initData then initView. The swipe helper must also receive onPostCreate and
 * onDestroy, which this class forwards to it, so subclasses overriding those methods must call
 * super.
 */
package com.pet.online.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.pet.online.R;
import com.pet.online.util.PetStatusBarUtil;

import org.jetbrains.annotations.Nullable;

public abstract class BaseChildActivity extends AppCompatActivity {

    private Unbinder mUnbinder;
    protected int isView;

    private Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 只有在OnCreate中设置才能获取到,other请参考onPostCreate和onPostResume
        SwipeBackHelper.onCreate(this);
        // getCurrentPage works on the page registered by SwipeBackHelper.onCreate just above, so
        // these two calls cannot be reordered.
        SwipeBackHelper.getCurrentPage(this)
                .setSwipeEdgePercent(0.2f)// 右侧触发区域的占比
                .setSwipeRelateEnable(false);//是否需要右侧的阴影效果
        PetStatusBarUtil.setStatusBarDarkMode(BaseChildActivity.this, true); //设置白底黑字
        PetStatusBarUtil.setActivityStatusBarColor(this, getResources().getColor(R.color.white_s));
        setContentView(initLayoutId());
        mContext = this;
        mUnbinder = ButterKnife.bind(this);
        initData();
        initView();
        // Records that onCreate has already run initData and initView; onPostCreate reads this
        // flag.
        isView = 1;
    }

    @LayoutRes
    protected abstract int initLayoutId(); //加载layout文件

    protected abstract void initData(); //加载数据

    protected abstract void initView(); //初始化控件

    @Override
    protected void onDestroy() {
        // The binding is released before super.onDestroy, and the swipe helper is released last.
        mUnbinder.unbind();
        super.onDestroy();
        SwipeBackHelper.onDestroy(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SwipeBackHelper.onPostCreate(this);
        // initView and initData run here only if onCreate has not already run them.
        if (isView != 1) {
            initView();
            initData();
        }
    }

}
