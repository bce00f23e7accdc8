package com.dg.entiy;

/**
 * Response of api/siteUser/open/teamBindInfoVo/v1 (the site a QR code names). Its screen is not in the checkout, so only the envelope is read.
 */
public class AboutModel extends BaseModel {
}
