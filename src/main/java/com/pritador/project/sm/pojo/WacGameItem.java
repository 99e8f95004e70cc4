/*
 * Mutable menu item with id, menu, submenu, gameId and gameType fields, plain accessors and a
 * readable toString.
 */
package com.pritador.project.sm.pojo;

public class WacGameItem {
    private int id;
    private String menu;
    private String submenu;
    private int gameId;
    private int gameType;

    public int getGameId() {
        return gameId;
    }

    public int getGameType() {
        return gameType;
    }

    public int getId() {
        return id;
    }

    public String getMenu() {
        return menu;
    }

    public String getSubmenu() {
        return submenu;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMenu(String menu) {
        this.menu = menu;
    }

    public void setSubmenu(String submenu) {
        this.submenu = submenu;
    }

    /**
     * id is left out of the text; menu A, submenu B, gameId 3 and gameType 1 give
     * WacGameItem{menu='A', submenu='B', gameId=3, gameType=1}, and a null menu prints as
     * menu='null'.
     */
    @Override
    public String toString() {
        return "WacGameItem{" +
                "menu='" + menu + '\'' +
                ", submenu='" + submenu + '\'' +
                ", gameId=" + gameId +
                ", gameType=" + gameType +
                '}';
    }
}
