// Stand-in for com.netease.nimlib.service.AbstractService, the base of the NIM IM SDK core's service
// implementations (the core is not served at a version matching the in-tree SDK files). The tree calls only
// getInvocation(), whose result each service call binds to the request it sends. In the SDK the service is reached
// through the core's proxy, which knows the call; nothing in the tree builds that proxy, so here the invocation is
// the service and the name of the method that asks for it, read from the call stack.
package com.netease.nimlib.service;

public abstract class AbstractService {

    protected final Invocation getInvocation() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        return new Invocation(this, caller.getMethodName());
    }

    /**
     * One call of a service method, as bound to the request that call sends.
     */
    public static final class Invocation {

        private final AbstractService service;
        private final String methodName;

        Invocation(AbstractService service, String methodName) {
            this.service = service;
            this.methodName = methodName;
        }

        public AbstractService getService() {
            return service;
        }

        public String getMethodName() {
            return methodName;
        }

        @Override
        public String toString() {
            return service.getClass().getSimpleName() + "." + methodName;
        }
    }
}
