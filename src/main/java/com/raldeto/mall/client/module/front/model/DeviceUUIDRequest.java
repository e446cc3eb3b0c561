package com.raldeto.mall.client.module.front.model;

/**
 * Device and app details sent to the server as plain strings, even the numeric ones. accountId may
 * be null.
 */
public class DeviceUUIDRequest {
    public String deviceUid;//设备uid
    public String deviceName;//设备名称
    public String deviceType;//设备类型
    public String deviceModel;//设备型号
    public String deviceSdkVersion;//设备SDK版本
    public String displayDpi;//屏幕每英寸的点数密度
    public String displayScreenHeight;//屏幕高
    public String displayScreenWidth;//屏幕宽
    public String appName; //应用的名称
    public String appVersion;//应用的版本
    public String appStage;//应用的测试阶段
    public String appDistribution;//应用的分发方式
    public String deviceSn;//设备的硬件序列号
    public String imei;//IMEI
    public String androidId;
    public String mac;
    public String accountId;
}
