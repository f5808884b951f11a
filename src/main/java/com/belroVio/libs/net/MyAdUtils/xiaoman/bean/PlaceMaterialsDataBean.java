/*
 * Holds one ad material of a placement: the placement and material ids, a title, an image address
 * and a link address. All six fields are Strings with a plain getter and setter each. Nothing is
 * validated, so any field can be null.
 */
package com.belroVio.libs.net.MyAdUtils.xiaoman.bean;

/**
 * One XiaoMan material of a placement; reported back as it came in batchShow.
 */
public class PlaceMaterialsDataBean {
    private String placeId;
    /**
     * placeMaterialId and materialId are separate ids, so keep both when the material is sent
     * back.
     */
    private String placeMaterialId;
    private String materialId;
    private String title;
    private String imageUrl;
    private String linkUrl;

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getPlaceMaterialId() {
        return placeMaterialId;
    }

    public void setPlaceMaterialId(String placeMaterialId) {
        this.placeMaterialId = placeMaterialId;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
