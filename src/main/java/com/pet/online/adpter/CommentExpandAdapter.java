/*
 * Feeds an ExpandableListView of comments: each group row is one DetailCommentList, and its
 * children are the entries of that comment's reply list. Group and child rows use the view-holder
 * pattern, inflating a layout once and keeping its views in a holder stored as the row's tag.
 * Every bind re-attaches click listeners that report positions and the values taken at bind time
 * to the single MyOnClickListenerGroupLiksel. Clicks are dropped while no listener is set. The
 * comments list is held by reference, so callers must call notifyDataSetChanged after changing it.
 */
package com.pet.online.adpter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.bean.article.detail.DetailCommentList;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.Utils;
import com.pet.online.view.CircleImageView;
import com.pet.online.view.PetExpandableTextView;

import java.util.List;

public class CommentExpandAdapter extends BaseExpandableListAdapter{
private Context context;
    /**
     * Top margin applied to the percent_layout block of a group row; 10 until setItemMargin
     * changes it.
     */
    private int itemMargin=10;
    private List<DetailCommentList> comments;
    private LayoutInflater inflater;
    /**
     * Receives every click this adapter reports; may stay null, in which case clicks do nothing.
     */
    private MyOnClickListenerGroupLiksel listener;

    @SuppressLint("HandlerLeak")
    public CommentExpandAdapter(Context context, List<DetailCommentList> comments) {
        this.comments = comments;
        inflater = LayoutInflater.from(context);
        this.context=context;
    }

