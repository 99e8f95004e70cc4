package com.pritador.project.sm;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ContentProvider;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import backend.StubBackend;

/**
 * Plays the device's part around the app under Robolectric: starts the stand-in backend and points the
 * app at it (system property "sm.backend"), grants the permissions a user would allow, starts the launcher
 * activity, follows the activities and services the app starts, and performs a user's actions on the screen.
 */
public class AppDriver {

    public final Application app = RuntimeEnvironment.getApplication();
    public final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    public final List<Service> services = new ArrayList<>();
    private final java.util.Set<ActivityController<? extends Activity>> stopped = new java.util.HashSet<>();
    private Dialog handledDialog;
    private Intent outside; // the last intent the app sent outside itself (e.g. an image pick)

    Intent outside() {
        return outside;
    }
    private final java.util.Map<Activity, Integer> requests = new java.util.HashMap<>(); // screens started for a result

    public AppDriver() {
        System.setProperty("sm.backend", StubBackend.start());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        setDeviceId("device-1");
        installProviders();
        // the UPI apps a user's phone has (those that SUpiGatewayActivity looks for)
        for (String upiApp : new String[]{"in.amazon.mShop.android.shopping", "in.org.npci.upiapp", "com.google.android.apps.nbu.paisa.user",
                "net.one97.paytm", "com.phonepe.app"}) {
            android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
            info.packageName = upiApp;
            info.applicationInfo = new android.content.pm.ApplicationInfo();
            info.applicationInfo.packageName = upiApp;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
    }

    /** As Android does at process start: creates the content providers the manifest declares (Firebase's init). */
    @SuppressWarnings("unchecked")
    private void installProviders() {
        try {
            ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo p : providers) {
                android.content.ContentProviderClient client = app.getContentResolver().acquireContentProviderClient(p.authority);
                if (client != null) {
                    client.close();
                } else {
                    Robolectric.setupContentProvider((Class<? extends ContentProvider>) Class.forName(p.name), p.authority);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void setDeviceId(String id) {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    public AppDriver launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String name = app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name;
        return start(intent.setClassName(app.getPackageName(), name));
    }

    @SuppressWarnings("unchecked")
    public AppDriver start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // as Android does: the old screen pauses, the new one comes up, then the old one stops
            ActivityController<? extends Activity> previous = stack.peek();
            if (previous != null && !stopped.contains(previous)) previous.pause();
            List<ActivityController<? extends Activity>> cleared = new ArrayList<>();
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!stack.isEmpty()) cleared.add(stack.pop());
            }
            stack.push(Robolectric.buildActivity(cls, intent).setup());
            if (previous != null && !stopped.contains(previous)) {
                previous.stop();
                stopped.add(previous);
            }
            for (ActivityController<? extends Activity> c : cleared) close(c);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    /** Ends the run: the services stop (the session watch's timer with them) and the screens close. */
    public void close() {
        for (Service s : services) s.onDestroy();
        services.clear();
        while (!stack.isEmpty()) close(stack.pop());
    }

    private void close(ActivityController<? extends Activity> controller) {
        if (!stopped.remove(controller)) controller.pause().stop();
        controller.destroy();
    }

    public Activity current() {
        return stack.peek().get();
    }

    /** Lets the app run for the given time: the backend answers in real time, the app's clock moves on. */
    public AppDriver settle(long millis) {
        for (long t = 0; t <= millis; t += 100) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            follow();
        }
        return this;
    }

    private void follow() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(next.getComponent().getClassName());
                services.add(Robolectric.buildService(cls, next).create().startCommand(0, 1).get());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        while ((next = shadowOf(app).getNextStoppedService()) != null) {
            for (Service s : new ArrayList<>(services)) {
                if (s.getClass().getName().equals(next.getComponent().getClassName())) {
                    s.onDestroy();
                    services.remove(s);
                }
            }
        }
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            // the same start as sent, with its request code (-1: no result asked for)
            int request = stack.isEmpty() ? -1 : shadowOf(current()).getNextStartedActivityForResult().requestCode;
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())
                    || next.getComponent() != null && next.getComponent().getClassName().startsWith("com.pritador")) {
                start(next);
                if (request >= 0) requests.put(current(), request);
            } else {
                System.out.println("== outside the app: " + next);
                outside = next;
            }
        }
        // a screen under the top one that finished itself (after starting the next) is gone, not resumed later
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
            if (c != stack.peek() && c.get().isFinishing()) {
                stack.remove(c);
                close(c);
            }
        }
        while (stack.size() > 1 && stack.peek().get().isFinishing()) {
            Activity done = stack.peek().get();
            close(stack.pop());
            stopped.remove(stack.peek());
            stack.peek().restart();
            Integer request = requests.remove(done); // a screen started for a result hands it back, as Android does
            if (request != null) shadowOf(current()).callOnActivityResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            stack.peek().resume();
        }
    }

    /** The dialog on top: the last one shown that still shows. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && d != handledDialog) return d;
        }
        return null;
    }

    /** The view with that id name, in the dialog if one shows, else on the screen; "name@N" is the N-th (from 0), e.g. a list row. */
    public View find(String idName) {
        String[] p = idName.split("@");
        int id = app.getResources().getIdentifier(p[0], "id", app.getPackageName());
        if (id == 0) throw new IllegalArgumentException("no id " + idName);
        List<View> found = new ArrayList<>();
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) collect(d.getWindow().getDecorView(), id, found);
        collect(current().getWindow().getDecorView(), id, found);
        int n = p.length > 1 ? Integer.parseInt(p[1]) : 0;
        if (found.size() <= n) throw new IllegalArgumentException("no view " + idName + " on " + current().getClass().getSimpleName());
        return found.get(n);
    }

    /** The text of the TextView with that id name, as find() looks for it. */
    public String text(String idName) {
        return ((TextView) find(idName)).getText().toString();
    }

    /** Taps the chip with that text in the chip group with that id name. */
    public AppDriver chip(String group, String text) {
        List<View> found = new ArrayList<>();
        collectText(find(group), text, found);
        if (found.isEmpty()) throw new IllegalArgumentException("no chip " + text + " in " + group);
        found.get(0).performClick();
        return settle(300);
    }

    /** The view showing that text (or its nearest clickable parent, e.g. a list row), as find() looks; "TEXT@N" is the N-th. */
    public View findText(String text) {
        String[] p = text.split("@(?=\\d+$)");
        String shown = p[0];
        int n = p.length > 1 ? Integer.parseInt(p[1]) : 0;
        List<View> found = new ArrayList<>();
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) collectText(d.getWindow().getDecorView(), shown, found);
        collectText(current().getWindow().getDecorView(), shown, found);
        if (found.size() <= n) throw new IllegalArgumentException("no view shows \"" + text + "\" on " + current().getClass().getSimpleName());
        View v = found.get(n);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        return v;
    }

    private static void collectText(View v, String text, List<View> found) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().trim().equals(text)) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectText(((ViewGroup) v).getChildAt(i), text, found);
        }
    }

    private static void collect(View v, int id, List<View> found) {
        if (v.getId() == id && v.isShown()) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, found);
        }
    }

    /**
     * One action: click:ID, tap:TEXT (the view showing that text, e.g. a chip or a list row; TEXT@N the N-th),
     * type:ID=TEXT, pick:ID=N (spinner item), tab:N[:ID], dialog:positive|negative|neutral, back, wait:MS,
     * file:PATH (the file picked in the other app the screen last opened, e.g. the gallery, comes back as its result),
     * push:K=V&K=V... (a push message with these fields) or push:token:T (a new token).
     */
    public AppDriver act(String step) {
        String[] kv = step.split(":", 2);
        String arg = kv.length > 1 ? kv[1] : "";
        switch (kv[0]) {
            case "click": find(arg).performClick(); break;
            case "tap": findText(arg).performClick(); break;
            case "type": { String[] p = arg.split("=", 2); ((TextView) find(p[0])).setText(p.length > 1 ? p[1] : ""); break; }
            case "pick": { String[] p = arg.split("=", 2); ((AdapterView<?>) find(p[0])).setSelection(Integer.parseInt(p[1])); break; }
            case "tab": { String[] p = arg.split(":"); ((TabLayout) find(p.length > 1 ? p[1] : "tabs")).getTabAt(Integer.parseInt(p[0])).select(); break; }
            case "dialog": pressDialog(arg); break;
            case "back": current().onBackPressed(); break;
            case "wait": settle(Long.parseLong(arg)); return this;
            case "push": push(arg); break;
            case "file": shadowOf(current()).receiveResult(outside, Activity.RESULT_OK,
                    new Intent().setData(android.net.Uri.fromFile(new java.io.File(arg).getAbsoluteFile()))); break;
            default: throw new IllegalArgumentException("unknown action " + step);
        }
        return settle(1500);
    }

    /** As Google's push service would: hands a new token or a message to the app's messaging service (the one the manifest gives MESSAGING_EVENT). */
    @SuppressWarnings("unchecked")
    private void push(String arg) {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        try {
            Class<? extends FirebaseMessagingService> cls = (Class<? extends FirebaseMessagingService>)
                    Class.forName(app.getPackageManager().resolveService(event, 0).serviceInfo.name);
            ServiceController<? extends FirebaseMessagingService> service = Robolectric.buildService(cls, event).create();
            if (arg.startsWith("token:")) {
                service.get().onNewToken(arg.substring(6));
            } else {
                Bundle message = new Bundle();
                for (String kv : arg.split("&")) {
                    String[] p = kv.split("=", 2);
                    message.putString(p[0], p.length > 1 ? p[1] : "");
                }
                service.get().onMessageReceived(new RemoteMessage(message));
            }
            service.destroy();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void pressDialog(String which) {
        Dialog d = dialog();
        if (d == null) throw new IllegalStateException("no dialog");
        int button = which.equals("negative") ? DialogInterface.BUTTON_NEGATIVE
                : which.equals("neutral") ? DialogInterface.BUTTON_NEUTRAL : DialogInterface.BUTTON_POSITIVE;
        Button b = d instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) d).getButton(button)
                : ((android.app.AlertDialog) d).getButton(button);
        b.performClick();
        if (!d.isShowing()) handledDialog = d;
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen as text: activity, dialog, latest toast, and the visible views with id names and texts. */
    public String screen() {
        StringBuilder sb = new StringBuilder("activity: ").append(current().getClass().getName()).append('\n');
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) {
            sb.append("dialog:\n");
            dump(d.getWindow().getDecorView(), "  ", sb);
        }
        if (toast() != null) sb.append("toast: ").append(toast()).append('\n');
        for (android.app.Notification n : shadowOf((android.app.NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).getAllNotifications()) {
            sb.append("notification: ").append(shadowOf(n).getContentTitle()).append(" | ").append(shadowOf(n).getContentText()).append('\n');
        }
        dump(current().getWindow().getDecorView(), "", sb);
        return sb.toString();
    }

    private static void dump(View v, String indent, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (v.getId() != View.NO_ID && (v.getId() >>> 24) != 0) {
            try {
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (Exception ignored) {
            }
        }
        String text = v instanceof TextView && ((TextView) v).getText().length() > 0 ? " \"" + ((TextView) v).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) sb.append(indent).append(v.getClass().getSimpleName()).append(id).append(text).append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ", sb);
        }
    }

    public void shot(String path) throws Exception {
        View root = current().getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
