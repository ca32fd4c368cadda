/*
 * Binds one PetFoodsSpecialListBean into the recipe detail layout for a vlayout page, built on
 * BaseDelegeteAdapter with a LinearLayoutHelper. onBindViewHolder ignores the position after
 * super, so every row it binds shows the same bean. It fills the title, the nature and degree
 * labels, time, weight, notes and HTML steps, and wires a checkbox that expands or collapses the
 * info section. The ingredient rows go to the nested ListAdapter, whose ViewHolder is filled
 * through Butter Knife. setDetail swaps the bean and rebinds. The image sizes rely on the UIUtils
 * instance that the constructor sets up.
 */
package com.pet.online.foods.adapter;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.foods.bean.PetFoodsSpecialListBean;
import com.pet.online.foods.bean.PetRecipesBean;
import com.pet.online.glides.MyImageGetter;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.view.PetListView;

import java.util.List;

public class PetFoodDetailAdapter extends BaseDelegeteAdapter {

    PetFoodsSpecialListBean detail;
    private Context context;

    /**
     * layoutres goes straight to the base class, together with a new LinearLayoutHelper that
     * stacks the section vertically.
     */
    public PetFoodDetailAdapter(Context context, PetFoodsSpecialListBean detail, int layoutres) {
        super(context, new LinearLayoutHelper(), R.layout.activity_pet_dog_food_detial_item, layoutres);
        this.detail = detail;
        this.context = context;
        UIUtils.getInstance(context);
    }

    /**
     * 猫狼\狗狼\猫狗\
     *
     * @param detailNature
     * @return
     */
    private String getNatureLabel(String detailNature) {
        // Codes "1", "2" and "3" each map to a label. Any other code returns "", which leaves the
        // label blank.
        if (detailNature.equals("1")) {
            return "\u732b\u72fc";
        } else if (detailNature.equals("2")) {
            return "\u72d7\u72fc";
        } else if (detailNature.equals("3")) {
            return "\u732b\u72d7\u7686\u5b9c";
        } else {
            return "";
        }
    }

