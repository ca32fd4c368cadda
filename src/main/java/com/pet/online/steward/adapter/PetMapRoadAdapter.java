/*
 * Feeds an expandable list with route plans. Each group is one PetMapPathBean summarised as
 * distance, duration, taxi cost, toll length and traffic lights. Its children are either the bus
 * lines of the path's first transit (routeType 1) or the path's steps (any other routeType).
 * getChildrenCount, getChild and getChildView branch on the same routeType, so the count and the
 * rows drawn agree. Both row kinds are inflated from one layout and recycled through a holder kept
 * in the view's tag. Numeric strings in seconds and metres are turned into display text, and a
 * default is kept when a field is empty or holds the text "null".
 */
package com.pet.online.steward.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pet.online.R;
import com.pet.online.steward.bean.PetMapBuslines;
import com.pet.online.steward.bean.PetMapPathBean;
import com.pet.online.steward.bean.PetMapRoabBean;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.LogUtil;

import java.util.List;

/**
 * 宠管家 --> 出行 -->地图  --> 去这里路线
 */
public class PetMapRoadAdapter extends BaseExpandableListAdapter {

    /**
     * One route plan per group, held by reference as passed in.
     */
    private List<PetMapPathBean> roads;
    private Context context;
    /**
     * 1 selects bus-line children, any other value selects walking/driving steps; fixed for the
     * adapter's life.
     */
    private int routeType;

    public PetMapRoadAdapter(Context context, List<PetMapPathBean> roads,int routeType) {
        UIUtils.getInstance(context);
        this.context = context;
        this.roads = roads;
        this.routeType=routeType;
    }

