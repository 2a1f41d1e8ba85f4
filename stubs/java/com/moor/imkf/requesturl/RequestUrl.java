// Stand-in for the customer-service SDK (com.moor.imkf): the choice of the service's server. There
// is no chat service here; the choice is ignored.
package com.moor.imkf.requesturl;

public final class RequestUrl {

    /** The Tencent cloud deployment of the service. */
    public static final int Tencent_REQUEST = 1;

    private RequestUrl() {
    }

    public static void setRequestBasic(int basic) {
    }
}
