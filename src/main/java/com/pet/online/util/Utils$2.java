package com.pet.online.util;

import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

final class Utils$2 extends ClickableSpan {
    URLSpan link;
    /**
     * Only logs the URL. link must be assigned before a click, otherwise this throws.
     */
    @Override
    public void onClick(View widget) {
        // 获取url的内容
        LogUtil.log("超链接", "URL-click:" + link.getURL());
    }
}
