/*
 * Declares the Retrofit endpoints for push messages, device verification and activation, each
 * returning an RxJava Observable of the parsed result. The nested factory builds the Retrofit
 * instance that implements them, with Gson converting request bodies and responses. Callers reach
 * the factory through the provider constant.
 */
package com.prilavio.micromind.viewmodel;

import com.prilavio.micromind.net.result.ActivateDeviceResult;
import com.prilavio.micromind.net.result.PushMessageResult;
import com.prilavio.micromind.net.result.VerifyDeviceResult;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiService {

    /**
     * Shared singleton factory; a field in an interface is implicitly static and final.
     */
    ApiServiceFactory provider = ApiServiceFactory.INSTANCE;

    @GET(value = "getPushMessage")
    Observable<PushMessageResult> getPushMessage();

    @POST("verify")
    Observable<VerifyDeviceResult> verifyDevice(@Body VerifyDeviceParam param);

    @POST("verify")
    Observable<ActivateDeviceResult> activateDevice(@Body ActivateDeviceParam param);

    final class ApiServiceFactory {
        static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

        private ApiServiceFactory() {
        }

        /**
         * Every call builds a fresh OkHttp client and Retrofit instance, so services from separate
         * calls do not share a connection pool.
         */
        public final ApiService createService() {
            Retrofit.Builder builder = new Retrofit.Builder();
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            builder.client(new OkHttpClient(clientBuilder));
            builder.addConverterFactory(GsonConverterFactory.create());
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            // The system property micromind.api.url points the client at another server (tests
            // and host runs use a loopback one).
            builder.baseUrl(System.getProperty("micromind.api.url", "http://203.0.113.10:9527/mongodb/"));
            // Retrofit resolves the relative paths in the annotations against the base URL set
            // above, and it rejects a base URL that does not end in a slash.
            return builder.build().<ApiService>create(ApiService.class);
        }
    }

}
