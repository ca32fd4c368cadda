package com.pet.online.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's RecyclerView for the "my" page.
 */
public class PetRecyclerView extends RecyclerView {

    public PetRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
