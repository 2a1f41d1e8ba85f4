/*
 * Holds a lazily built OkHttpClient with 15 s connect, read and write timeouts and one application
 * interceptor. On each request the interceptor reads a system property. When the property parses
 * as a URL, only the scheme, host and port of the outgoing request are rewritten; path, query,
 * headers and body stay as they were. HttpRetrofit builds on this client, so every Retrofit call
 * passes through the rewrite.
 */
package com.ralvidex.basemodule.http;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's one OkHttpClient. When the system property "gwfyq.server" holds an address (e.g.
 * http://127.0.0.1:18080), every request is sent there instead, with its own path and query.
 */
public class HttpUtil {

    /**
     * System property naming the server that takes all traffic.
     */
    public static final String SERVER_PROPERTY = "gwfyq.server";

    private static final long TIMEOUT_SECONDS = 15;

    /**
     * volatile so the double-checked locking in getInstance hands a fully built client to other
     * threads.
     */
    private static volatile OkHttpClient client;

    public static OkHttpClient getInstance() {
        // The outer check keeps later calls free of the lock; the second check inside it stops two
        // threads that both saw null from building two clients.
        if (client == null) {
            synchronized (HttpUtil.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .addInterceptor(new ServerRedirectInterceptor())
                            .build();
                }
            }
        }
        return client;
    }

    /**
     * Rewrites scheme, host and port to the "gwfyq.server" address. The property is read on
     * every request, so it may be set after the client was built.
     */
    private static class ServerRedirectInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String server = System.getProperty(SERVER_PROPERTY);
            // Unset or blank property: the request goes out unchanged.
            if (server == null || server.trim().isEmpty()) {
                return chain.proceed(request);
            }
            HttpUrl target = HttpUrl.parse(server.trim());
            // HttpUrl.parse returns null for text that is not an http or https URL, such as a bare
            // host without scheme, and the request is then left as it is.
            if (target == null) {
                return chain.proceed(request);
            }
            // With the property set to an http address on port 18080, an https request for /a?b=1
            // goes over http to that host and port with /a?b=1 unchanged. Without a port in the
            // property, target.port() is the scheme default, 80 or 443.
            HttpUrl url = request.url().newBuilder()
                    .scheme(target.scheme())
                    .host(target.host())
                    .port(target.port())
                    .build();
            return chain.proceed(request.newBuilder().url(url).build());
        }
    }
}
