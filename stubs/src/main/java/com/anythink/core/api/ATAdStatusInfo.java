// Stand-in for the TopOn (anythink) SDK's ad status: not the real SDK. Carries the top ad's
// request id (null when nothing is loaded).
package com.anythink.core.api;

public final class ATAdStatusInfo {
    public static final class TopAdInfo {
        private final String requestId;

        TopAdInfo(String requestId) {
            this.requestId = requestId;
        }

        public String getRequestId() {
            return requestId;
        }
    }

    private final TopAdInfo topAdInfo;

    public ATAdStatusInfo(String requestId) {
        topAdInfo = new TopAdInfo(requestId);
    }

    public TopAdInfo getATTopAdInfo() {
        return topAdInfo;
    }
}
