/*
 * Drives banner auto-play: message 291, while the owner is running, shows its stored position and,
 * with auto-play on, queues the next step through advancePage.
 */
package com.pet.online.foods.utils;

import android.os.Handler;
import android.os.Message;

class AutoPlayHandler extends Handler {
        BannerViewPagerUtils utils;

        @Override
        public void handleMessage(Message msg) {
            // 291: move the pager to the stored position
            if ((msg.what == 291) && utils.running) {
                utils.viewPager.setCurrentItem(utils.position);
                if (utils.autoPlay) {
                    utils.advancePage();
                }
            }
        }

    }
