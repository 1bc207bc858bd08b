/*
 * Lazily creates a single NewAppNets and gives BaseNets the NewAppApi class, its baseUrl and a
 * request hook adding a JSON Content-Type header. It reports user id 0 and a null token.
 */
package com.valvator.doctor.net;

import com.quamevik.baselibrary.nets.BaseNets;

import okhttp3.Request;

public class NewAppNets extends BaseNets<NewAppApi> {

    private static NewAppNets sInstance;

    public static NewAppNets getInstance() {
        if (sInstance == null) {
            sInstance = new NewAppNets();
        }
        return sInstance;
    }

    private NewAppNets() {

    }

    @Override
    protected Class<NewAppApi> getApiClazz() {
        return NewAppApi.class;
    }

    @Override
    protected Request.Builder dealBuilder(Request.Builder builder) {
        // OkHttp's addHeader appends rather than replaces, so a Content-Type already on this
        // builder would be sent alongside this one.
        builder.addHeader("Content-Type", "application/json");
        return builder;
    }

    @Override
    protected String getBaseUrl() {
        return NewAppApi.baseUrl;
    }

    @Override
    protected long getCurrentUserId() {
        return 0;
    }

    @Override
    protected String getCurrentToken() {
        return null;
    }

}
