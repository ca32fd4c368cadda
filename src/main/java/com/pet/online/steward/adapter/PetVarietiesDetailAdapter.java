/*
 * Binds one detail card per entry of titles into a vlayout linear section, each card showing a
 * heading, an image and a body taken from a single PetWikiNatureProBean. onBindViewHolder matches
 * the title at a position against four string resources to choose which image and which body to
 * show. Two sections fill a nested PetListView through MyListAdapter, either with comma-separated
 * surface text or with rated character entries. The other two fill a plain TextView. The bean and
 * the titles array are set once in the constructor and read on every bind.
 */
package com.pet.online.steward.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.steward.bean.PetWikiNatureProBean;
import com.pet.online.steward.bean.PetWikiNatureProList;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.view.PetListView;
import com.pet.online.view.StarBar;

import java.util.List;

public class PetVarietiesDetailAdapter extends BaseDelegeteAdapter {

    private String logTag = "PetVarietiesDetailAdapter";
    private PetWikiNatureProBean natureBean;
    private Context context;
    private String[] titles;

    /**
     * count goes to the base adapter together with the card layout and a LinearLayoutHelper;
     * because onBindViewHolder reads titles[position], each bound position must be below
     * titles.length.
     */
    public PetVarietiesDetailAdapter(Context context, PetWikiNatureProBean natureBean,String[] titles, int count) {
        super(context , new LinearLayoutHelper(), R.layout.activity_pet_varieties_detail_item, count);
        this.natureBean = natureBean;
        this.context = context;
        this.titles = titles;
        UIUtils.getInstance(context);
    }

    /**
     * Each card shows exactly one body, so callers pass VISIBLE for one view and GONE for the
     * other.
     */
    private void setVisibilities(PetListView lv_info, TextView tv_info, int lvVisibility, int tvVisibility) {
        lv_info.setVisibility(lvVisibility);
        tv_info.setVisibility(tvVisibility);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TextView text_name = (TextView) holder.findView(R.id.text_name_show);
        ViewCalculateUtil.setTextViewSize(text_name, 17);
        PetListView lv_info = (PetListView) holder.findView(R.id.lv_info);
        // Clears any click listener on the nested list, including one left on a reused holder, so
        // list rows do not respond to taps.
        lv_info.setOnItemClickListener(null);
        TextView tv_info = (TextView) holder.findView(R.id.tv_info);
        text_name.setText(titles[position]);
        ViewCalculateUtil.setTextViewSize(tv_info, 15);
        ImageView imageView = (ImageView) holder.findView(R.id.iv_varieties_image);
        // Titles are compared with localized string resources, so they must come from the same
        // resources. A title that matches none of the four leaves the image, list and text as an
        // earlier bind left them.
        if (titles[position].equals(getString2(R.string.varieties_surface))) {
            loadImage(imageView, natureBean.getWikiSurfaceImg());
            setVisibilities(lv_info, tv_info, View.VISIBLE, View.GONE);
            // For example, an info string of "a,b,c" becomes three list rows, one per piece.
            String[] surfaceInfos = natureBean.getWikiSurfaceInfo().split(",");
            // proList is null here, so MyListAdapter uses the string rows and hides their star
            // bars.
            lv_info.setAdapter(new MyListAdapter(null,surfaceInfos));
        } else if (titles[position].equals(getString2(R.string.varieties_character))) {
            loadImage(imageView, natureBean.getWikiCharacterImg());
            setVisibilities(lv_info, tv_info, View.VISIBLE, View.GONE);
            // stringItems is null here, so each row shows a wiki name with its star rating.
            lv_info.setAdapter(new MyListAdapter(natureBean.getProMapList(),null));
        } else if (titles[position].equals(getString2(R.string.varieties_crowd))) {
            loadImage(imageView, natureBean.getWikiCrowdImg());
            setVisibilities(lv_info, tv_info, View.GONE, View.VISIBLE);
            tv_info.setText(natureBean.getWikiCrowdInfo());
        } else if (titles[position].equals(getString2(R.string.varieties_problem))) {
            loadImage(imageView, natureBean.getWikiProblemImg());
            setVisibilities(lv_info, tv_info, View.GONE, View.VISIBLE);
            tv_info.setText(natureBean.getWikiProblemInfo());
        }
    }

    /**
     * Glide shows home_banner while loading, when the load fails and when url is null. A new
     * loader is built for each call.
     */
    @SuppressLint("CheckResult")
    private void loadImage(ImageView imageView, String url) {
        RequestOptions options = new RequestOptions();
        options.fallback(R.mipmap.home_banner);
        options.error(R.mipmap.home_banner);
        options.placeholder(R.mipmap.home_banner);
        GlideImageLoader glideImageLoader = new GlideImageLoader(options);
        glideImageLoader.displayImage(context, url, imageView);
    }

    /**
     * Serves either bean rows or plain string rows. proList is checked first in every method, so
     * it wins if both are set. Inflation uses the outer adapter's context.
     */
    class MyListAdapter extends BaseAdapter {
        private String logTag = "MyListAdapter";
        List<PetWikiNatureProList> proList;
        String[] stringItems;

        public MyListAdapter(List<PetWikiNatureProList> proList,String[] stringItems) {
            this.proList = proList;
            this.stringItems = stringItems;
        }

        @Override
        public int getCount() {
            // The count follows the same branch that getItem and getView use, and is 0 when
            // neither source is set.
            if (proList != null) {
                return proList.size();
            } else if (stringItems != null) {
                return stringItems.length;
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int i) {
            if (proList != null) {
                return proList.get(i);
            } else if (stringItems != null) {
                return stringItems[i];
            } else {
                return null;
            }
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View views;
            BaseViewHolder holder = null;
            // A new row gets a BaseViewHolder stored as its tag. A reused row gets the holder back
            // from that tag, so the tag must always be set on the inflation path.
            if (view == null) {
                views = LayoutInflater.from(context).inflate(R.layout.activity_pet_varieties_detail_item_pro, viewGroup, false);
                holder = new BaseViewHolder(views);
                views.setTag(holder);
            } else {
                views = view;
                holder = (BaseViewHolder) view.getTag();
            }
            TextView tv_title = (TextView) holder.findView(R.id.tv_title_pro);
            ViewCalculateUtil.setTextViewSize(tv_title, 15);
            StarBar starBar = (StarBar) holder.findView(R.id.starBar);
            if (proList != null) {
                LogUtil.log(logTag,proList.get(i).getWikiValue()+" "+proList.get(i).getWiki());
                tv_title.setText(proList.get(i).getWiki());
                // wikiValue must parse as a float; "3.5" sets a mark of 3.5, and a non-numeric
                // string throws NumberFormatException.
                starBar.setStarMark(Float.parseFloat(proList.get(i).getWikiValue()));
            } else if (stringItems != null) {
                LogUtil.log(logTag,stringItems[i]);
                starBar.setVisibility(View.GONE);
                tv_title.setText(stringItems[i]);
            }
            return views;
        }
    }

    /**
     * Resolves a string resource through the stored context; used only to match section titles.
     */
    private String getString2(int id) {
        return context.getResources().getString(id);
    }
}
