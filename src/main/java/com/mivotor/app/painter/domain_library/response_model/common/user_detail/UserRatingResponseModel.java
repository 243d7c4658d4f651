package com.mivotor.app.painter.domain_library.response_model.common.user_detail;

/**
 * Reply of the project ratings call: the average rating and how many ratings it comes from.
 */
public class UserRatingResponseModel {

    private boolean success;
    private String message = "";
    private RatingData data = null;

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

    public RatingData getData() {
        return data;
    }

    /**
     * Average rating and number of rated projects, both as text.
     */
    public static class RatingData {

        private String ratings = "";
        private String count = "";

        public String getRatings() {
            return ratings;
        }

        public String getCount() {
            return count;
        }
    }
}
