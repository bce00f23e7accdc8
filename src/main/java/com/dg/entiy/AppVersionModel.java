package com.dg.entiy;

/**
 * Response of api/appVersion/open/latest. Its screen is not in the checkout, so only the envelope is read.
 */
public class AppVersionModel extends BaseModel {
}
