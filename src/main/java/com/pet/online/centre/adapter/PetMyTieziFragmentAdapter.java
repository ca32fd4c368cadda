/*
 * Adapter for one VirtualLayout section that lists the user's posts. dataType picks which of the
 * three lists supplies rows. getItemCount adds one slot after them for the footer, and
 * getItemViewType splits positions at that boundary. onBindViewHolder turns the chosen bean into
 * common title, text, image and time values before filling one shared row layout. Every setter
 * that changes data, footer state or check box visibility calls notifyDataSetChanged, so the whole
 * list rebinds.
 */
package com.pet.online.centre.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.base.PetFootViewHolder;
import com.pet.online.city.bean.PetHealthCircleBean;
import com.pet.online.city.bean.PetHelpAllBean;
import com.pet.online.city.bean.PetReviewBean;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.ui.UIUtils;
import com.pet.online.util.Utils;

import java.util.List;

/**
 * 我的帖子: the user's own posts of one kind (dataType "1" help, "2" reviews, "3" health circle),
 * each row with the author, time, title, text and first image, an optional select box, and a
 * footer row (1 loading, 2 more to load, 3 all loaded).
 */
public class PetMyTieziFragmentAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    private Context context;
    private String dataType;
    private List<PetHelpAllBean> helpList;
    private List<PetReviewBean> reviewList;
    private List<PetHealthCircleBean> circleList;
    /**
     * Author name and avatar shown on help and review rows; health circle rows use their own
     * values when those are not blank.
     */
    private String headImg;
    private String nickName;
    /**
     * Starts true, so select boxes are hidden until setCheckBoxHidden(false).
     */
    private boolean checkBoxHidden = true;
    /**
     * Starts at 2, which bindFooter renders as "上拉加载更多"; any value other than 1 or 3 renders the
     * same way.
     */
    private int footState = 2;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onCheckChanged(boolean isChecked, int position);
    }

    public PetMyTieziFragmentAdapter(Context context, String dataType, List<PetHelpAllBean> helpList, List<PetReviewBean> reviewList,
                                     List<PetHealthCircleBean> circleList, String headImg, String nickName) {
        this.context = context;
        this.dataType = dataType;
        this.helpList = helpList;
        this.reviewList = reviewList;
        this.circleList = circleList;
        this.headImg = headImg;
        this.nickName = nickName;
        UIUtils.getInstance(context);
    }

    public void setCheckBoxHidden(boolean checkBoxHidden) {
        this.checkBoxHidden = checkBoxHidden;
        notifyDataSetChanged();
    }

    /**
     * All three lists are replaced at once, in reviews, help, circle order; only the one matching
     * dataType is shown.
     */
    public void setDataLists(List<PetReviewBean> reviewList, List<PetHelpAllBean> helpList, List<PetHealthCircleBean> circleList) {
        this.reviewList = reviewList;
        this.helpList = helpList;
        this.circleList = circleList;
        notifyDataSetChanged();
    }

    public void setFootState(int footState) {
        this.footState = footState;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Size of the list selected by dataType; any other dataType counts 0, leaving only the footer.
     * Throws if the selected list is null.
     */
    private int dataCount() {
        if ("1".equals(dataType)) {
            return helpList.size();
        } else if ("2".equals(dataType)) {
            return reviewList.size();
        } else if ("3".equals(dataType)) {
            return circleList.size();
        }
        return 0;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // One more than the data, for the footer: 5 help posts give 6 items, with positions 0 to 4
        // being posts and 5 the footer.
        return dataCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or after the data count is the footer; with no data, position 0 is the
        // footer.
        return position < dataCount() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new PetFootViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pet_foot_load_layout, parent, false));
        }
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pet_my_tiezi_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The holder's class, set by onCreateViewHolder from the view type, decides how it is
        // bound.
        if (holder instanceof PetFootViewHolder) {
            bindFooter((PetFootViewHolder) holder);
            return;
        }
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        String author = nickName;
        String avatar = headImg;
        String title;
        String content;
        String images;
        String time;
        boolean selected;
        // Each branch copies the same five values out of its bean type, so the code below works
        // for all three.
        if ("1".equals(dataType)) {
            PetHelpAllBean bean = helpList.get(position);
            title = bean.getHelpTitle();
            content = bean.getHelpContent();
            images = bean.getHelpImg();
            time = bean.getCreateTime();
            selected = bean.isSelect();
        } else if ("2".equals(dataType)) {
            PetReviewBean bean = reviewList.get(position);
            title = bean.getFocusTitle();
            content = bean.getFocusContent();
            images = bean.getFocusImg();
            time = bean.getCreateTime();
            selected = bean.isSelect();
        } else {
            PetHealthCircleBean bean = circleList.get(position);
            title = bean.getCircleTitle();
            content = bean.getCircleContent();
            images = bean.getCircleImg();
            time = bean.getCreateTime();
            selected = bean.isSelect();
            // Only circle posts may carry their own author; a blank value keeps the fallback
            // passed to the constructor.
            if (!isBlank(bean.getNickName())) {
                author = bean.getNickName();
            }
            if (!isBlank(bean.getHeadImg())) {
                avatar = bean.getHeadImg();
            }
        }
        viewHolder.setText2(R.id.tv_tiezi_nick, isBlank(author) ? "" : author);
        viewHolder.setText2(R.id.tv_tiezi_time, isBlank(time) ? "" : Utils.formatTime(time, 0));
        viewHolder.setText2(R.id.tv_tiezi_title, isBlank(title) ? "" : title);
        viewHolder.setText2(R.id.tv_tiezi_content, isBlank(content) ? "" : content);

        ImageView headView = viewHolder.findView(R.id.iv_tiezi_head);
        new GlideImageLoader(RequestOptions.circleCropTransform()
                .placeholder(R.mipmap.the_default_avatar)
                .error(R.mipmap.the_default_avatar)
                .fallback(R.mipmap.the_default_avatar))
                .displayImage(context, isBlank(avatar) ? "" : avatar, headView);

        ImageView imageView = viewHolder.findView(R.id.iv_tiezi_image);
        // Images are a comma-separated list and only the first is shown: "a.jpg,b.jpg" loads
        // a.jpg. A blank value hides the view, and the other branch makes it visible again because
        // rows are recycled.
        if (isBlank(images)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            new GlideImageLoader(new RequestOptions().centerCrop()
                    .placeholder(R.mipmap.smlle_image)
                    .error(R.mipmap.smlle_image))
                    .displayImage(context, images.split(",")[0], imageView);
        }

        CheckBox checkBox = viewHolder.findView(R.id.cb_tiezi_select);
        // Visibility and checked state are set on every bind because a recycled row may come from
        // a row with a different state.
        checkBox.setVisibility(checkBoxHidden ? View.GONE : View.VISIBLE);
        checkBox.setChecked(selected);
        // A click listener, not a checked-change listener, so the setChecked call above reports
        // nothing. The adapter does not store the new state; unless the listener writes it into
        // the bean, the next bind restores isSelect().
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onCheckChanged(((CheckBox) v).isChecked(), position);
                }
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position captured at bind time is reported; it matches the list only as
                    // long as every change goes through a notifying setter.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * State 1 shows the spinner with "正在加载...". State 3 hides the load row and shows the end row.
     * Anything else shows "上拉加载更多" without the spinner.
     */
    private void bindFooter(PetFootViewHolder footer) {
        switch (footState) {
            case 1://加载中
                footer.footLayout.setVisibility(View.VISIBLE);
                footer.progressLayout.setVisibility(View.VISIBLE);
                footer.progressBar.setVisibility(View.VISIBLE);
                footer.loadingText.setText("正在加载...");
                footer.endLayout.setVisibility(View.GONE);
                footer.warnLayout.setVisibility(View.GONE);
                break;
            case 3://数据全部加载完毕
                footer.footLayout.setVisibility(View.GONE);
                footer.endLayout.setVisibility(View.VISIBLE);
                footer.warnLayout.setVisibility(View.GONE);
                break;
            default://上拉加载更多
                footer.footLayout.setVisibility(View.VISIBLE);
                footer.progressLayout.setVisibility(View.VISIBLE);
                footer.progressBar.setVisibility(View.GONE);
                footer.loadingText.setText("上拉加载更多");
                footer.endLayout.setVisibility(View.GONE);
                footer.warnLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Blank means null, empty, or the text "null" in any letter case.
     */
    private static boolean isBlank(String text) {
        return TextUtils.isEmpty(text) || "null".equalsIgnoreCase(text);
    }
}
