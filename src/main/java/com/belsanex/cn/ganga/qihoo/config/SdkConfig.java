package com.belsanex.cn.ganga.qihoo.config;

public final class SdkConfig {
    public String merchantId = "888888";
    public String token = "";
    public String rate = "100";
    public String productCode = "1025";
    public String extraData = "";
    public String count = "1";
    public String note = "";
    public String defaultRate = "100";
    public String remark = "";
}
