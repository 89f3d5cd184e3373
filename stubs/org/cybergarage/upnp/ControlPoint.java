/*
 * Stand-in for CyberGarage UPnP's control point (org.cybergarage.upnp), which searches the local
 * network for devices and keeps those that answer: no renderer can be reached from here, so none
 * answers and its device list stays empty.
 */
package org.cybergarage.upnp;

public class ControlPoint {

    /** Sends the search for devices. */
    public boolean start() {
        return true;
    }

    public boolean stop() {
        return true;
    }

    /** The devices that answered the search. */
    public DeviceList getDeviceList() {
        return new DeviceList();
    }
}
