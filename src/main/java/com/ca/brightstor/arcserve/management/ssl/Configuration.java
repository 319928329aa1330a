package com.ca.brightstor.arcserve.management.ssl;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;
import java.util.SortedMap;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.TreeSet;

import org.apache.log4j.Logger;

/**
 * Static settings read once at class load from system properties, which mgmt.properties from the
 * context class loader is loaded into. Each key keeps its default when missing or unparsable, and
 * a missing file only logs a warning.
 */
public class Configuration
{
  private static final Logger logger = Logger.getLogger(Configuration.class);

  private static int SSLPort=7099;
  private static boolean needSSL=false;
  private static int nonSSLPort=1099;
  private static String CONF="mgmt.properties";
  private static SortedMap portMap= new TreeMap();
  private static TreeSet portValuesSet= new TreeSet();
  private static boolean trustSSL=true;
  private static int timeout=600000;
  private static String queueChannel="uniqueue";
  private static int portIndex=0;
  private static boolean useLocalHostName=true;

  /**
   * Ignores duplicate port values. Keys are numbered 1, 2, 3... in first-seen order, so they are
   * contiguous, which the random key pick in AbstractCallBack relies on.
   */
  private static void addPort(Integer port) {
    if(!portValuesSet.contains(port)){
       portValuesSet.add(port);
       portMap.put(new Integer(++portIndex),port);
    }
  }

  public static int getSSLPort() {
    return SSLPort;
  }
  /**
   * Adds the inclusive range "low-high", swapping reversed bounds: "6010-6005" adds 6005 to 6010.
   * In "5--3" the bounds swap to -3 and 5, and the range is ignored for the negative bound.
   */
  private static void processPortRange(String portNumber) {
    if(portNumber==null ) return ;
    int index=portNumber.indexOf("-");
    int lowport=-1;
    int highport=-1;
    if(index>0){
      lowport=Integer.parseInt(portNumber.substring(0,index).trim());
      highport=Integer.parseInt(portNumber.substring(index+1).trim());
    }
    if(lowport>highport){
      int tmp=highport;
      highport=lowport;
      lowport=tmp;
    }
    if(lowport<0){
      logger.debug("portNumber:"+portNumber+" ignored for the negative number.");
      return;
    }
    for(int i=lowport;i<=highport;i++){
      Integer port=new Integer(i);
      addPort(port);
    }
  }

  static {
   Properties  backendProperties = System.getProperties();
    // try to read mgmt.properties
    InputStream is = null;
    try {
      URL url = Thread.currentThread().getContextClassLoader().getResource(
          CONF);
      is = url.openStream();
      backendProperties.load(is);
    } catch (Exception ex) {
      logger.warn("Warning: Loading properties file: mgmt.properties is failed!",ex);
    } finally {
      if (is != null) {
        try {
          is.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }

    try {
      // parseInt throws on a missing key, so the field keeps its default. The boolean keys are
      // read with their default, so a missing one keeps it too.
      SSLPort = Integer.parseInt(backendProperties
          .getProperty("sslport"));
    } catch (Exception ex) {
      logger.warn("Warning: Loading property: sslprot is failed!",ex);
    }

    try {
      needSSL = Boolean.valueOf(backendProperties.getProperty("usessl"))
          .booleanValue();
    } catch (Exception ex) {
      logger.warn("Warning: Loading property: needssl is failed!",ex);
    }

    try {
      nonSSLPort = Integer.parseInt(backendProperties
          .getProperty("nonsslport"));
    } catch (Exception ex) {
      logger.warn("Warning: Loading property: nonSSLPort is failed!",ex);
    }

    try {
      String clntportrange = backendProperties.getProperty("clntportrange");
      // A value of three characters or fewer counts as unset. Otherwise the text between the
      // brackets is split on "|": "[6000-6002|6005]" adds ports 6000, 6001, 6002 and 6005 under
      // keys 1 to 4. A bad token stops parsing, and ports added before it are kept.
      if(clntportrange==null||clntportrange.length()<=3){
        logger.warn("Warning: clntportrange is not set in config file:"+CONF);
        logger.warn("Warning: dynamic port will be used in client");
      }else{
        int index1=clntportrange.indexOf("[");
        int index2=clntportrange.indexOf("]");
        String portrange=clntportrange.substring(index1+1,index2);
        StringTokenizer strTokenizer = new StringTokenizer(portrange, "|");
        while (strTokenizer.hasMoreTokens()) {
        String portNumber = strTokenizer.nextToken();
        if(portNumber.indexOf("-")>0) {
          processPortRange(portNumber);
        }else{
          Integer port=Integer.valueOf(portNumber.trim());
          addPort(port);
        }
       }
      }
    } catch (Exception ex) {
      logger.warn("Warning: Loading property: clntportrange is failed!",ex);
      logger.warn("Warning: Callback port will be dynamic assigned");
    }
    logger.info("client port numbers used are:"+portMap.entrySet());
    try {
      trustSSL = Boolean.valueOf(backendProperties.getProperty("trustssl", String.valueOf(trustSSL))).booleanValue();
    } catch (Exception ex) {
      logger.warn("Warning: Loading property: trustSSL is failed!",ex);
      trustSSL=true;
      logger.warn("Warning: trustSSL set to default value:"+trustSSL);
    }

    try {
      timeout = Integer.parseInt(backendProperties
          .getProperty("timeout"));
    } catch (Exception ex) {
      logger.warn("Warning: Loading property: timeout is failed!",ex);
    }

    try {
      // A missing or blank value falls back to "uniqueue"; any other value is trimmed.
      queueChannel = backendProperties
          .getProperty("queue.channel");
      if(queueChannel!=null && queueChannel.trim().length()>0){
        queueChannel= queueChannel.trim();
      }else {
        queueChannel="uniqueue";
        logger.info("use default queue.channel: uniqueue");
      }
    } catch (Exception ex) {
      logger.warn("Warning: Loading property: queue.channel is failed!",ex);
      queueChannel="uniqueue";
      logger.info("use default queue.channel: uniqueue");
    }

    try {
      useLocalHostName = Boolean.valueOf(backendProperties.getProperty("uselocalhostname", String.valueOf(useLocalHostName))).booleanValue();
    } catch (Exception ex) {
      logger.warn("Warning: Loading property: uselocalhostname is failed!",ex);
      useLocalHostName=true;
      logger.warn("Warning: uselocalhostname set to default value:"+useLocalHostName);
    }
  }

  public static int getNonSSLPort() {
    return nonSSLPort;
  }

  public static boolean isNeedSSL() {
    return needSSL;
  }

  /**
   * An empty map gets the entry 0->0, meaning any free port. The tailMap from the first key covers
   * the whole map and is a live view of portMap.
   */
  public static SortedMap getPortMap() {
    if(portMap.isEmpty())
       portMap.put(new Integer(0), new Integer(0));
    return portMap.tailMap(portMap.firstKey());
  }

  public static boolean isTrustSSL() {
    return trustSSL;
  }

  public static int getTimeout() {
    return timeout;
  }

  public static String getQueueChannel() {
    return queueChannel;
  }

  public static boolean isUseLocalHostName() {
    return useLocalHostName;
  }
  public static void setTrustSSL(boolean trustSSL) {
    Configuration.trustSSL = trustSSL;
  }
}
