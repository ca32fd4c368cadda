/*
 * Shows a list of image path strings, one ImageView each, and recycles row views through a
 * ViewHolder kept in the view's tag. An entry equal to "1" is drawn as one of two add icons chosen
 * by mode. Any other entry is loaded as a path through GlideImageLoader. Taps report their
 * position to an OnClickListenerImag when one has been set, and setImagePaths replaces the list
 * and refreshes the rows.
 */
package com.pet.online.centre.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pet.online.R;
import com.pet.online.glides.GlideImageLoader;

import java.util.ArrayList;

public class EditDiaryImageListAdatper extends BaseAdapter {
    private ArrayList<String> imagePaths;
    private Context context;
    private OnClickListenerImag itemClickListener;
    private int mode;
    public EditDiaryImageListAdatper(Context context, ArrayList<String> imagePaths, int mode) {
        this.context = context;
        this.imagePaths = imagePaths;
        this.mode=mode;
    }
    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return imagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids change whenever entries shift.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
       ViewHolder holder;
        // A new row inflates the layout and stores its holder in the tag. A recycled row reads the
        // holder back, which skips the view lookups.
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.edit_diary_image_list_adatper_item, parent,false);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        // "1" marks the add-image placeholder entry
        if (imagePaths.get(position).equals("1")){
            // Mode 1 uses the add_city icon. Every other mode value uses add_diary.
            if (mode == 1) {
                new GlideImageLoader().displayImage(context, R.mipmap.add_city, holder.image);
            }else {
                new GlideImageLoader().displayImage(context, R.mipmap.add_diary, holder.image);
            }
        }else {
            String path=imagePaths.get(position);
            new GlideImageLoader().displayImage(context, path, holder.image);
        }
        // The listener is replaced on every call, so a recycled view reports the position it shows
        // now rather than its earlier one.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener!=null)
                    itemClickListener.onItemClick(v,position);
            }
        });
        return convertView;
    }

    public void setImagePaths(ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
        notifyDataSetChanged();
    }

    class  ViewHolder{
        @BindView(R.id.images)
        ImageView image;
        ViewHolder(View view){
            // ButterKnife.bind fills image from R.id.images through the generated
            // EditDiaryImageListAdatper$ViewHolder_ViewBinding.
            ButterKnife.bind(this,view);
        }
    }

    public void setItemClickListener(OnClickListenerImag itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnClickListenerImag {
        void onItemClick(View view, int position);
    }
}
