package com.dg.entiy;

/**
 * Response of api/adminUser/getSiteWork/v1 (site picker). Its screen is not in the checkout, so only the envelope is read.
 */
public class SiteSelectModel extends BaseModel {
}
