package com.dg.entiy;

import com.dg.greenbean.GenFenceInfo;
import java.util.List;

/**
 * Response of api/geofence/teamGeofences: the team's geofences.
 */
public class GenFenceModel extends BaseModel {
    private List<GenFenceInfo> data;

    public List<GenFenceInfo> getData() {
        return data;
    }
}
