package com.pritador.project.sm;

import android.os.Bundle;

import com.pritador.game.ten.R;

import u.f_2;

public class ActivityLiveChat extends f_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_chat);
    }
}
