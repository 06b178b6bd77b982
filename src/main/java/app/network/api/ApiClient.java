/*
 * Builds the app's HTTP stack. A lazily created shared instance makes two separate OkHttp clients,
 * wraps each in its own Retrofit aimed at AppConfig.baseUrl, and exposes an ApiService proxy for
 * each. Both clients get the same interceptor chain, retry setting and 15-second timeouts. The two
 * services therefore differ only in which client instance carries their requests.
 */
package app.network.api;

import config.AppConfig;
import base.AppInterceptor;

import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

public class ApiClient {

    public static ApiClient instance;
    public ApiService apiService;
    public ApiService secondApiService;
    public String  authToken =""  ;
    public volatile boolean enabled = true;// 初始状态为启用
    public  OkHttpClient client ;
    public  OkHttpClient secondClient;

    /**
     * Creates the instance on the first call and returns that same object afterwards. The
     * constructor is public, so other instances can still be built next to it.
     */
    public static  ApiClient getInstance(){
        if (instance == null){
            instance = new ApiClient();
        }
        return instance;
    }

    public ApiClient(){

       initServices();
    }



    public ApiService getApiService() {
        return apiService;
    }


    /**
     * autoReconnect is passed to OkHttp's retryOnConnectionFailure. The logging interceptor is
     * added before AppInterceptor, so it handles each request first and each response last.
     */
    public  OkHttpClient createClient(boolean autoReconnect){
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.retryOnConnectionFailure(autoReconnect);

        HttpLoggingInterceptor httpLoggingInterceptor = new
                HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        // 丢弃日志
                    }
                });

        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        builder.addInterceptor(httpLoggingInterceptor);

        builder.addInterceptor(new AppInterceptor());

        builder.connectTimeout(15 * 1000, TimeUnit.MILLISECONDS);
        builder.readTimeout(15 * 1000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(15 * 1000, TimeUnit.MILLISECONDS);

        return builder.build();
    }


    /**
     * The RxJava2 adapter must stay registered, because ApiService methods return Observable rather than
     * Call. All requests go to AppConfig.baseUrl.
     */
    public  Retrofit createRetrofit(OkHttpClient client){
        return  new Retrofit.Builder()
                .baseUrl(AppConfig.baseUrl)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();

    }


    /**
     * Runs from the constructor. Calling it again replaces both clients and both services, so
     * references taken earlier keep pointing at the old objects.
     */
    public void initServices() {
        client = createClient(true);
        apiService = createRetrofit(client).create(ApiService.class);
        secondClient = createClient(true);
        secondApiService = createRetrofit(secondClient).create(ApiService.class);
    }

}
