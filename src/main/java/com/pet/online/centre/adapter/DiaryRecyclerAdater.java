/*
 * Lists diary entries in one column of a vlayout section, with one footer row added after them.
 * Each item row binds element 0 of its bean's inner list: the first image, the text, the month,
 * the day, the week and the bean's count. While hasDiary is false, every item row shows an
 * empty-state panel with a write button instead. The footer's look is chosen by footState and the
 * static Utils.defaultValue, which both setters assign together before a full rebind. Row taps and
 * write taps go to an OnClickListenerItem when one has been set.
 */
package com.pet.online.centre.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.pet.online.base.PetFootViewHolder;
import com.pet.online.centre.bean.DiaryInfoBean;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.DateUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.util.Utils;

import java.util.List;

public class DiaryRecyclerAdater extends DelegateAdapter.Adapter {
        private int loadState = 0;
        List<DiaryInfoBean> diaryList;
        Context context;
        //加载状态 1-正在加载更多，2-加载更多错误，3-数据加载完,4-隐藏foot
        private int footState;
        /**
         * Picks between the diary body and the empty-state panel for every item row. Only
         * setFootStateAndHasDiary assigns it, so it stays false, and rows show the empty state,
         * until that call.
         */
        private boolean hasDiary;
        private OnClickListenerItem itemClickListener;
        private int pageType;
        public DiaryRecyclerAdater(Context context, List<DiaryInfoBean> diaryList, int pageType) {
            this.diaryList = diaryList;
            this.context = context;
            this.pageType=pageType;
        }

        // one extra row for the footer
        @Override
        public int getItemCount() {
            // With an empty list the count is 1, so only the footer row is shown.
            return diaryList.size() + 1 ;
        }

