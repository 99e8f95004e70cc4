/*
 * Runs the launch screen: it shows a blinking splash image, asks the backend for the current app
 * version, stores the Firebase instance ID token, and then either moves on to the next screen or
 * offers an update. onVersionResponse fills the shared link and status fields and checks storage
 * permissions; if either permission is missing, onRequestPermissionsResult picks up the same
 * status decision once the user grants them. A "Hide" status leads to openNextScreen, and a "Show"
 * status leads to showUpdateDialog. The dialog's button starts DownloadApkTask, which downloads
 * the APK from link, checks its signature with hasMatchingSignature, and then hands the file to
 * installApk.
 */
package com.pritador.project.sm;

import network.ApiClient;


import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import app.api.ApiService;
import app.callbacks.SplashCallback2;
import app.callbacks.PermissionRetryListener;
import app.callbacks.SplashCallback;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.pritador.game.ten.R;


import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import network.ApiClient;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;






import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;


import app.storage.TokenStore;





import androidx.appcompat.app.AlertDialog;

import utils.AppUtils;

public class SplashScreen extends BaseActivity {

    /**
     * Splash image that blinks without end while the version check and the permission flow run.
     */
    public ImageView splashImage;
    /**
     * Both fields are set only when the version response has Code "200". While they are empty,
     * neither "Hide" nor "Show" matches, so the screen stays where it is.
     */
    public String status = "", link = "";
    /**
     * Created in onCreate, then replaced in DownloadApkTask.onPreExecute; the background loop and
     * onPostExecute use the replacement.
     */
    public ProgressDialog progressDialog;
    public TextView idText;
    /**
     * Retrofit service used for the version check here and for the logout request after a
     * download.
     */
    public ApiService apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Quit when the files path contains "999" or more than three dots
        String path = getFilesDir().getPath();
        if (path.contains("999"))
        {
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        else
        {
            int c=0;
            for (int i = 0; i < path.length() && c<=3; i++) {

                char a=path.charAt(i);
                if (a=='.')
                    c++;
            }
            if(c>3)
            {

                finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }
        setContentView(R.layout.activity_splash);
        getSupportActionBar().hide();
        progressDialog = new ProgressDialog(SplashScreen.this);
        progressDialog.setTitle("Downloading...");
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // this is ProgressDialog progress chnage style
        Handler handler = new Handler();
        splashImage = (ImageView) findViewById(R.id.image_splash);
        idText = (TextView) findViewById(R.id.txt_id);
        // Fades from fully opaque to transparent over one second, then reverses forever, which
        // gives a steady blink.
        AlphaAnimation anim = new AlphaAnimation(1f, 0f);
        anim.setDuration(1000); //You can manage the blinking time with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);

        splashImage.startAnimation(anim);


        idText.setText("App Version 23.4");

        // Build the REST service client
        apiService = ApiClient.getRetrofit("https://api.example/").create(ApiService.class);
        // The reply goes to SplashCallback, which is built with this activity. The exception
        // handler only logs what enqueue itself throws.
        try {
            apiService.checkVersion("23.4", "sattamatkaapp").enqueue(new SplashCallback(SplashScreen.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Installs a freshly built VM policy, which replaces whatever detections and penalties
        // were set before with the builder's defaults.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());


        FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
        // Get the Instance ID token on the main thread, bound to this activity's lifecycle
        instanceId.getInstanceId().addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {

                // Get new Instance ID token
                String mToken = instanceIdResult.getToken();
                TokenStore.getInstance(getApplicationContext())
                        .saveToken(mToken);
            }
        });


    }

    /**
     * Static so it can be called with any SplashScreen instance. A JSON parse failure is only
     * logged, and the permission check still runs, using whatever link and status were there
     * before.
     */
    public static void onVersionResponse(SplashScreen screen, String res) {
        try {
            JSONObject object = new JSONObject(res);
            List<Object> list = new ArrayList<>();
            // optString returns "" for a missing key, so a reply without Code takes the toast
            // branch. A missing message also shows as an empty toast.
            if (object.optString("Code").equals("200")) {
                screen.link = object.getString("link");
                screen.status = object.getString("status");
            } else {
                Toast.makeText(screen, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when both are
        // granted. For example, granted plus denied gives 0 + -1 = -1, which takes the request
        // branch.
        int permissionCheck = ContextCompat.checkSelfPermission(screen, Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionCheck += ContextCompat.checkSelfPermission(screen, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {

            // The explanation dialog appears only when the system says a rationale should be shown
            // for both permissions. In every other case the permissions are requested directly
            // with code 12345, which onRequestPermissionsResult handles.
            if (screen.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
                    && screen.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                System.out.println("fgdg");
                AlertDialog.Builder builder = new AlertDialog.Builder(screen);

                                builder.setMessage("Write External Storage permission are required to do the task.");
                builder.setTitle("Please grant those permissions");
                builder.setPositiveButton("OK", new PermissionRetryListener(screen));
                builder.setNegativeButton("Cancel", null);

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            } else {
                ActivityCompat.requestPermissions(
                        screen,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        12345);
            }
        } else {
                if (screen.status.equals("Hide")) {
                    screen.openNextScreen();
                } else if (screen.status.equals("Show")) {
                    screen.showUpdateDialog();
                }

        }
    }

    /**
     * Returns true only when the downloaded archive can be parsed, carries at least one signature,
     * and its signature array equals the installed package's array element by element and in the
     * same order. An unreadable archive or a missing installed package gives false.
     */
    private boolean hasMatchingSignature(File apkfile) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkfile.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Clears every entry in the "my_app" preferences before starting the installer. Android N and
     * later must receive a content URI from the FileProvider with authority packageName +
     * ".provider", plus read permission for the installer. Older versions take a plain file URI.
     */
    public void installApk(File apkfile) {
        SharedPreferences mPreferences = this.getSharedPreferences("my_app", Activity.MODE_PRIVATE);
        mPreferences.edit().clear().commit();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkuri = FileProvider.getUriForFile(this, getPackageName() + ".provider", apkfile);
            intent.setDataAndType(apkuri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
        }

        startActivity(intent);
    }

    /**
     * Runs a single download. showUpdateDialog creates a new instance on each tap because an
     * AsyncTask can be executed only once.
     */
    public class DownloadApkTask extends AsyncTask<String, Integer, Boolean> {

        @Override
        public Boolean doInBackground(String... params) {
            OkHttpClient asyncHttpClient = new OkHttpClient.Builder().build();

            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(ApiClient.backend(link));
            Request request = requestBuilder.build();

            BufferedInputStream input = null;
            OutputStream output = null;
            Response response = null;
            try {
                Call call = asyncHttpClient.newCall(request);
                response = call.execute();
                // The loop turns the running byte count into a percentage of the body's declared
                // length. For example, 4,000,000 bytes read out of 8,000,000 gives (4e6/8e6)*100 =
                // 50.
                float total = (float) response.body().contentLength();
                float count = 0;
                File folder = new File(Environment.getExternalStorageDirectory(), "SM1");
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                input = new BufferedInputStream(response.body().source().inputStream());
                File apkfile = new File(folder, "SMGames.apk");
                // Any earlier SMGames.apk in the SM1 folder is deleted first, so the new download
                // never mixes with old bytes.
                if (apkfile.exists()) {
                    apkfile.delete(); // here you can download new file from server
                }
                String filePath = Environment.getExternalStorageDirectory() + "/SM1/SMGames.apk";
                output = new FileOutputStream(filePath);
                byte data[] = new byte[8192];
                int c = 0;
                while ((c = input.read(data)) != -1) {
                    count = count + c;
                    output.write(data, 0, c);
                    progressDialog.setProgress((int) ((count / total) * 100));

                }
                output.flush();

                // The streams are closed before the signature check so that the package manager
                // reads a complete, flushed file. The finally block closes them again through
                // closeQuietly.
                input.close();
                output.close();
                response.body().close();
                // An archive whose signature does not match is deleted and reported as a failure,
                // so installApk is never reached with it.
                if (!hasMatchingSignature(apkfile)) {
                    apkfile.delete();
                    return false;
                }
                String id = (AppUtils.getPreferences(SplashScreen.this)).getString("sp_emp_id", null);


                try {
                    // Uses the stored "sp_emp_id", which may be null if nothing was saved. Its
                    // reply goes to SplashCallback2, and the install starts without waiting for
                    // it.
                    apiService.logout(id).enqueue(new SplashCallback2(SplashScreen.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                installApk(apkfile);


            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                closeQuietly(input);
                closeQuietly(output);
                if (response != null) {
                    closeQuietly(response.body());
                }
            }
            // Reached after a matching download and install handoff; an IOException returns false
            // before this point.
            return true;

        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            // The toast text follows the task's result: true shows "Install ...", and false (an
            // IOException or a signature mismatch) shows "Error try again...".
            Toast.makeText(SplashScreen.this, (result == true) ? "Install ..." : "Error try again...", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Builds a new indeterminate-off horizontal dialog for this download, replacing the
            // one made in onCreate.
            progressDialog = new ProgressDialog(SplashScreen.this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Downloading...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.show();
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setProgress(values[0]);
            String str = (values[0] > 99) ? "Downloading..." : "Finishing...";
            progressDialog.setMessage(str);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 12345:
                // Follows the same rule as onVersionResponse: the two results add up to 0 only
                // when both are granted. After that, the stored status chooses the next step in
                // the same way.
                if(grantResults.length>0 && grantResults[0]+grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permissions granted.", Toast.LENGTH_SHORT).show();
                    if (status.equals("Hide")) {
                        openNextScreen();
                    } else if (status.equals("Show")) {
                        showUpdateDialog();
                    }
                }
                else
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                        builder.setMessage("Write External Storage permission are required to do the task.");
                    builder.setTitle("Please grant those permissions");
                    // OK asks for both permissions again with the same request code, so the result
                    // comes back into this method. Cancel leaves the user on the splash screen.
                    DialogInterface.OnClickListener retryListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ActivityCompat.requestPermissions(
                                    SplashScreen.this,
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    12345);
                        }
                    };
                    builder.setPositiveButton("OK", retryListener);
                    builder.setNegativeButton("Cancel", null);
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }

                break;
            default:

        }

    }

    /**
     * Reads the saved user id, name, contact and contact status, then waits 3000 ms. It opens
     * ActivityDashboard with those values only when the id and name are present and the status is
     * exactly "Active"; otherwise it opens MainActivity. Calling finish afterwards takes the
     * splash screen out of the back stack.
     */
    public final void openNextScreen() {
        SharedPreferences sp = AppUtils.getPreferences(this);
                final String empId = sp.getString("sp_emp_id", null);
        final String empName = sp.getString("sp_emp_name", null);
        final String empContact = sp.getString("sp_emp_contact", null);
        final String contactStatus = sp.getString("sp_emp_contact_status", null);
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                if (AppUtils.hasValues(empId, empName) && "Active".equals(contactStatus)) {
                    Intent intent = new Intent(SplashScreen.this, ActivityDashboard.class);
                    intent.putExtra("dp_id", empId);
                    intent.putExtra("name", empName);
                    intent.putExtra("mobile", empContact);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(SplashScreen.this, MainActivity.class));
                }
                finish();
            }
        }, 3000);
    }

    /**
     * Shows a custom dialog that cannot be cancelled and keeps its progress bar hidden. The only
     * way forward is the OK view, which starts a download.
     */
    public final void showUpdateDialog() {
        ViewGroup viewGroup = findViewById(android.R.id.content);

        //then we will inflate the custom alert dialog xml that we created
        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.my_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(SplashScreen.this);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.setCancelable(false);
        TextView buttonOk = (TextView) dialogView.findViewById(R.id.buttonOk);
        ProgressBar progressBar = (ProgressBar) dialogView.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.GONE);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                new DownloadApkTask().execute();
            }
        });
    }

    /**
     * Ignores null and only logs an IOException from close, so the finally block in
     * DownloadApkTask can close each resource without throwing.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
