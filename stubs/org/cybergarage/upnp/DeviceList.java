/*
 * Stand-in for CyberGarage UPnP's device list (org.cybergarage.upnp): the devices a control point
 * found.
 */
package org.cybergarage.upnp;

import java.util.Vector;

public class DeviceList extends Vector<Device> {
}
