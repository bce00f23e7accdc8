package com.dg.entiy;

/**
 * Response of api/clock/playFace/v1 (server-side face clock); nothing beyond the envelope is read.
 */
public class FaceSuccessModel extends BaseModel {
}
