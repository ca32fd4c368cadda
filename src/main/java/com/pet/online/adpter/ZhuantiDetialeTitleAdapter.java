/*
 * Binds one Special to a header view. When the Special has images, they go into an auto-playing
 * banner, and its title and content fill two text views. setSpecial replaces the Special and
 * triggers a rebind.
 */
package com.pet.online.adpter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.activity.ArticleDetailActivity;
import com.pet.online.bean.words.Special;
import com.pet.online.glides.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class ZhuantiDetialeTitleAdapter extends BaseDelegeteAdapter {
    private Context context;

    public void setSpecial(Special special) {
        this.special = special;
        notifyDataSetChanged();
    }

    private Special special;

    public ZhuantiDetialeTitleAdapter(Context context, Special special, int layoutId, int position) {
        super(context, new LinearLayoutHelper(), layoutId, position);
        this.context = context;
        this.special = special;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The banner is configured only when the image string is non-empty and is not the text
        // "null" in any letter case; otherwise the banner is left untouched and only the texts
        // below are set.
        String specialImages = special.getSpecialImages();
        if (!TextUtils.isEmpty(specialImages) && !specialImages.equalsIgnoreCase("null")) {
            List<String> list = new ArrayList<>();
            // Images come as one comma-separated string: "a.jpg,b.jpg" becomes two pages and a
            // value without a comma becomes one page. split drops trailing empty pieces but keeps
            // inner ones, so "a,,b" gives three entries, one of them empty.
            if (specialImages.contains(",")) {
                String[] split = special.getSpecialImages().split(",");
                for (String str : split) {
                    list.add(str);
                }
            } else {
                list.add(specialImages);
            }
            Banner viewById = holder.findView(R.id.activit_detaile_banner);
            RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.home_banner).fallback(R.mipmap.home_banner).error(R.mipmap.home_banner);
            viewById.setBannerStyle(2);
            viewById.setImageLoader(new GlideImageLoader(requestOptions));
            viewById.setImages(list);
            viewById.setBannerAnimation(Transformer.DepthPage);
            // Pages advance automatically every 3000 ms once start is called.
            viewById.isAutoPlay(true);
            viewById.setDelayTime(3000);
            viewById.setIndicatorGravity(7);
            viewById.start();
            // Every page opens ArticleDetailActivity for the same Special id; the index of the
            // clicked page is not used.
            viewById.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Intent intent = new Intent(context, ArticleDetailActivity.class);
                    intent.putExtra("id", special.getId());
                    intent.putExtra("uiType", 0);
                    context.startActivity(intent);
                }
            });

        }
        holder.setText2(R.id.ativity_detiale_title_text, special.getSpecialContent());
        holder.setText2(R.id.activity_detiale_title_name, special.getSpecialTitle());
    }


}