    @Override
    public int getGroupCount() {
        return comments.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // A null or empty reply list gives a group with no children, so getChild and getChildView
        // are not reached for that group.
        if(comments.get(i).getReplyCommentList()!=null&&comments.get(i).getReplyCommentList().size()>=1){
            return comments.get(i).getReplyCommentList().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int i) {
        return comments.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        // Reads the reply list without a null check; the list view only asks for children that
        // getChildrenCount counted.
        return comments.get(i).getReplyCommentList().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        // Child ids are positions inside the group, so they repeat across groups; hasStableIds
        // returning false matches this.
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @SuppressLint("CheckResult")
    @Override
    public View getGroupView(int i, boolean b, View view1, ViewGroup viewGroup) {
        GroupHopler groupHopler;
        View view;
        // Only a fresh row gets inflated, sized and tagged; a recycled row just fetches its holder
        // from the tag.
        if (view1 == null) {
            UIUtils.getInstance(context);
            groupHopler = new GroupHopler();
            view = inflater.inflate(R.layout.comment_ite, viewGroup, false);
            groupHopler.avatarView = (CircleImageView) view.findViewById(R.id.circ);
            groupHopler.dateView = (TextView) view.findViewById(R.id.text_date);
            groupHopler.contentView = (PetExpandableTextView) view.findViewById(R.id.exp_text);
            groupHopler.nameView = (TextView) view.findViewById(R.id.text_name);
            groupHopler.likeIcon = (ImageView) view.findViewById(R.id.liksel);
            groupHopler.likeCount = (TextView) view.findViewById(R.id.likselnum);
            ViewCalculateUtil.setTextViewSize(groupHopler.nameView,13);
            ViewCalculateUtil.setTextViewSize(groupHopler.likeCount,13);
            ViewCalculateUtil.setTextViewSize(groupHopler.contentView,14);
            ViewCalculateUtil.setTextViewSize(groupHopler.dateView,13);

            RelativeLayout dateView = (RelativeLayout) view.findViewById(R.id.percent_layout);
            RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) dateView.getLayoutParams();

            // The margin is applied only when the row is inflated, so a recycled row keeps the
            // itemMargin it was built with.
            layoutParams.topMargin = itemMargin;
            dateView.setLayoutParams(layoutParams);
            view.setTag(groupHopler);
        } else {
            groupHopler = (GroupHopler) view1.getTag();
            view =view1;
        }
        RequestOptions requestOptions = new RequestOptions();
        // An icon URL containing the marker text skips Glide and shows the local head image
        // directly; any other URL loads through Glide with that image as placeholder, fallback and
        // error.
        if (!comments.get(i).getCommentIcon().contains("这里是默认图片")) {
            requestOptions.error(R.mipmap.my_head_not_log_in);
            requestOptions.fallback(R.mipmap.my_head_not_log_in);
            requestOptions.placeholder(R.mipmap.my_head_not_log_in);
            new GlideImageLoader(requestOptions).displayImage(context, comments.get(i).getCommentIcon(), groupHopler.avatarView);
        } else {
            groupHopler.avatarView.setImageResource(R.mipmap.my_head_not_log_in);
        }
        // Mode 0 is passed to Utils.formatTime for the comment's create time.
        String time = Utils.formatTime(comments.get(i).getCreateTime(), 0);
        groupHopler.dateView.setText(time);
        groupHopler.nameView.setText(comments.get(i).getCommentNick());
        groupHopler.contentView.setText(comments.get(i).getCommentContent());
        // The flag handed to onLikeClick is the opposite of what the icon shows: a comment flag of
        // "1" shows the selected icon and sends "2"; anything else, including empty or null, shows
        // the normal icon and sends "1".
        String likeFlag="1";
        if (!TextUtils.isEmpty(comments.get(i).getCommentFlag())) {
            if (comments.get(i).getCommentFlag().equals("1")) {
                groupHopler.likeIcon.setImageResource(R.mipmap.home_icon_like_sel_small);
                likeFlag="2";
            } else {
                groupHopler.likeIcon.setImageResource(R.mipmap.home_icon_like_nor);
            }
        } else {
            groupHopler.likeIcon.setImageResource(R.mipmap.home_icon_like_nor);
        }
         String thum = comments.get(i).getCommentFavor();
        // Empty, null, zero or negative counts leave the text blank, so a favor count of "0" shows
        // nothing and "12" shows 12.
        if (!TextUtils.isEmpty(thum)) {
            if (Integer.parseInt(thum) <= 0) {
                groupHopler.likeCount.setText("");
            } else {
                groupHopler.likeCount.setText(comments.get(i).getCommentFavor());
            }
        } else {
            groupHopler.likeCount.setText("");
        }
         // Copies for the anonymous listeners; because listeners are replaced on each bind, a
         // recycled row always reports its current group position.
         int finalI = i;
         String finalLikeFlag = likeFlag;
         groupHopler.likeIcon.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 if (listener!=null){
                     listener.onLikeClick(v, finalI, finalLikeFlag);
                 }
             }
         });
         groupHopler.nameView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 if (listener!=null){
                     listener.onNameClick(v, finalI);
                 }
             }
         });
        // Captured at bind time, so a later change to the comment's account id is not seen until
        // the row is bound again.
        String accountId = comments.get(i).getAccountId();
        groupHopler.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onAvatarClick(v, finalI,accountId);
                }
            }
        });
        return view;
    }

    @SuppressLint({"NewApi", "SetTextI18n"})
    @Override
    public View getChildView(int i, int i1, boolean b, View view1, ViewGroup viewGroup) {
        ChildHopler childHopler;
        View view;
        if (view1 == null) {
            UIUtils.getInstance(context);
            childHopler = new ChildHopler();
            view = inflater.inflate(R.layout.comment_itecont, viewGroup, false);
            childHopler.contentView = (PetExpandableTextView) view.findViewById(R.id.etv_right);
            childHopler.nameView = (TextView) view.findViewById(R.id.tilename);
            childHopler.replyView = (TextView) view.findViewById(R.id.tv_hf);
            childHopler.nickView = (TextView) view.findViewById(R.id.titlns_nick);
            childHopler.container = (LinearLayout) view.findViewById(R.id.ll_expan_child);
            ViewCalculateUtil.setTextViewSize(childHopler.contentView,13);
            ViewCalculateUtil.setTextViewSize(childHopler.nameView,13);
            ViewCalculateUtil.setTextViewSize(childHopler.replyView,13);
            ViewCalculateUtil.setTextViewSize(childHopler.nickView,13);
            view.setTag(childHopler);
        }else {
            childHopler = (ChildHopler) view1.getTag();
            view =view1;
        }

        // Rounded top/bottom backgrounds depending on the reply's position in the list
        if ((comments.get(i).getReplyCommentList().size())>1){
            if (i1 == 0){
                    // Context.getDrawable(int) is why NewApi is suppressed on this method.
                    childHopler.container.setBackground(context.getDrawable(R.drawable.arcile_back_style_expantop));
                    childHopler.container.setPadding(15,15,15,0);

            }else if (i1+1 == comments.get(i).getReplyCommentList().size()) {
                childHopler.container.setBackground(context.getDrawable(R.drawable.arcile_back_style_expanbottom));
                childHopler.container.setPadding(15,0,15,15);
            }else {
                childHopler.container.setBackground(context.getDrawable(R.drawable.arcile_back_style_expan2));
                childHopler.container.setPadding(15,0,15,0);
            }
        }else {
            childHopler.container.setBackground(context.getDrawable(R.drawable.arcile_back_style));
            childHopler.container.setPadding(15,15,15,15);
        }

        DetailCommentList.ReplyCommentList replyCommentList = comments.get(i).getReplyCommentList().get(i1);
        int type = comments.get(i).getReplyCommentList().get(i1).getType();
        // Type 0 hides the reply label and target name so only nick and content show; any other
        // type shows the label plus getCommentName() followed by " : ".
        if (type==0) {
            childHopler.replyView.setVisibility(View.GONE);
            childHopler.nameView.setVisibility(View.GONE);
        }else {
            childHopler.replyView.setVisibility(View.VISIBLE);
            childHopler.nameView.setVisibility(View.VISIBLE);
            childHopler.replyView.setText("回复");
            childHopler.nameView.setText(replyCommentList.getCommentName()+" : ");
        }
        childHopler.nickView.setText(replyCommentList.getCommentNick()+" : ");
        childHopler.contentView.setText(replyCommentList.getCommentContent());
        // The listener is set even when nameView is hidden (type 0); a hidden view gets no taps.
        childHopler.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener!=null){
                    listener.myOnClickListenerChildName(v, i, i1);
                }
            }
        });
        childHopler.nickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.myOnClickListenerChildNick(v, i, i1);
                }
            }
        });
        return view;
    }

    /**
     * Stores the margin and asks for a redraw; only rows inflated after this call take the new
     * margin (see getGroupView).
     */
    public void setItemMargin(int itemMargin){
        this.itemMargin=itemMargin;
        notifyDataSetChanged();
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    /**
     * The adapter keeps the last listener set, and click handlers read it at click time, so it can
     * be set after rows are bound.
     */
    public void setListener(MyOnClickListenerGroupLiksel listener) {
        this.listener = listener;
    }

    /**
     * Views of a group row, found once at inflation.
     */
    class GroupHopler {
        public CircleImageView avatarView;
        TextView dateView,nameView;
        PetExpandableTextView contentView;
        ImageView likeIcon;
        TextView likeCount;
    }

    /**
     * Views of a reply row; container is the block whose background and padding depend on the
     * reply's position.
     */
    class ChildHopler{
        PetExpandableTextView contentView;
        TextView nameView,replyView ,nickView;
        LinearLayout container;
    }

    /**
     * Callbacks for taps on child name or nick (group and child index), the like icon (group index
     * plus the flag to send), the commenter name, and the avatar (with account id).
     */
    public interface MyOnClickListenerGroupLiksel{
        void myOnClickListenerChildName(View view,int i,int i1);
        void myOnClickListenerChildNick(View view,int i,int i1);
        void onLikeClick(View view ,int position,String likeFlag);
        void onNameClick(View view ,int position);
        void onAvatarClick(View view ,int position,String accountId);
    }
}
