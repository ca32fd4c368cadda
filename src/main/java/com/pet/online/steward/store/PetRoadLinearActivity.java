/*
 * Shows a planned route between two points for one of four travel modes and lists its steps in an
 * expandable list. initData reads the coordinates, city, title and mode from the launching intent,
 * and initView picks the endpoint and query parameters for that mode and calls requestRoute. The
 * response is parsed into PetMapPathBean objects, by OptionJson or, for transit, by parseTransits,
 * and posted to the handler as message what 1. The handler then binds PetMapRoadAdapter and
 * expands every group, while message what 0 or an empty list shows the no-data layout instead.
 * roadType chooses both the request and the way its answer is parsed.
 */
package com.pet.online.steward.store;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import butterknife.BindView;

import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.retrofit.URLConstant;
import com.pet.online.steward.adapter.PetMapRoadAdapter;
import com.pet.online.steward.bean.PetMapBusDepartureStop;
import com.pet.online.steward.bean.PetMapBuslines;
import com.pet.online.steward.bean.PetMapPathBean;
import com.pet.online.steward.bean.PetMapRoabBean;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.util.OKHttpUtils;
import com.pet.online.util.OptionJson;
import com.pet.online.view.ToolBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 导航界面
 */
public class PetRoadLinearActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    ToolBar toolbar;
    @BindView(R.id.exp_listview_comm)
    ExpandableListView listView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * Sent to the service only for transit (mode 1).
     */
    private String city;
    /**
     * Holds the intent's title until initView replaces it with the heading of the chosen mode.
     */
    private String title;
    private String url;
    /**
     * Coordinates come from the extras "latitude"/"longitude" (origin) and "lat"/"lon"
     * (destination); a missing extra leaves 0.0, which is sent as is.
     */
    private double originLatitude;
    private double originLongitude;
    private double destinationLatitude;
    private double destinationLongitude;
    /**
     * 1 transit, 2 bicycling, 3 walking, 4 driving; a missing "roab" extra gives -1, which matches
     * no case in initView, so no request is made.
     */
    private int roadType;
    /**
     * Replaced by the list carried in the handler's what 1 message.
     */
    private List<PetMapPathBean> pathList = new ArrayList<>();

    /**
     * Created in createHandler before initView starts the request, so it exists when the response
     * callback posts to it.
     */
    private Handler handler;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pet_road_linear;
    }

    private void setupToolbar(){
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private void createHandler(){
        handler = new Handler(){
            @SuppressWarnings("unchecked")
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                hideLoading();
                if (msg.what == 1){
                    pathList = (ArrayList<PetMapPathBean>)msg.obj;
                    // what 1 is only posted with a non-empty list, but the size is checked again
                    // so an empty list still falls back to the no-data layout.
                    if (pathList != null && pathList.size() > 0){
                        llNoData.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        listView.setAdapter(new PetMapRoadAdapter(PetRoadLinearActivity.this, pathList,roadType));
                        listView.setGroupIndicator(null);//去掉默认带的箭头
                        // Every group is expanded so all steps show at once; the group click
                        // listener set in initView keeps them from being collapsed.
                        for(int i=0;i<pathList.size();i++) {
                            listView.expandGroup(i);
                        }
                    }else {
                        llNoData.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                }else {
                    llNoData.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }
        };
    }
    @Override
    protected void initData() {
        UIUtils.getInstance(this);
        // The destination uses the short keys "lat"/"lon" and the origin the long ones, so callers
        // must put both pairs.
        destinationLatitude = getIntent().getDoubleExtra("lat",0);
        destinationLongitude = getIntent().getDoubleExtra("lon",0);
        originLongitude = getIntent().getDoubleExtra("longitude",0);
        originLatitude = getIntent().getDoubleExtra("latitude",0);
        city = getIntent().getStringExtra("city");
        title = getIntent().getStringExtra("title");
        // A mode outside 1 to 4 leaves url null and skips the request entirely.
        roadType = getIntent().getIntExtra("roab",-1);
    }

    @Override
    protected void initView() {
        MultiDex.install(PetRoadLinearActivity.this);
        // Uses the intent's title; this runs before the switch below overwrites title with the
        // mode heading.
        tvAddress.setText("目的地 : "+title);
        ViewCalculateUtil.setTextViewSize(tvAddress,15);
        // Returning true consumes the click, so tapping a group header does not collapse it.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        ViewCalculateUtil.setTextViewSize(tvNoData,14);
        setupToolbar();
        // Must run before the switch, because requestRoute's callback posts to handler.
        createHandler();

        switch (roadType){
            case 1://公交
                title = "公交出行路线规划";
                url = "https://restapi.amap.com/v3/direction/transit/integrated";
                HashMap<String, String> busMap = new HashMap<>();
                busMap.put("key",URLConstant.getAppKey());
                // Coordinates are sent longitude first; e.g. longitude 116.48 and latitude 39.99
                // become "116.48,39.99".
                busMap.put("origin",originLongitude+","+originLatitude);
                busMap.put("destination",destinationLongitude+","+destinationLatitude);
                // Only the transit query carries the city.
                busMap.put("city",city);
                requestRoute(busMap,url);
                break;
            case 2://骑行
                title = "骑车出行路线规划";
                url = "https://restapi.amap.com/v4/direction/bicycling";
                HashMap<String, String> bicyclingMap = new HashMap<>();
                bicyclingMap.put("key",URLConstant.getAppKey());
                bicyclingMap.put("origin",originLongitude+","+originLatitude);
                bicyclingMap.put("destination",destinationLongitude+","+destinationLatitude);
                requestRoute(bicyclingMap,url);
                break;
            case 3://步行
                title = "步行路线规划";
                url = "https://restapi.amap.com/v3/direction/walking";
                HashMap<String, String> walkingMap = new HashMap<>();
                walkingMap.put("key",URLConstant.getAppKey());
                walkingMap.put("origin",originLongitude+","+originLatitude);
                walkingMap.put("destination",destinationLongitude+","+destinationLatitude);
                requestRoute(walkingMap,url);
                break;
            case 4://驾车
                title = "驾车路线规划";
                url = "https://restapi.amap.com/v3/direction/driving";
                HashMap<String, String> drivingMap = new HashMap<>();
                drivingMap.put("key",URLConstant.getAppKey());
                drivingMap.put("origin",originLongitude+","+originLatitude);
                drivingMap.put("destination",destinationLongitude+","+destinationLatitude);
                requestRoute(drivingMap,url);
                break;
        }
        // Shows the mode heading, or the intent's title when no case matched.
        toolbar.setTitle(title);
    }

    /**
     * Sends the query to the mode's endpoint, parses the reply by roadType and hands the result to
     * handler.
     */
    private void requestRoute(HashMap<String, String> paramsMap,String baseUrl){
        // The routing service's host is the setting pet.routing.url (default: the vendor's host).
        baseUrl = baseUrl.replace("https://restapi.amap.com/", System.getProperty("pet.routing.url", "https://restapi.amap.com/"));
        OKHttpUtils.getInstance(this).request(paramsMap, baseUrl, new OKHttpUtils.OnResponse<String>() {
            @Override
            public void onFailure(IOException e) {
                // Only logged; no message is posted, so the list and no-data views keep whatever
                // state they had.
                LogUtil.log("onFailure",e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.log("PetRoadLinearActivity",result);
                try {
                    JSONObject object = new JSONObject(result);
                    // Walking, transit and driving replies carry "status" and "route"; bicycling
                    // uses "errmsg" and "data" instead.
                    if (roadType == 3){//步行

                        String statusStr = object.getString("status");
                        // A status other than "1" posts nothing, so the screen is left unchanged.
                        if (statusStr.equals("1")){
                            JSONObject jsonObject = object.getJSONObject("route");
                            List<PetMapPathBean> defaultList = OptionJson.getInstance().parsePaths(jsonObject, roadType);
                            if (defaultList != null && defaultList.size() > 0){
                                Message message = new Message();
                                message.obj = defaultList;
                                message.what = 1;
                                handler.sendMessage(message);
                            }
                        }
                    }else if (roadType == 2){//骑行

                        String errmsg = object.getString("errmsg");
                        if (errmsg.equals("OK")){
                            JSONObject jsonObject = object.getJSONObject("data");
                            List<PetMapPathBean> defaultList = OptionJson.getInstance().parsePaths(jsonObject, roadType);
                            if (defaultList != null && defaultList.size() > 0){
                                Message message = new Message();
                                message.obj = defaultList;
                                message.what = 1;
                                handler.sendMessage(message);
                            }
                        }
                    } else if (roadType == 1){//公交

                        String statusBusStr = object.getString("status");
                        if (statusBusStr.equals("1")){
                            JSONObject jsonObject = object.getJSONObject("route");
                            // Transit routes are read from the "transits" array by parseTransits
                            // rather than by OptionJson.
                            JSONArray transits = jsonObject.getJSONArray("transits");
                            List<PetMapPathBean> parseTransits = parseTransits(transits);
                            if (parseTransits != null && parseTransits.size() > 0){
                                Message message = new Message();
                                message.obj = parseTransits;
                                message.what = 1;
                                handler.sendMessage(message);
                            }
                        }
                    }else if (roadType == 4){//驾车

                        String statusStr = object.getString("status");
                        if (statusStr.equals("1")){
                            JSONObject jsonObject = object.getJSONObject("route");
                            List<PetMapPathBean> defaultList = OptionJson.getInstance().parsePaths(jsonObject, roadType);
                            if (defaultList != null && defaultList.size() > 0){
                                Message message = new Message();
                                message.obj = defaultList;
                                message.what = 1;
                                handler.sendMessage(message);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onHeaders(Map<String, String> headerFieldsMap) {

            }
        });
    }

    /**
     * 公交
     */
    private List<PetMapPathBean> parseTransits(JSONArray transits) throws JSONException {
        // Builds one PetMapPathBean per transit, each holding one PetMapRoabBean per segment with
        // that segment's bus lines; e.g. two transits, the first with three segments of one line
        // each, give a list of size 2 whose first path has three entries.
        List<PetMapPathBean> defaultList = new ArrayList<>();
        for (int i = 0; i < transits.length(); i++) {
            // Any missing key throws JSONException out of this method, so one bad transit discards
            // the whole reply.
            JSONArray segments = transits.getJSONObject(i).getJSONArray("segments");
            PetMapPathBean path = new PetMapPathBean();
            List<PetMapRoabBean> allList = new ArrayList<>();
            for (int j = 0; j < segments.length(); j++) {
                JSONObject bus = segments.getJSONObject(j).getJSONObject("bus");
                JSONArray buslines = bus.getJSONArray("buslines");
                PetMapRoabBean routeBean = new PetMapRoabBean();
                List<PetMapBuslines> list = new ArrayList<>();
                for (int k = 0; k < buslines.length(); k++) {
                    PetMapBuslines lines = new PetMapBuslines();
                    JSONObject jsonObject = buslines.getJSONObject(k);

                    // Departure and arrival stops are read with the same three fields into
                    // separate PetMapBusDepartureStop objects.
                    JSONObject departure_stop = jsonObject.getJSONObject("departure_stop");
                    PetMapBusDepartureStop stop = new PetMapBusDepartureStop();
                    stop.setName(departure_stop.getString("name"));
                    stop.setId(departure_stop.getString("id"));
                    stop.setLocation(departure_stop.getString("location"));
                    lines.setDeparture_stop(stop);

                    JSONObject arrival_stop = jsonObject.getJSONObject("arrival_stop");
                    PetMapBusDepartureStop arrivalStop = new PetMapBusDepartureStop();
                    arrivalStop.setName(arrival_stop.getString("name"));
                    arrivalStop.setId(arrival_stop.getString("id"));
                    arrivalStop.setLocation(arrival_stop.getString("location"));
                    lines.setArrival_stop(arrivalStop);
                    lines.setBustimetag(jsonObject.getString("bustimetag"));
                    lines.setDistance(jsonObject.getString("distance"));
                    lines.setDuration(jsonObject.getString("duration"));
                    lines.setId(jsonObject.getString("id"));
                    lines.setName(jsonObject.getString("name"));
                    lines.setType(jsonObject.getString("type"));
                    lines.setStart_time(jsonObject.getString("start_time"));
                    lines.setEnd_time(jsonObject.getString("end_time"));
                    lines.setVia_num(jsonObject.getString("via_num"));
                    list.add(lines);
                }
                routeBean.setBus(list);
                allList.add(routeBean);
                // Sets the same list on every pass; a transit with no segments never gets its
                // transits set.
                path.setTransits(allList);
            }
            defaultList.add(path);
        }
        return defaultList;
    }



    /**
     * Has no body, so the call at the top of handleMessage changes nothing.
     */
    private void hideLoading(){

    }
}