        @Override
        public int getItemViewType(int position) {
            // The last position is the footer. With 3 entries the count is 4, so position 3 gives
            // type 2 and positions 0 to 2 give type 1.
            if ((position + 1) == getItemCount()){
                return 2;
            }else{
                return 1;
            }
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            // A plain LinearLayoutHelper stacks every row, footer included, in a single column
            // inside this adapter's section.
            return new LinearLayoutHelper();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LogUtil.log("DiaryRecyclerAdater",viewType+"  viewType");
            // Type 1 inflates the diary item and type 2 the load footer, matching the two values
            // getItemViewType returns.
            if (viewType == 1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.diary_recycler_item, parent, false);
                view.setOnClickListener(null);
                return new BaseViewHolder(view);
            }else  if (viewType == 2) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pet_foot_load_layout, parent, false);
                // This background is only the starting colour, because binding sets the footer
                // colour again from footState.
                view.setBackgroundColor(context.getResources().getColor(R.color.pf9));
                return new PetFootViewHolder(view);
            }
            return null;

        }

        @SuppressLint("CheckResult")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            LogUtil.log("DiaryRecyclerAdater",loadState+"  "+hasDiary);
            if (holder instanceof BaseViewHolder) {
                // Only the empty-state branch reads the width and height scales from this
                // instance.
                UIUtils instance = UIUtils.getInstance(context);
                final BaseViewHolder holderItem=(BaseViewHolder)holder;
                // When loadState is 1 the item body is hidden and nothing else in the row is
                // bound.
                if (loadState==1){
                    holderItem.findView(R.id.ll_items).setVisibility(View.GONE);
                }else {
                    if (hasDiary){
                        holderItem.findView(R.id.ll_no_diary).setVisibility(View.GONE);
                        holderItem.findView(R.id.ll_items).setVisibility(View.VISIBLE);
                        // Every read here uses get(0) of the bean's inner list, so each bean needs
                        // at least one entry in it.
                        String diaryImg=diaryList.get(position).getList().get(0).getDiaryImg();
                    // A null or empty string hides the photo view. For "a.jpg,b.jpg" the text
                    // before the first comma leaves "a.jpg".
                    if (!TextUtils.isEmpty(diaryImg)){
                           // only the first of the comma separated images is shown
                           diaryImg=diaryImg.contains(",")?diaryImg.substring(0,diaryImg.indexOf(",")):diaryImg;
                           ImageView photo=(ImageView)holderItem.findView(R.id.iv_photo);
                           photo.setVisibility(View.VISIBLE);
                           // The options crop to the centre and use one image for the placeholder,
                           // fallback and error states. A new loader is built on each bind.
                           RequestOptions optionLogo = RequestOptions.centerCropTransform();
                           optionLogo = optionLogo.placeholder(R.mipmap.smlle_image);
                           optionLogo = optionLogo.fallback(R.mipmap.smlle_image);
                           optionLogo = optionLogo.error(R.mipmap.smlle_image);
                           GlideImageLoader loader=new GlideImageLoader(optionLogo);
                           loader.displayImage(context,diaryImg,photo);
                    }else {
                           holderItem.findView(R.id.iv_photo).setVisibility(View.GONE);
                    }

                        TextView textInfo=(TextView)holderItem.findView(R.id.text_info);
                        ViewCalculateUtil.setTextViewSize(textInfo, 13);
                        textInfo.setText(diaryList.get(position).getList().get(0).getDiaryContent());

                        String createTime=diaryList.get(position).getList().get(0).getCreateTime();
                        TextView textMm=(TextView)holderItem.findView(R.id.text_mm);
                        ViewCalculateUtil.setTextViewSize(textMm, 12);
                        // The month of createTime goes through DateUtil and gets 月 appended. The
                        // day number below comes from the same timestamp.
                        textMm.setText(DateUtil.monthToChinese(DateUtil.getMonthOfYear(createTime))+"月");

                        TextView numberDay=(TextView)holderItem.findView(R.id.tv_number);
                        ViewCalculateUtil.setTextViewSize(numberDay, 27);
                        numberDay.setText(DateUtil.getDayOfMonth(createTime));

                        TextView week=(TextView)holderItem.findView(R.id.text_sub);
                        ViewCalculateUtil.setTextViewSize(week, 12);
                        week.setText(diaryList.get(position).getList().get(0).getWeek());

                        TextView nums=(TextView)holderItem.findView(R.id.text_piece);
                        ViewCalculateUtil.setTextViewSize(nums, 12);
                        // The count comes from the bean itself, not from its inner list, so a
                        // count of 5 shows 共5篇.
                        nums.setText("共"+diaryList.get(position).getCount()+"篇");
                        // Both visibilities are set on every bind because rows are recycled and
                        // could still carry another state.
                        holderItem.findView(R.id.ll_lit_image).setVisibility(View.GONE);
                        holderItem.findView(R.id.ll_photo).setVisibility(View.VISIBLE);
                        // The listener captures the position given to this bind. It stays current
                        // because every setter calls notifyDataSetChanged, which rebinds all rows.
                        holderItem.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (itemClickListener!=null)
                                    itemClickListener.onItemClick(v,position);
                            }
                        });
                    }else{
                        // In the empty state the row itself loses its click listener, so only the
                        // write button reports a tap.
                        holderItem.findView(R.id.ll_no_diary).setVisibility(View.VISIBLE);
                        holderItem.itemView.setOnClickListener(null);
                        holderItem.findView(R.id.ll_items).setVisibility(View.GONE);

                        ImageView image=(ImageView)holderItem.findView(R.id.iv_no_data_image);
                        // The image is sized at 120 by 64 times the screen scales, so scales of
                        // 1.5 give 180 by 96. The cast requires the image's parent to be a
                        // LinearLayout.
                        LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)image.getLayoutParams();
                        float widthScale=instance.getWidthScale();
                        float heightScale=instance.getHeightScale();
                        params.height=(int)(64*heightScale);
                        params.width=(int)(120*widthScale);
                        image.setLayoutParams(params);
                        ViewCalculateUtil.setTextViewSize((TextView) holderItem.findView(R.id.tv_context), 13);
                        ViewCalculateUtil.setTextViewSize((TextView) holderItem.findView(R.id.tv_write), 13);
                        TextView  tvWrite=(TextView)holderItem.findView(R.id.tv_write);
                        // A tap on the write button calls onWriteClick with no position, because
                        // the empty state is the same on every row.
                        tvWrite.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (itemClickListener!=null)
                                    itemClickListener.onWriteClick(v);
                            }
                        });
                    }

                }

            } else if (holder instanceof PetFootViewHolder) {
                final PetFootViewHolder footViewHolder = (PetFootViewHolder) holder;
                // This adapter never uses the footer's no-data layout, so it is hidden on every
                // bind.
                footViewHolder.noDataLayout.setVisibility(View.GONE);
                // State 4 hides every footer part and whitens the background, whatever
                // Utils.defaultValue holds.
                if (footState==4){
                    footViewHolder.endLayout.setVisibility(View.GONE);
                    footViewHolder.warnLayout.setVisibility(View.GONE);
                    footViewHolder.progressLayout.setVisibility(View.GONE);
                    footViewHolder.footLayout.setBackgroundColor(context.getResources().getColor(R.color.backgroud_white));
                }else {
                    footViewHolder.footLayout.setBackgroundColor(context.getResources().getColor(R.color.pf9));


                    // The mode is read from the static Utils.defaultValue, which the setters keep
                    // equal to footState. Values other than 1, 2 and 3 leave the visibilities
                    // unchanged.
                    switch (Utils.defaultValue) {
                        case 1: // 加载更多准备
                            footViewHolder.progressLayout.setVisibility(View.VISIBLE);
                            footViewHolder.endLayout.setVisibility(View.GONE);
                            footViewHolder.warnLayout.setVisibility(View.GONE);
                            break;
                        case 3: // 已经没有更多了
                            footViewHolder.progressLayout.setVisibility(View.GONE);
                            footViewHolder.endLayout.setVisibility(View.VISIBLE);
                            footViewHolder.warnLayout.setVisibility(View.GONE);
                            break;
                        // On a load error the progress view becomes INVISIBLE rather than GONE, so
                        // it keeps its space while the warning shows.
                        case 2:
                            footViewHolder.progressLayout.setVisibility(View.INVISIBLE);
                            footViewHolder.endLayout.setVisibility(View.GONE);
                            footViewHolder.warnLayout.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }
        }


    /**
     * This also writes the static Utils.defaultValue, which every reader of it shares. The full
     * notify rebinds every row.
     */
    public void setFootState(int footState) {
        Utils.defaultValue= footState;
        this.footState = footState;
            notifyDataSetChanged();
        }
    /**
     * Does the same as setFootState but also sets hasDiary, so the item rows switch between
     * content and empty state in the same rebind.
     */
    public void setFootStateAndHasDiary(int footState,boolean hasDiary) {
        Utils.defaultValue=footState;
        this.footState = footState;
        this.hasDiary=hasDiary;
        notifyDataSetChanged();
    }

    /**
     * Only the reference is replaced. getItemCount follows the new list's size, and the footer
     * stays last.
     */
    public void setDiaryList(List<DiaryInfoBean> diaryList) {
        this.diaryList = diaryList;
        notifyDataSetChanged();
    }

    /**
     * Passing null is allowed, because both click paths check for a listener before calling it.
     */
    public void setItemClickListener(OnClickListenerItem itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        /**
         * onItemClick receives the tapped row's adapter position. onWriteClick comes only from the
         * empty-state write button.
         */
        public interface OnClickListenerItem{
            void onItemClick(View v, int pos);
            void onWriteClick(View v);
        }
    }
