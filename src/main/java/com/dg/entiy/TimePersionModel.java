package com.dg.entiy;

import com.dg.greenbean.FaceRegisterInfo;
import java.util.List;

/**
 * Response of api/teamUser/teamUserUpdateList/v1: team members changed since the last face sync.
 */
public class TimePersionModel extends BaseModel {
    private List<FaceRegisterInfo> data;

    public List<FaceRegisterInfo> getData() {
        return data;
    }
}
