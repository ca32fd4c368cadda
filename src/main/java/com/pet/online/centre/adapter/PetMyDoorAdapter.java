/*
 * Binds a user's order list in one of two modes. Mode "1" fills rows from consignList with route,
 * status and image data, and mode "2" fills rows from doorList with service status, times, service
 * tags and a strip of pet icons. Both row kinds share one item layout, and each bind shows or
 * hides its two sections by mode. The list always ends with a footer row whose loading, warning or
 * end look comes from the static Utils.defaultValue, written by setFootState. The constructor
 * loads the plane icon array once for all binds, and any mode other than "1" or "2" gives an empty
 * list.
 */
package com.pet.online.centre.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.adpter.my_adapter.HorizontalGridViewAdapter;
import com.pet.online.base.PetFootViewHolder;
import com.pet.online.centre.bean.PetConsignBean;
import com.pet.online.centre.bean.PetsAccountBean;
import com.pet.online.city.bean.PetDoorBean;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.util.Utils;
import com.pet.online.view.HorizontalGridView;
import com.pet.online.view.WordWrapView;

import java.util.Arrays;
import java.util.List;

public class PetMyDoorAdapter extends DelegateAdapter.Adapter {
    private Context context;
    /**
     * Rows for mode "1"; replaced through setConsignList.
     */
    private List<PetConsignBean> consignList;
    /**
     * Must be non-null, as getItemCount and onBindViewHolder call equals on it; "1" binds
     * consignList and "2" binds doorList.
     */
    private String mode;
    private List<String> yunNames;
    /**
     * Rows for mode "2"; it has no setter, so the adapter keeps the list given to the constructor.
     */
    private List<PetDoorBean> doorList;
    /**
     * Read in two ways in onBindViewHolder: by index when the consign type is numeric, or by the
     * index whose string entry equals the type.
     */
    private TypedArray planeIcons;


    public PetMyDoorAdapter(Context context, String mode, List<PetDoorBean> doorList, List<PetConsignBean> list) {
        this.context = context;
        this.consignList = list;
        this.mode = mode;
        this.doorList = doorList;
        UIUtils.getInstance(context);
        yunNames = Arrays.asList(context.getResources().getStringArray(R.array.pet_yun));
        planeIcons = context.getResources().obtainTypedArray(R.array.pet_plane);
    }

