/*
 * Holds the reward list reply: a success flag, a message, paging text and the list of rows, all
 * read through getters, with setters only for success and message.
 */
package com.mivotor.app.painter.domain_library.response_model.home.reward.reward_list;

import java.util.List;

/**
 * Reply of the reward list call; count (total rows) and page are text. reward_status tells whether
 * redeeming is open.
 */
public class RewardListResponseModel {

    private boolean success;
    private String message = "";
    /**
     * Count and page stay strings, so convert them before doing arithmetic, and expect "" when
     * they are not filled.
     */
    private String count = "";
    private String page = "";
    private boolean reward_status;
    /**
     * Starts as null, not an empty list, so check getData before looping over it.
     */
    private List<RewardListDataResponse> data = null;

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

    public String getCount() {
        return count;
    }

    public String getPage() {
        return page;
    }

    public boolean isReward_status() {
        return reward_status;
    }

    public List<RewardListDataResponse> getData() {
        return data;
    }
}
