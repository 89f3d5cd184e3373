/*
 * Stand-in for CyberGarage UPnP's device (org.cybergarage.upnp), a media renderer found on the
 * local network: none can be reached from here, so a device holds only the services it was given.
 */
package org.cybergarage.upnp;

import java.util.HashMap;
import java.util.Map;

public class Device {
    private final Map<String, Service> services = new HashMap<>();

    public void addService(Service service) {
        services.put(service.getServiceType(), service);
    }

    public Service getService(String serviceType) {
        return services.get(serviceType);
    }
}
