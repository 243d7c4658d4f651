/*
 * Describes one project history row with its id, site, rating text, and one preview asset held in
 * either image or video.
 */
package com.mivotor.app.painter.domain_library.response_model.home.project;

/**
 * One project of the history, with the first asset to show (asset_type tells image from video).
 */
public class ProjectHistoryDataResponse {

    /**
     * Kept as text and used as is to identify the project.
     */
    private String id = "";
    private String site_name = "";
    private String site_location = "";
    /**
     * Rating as text; parse it before numeric use and guard against the empty default.
     */
    private String ratings = "";
    private String asset_type = "";
    private String image = "";
    private String video = "";

    public String getId() {
        return id;
    }

    public String getSite_name() {
        return site_name;
    }

    public String getSite_location() {
        return site_location;
    }

    public String getRatings() {
        return ratings;
    }

    public String getAsset_type() {
        return asset_type;
    }

    /**
     * Only one of image and video is expected to matter for a given row, chosen by reading
     * asset_type first; the other may stay empty.
     */
    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }
}
