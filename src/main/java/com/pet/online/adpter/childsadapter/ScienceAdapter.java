/*
 * Lists science articles in a vlayout section and picks one of three layouts per row from the
 * article's image type. Type "2" fills a single-row horizontal grid of images through the inner
 * ImageGridAdapter. Type "1" shows one large image, and type "0" shows a compact row with a
 * thumbnail. All three write a title and a time-plus-comments line, the latter through
 * bindTimeAndComments. Row taps go to a ScienceItemOnClickListener set with setItemClickListener.
 */
package com.pet.online.adpter.childsadapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.bean.RArticleByColLabel;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.util.LogUtil;
import com.pet.online.util.Utils;
import com.pet.online.view.HorizontalGridView;

import java.util.List;

public class ScienceAdapter extends BaseDelegeteAdapter {

    private Context context;
    private List<RArticleByColLabel> articles;
    private ScienceItemOnClickListener itemClickListener;

    /**
     * The row count is taken from articles.size() here, so articles must be non-null. The value
     * handed to the base is the size at construction.
     */
    protected ScienceAdapter(Context context, LayoutHelper layoutHelper, int layoutId, List<RArticleByColLabel> articles) {
        super(context, layoutHelper, layoutId, articles.size());
        this.context = context;
        this.articles = articles;
    }

    public void setItemClickListener(ScienceItemOnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Overwritten on every bind with the current row's views, so they hold the last bound row
     * rather than any particular position.
     */
    HorizontalGridView gridView;
    ImageView scienceImage;

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        gridView = (HorizontalGridView) holder.findView(R.id.science_grid); // 实例化gridview
        scienceImage = (ImageView) holder.findView(R.id.image_science); // 实例化ImageView

        // getArticleImgType must be non-null. Values other than "0", "1" and "2" change no views
        // and only set the click listener, so the row keeps what the recycled holder showed.
        if (articles.get(position).getArticleImgType().equals("2")) {
            holder.findView(R.id.science_rl_small).setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            scienceImage.setVisibility(View.GONE);

            // The URLs are comma-separated. split drops trailing empty parts, so "a,b," gives 2
            // cells and an empty string gives 1 empty cell.
            String[] images = articles.get(position).getArticleImg().split(",");
            for (int i = 0; i < images.length; i++) {
                LogUtil.log("wh", "images = " + images[i]);
            }
            LogUtil.log("wh", "2~ ScienceAdapter = " + articles.get(position).toString());

            int gridviewCellsNumber = images.length;

            DisplayMetrics dm = new DisplayMetrics(); //获取屏幕密度
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            float density = dm.density;

            // 得到一个LayoutParams对象
            int gridviewWidth1 = (int) (gridviewCellsNumber * (100 * density + 10)); // 计算GridView
            // 设置GridView的参数
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(gridviewWidth1, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The width covers n columns of 100 dp plus 10 px each. For example, 3 images at
            // density 2.0 give 3 × (200 + 10) = 630 px, which fits column width 200 and spacing
            // 10, so every column stays on one row.
            gridView.setLayoutParams(params1);
            gridView.setColumnWidth((int) (100 * density));// 设置列宽
            gridView.setHorizontalSpacing(10);// Item横向间距
            gridView.setStretchMode(HorizontalGridView.NO_STRETCH); // 设置拉伸模式
            gridView.setNumColumns(gridviewCellsNumber);//设置列数量=列数
            // A new grid adapter is built on every bind from this row's URLs.
            ImageGridAdapter adapter = new ImageGridAdapter(images);
            gridView.setAdapter(adapter);

            bindTimeAndComments(holder, R.id.text_time_science, position);
            holder.setText2(R.id.text_title_science, articles.get(position).getArticleTitle());
        } else if (articles.get(position).getArticleImgType().equals("1")) {
            LogUtil.log("wh", "1~ ScienceAdapter = " + articles.get(position).toString());

            // Type "1" shows only the large image and hides both the grid and the compact layout.
            holder.findView(R.id.science_rl_small).setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
            scienceImage.setVisibility(View.VISIBLE);

            // All three placeholders share one drawable, so loading, null and failed images look
            // alike.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.match_parents);
            options.fallback(R.mipmap.match_parents);
            options.error(R.mipmap.match_parents);

            GlideImageLoader imageLoader = new GlideImageLoader(options);
            imageLoader.displayImage(context, articles.get(position), scienceImage);

            bindTimeAndComments(holder, R.id.text_time_science, position);
            holder.setText2(R.id.text_title_science, articles.get(position).getArticleTitle());
        } else if (articles.get(position).getArticleImgType().equals("0")) {
            LogUtil.log("wh", "0 ~ScienceAdapter = " + articles.get(position).toString());

            // Type "0" uses the compact layout, which has its own title and date views instead of
            // the shared ones.
            gridView.setVisibility(View.GONE);
            scienceImage.setVisibility(View.GONE);
            holder.findView(R.id.science_rl_small).setVisibility(View.VISIBLE);
            holder.setText2(R.id.text_science_small_name, articles.get(position).getArticleTitle());
            bindTimeAndComments(holder, R.id.text_science_small_date, position);

            ImageView imageView = (ImageView) holder.findView(R.id.text_science_small_image);
            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.cover_image_small);
            options.fallback(R.mipmap.cover_image_small);
            options.placeholder(R.mipmap.cover_image_small);

            GlideImageLoader imageLoader = new GlideImageLoader(options);
            imageLoader.displayImage(context, articles.get(position).getArticleImg(), imageView);
        }
        // Set for every row type. The listener gets the position captured at bind time, and
        // nothing happens while none is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    /**
     * Builds the time line from the formatted create time, then appends "  . n评论" only when the
     * count is above zero. For example, 3 comments append "  . 3评论" and 0 appends nothing. A
     * non-numeric count throws NumberFormatException.
     */
    private void bindTimeAndComments(@NonNull BaseViewHolder holder, int viewId, int position) {
        StringBuffer sb = new StringBuffer();
        sb.append(Utils.formatTime(articles.get(position).getCreateTime(), 0));
        int comments = Integer.parseInt(articles.get(position).getArticleComments());
        if (comments > 0) {
            sb.append("  . " + comments + "评论");
        }
        holder.setText2(viewId, sb.toString());
    }

    /**
     * Supplies one image cell per URL to the grid. getItem returns the URL string and getItemId
     * returns the position.
     */
    class ImageGridAdapter extends BaseAdapter {

        String[] imageUrls;

        public ImageGridAdapter(String[] urls) {
            this.imageUrls = urls;
        }

        @Override
        public int getCount() {
            return imageUrls.length;
        }

        @Override
        public Object getItem(int position) {
            return imageUrls[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("CheckResult")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Reuses convertView when the grid hands one back, so only new cells inflate the
            // layout.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.imager_grid, null);
            }
            ImageView image = (ImageView) convertView.findViewById(R.id.image_grid);

            // The options and loader are rebuilt on every getView call for the cell being shown.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.cover_image_small);
            options.fallback(R.mipmap.cover_image_small);
            options.error(R.mipmap.cover_image_small);

            GlideImageLoader imageLoader = new GlideImageLoader(options);
            imageLoader.displayImage(context, imageUrls[position], image);

            return convertView;
        }
    }

    /**
     * Package-private callback for row taps. It receives the adapter position.
     */
    interface  ScienceItemOnClickListener{
        void onItemClick(View view,int postions);
    }
}
