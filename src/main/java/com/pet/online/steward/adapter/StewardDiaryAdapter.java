/*
 * Feeds a vlayout list of diary summary rows followed by one footer row. getItemCount and
 * getItemViewType split positions into type 1 rows and a type 2 footer. Type 1 rows use the diary
 * item layout and are filled from the first entry of each DiaryInfoBean. The footer shows a
 * loading, warning or end state taken from the shared static Utils.defaultValue, unless this
 * adapter's mode is 4. The state and hasDiary flags, changed through setState and setData, choose
 * between hiding row content, showing diary content and showing an empty prompt with a write
 * button; each setter calls notifyDataSetChanged so bound rows pick up the change.
 */
package com.pet.online.steward.adapter;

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

/**
 * 日记列表
 */
public class StewardDiaryAdapter extends DelegateAdapter.Adapter {
    Context context;
    List<DiaryInfoBean> diaries;
    /**
     * When 1, every diary-type row hides its content block; any other value lets hasDiary decide
     * what the row shows.
     */
    private int state = 0;
    /**
     * True means rows are filled from diaries; false shows the no-diary prompt with a write button
     * instead.
     */
    private boolean hasDiary = false;
    private OnClickListenerItem itemClickListener;
    /**
     * Only the value 4 is checked, in the footer branch, where it hides every footer state.
     */
    private int mode;

    public StewardDiaryAdapter(Context context, List<DiaryInfoBean> diaries, boolean hasDiary) {
        this.diaries = diaries;
        this.context = context;
        this.hasDiary = hasDiary;
    }

