package com.ca.brightstor.arcserve.provider.common;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.apache.log4j.Logger;

public class CommonUtil {

	private static Logger log = Logger.getLogger(CommonUtil.class);

	static {
		// Loading the class requires the native library mgmt on java.library.path, or class
		// initialisation fails.
		System.loadLibrary("mgmt");
	}

	private static native int getVirtualHostname(ArrayList hostnames);

	/**
	 * Returns the virtual host name reported by the native library.
	 * 
	 * @return the virtual host name, or null if the native call fails.
	 */
	public synchronized static String getVirtualHostname() {
		ArrayList list = new ArrayList();
		String hostname;

		log.debug("Calling native method [getVirtualHostname]");
		// The native code fills the list; 0 means success and the first entry holds the host name.
		int ret = getVirtualHostname(list);
		log.debug("Returned " + ret + " from native method [getVirtualHostname]");

		if (ret != 0) {
			log.error("Fail when calling native method [getVirtualHostname] = " + ret);
			hostname = null;
		} else {
			hostname = (String) list.get(0);
		}
		return hostname;
	}
	
	public static String getHostName(String host)
	{
		// Null or empty input falls back first to the virtual host name, then to the local host
		// name, and finally to "localhost".
		if ((host == null) || (host.equals(""))) {
			String virtualHost = getVirtualHostname();
			if (virtualHost != null) {
				host = virtualHost;
			} else {
				log.error("Fail to get virtual hostname, use local host name instead.");
				try {
					host = InetAddress.getLocalHost().getHostName();
				} catch (UnknownHostException e) {
					host = "localhost";
				}
			}
		}
		return host;	
	}

    public static String getHostNameByAddr(String ip) {
        try {
            return InetAddress.getByName(ip).getHostName();
        } catch (Exception ex) {
            // Resolution failures are rethrown unchecked, so callers need not declare
            // UnknownHostException.
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }

    public static boolean isAvailableAddr(String ip) {
        if (ip == null || ip.trim().length() == 0) {
            return false;
        }
        String hostName;
        try {
            hostName = InetAddress.getByName(ip).getHostName();
        } catch (Exception ex) {
            return false;
        }

        // getHostName() returns the address text itself when reverse lookup fails, so an unchanged
        // result counts as unavailable.
        if (ip.trim().equals(hostName)) {
            return false;
        }

        return true;
    }
    
    public static String getHostAddr(String hostName) throws UnknownHostException {
        // An empty name or "localhost" gives the local address, falling back to 127.0.0.1.
        if ((hostName == null) || hostName.equals("") || hostName.equals("localhost")) {
            try {
                return InetAddress.getLocalHost().getHostAddress();
            } catch (UnknownHostException e) {
                return "127.0.0.1";
            }
        }

        try {
            return InetAddress.getByName(hostName).getHostAddress();

        } catch (UnknownHostException e) {
            throw new UnknownHostException("Unknow host name: " + hostName);
        }
    } 
    
    /**
     * Removes every line that contains a user name or password keyword.
     * null reference will cause java.lang.NullPointerException
     * @param log
     * @return the log without those lines
     */
    public static String filterLogPassword(String log)
    {
    	String keywords[] = {"username","UserName","Username","password","Password","PassWord"};
    	String newlog = log;
    	for ( int i =0; i < keywords.length; i++ )
    	{
    		int n = newlog.indexOf(keywords[i]);
    		while( n >=0 )
    		{
    			String tmpStr1 = newlog.substring(0,n);
    			String tmpStr2 = newlog.substring(n,newlog.length());
    			// This cuts back to the start of the line that holds the keyword.
    			// Example: "a\nuser password=x\nb" becomes "a\nb".
    			tmpStr1 = tmpStr1.substring( 0, tmpStr1.lastIndexOf('\n') + 1);
    			int lineEnd = tmpStr2.indexOf('\n');
    			// the last line has no line break: drop it up to the end
    			tmpStr2 = lineEnd >= 0 ? tmpStr2.substring( lineEnd +1 ,tmpStr2.length()) : "";
    			newlog = tmpStr1 + tmpStr2;
    			// Search again from the start, because removing a line shifts every later index.
    			n = newlog.indexOf(keywords[i]);
    		}
    	}
    	return newlog;
    }

	/**
	 * main method.
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		System.out.println("getVirtualHostname() = " + CommonUtil.getVirtualHostname());
	}
}
