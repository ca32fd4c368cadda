/*
 * Lists worm detail entries in a vlayout linear section, inflating each row into a BaseViewHolder.
 * Binding fills the subtitle and the content text, then decides the header from the image field.
 * With no image, the header block is hidden. With an image, it is shown either in an ImageView or,
 * for entries whose count is 7, in a WebView that loads the image field as a URL. Strings that are
 * empty or equal to "null" in any letter case count as absent, and setItems replaces the list and
 * rebinds every row.
 */
package com.pet.online.steward.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.steward.bean.PetDrugsWormDetailItmeBean;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.LogUtil;

import java.util.List;

/**
 * @description: 驱虫详情适配器
 */

public class PetDrugsDetailAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<PetDrugsWormDetailItmeBean> items;

    public PetDrugsDetailAdapter(Context context, List<PetDrugsWormDetailItmeBean> items, int viewType) {
        this.context = context;
        this.items = items;
        UIUtils.getInstance(context);
    }

    /**
     * 设置数据源
     *
     * @param items List<PetDrugsWormDetailItmeBean>
     */
    public void setItems(List<PetDrugsWormDetailItmeBean> items) {
        this.items = items;
        // items must be non-null here, because its size is read for the log before the refresh.
        LogUtil.log("PetDrugsDetailAdapter", "size " + items.size());
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only BaseViewHolder instances.
        BaseViewHolder holder1 = (BaseViewHolder) holder;
        TextView tvDrugsDetailTitle = holder1.findView(R.id.tv_drugs_detail_title);
        ImageView ivDrugsDetailImage = holder1.findView(R.id.iv_drugs_detail_image);
        TextView tvDrugsDetailTitleSmall = holder1.findView(R.id.tv_drugs_detail_title_small);
        WebView wvWebview = holder1.findView(R.id.pet_webview);
        TextView tvDrugsDetailContentSmall = holder1.findView(R.id.tv_drugs_detail_content_small);
        LinearLayout llTitleView = holder1.findView(R.id.ll_title);
        LinearLayout llHeaderView = holder1.findView(R.id.ll_heard);
        String drugsContext = items.get(position).getWormName();
        // A name that is empty, null or the text "null" in any case, such as "NULL", hides the
        // subtitle; any other value is shown.
        if (TextUtils.isEmpty(drugsContext) || "null".equalsIgnoreCase(drugsContext)) {
            tvDrugsDetailTitleSmall.setVisibility(View.GONE);
        } else {
            tvDrugsDetailTitleSmall.setVisibility(View.VISIBLE);
            tvDrugsDetailTitleSmall.setText(items.get(position).getWormName());
        }
        ViewCalculateUtil.setTextViewSize(tvDrugsDetailTitle, 13);
        ViewCalculateUtil.setTextViewSize(tvDrugsDetailTitleSmall, 14);
        ViewCalculateUtil.setTextViewSize(tvDrugsDetailContentSmall, 12);
        tvDrugsDetailContentSmall.setText(items.get(position).getWormContext());
        indexOfTitle(items.get(position).getTitleName());
        String drugsImage = items.get(position).getWormImg();
        // The same absence test as for the name applies: an image field of "null" leads to the
        // else branch below, which hides the whole header block.
        if (!TextUtils.isEmpty(drugsImage) && !"null".equalsIgnoreCase(drugsImage)) {
            // Entries with a count of 7 get the image field loaded as a page in the WebView; every
            // other count shows it in a 110 by 100 ImageView sized through ViewCalculateUtil.
            if (items.get(position).getCount() != 7) {
                ViewCalculateUtil.setViewSize(ivDrugsDetailImage, 110, 100);
                ivDrugsDetailImage.setVisibility(View.VISIBLE);
                wvWebview.setVisibility(View.GONE);
            } else {
                wvWebview.setVisibility(View.VISIBLE);
                ivDrugsDetailImage.setVisibility(View.GONE);
                wvWebview.loadUrl(items.get(position).getWormImg());
                // Zoom is allowed without on-screen controls, and the wide viewport with overview
                // mode fits the loaded page to the width of the view.
                wvWebview.getSettings().setSupportZoom(true);
                wvWebview.getSettings().setBuiltInZoomControls(false);
                wvWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                wvWebview.getSettings().setLoadWithOverviewMode(true);
                wvWebview.getSettings().setUseWideViewPort(true);
                wvWebview.setHorizontalScrollBarEnabled(false);
                wvWebview.setVerticalScrollBarEnabled(false);
                // Both overloads load the requested URL into this same WebView and return true, so
                // followed links stay inside the row.
                wvWebview.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            view.loadUrl(request.getUrl().toString());
                        }
                        return true;
                    }
                });
                // Back history, form data and the cache, including its disk files, are cleared
                // right after the load has been started.
                wvWebview.clearHistory();
                wvWebview.clearFormData();
                wvWebview.clearCache(true);
            }
            // Both display modes reach this point, so the header block shows whenever an image
            // value exists.
            llHeaderView.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.smlle_image);
            options.error(R.mipmap.smlle_image);
            options.fallback(R.mipmap.smlle_image);
            // This runs in both branches, so in the WebView case the hidden ImageView still
            // receives the image; placeholder, error and fallback all use the same mipmap.
            new GlideImageLoader(options).displayImage(context, items.get(position).getWormImg(), ivDrugsDetailImage);
            // The title row is shown only for rows that have an image and a title that is neither
            // empty nor "null".
            if (TextUtils.isEmpty(items.get(position).getTitleName()) || "null".equalsIgnoreCase(items.get(position).getTitleName())) {
                llTitleView.setVisibility(View.GONE);
            } else {
                tvDrugsDetailTitle.setText(items.get(position).getTitleName());
                llTitleView.setVisibility(View.VISIBLE);
            }
        } else {
            // Without an image, the title row's own visibility is not touched, so it keeps
            // whatever state the recycled view last had.
            llHeaderView.setVisibility(View.GONE);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A new LinearLayoutHelper is returned on each call.
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout params, and attach is false because RecyclerView adds the
        // view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_pet_drugs_detail, parent, false);
        return new BaseViewHolder(view);
    }

    /**
     * Scans from the start and returns the first index whose title name equals center, or -1 when
     * none does; for titles A, B, B and center B it returns 1.
     */
    private int indexOfTitle(String center) {
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getTitleName().equals(center)) {
                index = i;
                return index;
            }
        }
        return -1;
    }
}
