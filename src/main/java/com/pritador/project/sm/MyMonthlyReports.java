/*
 * Lets the user pick a from date and a to date, requests the bet report for that range, and lists
 * the returned rows. Each date picker stores its choice as a yyyy-MM-dd string in a static field,
 * computed in the Asia/Calcutta zone, and shows it in a styled label. Show_Result sends both dates
 * with the stored employee id, and MyMonthlyReportsResponseCallback is given this activity.
 * handleReportsResponse turns a response string into MonthlyReports rows and passes them to
 * showReports, which fills the RecyclerView or shows the empty-state text.
 */
package com.pritador.project.sm;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;
import app.callbacks.MonthlyReportAdapter;
import app.callbacks.MyMonthlyReportsResponseCallback;

import com.google.android.material.snackbar.Snackbar;
import com.pritador.game.ten.R;
import com.pritador.project.sm.pojo.MonthlyReports;

import network.ApiClient;





import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;



import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;















import utils.AppUtils;



public class MyMonthlyReports extends BaseActivity {

    public TextView toDateText, fromDateText;
    /**
     * These are static, so they outlive any one activity instance. onCreate resets both, so a
     * newly opened screen never reuses dates picked on an earlier one.
     */
    public static String fromDate, toDate;
    public LinearLayoutManager layoutManager;
    public MonthlyReportAdapter adapter;
    public ApiService apiService;
    public RecyclerView recyclerView;
    public ProgressDialog progressDialog;
    public TextView emptyText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthly_reports);
        getSupportActionBar().hide();
        // Going by the code, the label with id guest_details_date_tv shows the from date and
        // guest_details_time_tv shows the to date.
        fromDateText = findViewById(R.id.guest_details_date_tv);
        toDateText = findViewById(R.id.guest_details_time_tv);
        emptyText = findViewById(R.id.live_orders_info_tv_month);
        recyclerView = findViewById(R.id.recycler_in_month);
        fromDate = null;
        toDate = null;

        apiService = ApiClient.getRetrofit("https://backend.example/").create(ApiService.class);
        progressDialog =  new ProgressDialog( MyMonthlyReports.this );

        progressDialog.setMessage("getting Transaction........");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    public void back(View view) {
        finish();
    }

    /**
     * Despite the names, setDate fills fromDate and fromDateText, and setDateFrom fills toDate and
     * toDateText.
     */
    public void setDate(View view){
        // Both the initial picker position and the maximum date are taken from the current moment
        // in this zone, not the device zone.
        final TimeZone timeZone=TimeZone.getTimeZone("Asia/Calcutta");
        Calendar calendar = new GregorianCalendar(timeZone);
        DatePickerDialog datePickerDialog = new DatePickerDialog(MyMonthlyReports.this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker
                                                  view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar c = new GregorianCalendar(timeZone);
                        // DatePicker months are zero-based, like Calendar's, so they pass straight
                        // through. For example, monthOfYear 2 with day 5 formats as MM-dd 03-05.
                        // The time of day stays at the current time, which the yyyy-MM-dd pattern
                        // drops.
                        c.set(year, monthOfYear, dayOfMonth);
                        SimpleDateFormat form = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        SimpleDateFormat fromTmp = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        // The formatter uses the same zone as the calendar, so the formatted day
                        // matches the picked day. A formatter in another zone could shift it by a
                        // day near midnight.
                        form.setTimeZone(timeZone);
                        String fromStr = fromTmp.format(c.getTime());
                        fromDate = form.format(c.getTime());
                        // The label is built as HTML: a coloured heading, a line break and the
                        // date in bold. Html.fromHtml turns this into styled text.
                        String dateFrom = "<font color='#00A5A5'>From Date</font><font color='black'><br /><b>" + form.format(c.getTime()) + "</b> </font>";
                        MyMonthlyReports.this.fromDateText.setText(Html.fromHtml(dateFrom), TextView.BufferType.SPANNABLE);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
                .get(Calendar.DAY_OF_MONTH));

        // setMaxDate takes epoch milliseconds. Passing the current instant blocks every future day
        // in the picker.
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTime()
                .getTime());
        datePickerDialog.show();
    }

    public void setDateFrom (View view){
        final TimeZone timeZone=TimeZone.getTimeZone("Asia/Calcutta");
        Calendar calendar = new GregorianCalendar(timeZone);

        DatePickerDialog datePickerDialog = new DatePickerDialog(MyMonthlyReports.this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker
                                                  view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar c = new GregorianCalendar(timeZone);
                        c.set(year, monthOfYear, dayOfMonth);
                        SimpleDateFormat form = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        SimpleDateFormat fromTmp = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        form.setTimeZone(timeZone);
                        String toStr = fromTmp.format(c.getTime());
                        toDate = form.format(c.getTime());
                        String dateTo = "<font color='#00A5A5'>To Date</font><font color='black'><br /><b>" + form.format(c.getTime()) + "</b> </font>";
                        MyMonthlyReports.this.toDateText.setText(Html.fromHtml(dateTo), TextView.BufferType.SPANNABLE);

                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
                .get(Calendar.DAY_OF_MONTH));

        datePickerDialog.getDatePicker().setMaxDate(calendar.getTime()
                .getTime());

        datePickerDialog.show();

    }
    /**
     * Needs a stored employee id and both dates. If AppUtils.hasValues rejects them, a Snackbar is
     * shown on the clicked view and no request is sent.
     */
    public void Show_Result(View view) {
        String emp_id = AppUtils.getPreferences(this).getString("sp_emp_id", null);
        boolean bets=AppUtils.hasValues(emp_id,fromDate,toDate);
        if (bets) {

            if (AppUtils.hasValues(emp_id, fromDate, toDate)) {

                try {

                    // Asynchronous: the reply goes to MyMonthlyReportsResponseCallback, and this
                    // method returns at once.
                    apiService.montlyBetReportReqName(emp_id, fromDate, toDate).enqueue(new MyMonthlyReportsResponseCallback(MyMonthlyReports.this));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                Toast.makeText(this, "Server Error!", Toast.LENGTH_SHORT).show();
            }
        } else {
            Snackbar.make(view, "DATA NOT FOUND!", Snackbar.LENGTH_LONG).show();
        }

    }
    /**
     * This method is static and takes the activity as a parameter, so a callback can pass it the
     * raw response body. A malformed body, or a 200 response with no data array, throws
     * JSONException. That exception is only logged, so the list on screen is left as it was.
     */
    public static void handleReportsResponse(MyMonthlyReports context, String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);

            ArrayList<MonthlyReports> rowListItem = new ArrayList<>();

            // Only a Code field equal to the string "200" counts as success. optString returns an
            // empty string when the field is missing, so that case takes the toast branch.
            if (jsonResponse.optString("Code").equals("200")) {

                JSONArray dataArray = jsonResponse.getJSONArray("data");

                for (int i = 0; i < dataArray.length(); i++) {

                    MonthlyReports item = new MonthlyReports();

                    JSONObject dataInfo = dataArray.getJSONObject(i);

                    // optString gives an empty string for an absent key, so a row with missing
                    // fields is still added, with blank values.
                    item.setBazarName(dataInfo.optString("bazar_name"));
                    item.setDate(dataInfo.optString("date"));
                    item.setMoney(dataInfo.optString("money"));
                    item.setGameType(dataInfo.optString("game_type"));
                    item.setGame(dataInfo.optString("game"));
                    item.setStatus(dataInfo.optString("status"));
                    item.setWinningAmount(dataInfo.optString("winning_amount"));

                    rowListItem.add(item);


                    System.out.println(rowListItem.size());
                }

                // This also runs for an empty data array, and showReports then shows the
                // empty-state text.
                context.showReports(rowListItem);
            } else {
                // The "" prefix makes the toast text a String even when the message is empty.
                Toast.makeText(context, "" + jsonResponse.optString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds a new layout manager and adapter on each call, replacing any earlier list. With zero
     * rows the adapter is removed and the empty-state text is shown instead.
     */
    public final void showReports(ArrayList<MonthlyReports> players) {
        if (players.size() > 0) {
            System.out.println(players.size());
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new MonthlyReportAdapter(MyMonthlyReports.this,players );
            adapter.notifyDataSetChanged();
            recyclerView.setAdapter(adapter);
            emptyText.setVisibility(View.GONE);
        } else {
            recyclerView.setAdapter(null);
            emptyText.setVisibility(View.VISIBLE);

        }

    }
}
