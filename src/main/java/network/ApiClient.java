package network;

import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The app's Retrofit: OkHttp with body logging, scalars first, then lenient Gson.
 * The backend address is one setting: when the system property "sm.backend" is set (for example
 * "http://127.0.0.1:8080/"), every backend host that the code names is replaced by it.
 */
public class ApiClient {

    public static final String BASE_URL = "https://backend.example/";

    public static String backend(String url) {
        String override = System.getProperty("sm.backend");
        if (override == null || override.isEmpty() || url == null || !url.matches("https?://[^/]+\\.example(/.*)?")) {
            return url;
        }
        return override.replaceAll("/+$", "") + url.replaceFirst("https?://[^/]+", "");
    }

    public static Retrofit getRetrofit(String baseUrl) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        return getRetrofit(baseUrl, new OkHttpClient.Builder().addInterceptor(logging).build());
    }

    /** The same with a client of the caller's (its own timeouts and logging). */
    public static Retrofit getRetrofit(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(backend(baseUrl))
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .build();
    }

    public static Retrofit getRetrofit() {
        return getRetrofit(BASE_URL);
    }

    public static Retrofit getClient() {
        return getRetrofit();
    }

    public static Retrofit getInstance() {
        return getRetrofit();
    }
}
