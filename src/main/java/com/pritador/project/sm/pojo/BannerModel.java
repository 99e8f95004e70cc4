/*
 * Plain mutable holder for six string values, each with a getter and setter and no validation,
 * conversion or defaults; every field stays null until its setter runs.
 */
package com.pritador.project.sm.pojo;

public class BannerModel {
    private String banner;
    private String game;
    private String id;
    /**
     * metadata is kept as an opaque string; nothing here parses it.
     */
    private String metadata;
    private String parent;
    private String provider;

    public String getBanner() {
        return banner;
    }

    public String getGame() {
        return game;
    }

    public String getId() {
        return id;
    }

    public String getMetadata() {
        return metadata;
    }

    public String getParent() {
        return parent;
    }

    public String getProvider() {
        return provider;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }
}
