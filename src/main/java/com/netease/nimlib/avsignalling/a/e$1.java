/*
 * Orders ChannelCommonEvent objects by getTime, earliest first, and throws ClassCastException for
 * any other type.
 */
package com.netease.nimlib.avsignalling.a;

import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;

import java.util.Comparator;

// ChannelCommonEvent 时间戳排序
final class e$1 implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        ChannelCommonEvent commonEvent1 = (ChannelCommonEvent)o1;
        ChannelCommonEvent commonEvent2 = (ChannelCommonEvent)o2;
        // Long.compare avoids the overflow that casting a subtracted long difference to int could
        // cause.
        return Long.compare(commonEvent1.getTime(), commonEvent2.getTime());
    }
}
