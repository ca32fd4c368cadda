/*
 * Shows a list of image addresses passed in the intent as swipeable pages, with a counter such as
 * "3/5" and a toolbar delete action. initData reads the current address and the list. initView
 * then builds the adapter, jumps to the page whose address matches and starts tracking page
 * changes. Deleting edits the same list the adapter holds, refreshes the pager and puts the
 * shortened list in the activity result; when the list becomes empty the screen closes.
 */
package com.pet.online.centre.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.util.LogUtil;
import com.pet.online.view.ToolBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览界面
 */
public class PetImagePreActivity extends BaseActivity {

    /**
     * Address the pager opens on, compared with equals against each list entry.
     */
    private String currentImageUrl;
    @BindView(R.id.toolbar)
    ToolBar toolbar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_pager)
    TextView tvPager;

    /**
     * Zero-based index of the page shown now. The page listener keeps it in step, and
     * deleteCurrentImage uses it as the index to remove.
     */
    private int currentIndex;

    List<View> views = new ArrayList<>();
    List<String> imageUris = new ArrayList<>();

    /**
     * Linear search that returns the first matching index, or -1 when the address is not in the
     * list. Duplicate addresses resolve to the earliest one.
     */
    private int findCurrentIndex() {
        if (imageUris != null && imageUris != null) {
            for (int i = 0; i < imageUris.size(); i++) {
                if (currentImageUrl.equals(imageUris.get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    private PreViewPagerAdapter adapter;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pet_image_pre;
    }

    @Override
    protected void initData() {
        // These keys must match the ones the caller used to start this screen. The list key is
        // also the key under which returnResult sends the list back.
        currentImageUrl = getIntent().getStringExtra("curImgUrl");
        imageUris = getIntent().getStringArrayListExtra("uriList");
        LogUtil.log("PetImagePreActivity", currentImageUrl + " " + imageUris.size());
    }

    @Override
    protected void initView() {
        initToolbar();
        bindAdapter();
        // An address not found in the list falls back to the first page.
        currentIndex = findCurrentIndex() == -1 ? 0 : findCurrentIndex();
        viewpager.setCurrentItem(currentIndex);
        // The counter is one-based: index 2 in a list of 5 reads "3/5".
        tvPager.setText(currentIndex + 1 + "/" + imageUris.size());
        //添加监听
        addPageListener();
    }

    private void addPageListener() {
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                tvPager.setText(currentIndex + 1 + "/" + imageUris.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void bindAdapter() {
        // The first call creates and attaches the adapter. Later calls reuse it and hand over the
        // list, which after a delete is the same object, then trigger a refresh.
        if (adapter == null) {
            adapter = new PreViewPagerAdapter(imageUris);
            viewpager.setAdapter(adapter);
        }else {
            adapter.setImageUrls(imageUris);
        }
    }

    private class PreViewPagerAdapter extends PagerAdapter {

        List<String> imageUrls;

        public PreViewPagerAdapter(List<String> imageUrls) {
            this.imageUrls = imageUrls;
        }

        public void setImageUrls(List<String> imageUrls) {
            this.imageUrls = imageUrls;
            notifyDataSetChanged();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            if (imageUrls == null || imageUrls.size() <= 0) {
                return null;
            }
            // Each page is a fresh ImageView whose picture Glide loads asynchronously. destroyItem
            // removes it again, and isViewFromObject matches on that same instance.
            ImageView imageView = new ImageView(PetImagePreActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(PetImagePreActivity.this).load(imageUrls.get(position)).into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Reporting every page as gone makes notifyDataSetChanged rebuild all pages, so after
            // a delete no page keeps showing a removed image.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /**
     * 删除当前图片
     */
    private void deleteCurrentImage() {
        // This guard skips the removal when the list is already empty.
        if (adapter.getCount() > 0) {
            imageUris.remove(currentIndex);
            bindAdapter();
            // The counter reads the pager's own position after the refresh rather than
            // currentIndex.
            tvPager.setText(viewpager.getCurrentItem() + 1 + "/" + imageUris.size());
            // The result is set on every delete, so leaving through the toolbar's back action
            // after deletions still returns the shortened list.
            returnResult();
            if (imageUris.size() == 0) {
                finish();
            }
        }
    }

    /**
     * 返回操作
     */
    private void returnResult() {
        Intent intent = new Intent();
        // The cast relies on the list being an ArrayList, which is what getStringArrayListExtra
        // returns.
        intent.putExtra("uriList", (Serializable) imageUris);
        setResult(RESULT_OK, intent);
    }

    private void initToolbar() {
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar.setTitleSave(R.string.delete);
        toolbar.setRightSaveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteCurrentImage();
            }
        });
    }

}
