package com.prilavio.micromind.viewmodel;

import com.prilavio.micromind.net.result.ActivateDeviceResult;
import com.prilavio.micromind.net.result.PushMessageResult;
import com.prilavio.micromind.net.result.VerifyDeviceResult;

public interface ApiService {

    /**
     * Shared factory; every call to createService builds a new client and service, nothing is
     * cached.
     */
    ApiServiceFactory provider = ApiServiceFactory.INSTANCE;

    @GET(value = "getPushMessage")
    Call<PushMessageResult> getPushMessage();

    /**
     * Same "verify" endpoint as activateDevice; only the declared result type differs between the
     * two calls.
     */
    @POST("verify")
    Call<VerifyDeviceResult> verifyDevice(@Body VerifyDeviceParam param);

    @POST("verify")
    Call<ActivateDeviceResult> activateDevice(@Body ActivateDeviceParam param);

    final class ApiServiceFactory {
        static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

        private ApiServiceFactory() {
        }

        /**
         * Each call wires a fresh HttpClient, converter and call adapter, so callers that keep one
         * repository keep one service.
         */
        public final ApiService createService() {
            ServiceClient.ServiceBuilder builder = new ServiceClient.ServiceBuilder();
            HttpClient.Builder clientBuilder = new HttpClient.Builder();
            builder.client(new HttpClient(clientBuilder));
            builder.addConverterFactory(ConverterFactory.create());
            builder.addCallAdapterFactory(CallAdapterFactory.create());
            builder.baseUrl("http://203.0.113.10:9527/mongodb/");
            return builder.build().<ApiService>create(ApiService.class);
        }
    }

}
