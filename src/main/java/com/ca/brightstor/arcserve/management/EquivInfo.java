package com.ca.brightstor.arcserve.management;

import java.io.Serializable;

/**
 * Serializable holder of host name, IP address and user name, set only in the constructor.
 */
public class EquivInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String HostName;
    private String IPAddr;
    private String UserName;

    public EquivInfo(String hostname, String ip, String username) {
        HostName = hostname;
        IPAddr = ip;
        UserName = username;
    }

    public String getHostName() {
        return HostName;
    }

    public String getIPAddr() {
        return IPAddr;
    }

    public String getUserName() {
        return UserName;
    }
}
