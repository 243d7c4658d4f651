package com.mivotor.app.dealer.domain_library.response_model;

import java.util.List;

/**
 * Reply of the stores endpoint for the dealer screen. data lists the stores; the screen picks
 * the one whose code matches the code typed. The server versions ride along as on login.
 */
public class DealerRegisterResponseModel {

    private boolean success;
    private String message = "";
    private String painterVersion = "";
    private String dealerVersion = "";
    /**
     * Stays null when the reply has no data.
     */
    private List<DealerData> data = null;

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

    public String getPainterVersion() {
        return painterVersion;
    }

    public String getDealerVersion() {
        return dealerVersion;
    }

    public List<DealerData> getData() {
        return data;
    }

    /**
     * One store of the reply.
     */
    public static class DealerData {

        private String id = "";
        private String code = "";
        private String name = "";

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
