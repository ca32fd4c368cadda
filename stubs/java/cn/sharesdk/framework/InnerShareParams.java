// Stand-in for cn.sharesdk.framework.InnerShareParams (ShareSDK, not served here): the fields of
// one share, kept in a map under their field names.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

import java.util.HashMap;

public class InnerShareParams {

    private final HashMap<String, Object> params = new HashMap<String, Object>();

    public void setShareType(int shareType) {
        params.put("shareType", shareType);
    }

    public void setImageData(Bitmap imageData) {
        params.put("imageData", imageData);
    }

    public void setImagePath(String imagePath) {
        params.put("imagePath", imagePath);
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public HashMap<String, Object> toMap() {
        return new HashMap<String, Object>(params);
    }

    @Override
    public String toString() {
        return "InnerShareParams" + params;
    }
}