    /**
     * Swaps the list reference and redraws every row, footer included; the item count follows this
     * list only in mode "1".
     */
    public void setConsignList(List<PetConsignBean> consignList) {
        this.consignList = consignList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer row, so an empty list still shows the footer: 3 consign
        // records give 4 items.
        if (mode.equals("1")) {
            return consignList.size() + 1;
        } else if (mode.equals("2")) {
            return doorList.size() + 1;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer (type 2). With 4 items, positions 0-2 are type 1
        // and position 3 is type 2, which onCreateViewHolder turns into the matching layouts.
        if (position + 1 == getItemCount()) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Size for the two address lines in mode "1"; the other sizes are literals in
     * onBindViewHolder.
     */
    private int textSize = 15;

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseViewHolder) {
            BaseViewHolder viewHolder = (BaseViewHolder) holder;
            RelativeLayout rlDoorItem = (RelativeLayout) viewHolder.findView(R.id.rl_door_item);
            RelativeLayout rlTuoyunItem = (RelativeLayout) viewHolder.findView(R.id.rl_tuoyun_item);
            // Both sections are set on every bind because holders are reused, and one row layout
            // holds the door and consign sections together.
            if (mode.equals("1")) {
                rlDoorItem.setVisibility(View.GONE);
                rlTuoyunItem.setVisibility(View.VISIBLE);
                TextView tvAddressStart = (TextView) viewHolder.findView(R.id.tv_address_start);
                ImageView ivPlane = (ImageView) viewHolder.findView(R.id.iv_plane);
                TextView tvAddressEnd = (TextView) viewHolder.findView(R.id.tv_address_end);
                TextView tvStatic = (TextView) viewHolder.findView(R.id.tv_static);
                ImageView ivImage = (ImageView) viewHolder.findView(R.id.iv_image);
                TextView tvWeixin = (TextView) viewHolder.findView(R.id.tv_weituo);
                ImageView ivNull = (ImageView) viewHolder.findView(R.id.iv_arrow_none);
                TextView tvJieshou = (TextView) viewHolder.findView(R.id.tv_jieshou);
                TextView tvWeituoName = (TextView) viewHolder.findView(R.id.tv_weituo_name);
                TextView tvJieshouName = (TextView) viewHolder.findView(R.id.tv_jieshou_name);
                TextView tvLoadTime = (TextView) viewHolder.findView(R.id.tv_load_time);
                TextView tvServiceTime = (TextView) viewHolder.findView(R.id.tv_service_time);
                // The load-time line is always hidden in consign rows, though it is still sized
                // below.
                tvLoadTime.setVisibility(View.GONE);
                ImageView ivStatic = (ImageView) viewHolder.findView(R.id.iv_static);
                tvAddressStart.setText(consignList.get(position).getConsignLocation());
                tvAddressEnd.setText(consignList.get(position).getConsignDestination());
                tvWeituoName.setText(consignList.get(position).getConsignNick());
                tvJieshouName.setText(consignList.get(position).getConsignPeople());
                tvServiceTime.setText("下单时间  " + consignList.get(position).getConsignTime());
                String consignImg = consignList.get(position).getConsignImg();
                // Only the first entry of the split image string is loaded; the fallback, error
                // and placeholder image covers empty or failed loads.
                String[] imgUrls = Utils.getInstance().splitToArray(consignImg);
                RequestOptions requestOptions = new RequestOptions().centerCrop();
                requestOptions.fallback(R.mipmap.smlle_image);
                requestOptions.error(R.mipmap.smlle_image);
                requestOptions.placeholder(R.mipmap.smlle_image);
                new GlideImageLoader(requestOptions).displayImage(context, imgUrls[0], ivImage);
                String consignType = consignList.get(position).getConsignType();

                // A numeric type is used as an index into planeIcons, so "2" shows the icon at
                // index 2. Otherwise each entry's string is compared with the type and the
                // matching index's icon is set; with no match the icon is left as it was.
                if (Utils.isDigits(context, consignType)) {
                    int i1 = Integer.parseInt(consignType);
                    ivPlane.setImageResource(planeIcons.getResourceId(i1, 0));
                } else {
                    for (int i = 0; i<planeIcons.length(); i++) {
                        if (consignType.equals(planeIcons.getString(i))) {
                            ivPlane.setImageResource(planeIcons.getResourceId(i, 0));
                        }
                    }
                }
                tvStatic.setText(getConsignStatusText(consignList.get(position).getConsignFlag()));
                // Flag "3" greys the names and status and shows ivStatic. The else branch resets
                // all four because a reused holder may keep the grey look from another row.
                // consignFlag must be non-null here and in getConsignStatusText.
                if (consignList.get(position).getConsignFlag().equals("3")) {

                    ivStatic.setVisibility(View.VISIBLE);
                    tvWeituoName.setTextColor(context.getResources().getColor(R.color.no_comment_content_color));
                    tvJieshouName.setTextColor(context.getResources().getColor(R.color.no_comment_content_color));
                    tvStatic.setTextColor(context.getResources().getColor(R.color.no_comment_content_color));

                } else {
                    tvWeituoName.setTextColor(context.getResources().getColor(R.color.gray));
                    tvJieshouName.setTextColor(context.getResources().getColor(R.color.gray));
                    tvStatic.setTextColor(context.getResources().getColor(R.color.purple));
                    ivStatic.setVisibility(View.GONE);
                }
                ViewCalculateUtil.setTextViewSize(tvAddressStart, textSize);
                ViewCalculateUtil.setTextViewSize(tvAddressEnd, textSize);
                ViewCalculateUtil.setTextViewSize(tvStatic, 13);
                ViewCalculateUtil.setTextViewSize(tvWeixin, 12);
                ViewCalculateUtil.setTextViewSize(tvJieshou, 12);
                ViewCalculateUtil.setTextViewSize(tvWeituoName, 15);
                ViewCalculateUtil.setTextViewSize(tvJieshouName, 15);
                ViewCalculateUtil.setTextViewSize(tvLoadTime, 13);
                ViewCalculateUtil.setTextViewSize(tvServiceTime, 13);
            } else if (mode.equals("2")) {
                rlDoorItem.setVisibility(View.VISIBLE);
                rlTuoyunItem.setVisibility(View.GONE);
                HorizontalGridView gridListView = (HorizontalGridView) viewHolder.findView(R.id.horizontal_gridview);
                TextView tvDoorStatic = (TextView) viewHolder.findView(R.id.tv_door_static);
                TextView tvLoadTime = (TextView) viewHolder.findView(R.id.tv_door_load_time);
                TextView tvServiceTime = (TextView) viewHolder.findView(R.id.tv_door_service_time);
                TextView tvDoorAddress = (TextView) viewHolder.findView(R.id.tv_door_address);
                TextView tvObject = (TextView) viewHolder.findView(R.id.tv_object);
                WordWrapView wwvObject = (WordWrapView) viewHolder.findView(R.id.wwv_object);
                ImageView ivDelete = (ImageView) viewHolder.findView(R.id.iv_delete);
                // The delete icon never shows in this list.
                ivDelete.setVisibility(View.GONE);
                TextView tvCount = (TextView) viewHolder.findView(R.id.tv_count);
                ViewCalculateUtil.setTextViewSize(tvDoorStatic, 13);
                ViewCalculateUtil.setTextViewSize(tvLoadTime, 14);
                ViewCalculateUtil.setTextViewSize(tvServiceTime, 14);
                ViewCalculateUtil.setTextViewSize(tvDoorAddress, 14);
                ViewCalculateUtil.setTextViewSize(tvObject, 14);
                ViewCalculateUtil.setTextViewSize(tvCount, 14);
                String doorStatus = doorList.get(position).getDoorStatus();
                tvDoorStatic.setText(getDoorStatusText(doorStatus));
                tvLoadTime.setText("下单时间　　" + doorList.get(position).getDoorStartTime());
                tvServiceTime.setText("服务时间　　" + doorList.get(position).getDoorEndTime());
                tvDoorAddress.setText("服务地址　　" + doorList.get(position).getDoorAddress());
                tvObject.setText("服务项目　　");
                // Status "3" gets the grey colour and any other status gets purple; doorStatus
                // must be non-null, as getDoorStatusText also calls equals on it.
                if (doorStatus.equals("3")) {
                    tvDoorStatic.setTextColor(context.getResources().getColor(R.color.no_comment_content_color));
                } else {
                    tvDoorStatic.setTextColor(context.getResources().getColor(R.color.purple));
                }
                String doorServices = doorList.get(position).getDoorServices();
                // An empty string or the literal "null" hides both the label and the tag view.
                if (!TextUtils.isEmpty(doorServices) && !doorServices.equalsIgnoreCase("null")) {
                    tvObject.setVisibility(View.VISIBLE);

                    wwvObject.setVisibility(View.VISIBLE);
                    // A value without commas becomes a one-tag array. String.split drops trailing
                    // empty pieces, so "wash,trim," gives two tags.
                    String[] doorServicesArr = new String[1];
                    if (doorServices.contains(",")) {
                        doorServicesArr = doorServices.split(",");
                    } else {
                        doorServicesArr[0] = doorServices;
                    }
                    // Clearing first stops tags from an earlier bind of this reused holder from
                    // piling up.
                    wwvObject.removeAllViews();
                    for (int i = 0; i < doorServicesArr.length; i++) {
                        TextView textView = new TextView(context);
                        textView.setText(doorServicesArr[i]);
                        ViewCalculateUtil.setTextViewSize(textView, 12);
                        textView.setTextColor(context.getResources().getColor(R.color.color_999));
                        textView.setBackgroundResource(R.drawable.city_dalog_bg_e3e3);
                        wwvObject.addView(textView);
                        // The spacing setters run on each pass of the loop but take the same
                        // values every time.
                        wwvObject.setPaddingHor(15);
                        wwvObject.setPaddingVertical(3);
                        wwvObject.setTextMarginHor(10);
                        wwvObject.setTextMarginVertical(5);
                    }
                } else {

                    tvObject.setVisibility(View.GONE);
                    wwvObject.setVisibility(View.GONE);
                }
                // Counted from the id string, not from petList: "4,7,9" gives 3, "4" gives 1, and
                // empty or "null" gives 0. A trailing comma, as in "4,7,", gives 2 because split
                // drops the empty tail.
                String doorPetIds = doorList.get(position).getDoorPetIds();
                // a single id without a comma counts as one pet
                int petCounts = 1;
                if (!TextUtils.isEmpty(doorPetIds) && !doorPetIds.equalsIgnoreCase("null")) {
                    if (doorPetIds.contains(",")) {
                        String[] split = doorPetIds.split(",");
                        petCounts = split.length;
                    }
                } else {
                    petCounts = 0;
                }
                tvCount.setText("共" + petCounts + "只");
                // The icon strip is sized from petList, whose size may differ from the count shown
                // above; petList must be non-null.
                List<PetsAccountBean> petList = doorList.get(position).getPetsList();
                int size = petList.size();
                int countNumGridView = size;

                // Reads screen density through the window manager, so context must be an Activity
                // or the cast throws.
                DisplayMetrics metrics = new DisplayMetrics();
                ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
                float density = metrics.density;
                int iconWidth = 30;
                // Width is pets × 30 dp converted to pixels: 3 pets at density 2.0 give a 180 px
                // strip of 60 px columns.
                int gridviewWidth = (int) (countNumGridView * (iconWidth) * density);
                int itemWidth = (int) (iconWidth * density);
                LogUtil.log("log-->>","density = "+density+" gridviewWidth = "+gridviewWidth+" itemWidth = "+itemWidth);
                // A fixed width with one column per pet and no stretching keeps every icon on a
                // single row.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(gridviewWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

                if (gridListView != null) {
                    gridListView.setLayoutParams(params);
                    gridListView.setColumnWidth(itemWidth);
                    gridListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
                    gridListView.setStretchMode(GridView.NO_STRETCH);
                    gridListView.setNumColumns(countNumGridView);
                    // A new adapter is built on every bind, with the icon size given in the same
                    // 30 units used for the width.
                    HorizontalGridViewAdapter mAdapter = new HorizontalGridViewAdapter(petList,context,2);
                    mAdapter.setIconSize(iconWidth);
                    gridListView.setAdapter(mAdapter);
                }
            }
        } else {
            if (holder instanceof PetFootViewHolder) {
                PetFootViewHolder viewHolder = (PetFootViewHolder) holder;
                // Utils.defaultValue is static and also read by other adapters. 1 shows loading, 2
                // the warning and 3 the end view; any other value leaves the footer as it was.
                switch (Utils.defaultValue) {
                    case 1:
                        viewHolder.progressLayout.setVisibility(View.VISIBLE);
                        viewHolder.endLayout.setVisibility(View.GONE);
                        viewHolder.warnLayout.setVisibility(View.GONE);
                        break;
                    case 2:
                        viewHolder.progressLayout.setVisibility(View.INVISIBLE);
                        viewHolder.endLayout.setVisibility(View.GONE);
                        viewHolder.warnLayout.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        viewHolder.progressLayout.setVisibility(View.GONE);
                        viewHolder.endLayout.setVisibility(View.VISIBLE);
                        viewHolder.warnLayout.setVisibility(View.GONE);
                        break;
                }
            }

        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Vertical list for this section, padded above and below.
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        linearLayoutHelper.setPaddingTop(10);
        linearLayoutHelper.setPaddingBottom(10);
        return linearLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types come from getItemViewType: 1 is a data row and 2 is the footer.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pet_mydoor_item, parent, false);
            // The row gets no click listener; this adapter sets none on its rows.
            view.setOnClickListener(null);
            return new BaseViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pet_foot_load_layout, parent, false);
            return new PetFootViewHolder(view);
        } else {
            return null;

        }
    }

    /**
     * Writes the shared static mode, so every adapter reading Utils.defaultValue picks it up on its
     * next footer bind.
     */
    public void setFootState(int type) {
        Utils.defaultValue = type;
        notifyDataSetChanged();
    }

    /**
     * Maps consign flags "0" to "3" to their labels, and any other value keeps the default text;
     * status must be non-null.
     */
    private String getConsignStatusText(String status) {
        String text = "订单已提交，待客服与您联系";
        if (status.equals("0")) {
            text = "订单已提交,待客服与您联系";
        } else if (status.equals("1")) {
            text = "已沟通";
        } else if (status.equals("2")) {
            text = "托运进行中";
        } else if (status.equals("3")) {
            text = "托运已完成";
        }
        return text;
    }

    /**
     * Uses the same codes as getConsignStatusText, but codes "2" and "3" map to different labels.
     */
    private String getDoorStatusText(String status) {
        String text = "订单已提交，待客服与您联系";
        if (status.equals("0")) {
            text = "订单已提交,待客服与您联系";
        } else if (status.equals("1")) {
            text = "已沟通";
        } else if (status.equals("2")) {
            text = "服务进行中";
        } else if (status.equals("3")) {
            text = "服务已完成";
        }
        return text;
    }

}
