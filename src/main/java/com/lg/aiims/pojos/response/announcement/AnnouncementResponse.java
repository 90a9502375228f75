/*
 * Wraps an announcement reply as a Status plus a list of LgannouncementsEntity items. setData
 * stores the caller's list reference itself, so later changes to that list show through getData.
 */
package com.lg.aiims.pojos.response.announcement;

import com.lg.aiims.pojos.response.common.Status;

import java.util.List;

public class AnnouncementResponse {
    private Status status;
    private List<LgannouncementsEntity> data;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public List<LgannouncementsEntity> getData() {
        return data;
    }

    public void setData(List<LgannouncementsEntity> data) {
        this.data = data;
    }


 @Override
    public String toString() {
        return "AnnouncementResponse{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
