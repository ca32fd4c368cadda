/*
 * Shows a sharing dialog screen with a row of share icons and a card of text fields, and saves a
 * PNG capture of one layout when the WeChat icon is tapped. ButterKnife fills the annotated fields
 * in onCreate. line1Layout has no annotation and is looked up by id afterwards, and saveScreenshot
 * relies on it having been set there.
 */
package com.pet.online.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pet.online.R;
import com.pet.online.bean.requestBean.GetInfoBean;
import com.pet.online.util.LogUtil;
import com.pet.online.util.PetStatusBarUtil;

import java.io.File;
import java.io.FileOutputStream;

@SuppressLint("Registered")
public class DialogActivity extends Activity {
  /**
   * Region that saveScreenshot captures; it is assigned only in onCreate through findViewById, not
   * by the binder.
   */
  LinearLayout line1Layout;
    @BindView(R.id.tvgif_name)
    TextView tvgifName;
    @BindView(R.id.tvgif_date)
    TextView tvgifDate;
    @BindView(R.id.tvgif_time)
    TextView tvgifTime;
    @BindView(R.id.tvgif_title)
    TextView tvgifTitle;
    @BindView(R.id.tvgif_content)
    TextView tvgifContent;
    @BindView(R.id.tvgif_cardview)
    CardView tvgifCardview;
    @BindView(R.id.tvgif_tis)
    TextView tvgifTis;
    @BindView(R.id.tvgif_tish)
    TextView tvgifTish;
    @BindView(R.id.tvif_con)
    ImageView tvifCon;
  @BindView(R.id.iv_wechat)
  ImageView ivWechat;
  @BindView(R.id.tv_wechat)
  TextView tvWechat;
  @BindView(R.id.iv_circ)
  ImageView ivCirc;
  @BindView(R.id.qq)
  ImageView qq;
  @BindView(R.id.tv_qq)
  TextView tvQq;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_shard);
        PetStatusBarUtil.setActivityStatusBarColor(this, getResources().getColor(R.color.gray));//显示状态栏颜色
        // Binding has to follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        line1Layout = (LinearLayout) findViewById(R.id.line1_feix);
        GetInfoBean getInfoBean = (GetInfoBean) getIntent().getSerializableExtra("info");
    }


  @OnClick({R.id.iv_wechat, R.id.iv_circ, R.id.qq})
  public void onViewClicked(View view) {
    // Only the WeChat icon leads to an action; clicks on the moments icon and the qq icon reach no
    // action.
    switch (view.getId()) {
      case R.id.iv_wechat:
        saveScreenshot();
        break;
      case R.id.iv_circ:
        break;

    }
  }
  private void saveScreenshot() {
    // 要截图保存的View
    LinearLayout captureView=line1Layout;

    // The drawing cache must be enabled and built before getDrawingCache returns the rendered
    // view, and createBitmap then builds the bitmap from that cached image.
    captureView.setDrawingCacheEnabled(true);
    captureView.buildDrawingCache();

    // 创建一个Bitmap对象
    Bitmap bitmap = Bitmap.createBitmap(captureView.getDrawingCache());

    // 确保Bitmap已经创建，并且不为null
    if (bitmap != null) {

      // Writes screenshot.png at the root of external storage and replaces any earlier file. The
      // quality value 100 has no effect for lossless PNG. Any exception, such as a missing storage
      // permission, is logged and reported to the user with a short toast.
      try {
        // 保存路径，这里保存到外部存储的根目录
        String savePath = Environment.getExternalStorageDirectory().getPath() + File.separator + "screenshot.png";

        // 创建一个FileOutputStream对象
        File file = new File(savePath);
        // Opening the stream creates the file, or truncates an existing one at that path.
        FileOutputStream fos = new FileOutputStream(file);

        // 将Bitmap对象压缩为PNG格式，并写入到文件中
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

        // 刷新缓冲区，并关闭文件流
        fos.flush();
        fos.close();

        // Success is only logged; the user sees a toast only when saving fails.
        LogUtil.log("wh","存储完成");
      } catch (Exception e) {
        LogUtil.log("wh", "存储失败: " + e);
        Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
      }
    }
  }
}
