/*
 * Carries one notification's fields as text, with a setter and a getter for each, except id, which
 * can be set but not read back.
 */
package com.mivotor.app.painter.domain_library.response_model.common.notification;

import java.io.Serializable;

/**
 * One notification. Serializable, as screens pass it to each other in an Intent.
 */
public class NotificationDataResponse implements Serializable {

    /**
     * With no serialVersionUID declared, the runtime derives one from the class shape, so adding
     * or removing a field changes it.
     */
    private String id = "";
    private String title = "";
    private String description = "";
    private String image = "";
    /**
     * is_image is text, not a boolean; this class does not interpret its value.
     */
    private String is_image = "";
    private String actual_date = "";

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIs_image() {
        return is_image;
    }

    public void setIs_image(String is_image) {
        this.is_image = is_image;
    }

    public String getActual_date() {
        return actual_date;
    }

    public void setActual_date(String actual_date) {
        this.actual_date = actual_date;
    }
}
