/*
 * Wraps one project's full record in a nested static class: site and customer fields, category and
 * product names, a rating, and separate image and video lists. Every scalar field is text with an
 * empty default, while data and both media lists start as null. A caller first checks success,
 * then data for null, then each list for null before walking it; the outer object and the nested
 * record expose getters only, apart from the success and message setters.
 */
package com.mivotor.app.painter.domain_library.response_model.home.project;

import java.util.List;

/**
 * Reply of the project details call.
 */
public class ProjectDetailsResponseModel {

    private boolean success;
    private String message = "";
    /**
     * Null by default; a reply whose success is false may leave it null, so it must be checked
     * before any getter on it is called.
     */
    private ProjectDetailsData data = null;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ProjectDetailsData getData() {
        return data;
    }

    /**
     * One project: site, customer, product, rating and its pictures and videos.
     */
    public static class ProjectDetailsData {

        private String site_name = "";
        private String site_location = "";
        /**
         * Area as text; parse it before any calculation, and note the empty default cannot be
         * parsed.
         */
        private String carpet_area = "";
        private String customer_name = "";
        private String customer_mobile_number = "";
        private String customer_email = "";
        private String comments = "";
        private String category_name = "";
        private String product_name = "";
        /**
         * Rating as text, so a numeric form such as "4.5" needs Float.parseFloat, and the empty
         * default throws NumberFormatException there.
         */
        private String ratings = "";
        /**
         * Both lists share the element type ProjectDetailsImageVideo; which list an entry is in,
         * not the type, tells pictures from videos.
         */
        private List<ProjectDetailsImageVideo> images = null;
        /**
         * Null by default, like images; test each list on its own, since one can be present while
         * the other is null.
         */
        private List<ProjectDetailsImageVideo> videos = null;

        public String getSite_name() {
            return site_name;
        }

        public String getSite_location() {
            return site_location;
        }

        public String getCarpet_area() {
            return carpet_area;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public String getCustomer_mobile_number() {
            return customer_mobile_number;
        }

        public String getCustomer_email() {
            return customer_email;
        }

        public String getComments() {
            return comments;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getRatings() {
            return ratings;
        }

        public List<ProjectDetailsImageVideo> getImages() {
            return images;
        }

        public List<ProjectDetailsImageVideo> getVideos() {
            return videos;
        }
    }
}
