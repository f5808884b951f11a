/*
 * Plain data holder for one game entry of game_list.json. Each JSON key must match a setter's
 * property name, aap_name included, or that field stays null.
 */
package com.belroVio.libs.base.ui.game.bean;

/**
 * 游戏列表项: 名称、简介、协议地址、图标地址
 */
public class GameListBean {
    private String aap_name;
    private String app_introduction;
    private String agreement;
    private String game_logo;

    public String getAap_name() {
        return aap_name;
    }

    public void setAap_name(String aap_name) {
        this.aap_name = aap_name;
    }

    public String getApp_introduction() {
        return app_introduction;
    }

    public void setApp_introduction(String app_introduction) {
        this.app_introduction = app_introduction;
    }

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public String getGame_logo() {
        return game_logo;
    }

    public void setGame_logo(String game_logo) {
        this.game_logo = game_logo;
    }
}
