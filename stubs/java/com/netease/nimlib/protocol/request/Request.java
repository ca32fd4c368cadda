// Stand-in for com.netease.nimlib.protocol.request.Request, the base of the NIM IM SDK core's requests (the core
// is not served at a version matching the in-tree SDK files). The tree calls only setInvocation(..): the service
// call a request answers to travels with it.
package com.netease.nimlib.protocol.request;

import com.netease.nimlib.service.AbstractService;

public abstract class Request {

    private AbstractService.Invocation invocation;

    public void setInvocation(AbstractService.Invocation invocation) {
        this.invocation = invocation;
    }

    public AbstractService.Invocation getInvocation() {
        return invocation;
    }
}
