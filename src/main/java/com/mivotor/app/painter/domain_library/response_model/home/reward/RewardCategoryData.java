package com.mivotor.app.painter.domain_library.response_model.home.reward;

/**
 * One reward category; the id is a number in text.
 */
public class RewardCategoryData {

    private String id = "";
    private String name = "";

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
