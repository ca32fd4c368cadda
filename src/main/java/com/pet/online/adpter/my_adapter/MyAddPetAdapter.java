/*
 * Supplies a vlayout DelegateAdapter with a single row that holds a horizontal grid of all pets.
 * Each bind reads the screen density and makes the GridView wide enough for one 65 dp column per
 * pet. It then attaches a new mode 0 HorizontalGridViewAdapter over the same pet list. A tap on a
 * cell goes to the OnClickAddPets listener first and then to that inner adapter's setSelected.
 */
package com.pet.online.adpter.my_adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pet.online.R;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.centre.bean.PetsAccountBean;
import com.pet.online.util.LogUtil;
import com.pet.online.view.HorizontalGridView;

import java.util.List;

public class MyAddPetAdapter extends DelegateAdapter.Adapter {
	private MyAddPetAdapter.OnClickAddPets listener;

	private List<PetsAccountBean> pets;
	private Context context;

	public MyAddPetAdapter(Context context, List<PetsAccountBean> pets) {
		this.pets = pets;
		this.context = context;
	}

	@Override
	public int getItemCount() {
		// Always one row; the pets are cells inside its grid, not separate rows.
		return 1;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof BaseViewHolder) {
			//设置Gridview 相关数据
			BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
			GridView mGridView = (HorizontalGridView) baseViewHolder.findView(R.id.horizontal_gridview);
			mGridView.setHorizontalSpacing(5);

			int i = pets.size();
			//设置GridView的布局参数
			DisplayMetrics dm = new DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
			float density = dm.density;

			int offset = 65;
			// 65 dp plus the 5 px spacing per pet, e.g. 4 pets at density 2 gives 540 px; an empty
			// list gives width 0.
			int gridviewWidth = (int) (i * (offset * density + 5));
			// Column width is 65 dp; the 5 px spacing makes up the rest of each pet's share.
			int stretchWidth = (int) (65 * density);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
			if(mGridView!=null){
				mGridView.setLayoutParams(params);
				mGridView.setColumnWidth(stretchWidth);
				mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
				mGridView.setStretchMode(HorizontalGridView.NO_STRETCH);
				// One column per pet keeps every pet in a single row.
				mGridView.setNumColumns(i);

				// A new inner adapter is built on each bind, so a selection made earlier is lost
				// whenever this row is bound again.
				HorizontalGridViewAdapter adapter = new HorizontalGridViewAdapter(pets, context, 0);
				mGridView.setAdapter(adapter);
				mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						if (listener != null) {
							listener.onAddPetClick(view, position, id);
						}
						// The mode 0 getView does not read selected, so here this call only
						// redraws the cells.
						adapter.setSelected(position);
					}
				});
			}
		}
	}

	@Override
	public LayoutHelper onCreateLayoutHelper() {
		return new LinearLayoutHelper();
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		// viewType is not checked because this adapter has only one kind of row.
		View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_my_add_pet_horizontel_scroll, viewGroup, false);
		return new BaseViewHolder(itemView);
	}

	public void setPets(List<PetsAccountBean> pets) {
		this.pets = pets;
		// The row count stays 1, so the redraw binds that row again and rebuilds the grid from the
		// new list; a null list throws at the size call.
		LogUtil.log("MyAddPetAdapter", " " + pets.size());
		notifyDataSetChanged();
	}

	public void setListener(MyAddPetAdapter.OnClickAddPets listener) {
		this.listener = listener;
	}

	public interface OnClickAddPets {
		void onAddPetClick(View view, int position, long id);
	}
}
