package com.dg.entiy;

/**
 * JSON body of api/contract/open/saveRedisPage: the filled contract form under a redis key.
 */
public class TestModel {
    private ContractContentModel json;
    private String redisKey;

    public void setJson(ContractContentModel json) {
        this.json = json;
    }

    public void setRedisKey(String redisKey) {
        this.redisKey = redisKey;
    }
}
