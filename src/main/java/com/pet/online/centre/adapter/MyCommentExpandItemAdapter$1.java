package com.pet.online.centre.adapter;

import android.os.Handler;
import android.os.Message;

import com.pet.online.bean.article.detail.DetailCommentList;

import java.util.List;

/**
 * Passes msg.obj to adapter.setComments on the Handler's looper thread. The cast is unchecked, so
 * obj must be a DetailCommentList list, and adapter must be set first.
 */
class MyCommentExpandItemAdapter$1 extends Handler {
    MyCommentExpandItemAdapter adapter;
    @Override
    public void handleMessage(Message msg) {
        List<DetailCommentList> list = (List<DetailCommentList>)msg.obj;
        adapter.setComments(list);
        super.handleMessage(msg);
    }
}