    @Override
    public int getGroupCount() {
        return roads.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Only the first transit's bus lines are counted, matching what getChild and getChildView
        // read.
        if (routeType==1) {
            return roads.get(groupPosition).getTransits().get(0).getBus().size();
        }else{
            return roads.get(groupPosition).getSteps().size();
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return roads.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (routeType==1){
            return roads.get(groupPosition).getTransits().get(0).getBus().get(childPosition);
        }

        return roads.get(groupPosition).getSteps().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, which is why hasStableIds returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is only the child position, so children in different groups share ids.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderGroup viewHolderGroup;
        // A new row is inflated and its holder stored in the tag; a recycled row reuses the holder
        // from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_pet_road_linear_item, parent, false);
            viewHolderGroup = new ViewHolderGroup(convertView);
            convertView.setTag(viewHolderGroup);
        } else {
            viewHolderGroup = (ViewHolderGroup) convertView.getTag();
        }
        // Defaults shown when the matching field is empty or "null".
        String time = "0分钟";
        String distance = "0";
        String tFare = "0";
        String taxiCost = "0";
        String  traffic_light= "0";
        // Duration is in seconds. 4000 becomes 66 minutes, which is at least 60, so it becomes 1
        // and shows "1小时". 3000 becomes 50 and shows "50分钟". Under 60 seconds the default "0分钟"
        // stays. Non-integer text makes Integer.parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(roads.get(groupPosition).getDuration())&&!"null".equalsIgnoreCase(roads.get(groupPosition).getDuration())){
            int mTime=Integer.parseInt( roads.get(groupPosition).getDuration());//时间转化
            if (mTime>=60){
                mTime=mTime/60;
                if (mTime>=60){
                    mTime=mTime/60;
                    time=mTime+"小时";
                }else{
                    time=mTime+"分钟";
                }
            }
        }
        // Distance is in metres. 2500 gives 2.5 and shows "2.5千米". 800 shows "800米". Exactly 1000
        // gives 1.0, which is not above 1.0, so it shows "1000米".
        if (!TextUtils.isEmpty(roads.get(groupPosition).getDistance())&&!"null".equalsIgnoreCase(roads.get(groupPosition).getDistance())){
            double  mDistance = Integer.parseInt( roads.get(groupPosition).getDistance())/1000.0;//距离转化  由米到千米   或米
            distance=roads.get(groupPosition).getDistance()+"米";
            if (mDistance>1.0){
                distance=mDistance+"千米";
            }
        }
        // Taxi cost is shown as given, with "元" appended below.
        if (!TextUtils.isEmpty(roads.get(groupPosition).getTaxiCost())&&!"null".equalsIgnoreCase(roads.get(groupPosition).getTaxiCost())){
            taxiCost = roads.get(groupPosition).getTaxiCost();
        }
        // Toll-road length uses the same metre/kilometre rule as distance, stored in tFare.
        if (!TextUtils.isEmpty(roads.get(groupPosition).getTollDistance())&&!"null".equalsIgnoreCase(roads.get(groupPosition).getTollDistance())){
            double  mDistance = Integer.parseInt( roads.get(groupPosition).getTollDistance())/1000.0;//距离转化  由米到千米   或米
            tFare=roads.get(groupPosition).getTollDistance()+"米";
            if (mDistance>1.0){
                tFare=mDistance+"千米";
            }
        }
        // Traffic light count is shown as given.
        if (!TextUtils.isEmpty(roads.get(groupPosition).getTraffic_lights())&&!"null".equalsIgnoreCase(roads.get(groupPosition).getTraffic_lights())){
            traffic_light=roads.get(groupPosition).getTraffic_lights();
        }
        viewHolderGroup.textView1.setText("起点和终点的距离："+distance);
        viewHolderGroup.textView2.setText("预计耗时："+time);
        viewHolderGroup.textView3.setText("此方案费用："+taxiCost+"元");
        viewHolderGroup.textView4.setText("此方案收费路段长度："+tFare);
        viewHolderGroup.textView5.setText("此方案交通信号灯个数："+traffic_light+"个");
        if (routeType==1) {
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_pet_road_linear_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (routeType==1) {
            // Bus lines come from the first transit only, as in getChildrenCount.
            PetMapBuslines roadsRoab = roads.get(groupPosition).getTransits().get(0).getBus().get(childPosition);
            viewHolder.textView1.setText("方案"+(childPosition+1));
            viewHolder.textView2.setText("公交路线名称："+roadsRoab.getName());
            viewHolder.textView3.setText("公交类型："+roadsRoab.getType());
            // Bus rows have no road name, so textView4 is hidden. textView7 is not set in this
            // branch.
            viewHolder.textView4.setVisibility(View.GONE);
            String distance = "0分钟";
            String time = "0分钟";
            // As for the group fields, each default stays when its field is empty or holds the
            // text "null".
            if (!TextUtils.isEmpty(roadsRoab.getDistance())&&!"null".equalsIgnoreCase(roadsRoab.getDistance())){
                // Metres to kilometres, e.g. 1500 shows "1.5千米" and 900 shows "900米".
                double  mTime = Integer.parseInt( roadsRoab.getDistance())/1000.0;//路程花费的距离
                distance=roadsRoab.getDistance()+"米";
                if (mTime>1){
                    distance=mTime+"千米";
                }
            }
            if (!TextUtils.isEmpty(roadsRoab.getDuration())&&!"null".equalsIgnoreCase(roadsRoab.getDuration())){
                // Same seconds conversion as the group row: 7200 gives 120 minutes and then "2小时".
                int time2=Integer.parseInt( roadsRoab.getDuration());//时间转化
                if (time2>=60){
                    time2=time2/60;
                    if (time2>=60){
                        time2=time2/60;
                        time=time2+"小时";
                    }else{
                        time=time2+"分钟";
                    }
                }
            }

            viewHolder.textView5.setText("此路长度："+distance);
            viewHolder.textView6.setText("此路段预计耗时："+time);
        }else {
            // Logs the whole route list on every step row bound.
            LogUtil.log("PetMapRoadAdapter",roads.toString());
            PetMapRoabBean roadsRoab = roads.get(groupPosition).getSteps().get(childPosition);
            viewHolder.textView1.setText("第"+(childPosition+1)+"步");
            viewHolder.textView2.setText("行走指示："+roadsRoab.getInstruction());
            viewHolder.textView3.setText("方向："+roadsRoab.getOrientation());
            String  road="";
            // The road name shows only when it is non-empty and not "null", and the action text
            // does not contain "[]"; otherwise the label is left blank.
            if (!(TextUtils.isEmpty(roadsRoab.getRoad())||"null".equalsIgnoreCase(roadsRoab.getRoad()))&&!(roadsRoab.getAction().contains("[]"))){
                road=roadsRoab.getRoad();
            }
            viewHolder.textView4.setText("道路名称："+road);

            String distance = "0分钟";
            String time = "0分钟";
            // Guarded in the same way as the bus rows.
            if (!TextUtils.isEmpty(roadsRoab.getDistance())&&!"null".equalsIgnoreCase(roadsRoab.getDistance())){
                double  mTime = Integer.parseInt( roadsRoab.getDistance())/1000.0;//路程花费的距离
                distance=roadsRoab.getDistance()+"米";
                if (mTime>1){
                    distance=mTime+"千米";
                }
            }
            if (!TextUtils.isEmpty(roadsRoab.getDuration())&&!"null".equalsIgnoreCase(roadsRoab.getDuration())){
                int time2=Integer.parseInt( roadsRoab.getDuration());//时间转化
                if (time2>=60){
                    time2=time2/60;
                    if (time2>=60){
                        time2=time2/60;
                        time=time2+"小时";
                    }else{
                        time=time2+"分钟";
                    }
                }
            }
            String  action="";
            // The action is shown unless it is empty, "null" or exactly "[]", so an empty-list
            // value prints as a blank label.
            if (!(TextUtils.isEmpty(roadsRoab.getAction())||"null".equalsIgnoreCase(roadsRoab.getAction()))&&!(roadsRoab.getAction().equals("[]"))){
                action=roadsRoab.getAction();
            }
            viewHolder.textView5.setText("此路长度："+distance);
            viewHolder.textView6.setText("此路段预计耗时："+time);
            viewHolder.textView7.setText("导航主要动作："+action);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row accepts selection.
        return true;
    }

    /**
     * Holder for child rows; fields are filled by ButterKnife from the matching ids.
     */
    class ViewHolder {
        @BindView(R.id.textView1)
        TextView textView1;
        @BindView(R.id.textView2)
        TextView textView2;
        @BindView(R.id.textView3)
        TextView textView3;
        @BindView(R.id.textView4)
        TextView textView4;
        @BindView(R.id.textView5)
        TextView textView5;
        @BindView(R.id.textView6)
        TextView textView6;
        @BindView(R.id.textView7)
        TextView textView7;

        /**
         * bind must run first so the fields exist before their text size is set to 13 through
         * ViewCalculateUtil.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            ViewCalculateUtil.setTextViewSize(textView1, 13);
            ViewCalculateUtil.setTextViewSize(textView2, 13);
            ViewCalculateUtil.setTextViewSize(textView3, 13);
            ViewCalculateUtil.setTextViewSize(textView4, 13);
            ViewCalculateUtil.setTextViewSize(textView5, 13);
            ViewCalculateUtil.setTextViewSize(textView6, 13);
            ViewCalculateUtil.setTextViewSize(textView7, 13);
        }
    }

    /**
     * Holder for group rows; unlike child rows, its text sizes are left as the layout sets them.
     */
    class ViewHolderGroup {
        @BindView(R.id.textView1)
        TextView textView1;
        @BindView(R.id.textView2)
        TextView textView2;
        @BindView(R.id.textView3)
        TextView textView3;
        @BindView(R.id.textView4)
        TextView textView4;
        @BindView(R.id.textView5)
        TextView textView5;

        ViewHolderGroup(View view) {
            ButterKnife.bind(this, view);

        }
    }
}
