/*
 * Describes one reward entry with its name, gift, description, picture text and points cost.
 */
package com.mivotor.app.painter.domain_library.response_model.home.reward.reward_list;

/**
 * One reward: gift, text, picture and the points it costs (a number in text).
 */
public class RewardListDataResponse {

    private String id = "";
    private String name = "";
    private String gift = "";
    private String description = "";
    private String image = "";
    /**
     * Its values are not interpreted here; callers compare the text to decide how to treat image.
     */
    private String is_image = "";
    /**
     * Text, so comparing with a balance needs parsing, e.g. Integer.parseInt("500") gives 500,
     * while the empty default throws NumberFormatException.
     */
    private String points = "";

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGift() {
        return gift;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getIs_image() {
        return is_image;
    }

    public String getPoints() {
        return points;
    }
}
