/*
 * Shows the notice board: on create it hides the action bar, finds the notice list view and shows
 * the loading dialog. It then requests notices for a fixed app id and passes this activity to
 * NoticeBoardResponseHandler. The notices list, list view and loading dialog are public fields, so
 * code outside this class can reach them.
 */
package com.pritador.project.sm;

import network.ApiClient;


import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;

import app.callbacks.LoadingDialog;
import app.callbacks.NoticeBoardResponseHandler;


import com.pritador.game.ten.R;



import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;


import app.model.NoticeItem;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityNoticeBoard extends AppCompatActivity {

    public RecyclerView noticeBoardList;

    public List<NoticeItem> notices = new ArrayList<>();
    public LoadingDialog loadingDialog;
    public ApiService apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_board);
        getSupportActionBar().hide();
        noticeBoardList = findViewById(R.id.list_notice_board);
        loadingDialog = new LoadingDialog(ActivityNoticeBoard.this);
        apiService = ApiClient.getRetrofit("https://game-server.example/").create(ApiService.class);
        // The dialog is shown before the request is queued so it is visible while the call is
        // pending; nothing in this class dismisses it.
        loadingDialog.dialog.show();
        apiService.getNotice("your-app-id").enqueue(new NoticeBoardResponseHandler(this));
    }
}
