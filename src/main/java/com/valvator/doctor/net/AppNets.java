/*
 * Lazily created singleton that gives BaseNets its base URL and the AppApi interface class.
 * Requests go out with the builder unchanged, no token and user id 0.
 */
package com.valvator.doctor.net;

import com.quamevik.baselibrary.nets.BaseNets;

import okhttp3.Request;

public class AppNets extends BaseNets<AppApi> {
    private static AppNets sInstance;

    private AppNets() {
    }

    public static AppNets getInstance() {
        // The instance is created on the first call and reused after that.
        if (sInstance == null) {
            sInstance = new AppNets();
        }
        return sInstance;
    }

    @Override
    protected String getBaseUrl() {
        return "https://api.service.example";
    }

    @Override
    protected Class<AppApi> getApiClazz() {
        return AppApi.class;
    }


    @Override
    protected Request.Builder dealBuilder(Request.Builder builder) {
        return builder;
    }

    @Override
    protected String getCurrentToken() {
        return null;
    }

    @Override
    protected long getCurrentUserId() {
        return 0;
    }
}
