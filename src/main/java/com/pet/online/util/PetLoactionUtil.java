/*
 * Wraps a single location client. startLocation builds a one-shot, high-accuracy request with this
 * object as listener. onLocationChanged turns a successful fix into a sticky event on the default
 * EventBus carrying latitude, longitude and city as strings. Failures are only logged.
 */
package com.pet.online.util;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.pet.online.event.PetLoactionEvent;

import org.greenrobot.eventbus.EventBus;

/**
 *地图相关的工具类，里面包含了地图的定位
 * city：当前的城市名称
 * latitude：纬度
 * longitude：经度
 */
public class PetLoactionUtil implements AMapLocationListener {

    //全局唯一实例
    private static PetLoactionUtil instance;
    //抽取出的上下文参数
    Context context;

    //定位用的类变量
    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;

    /**
     * @param context   上下文
     */
    private PetLoactionUtil(Context context){
        // Kept so that each startLocation call can create a new client with it.
        this.context = context;
    }

    /**
     * @param context 上下文
     * @return    返回本身储存下来的单例
     */
    public static PetLoactionUtil getInstance(Context context){

        // Double-checked creation: only the context passed by the first caller is stored, and
        // contexts passed later are ignored.
        if (instance == null){

            synchronized (PetLoactionUtil.class){
                if (instance == null){
                    instance = new PetLoactionUtil(context);
                }
            }

        }
        return instance;
    }

    /**
     * 定位完成之后的回调
     * @param amapLocation  定位结果
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {

        // A null result is ignored without logging.
        if (amapLocation != null){
            // Only error code 0 is treated as a fix. The event is posted sticky, so subscribers
            // that register afterwards still receive the latest location.
            if(amapLocation.getErrorCode() == 0){
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();
                //获取纬度
                String latValue = String.valueOf(amapLocation.getLatitude());
                //获取经度
                String lontValue = String.valueOf(amapLocation.getLongitude());
                //获取精确度
                amapLocation.getAccuracy();
                //当前的城市
                String  city = amapLocation.getCity();
                //成功声明
                PetLoactionEvent petLoactionEvent = new PetLoactionEvent(latValue,lontValue,city);
                //发送定位结果
                EventBus.getDefault().postSticky(petLoactionEvent);
            }else {
                //定位失败
                LogUtil.error("AmapError","location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }


    /**
     *启动定位的地图功能
     *设置为单次、高精度定位
     */
    public void startLocation(){
        // Any earlier client is stopped and destroyed before being replaced, so it no longer
        // delivers callbacks to this listener.
        if (locationClient != null){
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = new AMapLocationClient(context);
       //定位的所有option的设置
        locationOption = new AMapLocationClientOption();
       //定位所有的本地回调
       locationClient.setLocationListener(this);
       //单次定位
        locationOption.setOnceLocation(true);
       //高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
       //定位间隔时间
        locationOption.setInterval(2000L);
       //全局option的设置
       locationClient.setLocationOption(locationOption);

       // Started only after the listener and options are attached, so the first result uses them.
       locationClient.startLocation();
    }

}
