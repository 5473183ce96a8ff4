// Stand-in for the IR service's device info (outside code).
package com.irservice.model;

public class DeviceInfo {
    public final int deviceType;
    public final String brand;
    public final String modelName;

    public DeviceInfo(int deviceType, String brand, String modelName) {
        this.deviceType = deviceType;
        this.brand = brand;
        this.modelName = modelName;
    }
}
