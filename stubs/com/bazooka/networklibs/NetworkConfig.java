/*
 * Stand-in for the maker's network library, over real Retrofit, OkHttp and Gson. The system
 * property networklibs.server (say http://127.0.0.1:8080/) points it at a server on this machine:
 * with it set, every request, absolute URLs included, goes to that server and none leaves the
 * machine.
 */
package com.bazooka.networklibs;

import android.os.Handler;
import android.os.Looper;

import com.bazooka.networklibs.core.network.WebService;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class NetworkConfig {
    public static final String LOCAL_SERVER_PROPERTY = "networklibs.server";
    private static String endpoint;
    private static WebService webService;

    public static void init(String serverEndpoint, boolean devMode) {
        endpoint = serverEndpoint;
        webService = null;
    }

    /**
     * The service, with its answers delivered on the main thread as on a device.
     */
    public static WebService getWebService() {
        if (webService == null) {
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            String local = System.getProperty(LOCAL_SERVER_PROPERTY);
            if (local != null) {
                final HttpUrl server = HttpUrl.get(local);
                client.addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        HttpUrl url = chain.request().url().newBuilder()
                                .scheme(server.scheme()).host(server.host()).port(server.port()).build();
                        return chain.proceed(chain.request().newBuilder().url(url).build());
                    }
                });
            }
            final Handler main = new Handler(Looper.getMainLooper());
            webService = new Retrofit.Builder()
                    .baseUrl(local != null ? local : endpoint)
                    .client(client.build())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable runnable) {
                            main.post(runnable);
                        }
                    })
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(WebService.class);
        }
        return webService;
    }
}
