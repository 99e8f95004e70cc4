package com.pritador.project.sm.DataModel;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of the fancy-game and SSG game-list calls: it wraps one Request.
 */
public class Root {
    @SerializedName("request")
    private Request request;

    public Root(Request request) {
        this.request = request;
    }
}
