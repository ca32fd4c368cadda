package com.pet.online.adpter;

import android.os.Handler;
import android.os.Message;
import android.text.style.ImageSpan;

import com.pet.online.glides.MessageSpan;
import com.pet.online.util.LogUtil;

import java.util.ArrayList;

/**
 * On what 200, msg.obj must be a MessageSpan whose getObj() is an Object[]. Only ImageSpan entries
 * are used, by their source URL.
 */
class DetailImageSpanHandler extends Handler {
    DetailItem owner;
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 200: {
                Object obj = msg.obj;
                MessageSpan span = (MessageSpan) obj;
                Object[] obj2 = (Object[]) span.getObj();
                ArrayList<String> picUrl = new ArrayList<String>();
                // owner must be set before a message arrives.
                for (Object o : obj2) {
                    if (o instanceof ImageSpan) {
                        ImageSpan spa = (ImageSpan) o;
                        LogUtil.log("picUrl==" , spa.getSource());
                        picUrl.add(spa.getSource());
                    }

                }
                //在这里展示图片列表
                if (!picUrl.isEmpty()) {
                    owner.showImages(picUrl);
                }
            }
            default:
                break;
        }
    };
}
