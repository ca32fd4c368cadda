package com.pet.online.adpter;

import android.net.Uri;
import android.view.View;

import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.ImageUtils;
import com.brinoria.xrichtext.RichTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the image watcher over every image URL in contentHtml, starting at the clicked one.
 */
class DetailImageClickListener implements RichTextView.OnRtImageClickListener{
    DetailItem owner;
    String contentHtml;
    @Override
    public void onRtImageClick(View view, String url) {
        try {
            ArrayList<String> listimg  = ImageUtils.getImageUrls(contentHtml,true);
            // indexOf returns -1 when url is not among the extracted URLs; the value is passed on
            // as is.
            int index = listimg.indexOf(url);
            CustomToastUtil.showToastText(owner.context, "点击图片："+index+"："+url);
            List<Uri> uris = new ArrayList<>();
            for (int i = 0; i < listimg.size(); i++) {
                uris.add(ImageUtils.toUri(listimg.get(i)));
            }
            owner.imageWatcher.show(uris,index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
