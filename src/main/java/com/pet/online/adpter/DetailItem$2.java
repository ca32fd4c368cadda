package com.pet.online.adpter;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

/**
 * On what 200, passes the preset images list to owner.showImages. Other codes are ignored.
 */
class DetailImageListHandler extends Handler {
    DetailItem owner;
    ArrayList images;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what){
            case 200:
                owner.showImages(images);
                break;
        }

    }
}
