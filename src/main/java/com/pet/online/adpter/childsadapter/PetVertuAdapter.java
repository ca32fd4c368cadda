/*
 * Renders a vertical list of vote posts for a vlayout DelegateAdapter, followed by one footer row
 * that shows a load-more, all-loaded or network-error state. getItemCount and getItemViewType
 * reserve the last position for the footer, and onCreateViewHolder builds a BaseViewHolder or a
 * PetFootViewHolder to match. onBindViewHolder fills each post from items. When the post's PK flag
 * is "1" it also draws the A/B progress bar and two vote buttons. It styles the row as a list card
 * or as a flat detail view, based on the type given to the constructor. User actions go to a
 * CommentOnClickListener set through setOnCommentClickListener, and setData and setFootState
 * replace state and rebind every row.
 */
package com.pet.online.adpter.childsadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pet.online.R;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.base.PetFootViewHolder;
import com.pet.online.bean.PetVertuListAllBean;
import com.pet.online.bean.VertuClickFlag;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.util.Utils;
import com.pet.online.view.PetExpandableTextView;

import java.util.List;

public class PetVertuAdapter extends DelegateAdapter.Adapter implements View.OnClickListener {

    /**
     * Backing list. Its size plus one is the row count, so it must be non-null before the first
     * layout pass.
     */
    private List<PetVertuListAllBean.PetVertuList> items;
    private CommentOnClickListener clickListener;
    private Context context;
    /**
     * Overwritten on every PK bind with that row's parsed counts. After binding they hold the most
     * recently bound row's values, not those of any particular position.
     */
    private int selectACount;
    private int selectBCount;

    private int leftState = -1;
    private int rightState = -1;
    /**
     * Display mode fixed at construction: 1 draws list cards with a comment preview and click
     * handlers, 2 draws the flat detail layout. The onCreateViewHolder parameter with the same
     * name is the row type, not this field.
     */
    private int viewType;

    /**
     * 加载更多
     */
    private int footState = 1;



