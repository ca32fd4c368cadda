// Stand-in for com.chanven.lib.cptr.PtrDefaultHandler (chanven CommonPullToRefresh, not served here): a
// PtrHandler that lets a pull start whenever the content can't scroll up any further.
package com.chanven.lib.cptr;

import android.view.View;

public abstract class PtrDefaultHandler implements PtrHandler {

    /** True when the content is at its top, so a downward drag belongs to the pull-to-refresh frame. */
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return content != null && !content.canScrollVertically(-1);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return checkContentCanBePulledDown(frame, content, header);
    }
}
