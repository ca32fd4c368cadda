/*
 * ButterKnife binder for PetQunLabelActivity: the constructor looks up five views by id in source
 * and stores them in the activity's fields, and unbind clears them again exactly once.
 */
package com.pet.online.fragments.massage.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;
import com.pet.online.view.PetGridView;
import com.pet.online.view.ToolBar;
import com.pet.online.view.WordWrapView;

public class PetQunLabelActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind has run; this is what rejects a second unbind.
     */
    private PetQunLabelActivity target;

    @UiThread
    public PetQunLabelActivity_ViewBinding(PetQunLabelActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from source or the
        // view has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBar.class);
        target.pgvLabel = Utils.findRequiredViewAsType(source, R.id.pgv_label, "field 'pgvLabel'", PetGridView.class);
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
        target.wordWrapView = Utils.findRequiredViewAsType(source, R.id.wordVrapview, "field 'wordWrapView'", WordWrapView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        PetQunLabelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the activity's fields, so any later unbind fails the check above.
        this.target = null;

        target.toolbar = null;
        target.pgvLabel = null;
        target.tvTitle1 = null;
        target.tvTitle2 = null;
        target.wordWrapView = null;
    }
}
