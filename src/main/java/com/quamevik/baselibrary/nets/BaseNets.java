/*
 * getApi builds one Retrofit proxy and reuses it until the effective base URL changes. Its
 * interceptor reads the session fields at each request, so setApi needs no rebuild, and it hands
 * every request to dealBuilder last. The envelope converter is added before Gson's factory and
 * answers every response type, so it decodes all response bodies and Gson's factory handles only
 * request bodies.
 */
package com.quamevik.baselibrary.nets;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;

import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLEncoder;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a subclass's Retrofit api: RxJava 1 Observables, Gson bodies, the session given to setApi
 * sent as the headers TOKEN, USERID, VERSION and PHONEINFO on every request. The server answers
 * {"code":200,"msg":"...","data":...}; code 200 delivers data (a list answer the whole envelope),
 * any other code fails as ApiException(code, msg, data as JSON text). The system property
 * doctor.api.url (e.g. http://127.0.0.1:8080), when set, replaces getBaseUrl().
 */
public abstract class BaseNets<T> {
    public static final String API_URL_PROPERTY = "doctor.api.url";
    private static final int SUCCESS = 200;

    private final Gson gson = new Gson();
    private T api;
    private String apiUrl;
    /**
     * Volatile because setApi writes these on the caller's thread while the interceptor reads them
     * on OkHttp's threads.
     */
    private volatile String token;
    private volatile String userId;
    private volatile String version;
    private volatile String phoneInfo;

    protected abstract String getBaseUrl();

    protected abstract Class<T> getApiClazz();

    /**
     * Receives each request's builder after the four headers are set, and what it returns is sent,
     * so a subclass can add or replace headers.
     */
    protected abstract Request.Builder dealBuilder(Request.Builder builder);

    protected abstract String getCurrentToken();

    protected abstract long getCurrentUserId();

    public void setApi(String token, String userId, String version, String phoneInfo) {
        this.token = token;
        this.userId = userId;
        this.version = version;
        this.phoneInfo = phoneInfo;
    }

    public T getApi() {
        String url = System.getProperty(API_URL_PROPERTY);
        if (url == null || url.isEmpty()) {
            url = getBaseUrl();
        }
        if (api == null || !url.equals(apiUrl)) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request.Builder builder = chain.request().newBuilder();
                // A null session field falls back to the subclass's current value; USERID then
                // sends the long in decimal.
                addHeader(builder, "TOKEN", token != null ? token : getCurrentToken());
                addHeader(builder, "USERID", userId != null ? userId : String.valueOf(getCurrentUserId()));
                addHeader(builder, "VERSION", version);
                addHeader(builder, "PHONEINFO", phoneInfo);
                return chain.proceed(dealBuilder(builder).build());
            }).build();
            api = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(new EnvelopeConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
                    .create(getApiClazz());
            apiUrl = url;
        }
        return api;
    }

    /**
     * Header values must be printable ASCII, so other text (device names) goes percent-encoded.
     */
    private static void addHeader(Request.Builder builder, String name, String value) throws UnsupportedEncodingException {
        if (value == null) {
            return;
        }
        // The first character outside 0x20..0x7e encodes the whole value once, by URLEncoder's
        // form rules: "Café 1" becomes "Caf%C3%A9+1", while "Pixel 3" is sent as it is.
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c < 0x20 || c > 0x7e) {
                value = URLEncoder.encode(value, "UTF-8");
                break;
            }
        }
        builder.header(name, value);
    }

    private class EnvelopeConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return (Converter<ResponseBody, Object>) body -> {
                try {
                    // A body that is not a JSON object, or that has no code, throws a runtime
                    // exception other than ApiException, which ApiSubscriber turns into code -1.
                    JsonObject envelope = new JsonParser().parse(body.charStream()).getAsJsonObject();
                    int code = envelope.get("code").getAsInt();
                    JsonElement data = envelope.get("data");
                    if (code != SUCCESS) {
                        JsonElement msg = envelope.get("msg");
                        // data as text: a primitive gives its plain value ("data":5 gives "5"),
                        // and an object or array gives its JSON, e.g. {"id":1}.
                        throw new ApiException(code, msg == null || msg.isJsonNull() ? null : msg.getAsString(),
                                data == null || data.isJsonNull() ? null
                                        : data.isJsonPrimitive() ? data.getAsString() : data.toString());
                    }
                    // A list answer is read from the whole envelope, whose data array fills
                    // BBDPageListEntity.data; every other type is read from data alone.
                    if (type instanceof ParameterizedType
                            && ((ParameterizedType) type).getRawType() == BBDPageListEntity.class) {
                        return gson.fromJson(envelope, type);
                    }
                    return gson.fromJson(data, type);
                } finally {
                    // The body is closed on success and on failure alike, so the connection is
                    // released.
                    body.close();
                }
            };
        }
    }
}
