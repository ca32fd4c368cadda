/*
 * Pages through a fixed list of prebuilt views, using each view itself as its page key.
 * instantiateItem adds the view to the container and returns it, destroyItem removes it, and
 * isViewFromObject matches by identity. Titles come from a fixed array.
 */
package com.pet.online.centre.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class PetConsumeHomeViewPageAdapter extends PagerAdapter {
    List<View> views;
    /**
     * Titles exist only for positions 0 and 1, so getPageTitle throws for any page after the
     * second.
     */
    String[] titles={"个人资料","TA的收藏"};

    public PetConsumeHomeViewPageAdapter(List<View> views) {
        this.views = views;
    }
    //销毁预加载后以外的view对象,会把需要销毁的对象的索引位置传进来
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast holds because instantiateItem returns the view itself as the page object.
        container.removeView((View) object);
    }

    //adapter中的组件的个数
    @Override
    public int getCount() {
        return views.size();
    }

    //每个条目的标题头
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    //这个方法用来实例化页卡
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(views.get(position));
        // Returning the same view that was added lets isViewFromObject match it by reference.
        return views.get(position);
    }

    //判断是否由对象生成界面
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view==object;
    }
}
