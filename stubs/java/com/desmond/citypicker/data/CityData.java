// Stand-in for the city database that desmond CityPicker (not served here) ships: a plain table of the
// provincial capitals and other large cities of China, with their pinyin and AMap adcode.
package com.desmond.citypicker.data;

import com.desmond.citypicker.bean.BaseCity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class CityData {

    /** name, pinyin, AMap adcode */
    private static final String[][] CITIES = {
            {"鞍山", "anshan", "210300"},
            {"澳门", "aomen", "820000"},
            {"保定", "baoding", "130600"},
            {"宝鸡", "baoji", "610300"},
            {"包头", "baotou", "150200"},
            {"北海", "beihai", "450500"},
            {"北京", "beijing", "110000"},
            {"长春", "changchun", "220100"},
            {"长沙", "changsha", "430100"},
            {"常州", "changzhou", "320400"},
            {"成都", "chengdu", "510100"},
            {"重庆", "chongqing", "500000"},
            {"大理", "dali", "532900"},
            {"大连", "dalian", "210200"},
            {"大庆", "daqing", "230600"},
            {"大同", "datong", "140200"},
            {"东莞", "dongguan", "441900"},
            {"佛山", "foshan", "440600"},
            {"福州", "fuzhou", "350100"},
            {"赣州", "ganzhou", "360700"},
            {"广州", "guangzhou", "440100"},
            {"桂林", "guilin", "450300"},
            {"贵阳", "guiyang", "520100"},
            {"哈尔滨", "haerbin", "230100"},
            {"海口", "haikou", "460100"},
            {"邯郸", "handan", "130400"},
            {"杭州", "hangzhou", "330100"},
            {"合肥", "hefei", "340100"},
            {"呼和浩特", "huhehaote", "150100"},
            {"淮安", "huaian", "320800"},
            {"惠州", "huizhou", "441300"},
            {"湖州", "huzhou", "330500"},
            {"江门", "jiangmen", "440700"},
            {"嘉兴", "jiaxing", "330400"},
            {"吉林", "jilin", "220200"},
            {"济南", "jinan", "370100"},
            {"金华", "jinhua", "330700"},
            {"济宁", "jining", "370800"},
            {"九江", "jiujiang", "360400"},
            {"开封", "kaifeng", "410200"},
            {"昆明", "kunming", "530100"},
            {"兰州", "lanzhou", "620100"},
            {"拉萨", "lasa", "540100"},
            {"连云港", "lianyungang", "320700"},
            {"丽江", "lijiang", "530700"},
            {"临沂", "linyi", "371300"},
            {"柳州", "liuzhou", "450200"},
            {"洛阳", "luoyang", "410300"},
            {"绵阳", "mianyang", "510700"},
            {"南昌", "nanchang", "360100"},
            {"南京", "nanjing", "320100"},
            {"南宁", "nanning", "450100"},
            {"南通", "nantong", "320600"},
            {"宁波", "ningbo", "330200"},
            {"青岛", "qingdao", "370200"},
            {"秦皇岛", "qinhuangdao", "130300"},
            {"泉州", "quanzhou", "350500"},
            {"三亚", "sanya", "460200"},
            {"上海", "shanghai", "310000"},
            {"汕头", "shantou", "440500"},
            {"绍兴", "shaoxing", "330600"},
            {"沈阳", "shenyang", "210100"},
            {"深圳", "shenzhen", "440300"},
            {"石家庄", "shijiazhuang", "130100"},
            {"宿迁", "suqian", "321300"},
            {"苏州", "suzhou", "320500"},
            {"太原", "taiyuan", "140100"},
            {"台州", "taizhou", "331000"},
            {"泰州", "taizhou", "321200"},
            {"唐山", "tangshan", "130200"},
            {"天津", "tianjin", "120000"},
            {"威海", "weihai", "371000"},
            {"潍坊", "weifang", "370700"},
            {"温州", "wenzhou", "330300"},
            {"武汉", "wuhan", "420100"},
            {"芜湖", "wuhu", "340200"},
            {"乌鲁木齐", "wulumuqi", "650100"},
            {"无锡", "wuxi", "320200"},
            {"厦门", "xiamen", "350200"},
            {"西安", "xian", "610100"},
            {"香港", "xianggang", "810000"},
            {"湘潭", "xiangtan", "430300"},
            {"襄阳", "xiangyang", "420600"},
            {"咸阳", "xianyang", "610400"},
            {"西宁", "xining", "630100"},
            {"徐州", "xuzhou", "320300"},
            {"延安", "yanan", "610600"},
            {"盐城", "yancheng", "320900"},
            {"扬州", "yangzhou", "321000"},
            {"烟台", "yantai", "370600"},
            {"宜昌", "yichang", "420500"},
            {"银川", "yinchuan", "640100"},
            {"岳阳", "yueyang", "430600"},
            {"湛江", "zhanjiang", "440800"},
            {"漳州", "zhangzhou", "350600"},
            {"郑州", "zhengzhou", "410100"},
            {"镇江", "zhenjiang", "321100"},
            {"中山", "zhongshan", "442000"},
            {"珠海", "zhuhai", "440400"},
            {"株洲", "zhuzhou", "430200"},
            {"淄博", "zibo", "370300"},
            {"遵义", "zunyi", "520300"},
    };

    private CityData() {
    }

    /** Every city, a new list each call, in pinyin order (so each first letter's cities are together). */
    public static List<BaseCity> getAllCities() {
        List<BaseCity> cities = new ArrayList<>();
        for (String[] row : CITIES) {
            cities.add(new BaseCity(row[0], row[1], row[1].substring(0, 1).toUpperCase(Locale.ROOT), row[2]));
        }
        Collections.sort(cities, new Comparator<BaseCity>() {
            @Override
            public int compare(BaseCity a, BaseCity b) {
                return a.getCityPinYin().compareTo(b.getCityPinYin());
            }
        });
        return cities;
    }
}
