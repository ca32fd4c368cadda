/*
 * Fills the pet info dialog from one PetsAccountBean with its image, name, type, constellation,
 * birthday, weight and favor count, and wires the edit, close and favor controls to their listener
 * classes, which call back into PetConsumeHomeActivity. Before the favor icon is drawn it points
 * the activity's zanTextView at this dialog's count view and sets isFavored from the bean. Because
 * of this, favor and updateZanIcon always act on the most recently built dialog.
 */
package com.pet.online.centre.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pet.online.R;
import com.pet.online.centre.bean.PetsAccountBean;
import com.pet.online.dialog.IDialog;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.ui.ViewCalculateUtil;

class PetInfoDialogListener implements IDialog.OnBuildListener {
    final PetsAccountBean bean;
    final PetConsumeHomeActivity activity;
    PetInfoDialogListener(PetConsumeHomeActivity activity, PetsAccountBean bean) {
        this.activity = activity;
        this.bean = bean;
    }
    @Override
    public void onBuild(IDialog dialog, View view, int layoutRes) {
        ImageView ivPetImage = view.findViewById(R.id.iv_pet_image);
        GlideImageLoader imageLoader = new GlideImageLoader();
        imageLoader.displayImage(activity, bean.getPetImg(), ivPetImage);
        TextView tvPetName = view.findViewById(R.id.tv_pet_name);
        tvPetName.setText(bean.getPetName());
        TextView tvEdit = view.findViewById(R.id.tv_pet_edit);
        ViewCalculateUtil.setTextViewSize(tvEdit, 13);
        ViewCalculateUtil.setTextViewSize(tvPetName, 18);
        // Only viewType 0 shows the edit link; unlike initView, a matching account id alone does
        // not show it here.
        if (activity.viewType == 0) {
            tvEdit.setVisibility(View.VISIBLE);
        } else {
            tvEdit.setVisibility(View.GONE);
        }
        tvEdit.setOnClickListener(new PetInfoEditClickListener(this, dialog));
        view.findViewById(R.id.iv_close).setOnClickListener(new PetInfoCloseClickListener(this, dialog));
        TextView tvPetType = view.findViewById(R.id.tv_pet_type);
        tvPetType.setText("品种：" + bean.getPetType());
        TextView tvPetAstrology = view.findViewById(R.id.tv_pet_astro);
        tvPetAstrology.setText("星座：" + bean.getPetConstellation());
        TextView tvPetBirthday = view.findViewById(R.id.tv_pet_birthday);
        tvPetBirthday.setText("生日：" + bean.getPetBirthday());
        TextView tvPetWeight = view.findViewById(R.id.tv_pet_weight);
        tvPetWeight.setText("体重：" + bean.getPetWeight());
        ViewCalculateUtil.setTextViewSize(tvPetType, 13);
        ViewCalculateUtil.setTextViewSize(tvPetAstrology, 13);
        ViewCalculateUtil.setTextViewSize(tvPetBirthday, 13);
        ViewCalculateUtil.setTextViewSize(tvPetWeight, 13);
        ImageView ivZanImage = view.findViewById(R.id.iv_zan_image);
        // Must be assigned before updateZanIcon runs below, since that method colors this view.
        activity.zanTextView = view.findViewById(R.id.tv_pet_zan);
        ViewCalculateUtil.setTextViewSize(activity.zanTextView, 13);
        activity.zanTextView.setText(bean.getPetFavor());
        // Only a flag of "1" counts as already favored; every other value, including null-free
        // text like "0" or "2", counts as not favored.
        if (bean.getPetFavorFlag().equals("1")) {
            activity.isFavored = true;
        } else {
            activity.isFavored = false;
        }
        activity.updateZanIcon(activity.isFavored, ivZanImage);
        ivZanImage.setOnClickListener(new PetInfoZanClickListener(this, ivZanImage));
    }
}
