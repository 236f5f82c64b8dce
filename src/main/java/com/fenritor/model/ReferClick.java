package com.fenritor.model;

/**
 * A row of the referral insights: where and when the refer link was used, and the reward it earned.
 */
public class ReferClick {
    private final String location;
    private final String clickedAt;
    private final String rewardValue;

    /**
     * The object cannot change once built. Time and reward stay as the server's text, so nothing
     * here parses or formats them.
     */
    public ReferClick(String location, String clickedAt, String rewardValue) {
        this.location = location;
        this.clickedAt = clickedAt;
        this.rewardValue = rewardValue;
    }

    public String getLocation() {
        return location;
    }

    public String getClickedAt() {
        return clickedAt;
    }

    public String getRewardValue() {
        return rewardValue;
    }
}
