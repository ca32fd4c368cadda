/*
 * ButterKnife binder for PetQunManegeActivity: the constructor fills nine view fields. For the
 * four views listed in the activity's @OnClick, it also installs a debouncing click listener that
 * forwards to target.onViewClicked. Those four views are kept in the binder's own fields so that
 * unbind can detach their listeners after it nulls the activity's fields. unbind may run only
 * once, and the target field is the guard.
 */
package com.pet.online.fragments.massage.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pet.online.R;
import com.pet.online.view.CircleImageView;
import com.pet.online.view.ToolBar;

public class PetQunManegeActivity_ViewBinding implements Unbinder {
    private PetQunManegeActivity target;

    /**
     * Clickable views held so unbind can remove their listeners; each listener captures target, so
     * a listener left on its view would keep the activity reachable.
     */
    private View headerPetsView;
    private View petsCultView;
    private View addressView;
    private View labelView;

    @UiThread
    public PetQunManegeActivity_ViewBinding(final PetQunManegeActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found once, cast into the field, remembered, and
        // then given its listener.
        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBar.class);
        target.tvHeadImage = Utils.findRequiredViewAsType(source, R.id.tv_headImage, "field 'tvHeadImage'", TextView.class);
        // Throws if the id is absent, with a message naming both the field and the click method
        // bound to it.
        view = Utils.findRequiredView(source, R.id.iv_header_pets, "field 'ivHeaderPets' and method 'onViewClicked'");
        // castView then checks the type, so one lookup serves both the field and the listener.
        target.ivHeaderPets = Utils.castView(view, R.id.iv_header_pets, "field 'ivHeaderPets'", CircleImageView.class);
        headerPetsView = view;
        // DebouncingOnClickListener drops a click that arrives while it is still disabled from the
        // previous one, and passes the others on to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvtypetitle = Utils.findRequiredViewAsType(source, R.id.tvtypetitle, "field 'tvtypetitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_pets_cult, "field 'textPetsCult' and method 'onViewClicked'");
        target.textPetsCult = Utils.castView(view, R.id.text_pets_cult, "field 'textPetsCult'", TextView.class);
        petsCultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvLabelTitle = Utils.findRequiredViewAsType(source, R.id.tv_label_title, "field 'tvLabelTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_label, "field 'tvLabel' and method 'onViewClicked'");
        target.tvLabel = Utils.castView(view, R.id.tv_label, "field 'tvLabel'", TextView.class);
        labelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvLoction = Utils.findRequiredViewAsType(source, R.id.tv_loction, "field 'tvLoction'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        addressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PetQunManegeActivity target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the guard above holds even if a later step throws.
        this.target = null;

        target.toolbar = null;
        target.tvHeadImage = null;
        target.ivHeaderPets = null;
        target.tvtypetitle = null;
        target.textPetsCult = null;
        target.tvLabelTitle = null;
        target.tvLabel = null;
        target.tvLoction = null;
        target.tvAddress = null;

        // Listeners are removed after the activity's fields are nulled; the binder's own view
        // references still reach them, so this order works.
        headerPetsView.setOnClickListener(null);
        headerPetsView = null;
        petsCultView.setOnClickListener(null);
        petsCultView = null;
        labelView.setOnClickListener(null);
        labelView = null;
        addressView.setOnClickListener(null);
        addressView = null;
    }
}