    /**
     * The bean is read only during binding, so the notify call is what makes the new detail
     * appear.
     */
    public void setDetail(PetFoodsSpecialListBean detail) {
        this.detail = detail;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The base class binds first, and this method then fills the views it finds in the holder.
        super.onBindViewHolder(holder, position);
        TextView tvYonliao = holder.findView(R.id.tv_yonliao);
        TextView tvCount = holder.findView(R.id.tv_count);
        TextView tvInfo = holder.findView(R.id.tv_info);
        ListView listView = (PetListView) holder.findView(R.id.pet_list_view);
        TextView textHtml = holder.findView(R.id.text_html);
        TextView tvTitle = holder.findView(R.id.tv_title);
        ImageView ivDogFood = holder.findView(R.id.iv_dog_food);
        TextView tvPetFood = holder.findView(R.id.tv_pet_food);
        ImageView ivTime = holder.findView(R.id.iv_time);
        TextView tvMima = holder.findView(R.id.tv_mima);
        ImageView ivTheMaster = holder.findView(R.id.iv_the_master);
        TextView tvCoot = holder.findView(R.id.tv_coot);
        LinearLayout llInfo = holder.findView(R.id.ll_info);
        CheckBox cbExpan = holder.findView(R.id.cb_expan);
        TextView tvBuzhou = holder.findView(R.id.tv_buzhou);
        // The old listener is removed before setChecked(false), so resetting a recycled checkbox
        // does not fire it and change the height again.
        cbExpan.setOnCheckedChangeListener(null);
        cbExpan.setChecked(false);
        cbExpan.setText("\u5c55\u5f00\u83dc\u8c31");
        // Every bind starts collapsed at height 0 with the checkbox unchecked. Checking the box
        // expands to WRAP_CONTENT, and unchecking collapses to 0 again.
        setLayoutHeight(llInfo, 0);
        cbExpan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbExpan.setText("\u6536\u8d77\u83dc\u8c31");
                    setLayoutHeight(llInfo, LinearLayout.LayoutParams.WRAP_CONTENT);
                } else {
                    cbExpan.setText("\u5c55\u5f00\u83dc\u8c31");
                    setLayoutHeight(llInfo, 0);
                }
            }
        });
        // A new ListAdapter over getRecipesList is built on every bind, so the ingredient list
        // always reflects the current bean.
        ListAdapter listAdapter = new ListAdapter(detail.getRecipesList());
        listView.setAdapter(listAdapter);
        tvInfo.setText(detail.getDetailFoodMark());
        // Html.fromHtml calls MyImageGetter, built with this TextView, for image tags in the
        // steps. The null third argument means no tag handler.
        textHtml.setText(Html.fromHtml(detail.getDetailFoodStep(), new MyImageGetter(context, textHtml), null));
        tvPetFood.setText(getNatureLabel(detail.getDetailNature()));
        tvTitle.setText(detail.getDetailName());
        tvMima.setText(detail.getDetailFoodTime());
        tvCoot.setText(getDegreeName(detail.getDetailFoodDegree()));
        // The cast requires the title's parent to be a LinearLayout; gravity is then forced to the
        // left.
        LinearLayout.LayoutParams paramsTitle = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
        paramsTitle.gravity = Gravity.LEFT;
        tvTitle.setLayoutParams(paramsTitle);
        ViewCalculateUtil.setTextViewSize(tvCoot, 12);
        ViewCalculateUtil.setTextViewSize(tvPetFood, 12);
        ViewCalculateUtil.setTextViewSize(tvMima, 12);
        ViewCalculateUtil.setTextViewSize(tvTitle, 19);
        // Each icon is 20×20 in design units, scaled by setImageSize.
        setImageSize(20.0F, 20.0F, ivDogFood);
        setImageSize(20.0F, 20.0F, ivTime);
        setImageSize(20.0F, 20.0F, ivTheMaster);
        ViewCalculateUtil.setTextViewSize(tvInfo, 14);
        ViewCalculateUtil.setTextViewSize(textHtml, 14);
        ViewCalculateUtil.setTextViewSize(tvCount, 13);
        ViewCalculateUtil.setTextViewSize(tvYonliao, 17);
        ViewCalculateUtil.setTextViewSize(tvBuzhou, 17);
        ViewCalculateUtil.setCheckBoxTextSize(cbExpan, 14);
        tvCount.setText(detail.getDetailFoodWeight());
    }

    /**
     * Despite its name, dp is assigned raw to height, so it holds pixels or WRAP_CONTENT, and 0
     * hides the section. requestLayout is needed because editing the LayoutParams in place does
     * not trigger a new layout.
     */
    private void setLayoutHeight(LinearLayout linearLayout, int dp) {
        //动态设置高度
        linearLayout.getLayoutParams().height = dp;
        linearLayout.requestLayout();
    }

    /**
     * 菜谱中顶部级别 初\中\高
     *
     * @param detailFoodDegree
     * @return
     */
    private String getDegreeName(String detailFoodDegree) {
        // Codes "1" to "4" map to four levels. Any other code returns "".
        if (detailFoodDegree.equals("1")) {
            return "\u521d\u7ea7";
        } else if (detailFoodDegree.equals("2")) {
            return "\u4e2d\u7ea7";
        } else if (detailFoodDegree.equals("3")) {
            return "\u9ad8\u7ea7";
        } else if (detailFoodDegree.equals("4")) {
            return "\u5927\u5e08\u7ea7";
        } else {
            return "";
        }
    }

    /**
     * Scales width and height separately, then truncates to int. With a width scale of 1.5 and a
     * height scale of 1.2, 20×20 becomes 30×24. The ImageView's parent must be a LinearLayout for
     * the cast.
     */
    private void setImageSize(float width, float height, ImageView iv) {
        float widthScale = UIUtils.requireInstance().getWidthScale();
        float heightScale = UIUtils.requireInstance().getContentHeightScale();
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) iv.getLayoutParams();
        linearParams.width = (int) (width * widthScale);
        linearParams.height = (int) (height * heightScale);
        iv.setLayoutParams(linearParams);
    }


    /**
     * Ingredient rows for the inner PetListView. Each row shows a recipe name and weight, and item
     * ids are just positions.
     */
    class ListAdapter extends BaseAdapter {

        List<PetRecipesBean> recipes;

        public ListAdapter(List<PetRecipesBean> recipesList) {
            this.recipes = recipesList;
        }

        @Override
        public int getCount() {
            return recipes.size();
        }

        @Override
        public Object getItem(int position) {
            return recipes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row is inflated and tagged with a new holder only when there is no view to reuse.
            // Otherwise the holder is taken back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_pet_dog_food_detail_item_recipes, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Weight goes into tvInfo and the ingredient name into tvName; both are resized on
            // every bind.
            holder.tvInfo.setText(recipes.get(position).getWeight());
            holder.tvName.setText(recipes.get(position).getRecipes());
            ViewCalculateUtil.setTextViewSize(holder.tvInfo, 15);
            ViewCalculateUtil.setTextViewSize(holder.tvName, 15);
            return convertView;
        }

        /**
         * ButterKnife.bind fills these fields through the generated binding class above.
         */
        class ViewHolder {
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_info)
            TextView tvInfo;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
