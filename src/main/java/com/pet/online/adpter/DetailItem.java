/*
 * Binds one article detail into a vlayout delegate item: title, HTML body with images fetched
 * through MyImageGetter, and, for type 0 only, the author avatar, name and article-type label.
 * showImages opens a full-screen dialog with a Banner gallery. The two Handler subclasses and the
 * RichTextView image listener all call back through an owner field, which must be set to a
 * DetailItem before they receive a message or click. DetailImageClickListener also needs
 * contentHtml and uses the owner's imageWatcher. setArticle swaps the article and triggers a
 * rebind.
 */
package com.pet.online.adpter;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.brinoria.xrichtext.RichTextView;
import com.bumptech.glide.request.RequestOptions;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.pet.online.R;
import com.pet.online.bean.article.detail.ArticleDetail;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.glides.MessageSpan;
import com.pet.online.glides.MyImageGetter;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.ImageUtils;
import com.pet.online.util.LogUtil;
import com.pet.online.view.CircleImageView;
import com.pet.online.view.ToolBar;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class DetailItem extends BaseDelegeteAdapter {
    /**
     * Used by DetailImageClickListener to show the clicked image among all images in the content.
     */
    ImageWatcherHelper imageWatcher;
    Context context;
    /**
     * 0 shows the author avatar, name and type label; any other value leaves those views as the
     * layout defines them.
     */
    private int type;
    private ArticleDetail article;

    public DetailItem(Context context, ArticleDetail article,ImageWatcherHelper imageWatcher, int resId, int count,int type) {
        // The same LinearLayoutHelper layout and item count apply to every bind, and every item
        // shows the same article.
        super(context, new LinearLayoutHelper(), resId, count);
        this.context = context;
        this.article = article;
        this.imageWatcher=imageWatcher;
        this.type=type;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Any exception while binding is caught and logged. The row then keeps whatever was set
        // before the failure.
        try {
        UIUtils.getInstance(context);
        // A null article leaves the row as the layout defines it, which happens before setArticle
        // supplies one.
        if (holder==null){return;}
        if (article==null){return;}
            TextView view = (TextView) holder.findView(R.id.tv_detail_article_title);
                view.setText(article.getArticleTitle());
            TextView text_html= (TextView) holder.findView(R.id.text_html);
            ViewCalculateUtil.setTextViewSize(text_html,15);
            // The null tag handler leaves unknown HTML tags to Html's default handling; img tags
            // are resolved by MyImageGetter against text_html.
            text_html.setText(Html.fromHtml(article.getArticleContent(), new MyImageGetter(context, text_html), null));
            if(type==0){
            CircleImageView circleImageView = (CircleImageView) holder.findView(R.id.circimage);
                circleImageView.setVisibility(View.VISIBLE);
            RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.my_head_not_log_in).fallback(R.mipmap.my_head_not_log_in)
                    .error(R.mipmap.my_head_not_log_in);
            new GlideImageLoader(requestOptions).displayImage(context, article.getArticleAuthorImg(), circleImageView);
            holder.setText2(R.id.aname, article.getArticleAuthor());

                TextView tv_yuans = (TextView) holder.findView(R.id.syuans);
                tv_yuans.setVisibility(View.VISIBLE);
                tv_yuans.setText(getArticleTypeLabel(article.getArticleType()));
                // mutate() gives this view its own background drawable so the alpha of 20 (out of
                // 255) does not spread to other views sharing it.
                tv_yuans.getBackground().mutate().setAlpha(20);
                ViewCalculateUtil.setTextViewSize(tv_yuans,9);
            }
        }catch (Exception e){
            Log.e("DetailItem", "Failed to bind article at position " + position, e);
        }

    }
    /**
     * Replaces the article and rebinds every item, since all items read this one field.
     */
    public void setArticle(ArticleDetail article) {
        this.article = article;
        notifyDataSetChanged();
    }

    /**
     * The dialog returned by builder.show() is captured so the toolbar's left button can dismiss
     * it; the right save button is given an empty title and a handler that does nothing.
     */
    void showImages(List<String> picUrl) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog_Fullscreen);
        builder.setCancelable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.activity_image_gallery, null);
        builder.setView(view);
        Banner viewById = (Banner) view.findViewById(R.id.banner_big);
        ToolBar toolBar = (ToolBar) view.findViewById(R.id.toolbar);
        setupBanner(viewById, picUrl);
        AlertDialog dialog = builder.show();
        toolBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        toolBar.setTitleSave("");
        toolBar.setRightSaveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Loader and images are set before start(), which is the call that builds the pages; auto-play
     * is off so the user pages by hand.
     */
    private void setupBanner(Banner banner, List<String> images) {
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.smlle_image).fallback(R.mipmap.smlle_image)
                .error(R.mipmap.smlle_image);
        banner.setBannerStyle(2);
        banner.setImageLoader(new GlideImageLoader(requestOptions));
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(false);
        banner.setIndicatorGravity(6);
        banner.start();
    }

    /**
     * "0" and "1" map to their own labels; any other value gets the third label. A null type
     * throws NullPointerException, which the bind catch logs.
     */
    private String getArticleTypeLabel(String articleType)
    {
        // Each branch appends to a new buffer, so exactly one label is returned.
        StringBuffer articleTypeLabel=new StringBuffer();
        if(articleType.equals("0")){
            articleTypeLabel=articleTypeLabel.append("转载声明");
        }else if(articleType.equals("1")){
            articleTypeLabel=articleTypeLabel.append("中文原创");
        }else{
            articleTypeLabel=articleTypeLabel.append("翻译原创");
        }
        return articleTypeLabel.toString();
    }

    /**
     * On message 200, msg.obj must be a MessageSpan whose getObj() is an Object[]; only ImageSpan
     * entries contribute their source URL, in array order. When none are found no dialog opens.
     * After showing, control falls into the default break.
     */
    static class DetailImageSpanHandler extends Handler {
        DetailItem owner;
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200: {
                    Object obj = msg.obj;
                    MessageSpan span = (MessageSpan) obj;
                    Object[] obj2 = (Object[]) span.getObj();
                    ArrayList<String> picUrl = new ArrayList<String>();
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

    /**
     * Message 200 shows the images list in the owner's gallery dialog; both owner and images must
     * be set first, and other message codes are ignored.
     */
    static class DetailImageListHandler extends Handler {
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

    /**
     * On an image tap, collects every image URL from contentHtml, finds the tapped URL's index,
     * shows a toast with index and URL, then opens the image watcher on the whole list at that
     * index. indexOf returns -1 for a URL not in the list. Any exception is printed and the tap
     * does nothing more.
     */
    static class DetailImageClickListener implements RichTextView.OnRtImageClickListener{
        DetailItem owner;
        String contentHtml;
        @Override
        public void onRtImageClick(View view, String url) {
            try {
                ArrayList<String> listimg  = ImageUtils.getImageUrls(contentHtml,true);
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
}
