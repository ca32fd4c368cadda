// Stand-in for com.amap.api.navi.AmapNaviParams (AMap navigation SDK; the served one loads native
// code that can't run under Robolectric): what a navigation is asked for (start, waypoints, end,
// travel type, page, inner voice).
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

public class AmapNaviParams {

    private final Poi start;
    private final List<Poi> ways;
    private final Poi end;
    private final AmapNaviType naviType;
    private final AmapPageType pageType;
    private boolean useInnerVoice;

    public AmapNaviParams(Poi start, List<Poi> ways, Poi end, AmapNaviType naviType,
            AmapPageType pageType) {
        this.start = start;
        this.ways = ways;
        this.end = end;
        this.naviType = naviType;
        this.pageType = pageType;
    }

    public AmapNaviParams setUseInnerVoice(boolean useInnerVoice) {
        this.useInnerVoice = useInnerVoice;
        return this;
    }

    @Override
    public String toString() {
        return "AmapNaviParams{start=" + start + ", ways=" + ways + ", end=" + end
                + ", naviType=" + naviType + ", pageType=" + pageType
                + ", useInnerVoice=" + useInnerVoice + "}";
    }
}
