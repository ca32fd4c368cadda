// Stand-in for com.chanven.lib.cptr.PtrHandler (chanven CommonPullToRefresh, not served here): the callbacks a
// PtrFrameLayout asks whether a pull may start and tells that a refresh has begun.
package com.chanven.lib.cptr;

import android.view.View;

public interface PtrHandler {

    /** Whether the content may be pulled down now (usually: it is scrolled to its top). */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    /** The header was pulled far enough (or autoRefresh ran): load, then call frame.refreshComplete(). */
    void onRefreshBegin(PtrFrameLayout frame);
}
