package com.mivotor.app.painter.domain_library.domain.ext;

/**
 * Event posted on the EventBus when the unread notification count changes; id tells the
 * receivers what the event is about.
 */
public class EventBusData {

    private int id;
    private String notificationCount = "";

    public void setId(int id) {
        this.id = id;
    }

    public void setNotificationCount(String notificationCount) {
        this.notificationCount = notificationCount;
    }
}
