/*
 * Holds one ad returned by the service: its ID, kind, link, title, HTML content, image URL and
 * position. Every field is a string, so the type and position codes in the class comment compare
 * as text; for example, "1" rather than 1.
 */
package com.belroVio.libs.net.MyAdUtils.bean;

/**
 * 自家广告 type 1 网页 2 app 3 图文; position 1 左侧 2 中间 3 悬浮
 */
public class AdRandomInfoBean {
    /**
     * Matches the ad_id field carried by AdIncClickNumApi and AdIncPopNumApi.
     */
    private String ad_id;
    private String type;
    private String link_url;
    private String title;
    private String content;
    /**
     * PopupShowAd loads this URL with Glide and skips loading when it is null or empty.
     */
    private String img_url;
    private String position;

    public String getAd_id() {
        return ad_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
