/*
 * Performs an HTTP GET on url with retries and delivers the outcome to listeners through the
 * Android main looper. run opens a connection with 10-second connect and read timeouts, reads the
 * whole body as UTF-8 text, and posts it to the success listener on status 200 or to the error
 * listener for other statuses. Any exception during an attempt waits 2 seconds and tries again, up
 * to five attempts, after which the error listener receives that last exception. The connection
 * and reader of each attempt are released in finally.
 */
package http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.net.util.BodyDispatchTask;
import app.net.util.TextDispatchTask;
import app.net.util.ErrorDispatchTask;
import app.api.ApiService;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApiRequestTask implements Runnable {

    public final listeners.TokenErrorListener errorListener;
    public final listeners.TokenListener successListener;
    public final String url;
    public final ApiService service;

    public ApiRequestTask(ApiService  service, String url,
                          listeners.TokenListener successListener,
                          listeners.TokenErrorListener errorListener) {
        this.service = service;
        this.url = url;
        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    @Override
    public void run() {
        String url = this.url;
        listeners.TokenListener successListener = this.successListener;
        listeners.TokenErrorListener errorListener = this.errorListener;

        URL endpoint = null;
        // Posting through a handler on the main looper runs the listener callbacks on the main
        // thread, whichever thread calls run.
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        HttpURLConnection connection = null;
        BufferedReader buffReader = null;

        int status = 200;
        // Five attempts in all: each failure while maxTries is above 1 decrements it, so failures
        // at 5, 4, 3 and 2 retry and a failure at 1 ends the loop.
        int maxTries = 5;
        boolean keepTrying = true;
        while (maxTries > 0 && keepTrying) {
            try {
                endpoint = new URL(url);
                connection = (HttpURLConnection) endpoint.openConnection();
                // Create connection
                connection.setRequestMethod("GET");
                connection.setConnectTimeout(10 * 1000);
                connection.setReadTimeout(10 * 1000);
                connection.connect();

                status = connection.getResponseCode();
                InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
                if (in == null) {
                    in = new ByteArrayInputStream(new byte[0]);
                }

                StringBuilder responseStrBuilder = new StringBuilder();
                // readLine drops line terminators, so a multi-line body is joined into one string
                // without newlines.
                buffReader = new BufferedReader(new InputStreamReader(in, "UTF-8"), 8);

                String line = null;

                while ((line = buffReader.readLine()) != null) {
                    responseStrBuilder.append(line);
                }

                Log.d("g", "API Response: " + responseStrBuilder);

                // Any other completed status, such as 201 or 204, goes to the error listener
                // together with the body.
                if(status == 200 ){
                    if (successListener != null) {
                        mainThreadHandler.post(new BodyDispatchTask(successListener, responseStrBuilder));
                    }
                }else{
                    if (errorListener != null) {
                        mainThreadHandler.post(new TextDispatchTask(errorListener, responseStrBuilder));
                    }
                }
                // A completed read ends the loop whatever the status.
                keepTrying = false;

            } catch (Exception e) {
                try {
                    e.printStackTrace();
                    if(maxTries > 1){
                        Log.d("g", "Exception occurred, retrying API call.");
                        maxTries--;
                        try
                        {
                            // An interrupted sleep simply moves on to the next attempt.
                            Thread.sleep(2000); //retry after 2 seconds
                        }
                        catch(InterruptedException ex)
                        {
                        }

                    }else{
                        keepTrying = false;
                        // This exception is caught by the handler just below, which posts the
                        // original failure e to the error listener; keepTrying is already false,
                        // so the loop ends.
                        throw new Exception("Retry Failed: Total " + 5 + " attempts made at interval "
                                + 2000 + "ms");
                    }
                } catch (Exception e1) {
                    Log.d("g", "" + e1.getMessage());
                    e.printStackTrace();
                    if (errorListener != null) {
                        mainThreadHandler.post(new ErrorDispatchTask(errorListener, e));
                    }
                }

            }finally {
                // Runs after every attempt, so each retry opens a fresh connection and reader.
                Log.d("g", "Closing Connection: ");
                if (connection != null) {
                    connection.disconnect();
                }
                try {
                    if (buffReader != null) {
                        buffReader.close();
                    }
                } catch (IOException e) {
                    // no-op
                }
            }
        }
    }
}
