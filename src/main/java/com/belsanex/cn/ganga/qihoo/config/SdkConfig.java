/*
 * Plain holder of role, zone, VIP, party and balance strings, each starting with a fixed default
 * until a caller overwrites it.
 */
package com.belsanex.cn.ganga.qihoo.config;

public final class SdkConfig {
    public String roleId = "888888";
    public String roleName = "";
    public String roleLevel = "100";
    public String zoneId = "1025";
    public String zoneName = "";
    public String vip = "1";
    public String partyName = "";
    public String balance = "100";
    public String gamemoneyName = "";
}