    /**
     * The mode is also written to the static Utils.defaultValue. The footer switch reads that
     * static value, so any other adapter that sets it changes this footer too. Only mode 4 is read
     * from this instance.
     */
    public void setMode(int mode) {
        Utils.defaultValue = mode;
        this.mode = mode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra row is always reserved: with 3 diaries the count is 4, and with an empty list
        // it is 1, so the list never shows zero rows.
        return diaries.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With no diaries the single reserved row is type 1 rather than a footer, so it can show
        // the no-diary prompt. Otherwise only the last position is the footer: with 3 diaries,
        // positions 0 to 2 are type 1 and position 3 is type 2.
        if (diaries.size() == 0) {
            return 1;
        } else if (position + 1 == getItemCount()) {
            return 2;
        }
        return 1;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LogUtil.log("DiaryRecyclerAdater",state +"  "+hasDiary );
        if (holder instanceof BaseViewHolder) {
            UIUtils.getInstance(context);
            BaseViewHolder viewHolder = (BaseViewHolder) holder;
            // Only ll_items is hidden here; ll_no_diary keeps whatever visibility the recycled
            // view last had.
            if (state == 1) {
                viewHolder.findView(R.id.ll_items).setVisibility(View.GONE);
            } else {
                // This branch reads diaries.get(position).getList().get(0), so when hasDiary is
                // true the position must be below diaries.size() and each DiaryInfoBean must hold
                // at least one entry.
                if (hasDiary) {
                    viewHolder.findView(R.id.ll_no_diary).setVisibility(View.GONE);
                    viewHolder.findView(R.id.ll_items).setVisibility(View.VISIBLE);
                    String diaryImg = diaries.get(position).getList().get(0).getDiaryImg();
                    if (!TextUtils.isEmpty(diaryImg)) {
                        String path = "";
                        // The image field may hold several comma-separated paths and only the
                        // first is shown, so "a.jpg,b.jpg" gives "a.jpg"; a value with no comma is
                        // used whole.
                        if (diaryImg.contains(",")) {
                            int commaPosition = diaryImg.indexOf(",");
                            path = diaryImg.substring(0, commaPosition);
                        }else{
                            path=diaryImg;
                        }
                        ImageView imageView = (ImageView) viewHolder.findView(R.id.iv_photo);
                        imageView.setVisibility(View.VISIBLE);
                        // Placeholder, fallback and error all use the same image, so a loading,
                        // null or failed path looks the same in the row.
                        RequestOptions options = RequestOptions.centerCropTransform();
                        options = options.placeholder(R.mipmap.smlle_image);
                        options = options.fallback(R.mipmap.smlle_image);
                        options = options.error(R.mipmap.smlle_image);
                        GlideImageLoader imageLoader = new GlideImageLoader(options);
                        imageLoader.displayImage(context,path, imageView);
                    } else {
                        // Hiding the image when the path is empty matters because the holder may
                        // be recycled from a row that showed one.
                        viewHolder.findView(R.id.iv_photo).setVisibility(View.GONE);
                    }
                    TextView content = (TextView) viewHolder.findView(R.id.text_info);
                    ViewCalculateUtil.setTextViewSize(content, 13);
                    content.setText(diaries.get(position).getList().get(0).getDiaryContent());

                    String createTime = diaries.get(position).getList().get(0).getCreateTime();
                    TextView month = (TextView) viewHolder.findView(R.id.text_mm);
                    ViewCalculateUtil.setTextViewSize(month, 12);
                    // DateUtil turns the month number from createTime into Chinese and the text is
                    // followed by 月; the day and week below come from the same entry.
                    month.setText(DateUtil.monthToChinese(DateUtil.getMonthOfYear(createTime)) + "月");

                    TextView day = (TextView) viewHolder.findView(R.id.tv_number);
                    ViewCalculateUtil.setTextViewSize(day, 27);
                    day.setText(DateUtil.getDayOfMonth(createTime));

                    TextView week = (TextView) viewHolder.findView(R.id.text_sub);
                    ViewCalculateUtil.setTextViewSize(week, 12);
                    week.setText(diaries.get(position).getList().get(0).getWeek());
                    TextView countText = (TextView) viewHolder.findView(R.id.text_piece);
                    ViewCalculateUtil.setTextViewSize(countText, 12);
                    // The count comes from the DiaryInfoBean's own count, not from its list size,
                    // and is shown wrapped as 共…篇.
                    countText.setText("共" + diaries.get(position).getCount() + "篇");

                    viewHolder.findView(R.id.ll_lit_image).setVisibility(View.GONE);
                    viewHolder.findView(R.id.ll_photo).setVisibility(View.VISIBLE);

                    // The listener field is read at click time, so a listener set after binding
                    // still receives clicks; the position passed is the one captured at this bind.
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (itemClickListener != null) {
                                itemClickListener.onItemClick(v, position);
                            }
                        }
                    });
                } else {
                    viewHolder.findView(R.id.ll_no_diary).setVisibility(View.VISIBLE);
                    viewHolder.findView(R.id.ll_items).setVisibility(View.GONE);
                    ImageView dataImage = (ImageView) viewHolder.findView(R.id.iv_no_data_image);
                    LinearLayout.LayoutParams dataParams = (LinearLayout.LayoutParams) dataImage.getLayoutParams();
                    // The empty-state image is sized 120 by 64 units times the screen scale
                    // factors, so a width scale of 1.5 makes it 180 pixels wide.
                    float widthRatio = UIUtils.getInstance(context).getWidthScale();
                    float heightRatio = UIUtils.getInstance(context).getHeightScale();
                    dataParams.height = (int) (64 * heightRatio);
                    dataParams.width = (int) (120 * widthRatio);
                    dataImage.setLayoutParams(dataParams);

                    TextView desp = (TextView) viewHolder.findView(R.id.tv_context);
                    ViewCalculateUtil.setTextViewSize(desp, 13);

                    TextView write = (TextView) viewHolder.findView(R.id.tv_write);
                    ViewCalculateUtil.setTextViewSize(write, 13);
                    write.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (itemClickListener != null) {
                                // onWriteClick receives the write button view, not the whole row.
                                itemClickListener.onWriteClick(v);
                            }
                        }
                    });
                }
            }
        } else if (holder instanceof PetFootViewHolder) {
            PetFootViewHolder footViewHolder = (PetFootViewHolder) holder;
            // The footer's own no-data area is always hidden, because the empty case is shown by
            // the type 1 row instead.
            footViewHolder.noDataLayout.setVisibility(View.GONE);
            footViewHolder.footLayout.setBackgroundColor(context.getResources().getColor(R.color.backgroud_white));
            if (mode == 4) {
                footViewHolder.endLayout.setVisibility(View.GONE);
                footViewHolder.warnLayout.setVisibility(View.GONE);
                footViewHolder.progressLayout.setVisibility(View.GONE);
                return;
            }
            // Value 2 shows the warning and keeps the progress area's space with INVISIBLE, 3
            // shows the end marker, and 1 shows progress; any other value leaves the three areas
            // as the recycled view had them.
            switch (Utils.defaultValue) {
                case 2:
                    footViewHolder.progressLayout.setVisibility(View.INVISIBLE);
                    footViewHolder.endLayout.setVisibility(View.GONE);
                    footViewHolder.warnLayout.setVisibility(View.VISIBLE);
                    break;

                case 3:
                    footViewHolder.progressLayout.setVisibility(View.GONE);
                    footViewHolder.endLayout.setVisibility(View.VISIBLE);
                    footViewHolder.warnLayout.setVisibility(View.GONE);
                    break;

                case 1:
                    footViewHolder.progressLayout.setVisibility(View.VISIBLE);
                    footViewHolder.endLayout.setVisibility(View.GONE);
                    footViewHolder.warnLayout.setVisibility(View.GONE);
                    break;
            }

        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A plain LinearLayoutHelper places every row one after another in a single column within
        // the vlayout container.
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LogUtil.log("DiaryRecyclerAdater",viewType+"  viewType" );
        // Only the two types returned by getItemViewType are built: 1 inflates the diary row and 2
        // the footer.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.diary_recycler_item, parent, false);
            // The root starts without a click listener; onBindViewHolder attaches one only to rows
            // that show diary content.
            view.setOnClickListener(null);
            return new BaseViewHolder(view);

        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pet_foot_load_layout, parent, false);
            // This colours the footer root; onBindViewHolder later sets footLayout's background
            // separately.
            view.setBackgroundColor(context.getResources().getColor(R.color.pf9));
            return new PetFootViewHolder(view);
        }else {
            return null;
        }
    }

    /**
     * The adapter keeps the passed list itself, so later changes to that list show on the next
     * refresh.
     */
    public void setData(List<DiaryInfoBean> diaries, boolean hasDiary) {
        this.diaries = diaries;
        this.hasDiary = hasDiary;
        notifyDataSetChanged();
    }

    /**
     * A value of 1 hides the content of every diary row on the next bind; the footer is not
     * affected.
     */
    public void setState(int Mode) {
        this.state = Mode;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnClickListenerItem listener) {
        this.itemClickListener = listener;
    }

    /**
     * Callbacks for the two taps this adapter handles: the write button in the empty state and a
     * filled diary row.
     */
    public interface OnClickListenerItem {
        void onWriteClick(View view);

        void onItemClick(View view, int pos);
    }
}
