/*
 * Drives an expandable list where each group is a comment and its children are that comment's
 * replies. Group rows show the avatar, like count, time, nick, text and a like icon whose state
 * comes from the comment's grade. A like tap toggles the listener's own type and passes the group
 * position and that type on. Child rows get backgrounds by position and post a CommentEvent on
 * EventBus when a name is tapped. Comments arrive through setComments, which CommentsHandler also
 * calls with a message's list, and context and inflater are taken from the first parent view.
 */
package com.pet.online.centre.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.adpter.CommentExpandAdapter;
import com.pet.online.bean.article.detail.DetailCommentList;
import com.pet.online.event.CommentEvent;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.util.LogUtil;
import com.pet.online.util.Utils;
import com.pet.online.view.CircleImageView;
import com.pet.online.view.PetExpandableTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyCommentExpandItemAdapter extends BaseExpandableListAdapter {
    //评论回复适配器 Item
    private Context context;
    /**
     * This list stays null until setComments runs, and getGroupCount reads it directly, so
     * setComments must come before the list view asks for counts.
     */
    private List<DetailCommentList> comments;
    /**
     * Created on the first getGroupView or getChildView call, together with context, from that
     * call's parent.
     */
    private LayoutInflater inflater;
    /**
     * Seeded from each group's grade while binding it, and changed by any like click. Each like
     * listener keeps its own copy.
     */
    String likeType;
    /**
     * Overwritten by each group bind, so it holds the grade of whichever group was bound last.
     */
    String grade;
   private CommentExpandAdapter.MyOnClickListenerGroupLiksel groupClickListener;


    @Override
    public int getGroupCount() {
        return comments.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null or empty reply list both give 0, so such groups have no children to expand.
        if (comments.get(groupPosition).getReplyCommentList() == null || comments.get(groupPosition).getReplyCommentList().size() < 1) {
            return 0;
        } else {
            return comments.get(groupPosition).getReplyCommentList().size();
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return comments.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return comments.get(groupPosition).getReplyCommentList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups because only childPosition is used. hasStableIds returns
        // false to match.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    @SuppressLint({"NewApi", "SetTextI18n"})
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHopler childHopler = null;
        // context is first assigned here from the parent. The click listeners below register that
        // same object with EventBus.
        if (inflater == null) {
            context = parent.getContext();
            inflater = LayoutInflater.from(context);
        }
        if (convertView == null) {
            childHopler = new ChildHopler();
            convertView = inflater.inflate(R.layout.comment_itecont, parent, false);
            childHopler.contentView = convertView.findViewById(R.id.etv_right);
            childHopler.nameView = convertView.findViewById(R.id.tilename); //被评论的人
            childHopler.replyView = convertView.findViewById(R.id.tv_hf);
            childHopler.nickView = convertView.findViewById(R.id.titlns_nick);
            childHopler.container = convertView.findViewById(R.id.ll_expan_child);
            convertView.setTag(childHopler);
        } else {
            childHopler = (ChildHopler) convertView.getTag();

        }

        // first, last and middle replies get different backgrounds
        if (childPosition == 0) {
            childHopler.container.setBackground(context.getDrawable(R.drawable.arcile_back_style_expantop));
            childHopler.container.setPadding(15, 15, 15, 0);
        } else if ((childPosition + 1) == comments.get(groupPosition).getReplyCommentList().size()) {
            childHopler.container.setBackground(context.getDrawable(R.drawable.arcile_back_style_expanbottom));
            childHopler.container.setPadding(15, 0, 15, 15);
        } else {
            childHopler.container.setBackground(context.getDrawable(R.drawable.arcile_back_style_expan2));
            childHopler.container.setPadding(15, 0, 15, 0);
        }
        DetailCommentList.ReplyCommentList reply = comments.get(groupPosition).getReplyCommentList().get(childPosition);
        // A reply of type 0 hides the 回复 label and the target name. Any other type shows them as
        // 回复 followed by the name and " : ".
        if (comments.get(groupPosition).getReplyCommentList().get(childPosition).getType() == 0) {
            childHopler.replyView.setVisibility(View.GONE);
            childHopler.nameView.setVisibility(View.GONE);

        } else {
            childHopler.replyView.setVisibility(View.VISIBLE);
            childHopler.nameView.setVisibility(View.VISIBLE);
            childHopler.replyView.setText("回复");
            childHopler.nameView.setText(reply.getCommentName() + " : ");

        }
        childHopler.nickView.setText(reply.getCommentNick() + " : ");
        childHopler.contentView.setText(reply.getCommentContent());
        // The name and nick listeners make the same EventBus calls, passing a CommentEvent
        // with the child and group positions.
        childHopler.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If context is not registered yet, it is registered only for this post and
                // unregistered right after. A registration made elsewhere is left in place.
                boolean registered = EventBus.getDefault().isRegistered(context);
                if (!registered) {
                    EventBus.getDefault().register(context);
                }
                EventBus.getDefault().post(new CommentEvent(v, childPosition, groupPosition));
                if (!registered) {
                    EventBus.getDefault().unregister(context);
                }
            }
        });
        childHopler.nickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean registered = EventBus.getDefault().isRegistered(context);
                if (!registered) {
                    EventBus.getDefault().register(context);
                }
                EventBus.getDefault().post(new CommentEvent(v, childPosition, groupPosition));
                if (!registered) {
                    EventBus.getDefault().unregister(context);
                }
            }
        });
        return convertView;
    }

    class ChildHopler {
        PetExpandableTextView contentView;
        TextView nameView, nickView;
        TextView replyView;
        LinearLayout container;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHopler groupHold = null;
        if (inflater == null) {
            context = parent.getContext();
            inflater = LayoutInflater.from(context);
        }
        if (convertView == null) {
            groupHold = new GroupHopler();
            convertView = inflater.inflate(R.layout.comment_ite, parent, false);
            groupHold.avatar =convertView.findViewById(R.id.circ);
            groupHold.dateView = convertView.findViewById(R.id.text_date);
            groupHold.contentView = convertView.findViewById(R.id.exp_text);
            groupHold.nameView = convertView.findViewById(R.id.text_name); //回复的人
            groupHold.likeIcon = convertView.findViewById(R.id.liksel);
            groupHold.likeCount = convertView.findViewById(R.id.likselnum);
            convertView.setTag(groupHold);
        } else {
            groupHold = (GroupHopler) convertView.getTag();

        }
        RequestOptions optionLogo = new RequestOptions();
        // An icon string that contains this marker text shows the local not-logged-in avatar
        // instead of loading it.
        if (!comments.get(groupPosition).getCommentIcon().contains("这里是默认图片")) {
            new GlideImageLoader(optionLogo).displayImage(context, comments.get(groupPosition).getCommentIcon(),groupHold.avatar);
        } else {
            groupHold.avatar.setImageResource(R.mipmap.my_head_not_log_in);
        }

        // A favor count of "0" shows an empty label rather than the number.
        if (comments.get(groupPosition).getCommentFavor().equals("0")) {
            groupHold.likeCount.setText("");
        } else {
            groupHold.likeCount.setText(comments.get(groupPosition).getCommentFavor());
        }
        String time = Utils.formatTime(comments.get(groupPosition).getCreateTime(), 0);
        groupHold.dateView.setText(time);
        groupHold.nameView.setText(comments.get(groupPosition).getCommentNick());
        groupHold.contentView.setText(comments.get(groupPosition).getCommentContent());

        grade = comments.get(groupPosition).getCommentGrade();
        // Seeded from this group's grade: a grade of "1" gives "2", and anything else gives "1".
        if (grade.equals("1")) {
            likeType = "2";

        } else {
            likeType = "1";

        }

        // Grade "1" shows the plain like icon, and any other grade shows the selected small icon.
        // This is the opposite pairing to the likeType seed above.
        if (grade.equals("1")) {
            groupHold.likeIcon.setImageResource(R.mipmap.home_icon_like_nor);
        } else {
            groupHold.likeIcon.setImageResource(R.mipmap.home_icon_like_sel_small);
        }
        LogUtil.log("wh", "likeType=" + likeType);
        groupHold.likeIcon.setOnClickListener(new View.OnClickListener() {
            // Each listener copies likeType at bind time, then toggles its copy and the shared
            // field together, and sends its copy. For example, a copy of "1" sends "2" on the
            // first click and "1" on the second.
            String type = likeType;

            @Override
            public void onClick(View v) {
                LogUtil.log("wh", "onClick likeType=" + likeType);
                if (type.equals("1")) {
                    type = "2";
                    likeType = "2";
                } else {
                    type = "1";
                    likeType = "1";
                }
                LogUtil.log("wh", "onClick likeType=" + likeType + " type=" + type);
                if (groupClickListener != null)
                    groupClickListener.onLikeClick(v, groupPosition, type);
            }
        });

        return convertView;
    }

    /**
     * Caches the group row's views in the row's tag, so a recycled row skips the lookups.
     */
    class GroupHopler {
        PetExpandableTextView contentView;
        TextView nameView;
        public CircleImageView avatar;
        TextView dateView;
        ImageView likeIcon;
        TextView likeCount;
    }

    /**
     * Only the reference is replaced, and every row is refreshed from the new list.
     */
    public void setComments(List<DetailCommentList> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    interface MyOnClickListenerGroupLiksel {
    }

    /**
     * Treats msg.obj as the new comment list and hands it to adapter. The adapter field must be
     * assigned before a message arrives, and the refresh runs on this handler's Looper thread.
     */
    static class CommentsHandler extends Handler {
        MyCommentExpandItemAdapter adapter;
        @Override
        public void handleMessage(Message msg) {
            List<DetailCommentList> list = (List<DetailCommentList>)msg.obj;
            adapter.setComments(list);
            super.handleMessage(msg);
        }
    }
}
