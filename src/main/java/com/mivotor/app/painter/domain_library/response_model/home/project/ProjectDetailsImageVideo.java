/*
 * Describes one project asset by three strings (asset name, asset kind flag and thumbnail), each
 * empty until its setter is called.
 */
package com.mivotor.app.painter.domain_library.response_model.home.project;

public class ProjectDetailsImageVideo {

    private String asset_name = "";
    /**
     * is_asset is a String rather than a boolean, so callers compare its text; this class does not
     * restrict which values it may hold.
     */
    private String is_asset = "";
    private String thumbnail_videoimage = "";

    public String getAsset_name() {
        return asset_name;
    }

    public void setAsset_name(String asset_name) {
        this.asset_name = asset_name;
    }

    public String getIs_asset() {
        return is_asset;
    }

    public void setIs_asset(String is_asset) {
        this.is_asset = is_asset;
    }

    public String getThumbnail_videoimage() {
        return thumbnail_videoimage;
    }

    public void setThumbnail_videoimage(String thumbnail_videoimage) {
        this.thumbnail_videoimage = thumbnail_videoimage;
    }
}
