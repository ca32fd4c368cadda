/*
 * Supplies rows to a list view from a list of invited accounts. getView inflates a row only when
 * no recycled view is offered, and caches its two child views in a ViewHolder stored as the row's
 * tag. Every call then fills those views from the account at that position.
 */
package com.pet.online.centre.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.centre.bean.PetAccountRecomBean;
import com.pet.online.glides.GlideImageLoader;

import java.util.List;

/**
 * 我邀请的好友: one row per invited account, with its avatar and nickname.
 */
public class PetInviteAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied; the count and rows follow the list as it is when the view
     * asks.
     */
    private List<PetAccountRecomBean> friends;
    private Context context;

    public PetInviteAdapter(List<PetAccountRecomBean> friends, Context context) {
        this.friends = friends;
        this.context = context;
    }

    @Override
    public int getCount() {
        return friends.size();
    }

    @Override
    public Object getItem(int position) {
        return friends.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it is not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.pet_invite_friend_item, parent, false);
            holder = new ViewHolder();
            holder.headImage = convertView.findViewById(R.id.iv_invite_head);
            holder.nickName = convertView.findViewById(R.id.tv_invite_nick);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PetAccountRecomBean friend = friends.get(position);
        String nick = friend.getNickName();
        // An empty nickname or the literal "null" shows as blank text rather than the word null.
        holder.nickName.setText(TextUtils.isEmpty(nick) || "null".equalsIgnoreCase(nick) ? "" : nick);
        // Avatars are cropped to a circle; the default avatar shows while loading, on error and
        // when the address is null.
        RequestOptions options = RequestOptions.circleCropTransform()
                .placeholder(R.mipmap.the_default_avatar)
                .error(R.mipmap.the_default_avatar)
                .fallback(R.mipmap.the_default_avatar);
        new GlideImageLoader(options).displayImage(context, friend.getHeadImg(), holder.headImage);
        return convertView;
    }

    static class ViewHolder {
        ImageView headImage;
        TextView nickName;
    }
}