    /**
     * items is kept by reference, so changes made to that list later show up on the next rebind
     * even without setData.
     */
    public PetVertuAdapter(Context mContext,List<PetVertuListAllBean.PetVertuList> items, int type) {
        this.items = items;
        this.context = mContext;
        this.viewType = type;
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so an empty list still shows one footer row.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position, index items.size(), is the footer (type 2). For example, with 5
        // posts, positions 0 to 4 are type 1 and position 5 is type 2.
        if (position + 1 == getItemCount()) {
            return 2;
        } else {
            return 1;
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Post rows. Every items.get(position) in this branch is in range, because the footer
        // position never reaches it.
        if (holder instanceof BaseViewHolder) {
            final BaseViewHolder vholder = (BaseViewHolder) holder;
            TextView tv1 = (TextView) vholder.findView(R.id.tv_vertu_title);
            tv1.setText(items.get(position).getVertuName());
            TextView leftE =  (TextView) vholder.findView(R.id.tv_vertu_evaluating_left);
            leftE.setText(items.get(position).getVertuSelectA());
            TextView rightE =  (TextView) vholder.findView(R.id.tv_vertu_evaluating_right);
            rightE.setText(items.get(position).getVertuSelectB());

            applyTextSize(tv1, 16);
            applyTextSize(rightE, 10);
            applyTextSize(leftE, 10);

            final LinearLayout l13 = (LinearLayout) vholder.findView(R.id.ll_vertu_item);
            final LinearLayout ll1 = (LinearLayout) vholder.findView(R.id.ll_vertu_pk);
            RelativeLayout rl = (RelativeLayout) vholder.findView(R.id.rl_images);
            CardView mCardView = (CardView) vholder.findView(R.id.cardview);


            // getVertuPK must be non-null, since equals is called on it. Only "1" shows the vote
            // panel.
            if (items.get(position).getVertuPK().equals("1")){
                ll1.setVisibility(View.VISIBLE);
                // The counts arrive as strings. A null or non-numeric count throws
                // NumberFormatException and stops the bind.
                selectACount = Integer.parseInt(items.get(position).getSelectANumber());
                selectBCount = Integer.parseInt(items.get(position).getSelectBNumber());
                final TextView ll1A = (TextView) vholder.findView(R.id.tv_selectANumber);
                final TextView ll1B = (TextView) vholder.findView(R.id.tv_selectBNumber);
                final ProgressBar pb = (ProgressBar) vholder.findView(R.id.pb_vertu);

                applyTextSize(ll1A, 12);
                applyTextSize(ll1B, 12);

                TextView aLeafText = (TextView) vholder.findView(R.id.tv_selectANumber3);
                TextView bLeaftext = (TextView) vholder.findView(R.id.tv_selectANumber2);

                applyTextSize(aLeafText, 15);
                applyTextSize(bLeaftext, 15);

                ll1A.setText(selectACount + "");
                ll1B.setText(selectBCount + "");

                // Splits the bar between A and B in proportion to the two counts; see
                // updateProgress for the worked cases.
                updateProgress(selectACount, selectBCount, pb);

                final ImageView leftImage = (ImageView) vholder.findView(R.id.iv_lefte);
                final ImageView rightImage = (ImageView) vholder.findView(R.id.iv_right);

                // Both click listeners below capture this flag object, so they act on the vote
                // state the row had at bind time.
                final VertuClickFlag clickFlag = items.get(position).getClickMap();
                // An ups flag of "1" first gives both buttons the neutral background. Then
                // SelectsFlag "1" redraws the left button and "2" the right button with its own
                // icon at half alpha. Any other ups flag, or a null flag, shows both icons at full
                // alpha.
                if (clickFlag!=null && "1".equals(clickFlag.getVertuUpsFlag())){//已点击
                    setImageBackground(rightImage, R.mipmap.icon_evaluating_left_nor, false);
                    setImageBackground(leftImage, R.mipmap.icon_evaluating_left_nor, false);

                    if (clickFlag.getSelectsFlag().equals("1")){
                        leftState = 1;
                        setImageBackgroundAlpha(leftImage, R.mipmap.icon_evaluating_left, 0.5f);
                    }else if (clickFlag.getSelectsFlag().equals("2")){
                        setImageBackgroundAlpha(rightImage, R.mipmap.icon_evaluating_right, 0.5f);
                        rightState = 3;
                    }
                }else {
                    setImageBackgroundAlpha(leftImage, R.mipmap.icon_evaluating_left, 1.0f);
                    setImageBackgroundAlpha(rightImage, R.mipmap.icon_evaluating_right, 1.0f);
                    rightState = 4;
                    leftState = 2;
                }
                leftImage.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onClick(View view) {
                        // A row without a click map cannot vote, so the tap only shows a toast.
                        if (clickFlag ==null){
                            CustomToastUtil.showToastText(context,"请重新登录，如果你已登录刷新一下");
                            return;
                        }

                        // The ups flag must be non-empty and not the literal text "null". Flag "2"
                        // sends vote "1". So does flag "1" with SelectsFlag "2". Flag "1" with
                        // SelectsFlag "1" does nothing. When it acts, the right button goes
                        // neutral and the left is drawn chosen. clickFlag and the count texts are
                        // not changed here.
                        if (!TextUtils.isEmpty(clickFlag.getVertuUpsFlag()) && !"null".equalsIgnoreCase(clickFlag.getVertuUpsFlag())){
                            if (clickFlag.getVertuUpsFlag().equals("2")){
                                setImageBackground(rightImage, R.mipmap.icon_evaluating_left_nor, false);
                                setImageBackgroundAlpha(leftImage, R.mipmap.icon_evaluating_left, 0.5f);
                                if (clickListener!=null){
                                    clickListener.onVoteClick(view, position, "1");
                                }
                            }else if (clickFlag.getSelectsFlag().equals("2")&& clickFlag.getVertuUpsFlag().equals("1")){
                                setImageBackground(rightImage, R.mipmap.icon_evaluating_left_nor, false);
                                setImageBackgroundAlpha(leftImage, R.mipmap.icon_evaluating_left, 0.5f);
                                if (clickListener!=null){
                                    clickListener.onVoteClick(view, position, "1");
                                }
                            }
                        }else {
                            CustomToastUtil.showToastText(context,"请重新登录");
                        }
                    }
                });
                rightImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickFlag ==null){
                            CustomToastUtil.showToastText(context,"请重新登录");
                            return;
                        }
                        // Mirror of the left handler. Flag "2", or flag "1" with SelectsFlag "1",
                        // sends vote "2" and draws the right button as chosen. Flag "1" with
                        // SelectsFlag "2" does nothing.
                        if (!TextUtils.isEmpty(clickFlag.getVertuUpsFlag()) && !"null".equalsIgnoreCase(clickFlag.getVertuUpsFlag())){
                            if (clickFlag.getVertuUpsFlag().equals("2")){
                                setImageBackground(leftImage, R.mipmap.icon_evaluating_left_nor, false);
                                setImageBackgroundAlpha(rightImage, R.mipmap.icon_evaluating_right, 0.5f);
                                if (clickListener!=null){
                                    clickListener.onVoteClick(view, position,"2");
                                }
                            }else if (clickFlag.getSelectsFlag().equals("1")&& clickFlag.getVertuUpsFlag().equals("1")){
                                setImageBackground(leftImage, R.mipmap.icon_evaluating_left_nor, false);
                                setImageBackgroundAlpha(rightImage, R.mipmap.icon_evaluating_right, 0.5f);
                                if (clickListener!=null){
                                    clickListener.onVoteClick(view, position,"2");
                                }
                            }
                        }else {
                            CustomToastUtil.showToastText(context,"请重新登录");
                        }
                    }
                });
            }else {
                ll1.setVisibility(View.GONE);
            }

            final PetExpandableTextView contentTextView = (PetExpandableTextView) vholder.findView(R.id.etv_vertu_content);
            TextView contentDetialTextView = (TextView) vholder.findView(R.id.tv_vertu_detial_content);
            final LinearLayout commentLayout = (LinearLayout) vholder.findView(R.id.ll_comment);
            LogUtil.log("wh", "type = " + viewType);
            // Mode 1 draws an elevated rounded card with a comment preview and click handlers, and
            // mode 2 draws a flat full-text view. Any other value skips both blocks.
            if (viewType == 1){
                // Padding is in pixels and depends on the row's place. With 3 posts, row 0 gets
                // 15/15/15/0, row 1 gets 15/0/15/0 and row 2 gets 15/10/15/10. A single post
                // matches the first case only.
                if (position == 0) {
                    l13.setPadding(15, 15, 15, 0);
                }else if (position==items.size()-1){
                    l13.setPadding(15, 10, 15, 10);
                } else {
                    l13.setPadding(15, 0, 15, 0);
                }

                mCardView.setCardElevation(Float.parseFloat("1"));
                mCardView.setRadius(15);
                mCardView.setCardBackgroundColor(context.getResources().getColor(R.color.white));

                // getCommentList must be non-null. Only its first entry is shown as a preview.
                if (items.get(position).getCommentList().size()>0){
                    commentLayout.setVisibility(View.VISIBLE);
                    TextView textView = (TextView) vholder.findView(R.id.tv_vertu_name);
                    textView.setText(items.get(position).getCommentList().get(0).getCommentNick()+"：");

                    TextView contentText = (TextView) vholder.findView(R.id.tv_vertu_assistant_name);
                    contentText.setText(items.get(position).getCommentList().get(0).getCommentContent());

                    applyTextSize(textView, 12);
                    applyTextSize(contentText, 12);

                }else {
                    commentLayout.setVisibility(View.GONE);
                }
                rl.setVisibility(View.VISIBLE);
                contentTextView.setVisibility(View.VISIBLE);
                contentDetialTextView.setVisibility(View.GONE);

                // Zero or a negative value leaves the count text blank. A non-numeric count throws
                // NumberFormatException.
                int commentNumbers = Integer.parseInt(items.get(position).getVertuComments());

                TextView onComment = (TextView) vholder.findView(R.id.tv_vertu_comment_number);
                applyTextSize(onComment, 12);
                if (commentNumbers>0){
                    onComment.setText(commentNumbers+"");
                }else {
                    onComment.setText("");
                }

                contentTextView.setText(items.get(position).getVertuContent());

                final ImageView mForwarding = (ImageView) vholder.findView(R.id.iv_vertu_forwarding);
                ImageView mCopy= (ImageView) vholder.findView(R.id.iv_vertu_comment_copy);
                mCopy.setVisibility(View.VISIBLE);

                // These listeners capture the position from bind time, and each does nothing while
                // no listener is set.
                mForwarding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                      if (clickListener!=null){
                          clickListener.onForwardClick(view, position);
                      }

                    }
                });
                onComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickListener!=null){
                            clickListener.onCommentCountClick(view, position);
                        }
                    }
                });

                // Copy reports the post's id string rather than its position.
                mCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickListener!=null){
                            LogUtil.log("wh", position  +" "+ items.get(position).getId());
                            clickListener.onCopyClick(view, items.get(position).getId());
                        }
                    }
                });

                vholder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickListener!=null){
                            clickListener.onItemClick(view, position);
                        }
                    }
                });

            }else if (viewType == 2){

                // Detail mode shows the full content in the plain TextView. It hides the
                // expandable text, the image area and the comment preview.
                LinearLayout l12 = (LinearLayout) vholder.findView(R.id.ll_bg);
                l12.setPadding(0, 0,0,0);

                mCardView.setCardElevation(Float.parseFloat("0"));
                mCardView.setRadius(0);
                mCardView.setCardBackgroundColor(context.getResources().getColor(R.color.white));
                rl.setVisibility(View.GONE);
                contentTextView.setVisibility(View.GONE);
                contentDetialTextView.setVisibility(View.VISIBLE);
                contentDetialTextView.setText(items.get(position).getVertuContent());
                contentDetialTextView.setTextSize(15);
                // setLetterSpacing needs API 21, which the NewApi suppression on this method
                // covers. The 0.2f value is in ems.
                contentDetialTextView.setLetterSpacing(0.2f);

                // Adds 7 extra pixels between lines, with a multiplier of 1.0.
                contentDetialTextView.setLineSpacing(7,1.0f);
                commentLayout.setVisibility(View.GONE);
                l13.setBackgroundColor(context.getResources().getColor(R.color.white));
            }

        } else if (holder instanceof PetFootViewHolder) {
            PetFootViewHolder footViewHolder = (PetFootViewHolder) holder;

            // Footer state 4 hides all three footer parts, whatever Utils.defaultValue holds.
            if (footState == 4){
                footViewHolder.endLayout.setVisibility(View.GONE);
                footViewHolder.warnLayout.setVisibility(View.GONE);
                footViewHolder.footLayout.setVisibility(View.GONE);
                return;
            }

            // The footer state is read from the static Utils.defaultValue. Any value other than 1,
            // 2 or 3 leaves the visibilities the recycled holder already had.
            switch (Utils.defaultValue) {
                case 1://加载更多
                    footViewHolder.footLayout.setVisibility(View.VISIBLE);
                    footViewHolder.endLayout.setVisibility(View.GONE);
                    footViewHolder.warnLayout.setVisibility(View.GONE);
                    break;
                case 3: //数据全部加载完毕
                    footViewHolder.footLayout.setVisibility(View.GONE);
                    footViewHolder.endLayout.setVisibility(View.VISIBLE);
                    footViewHolder.warnLayout.setVisibility(View.GONE);
                    break;
                case 2://网络异常
                    footViewHolder.footLayout.setVisibility(View.INVISIBLE);
                    footViewHolder.endLayout.setVisibility(View.GONE);
                    footViewHolder.warnLayout.setVisibility(View.VISIBLE);
                    break;

            }
        }

    }




    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // vlayout lays these rows out in a single vertical column.
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // Any type other than 1 or 2 returns null. getItemViewType only produces those two.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_pet_vertu_item, parent, false);
            holder = new BaseViewHolder(view2);
        } else if (viewType == 2) {
            View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.pet_foot_load_layout, parent, false);
            // The footer background is set once per holder at creation, so recycled footers keep
            // it.
            view2.setBackgroundColor(parent.getContext().getResources().getColor(R.color.bg_f8));
            holder = new PetFootViewHolder(view2);
        }
        return holder;
    }

    /**
     * Replaces the list reference and rebinds everything. The footer row moves to the new size.
     */
    public void setData(List<PetVertuListAllBean.PetVertuList> data) {
        this.items = data;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {

    }


    /**
     * Fills the bar with A's share of the votes. For example, (3,1) sets max 4 and progress 3,
     * three quarters full. (2,2) sets max 4 and progress 2, and (0,0) sets max 100 and progress
     * 50, half full. When exactly one count is zero, only the progress is set, to 0 or 100,
     * against whatever max the bar already holds from an earlier bind.
     */
    private void updateProgress(int count1, int count2, ProgressBar bar) {
        LogUtil.log("wh",  count1+ "  "+count2);

        if (count1 == 0 && count2 > 0) {
            bar.setProgress(0);
        }

        if (count2 == 0 && count1 > 0) {
            bar.setProgress(100);
        }

        if (count1 == count2) {
            int i = count1 + count2;
            if (i == 0) {
                bar.setMax(100);
                bar.setProgress(50);
            } else {
                bar.setMax(i);
                bar.setProgress(count1);
            }
        }

        if (count1 != 0 && count2 != 0 && count1 != count2) {
            bar.setMax(count2 + count1);
            bar.setProgress(count1);
        }


    }

    /**
     * Only one listener is kept, and a later call replaces it. With null, forwarded clicks are
     * dropped, but the vote toasts still show.
     */
    public void setOnCommentClickListener(CommentOnClickListener mCommentOnclickListener){
        this.clickListener = mCommentOnclickListener;
    }

    /**
     * Writes the static Utils.defaultValue as well, so every other reader of that field sees this
     * state. Then all rows are rebound.
     */
    public void setFootState(int state){
        Utils.defaultValue = state;
        this.footState = state;
        notifyDataSetChanged();
    }



    /**
     * Receives the user actions on a post. onVoteClick gets "1" for the left (A) button and "2"
     * for the right (B). onCopyClick receives the post id rather than a position.
     */
    public interface CommentOnClickListener{

        void onForwardClick(View view, int postions);//转发

        void onVoteClick(View view, int postions, String votes);//投票

        void onCopyClick(View view, String discus);//评论回复

        void onCommentCountClick(View view, int postions);//评论数

        void onItemClick(View view, int positions);//item点击

    }

    /**
     * Every text size set during binding goes through this helper, so ViewCalculateUtil does the
     * sizing in one place.
     */
    private void applyTextSize(TextView et, int integer){
        ViewCalculateUtil.setTextViewSize(et, integer);
    }


    /**
     * Changes only the background. The view keeps its current alpha, for example 0.5 from an
     * earlier bind.
     */
    private void setImageBackground(ImageView iv, int res, boolean  click){
        iv.setBackgroundResource(res);

    }

    /**
     * Sets the background and the alpha together: 0.5f marks the chosen side and 1.0f the
     * not-yet-voted state.
     */
    private void setImageBackgroundAlpha(ImageView iv, int res, float a){
        iv.setBackgroundResource(res);
        iv.setAlpha(a);

    }
}
