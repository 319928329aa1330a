package com.ca.brightstor.arcserve.management;

import com.ca.brightstor.arcserve.management.ssl.Configuration;
import com.ca.brightstor.arcserve.management.ssl.ManagementClientSSLClientSocketFactory;
import com.ca.brightstor.arcserve.management.ssl.ManagementClientSSLServerSocketFactory;

import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.rmi.RemoteException;
import java.rmi.server.ExportException;
import java.rmi.server.UnicastRemoteObject;
import java.util.SortedMap;

import org.apache.log4j.Logger;

/**
 * Exports itself as an RMI callback on a port taken from Configuration's port map. All instances
 * share the static serverPort once one export succeeds.
 */
public abstract class AbstractCallBack implements ICallBack {
    private static final Logger logger = Logger.getLogger(AbstractCallBack.class);
    boolean executeReturned = false;
    private static int serverPort;
    private static boolean portAvailable = false;

    /**
     * Throws if host:port cannot be bound. Either way the socket is closed again, so the port is
     * left free.
     */
    private void bindPort(final String host, int port) throws Exception {
        Socket s = new Socket();
        try {
            s.bind(new InetSocketAddress(host, port));
        } finally {
            s.close();
        }
    }

    /**
     * The port must bind on the wildcard address and on the local host address. Any exception,
     * including a failed host lookup, counts as unavailable. Port 0 asks the OS for an ephemeral
     * port.
     */
    private boolean isPortAvailable(int port) {
        try {
            logger.info("isPortAvailable:  " + port);
            bindPort("0.0.0.0", port);
            bindPort(InetAddress.getLocalHost().getHostAddress(), port);
            return true;
        } catch (Exception ex) {
            logger.debug(ex.getMessage(), ex);
        }
        return false;
    }

    /**
     * Loops until an export succeeds, or until an ExportException not caused by a bind or socket
     * error ends it. In that case the constructor returns without the object exported.
     */
    public AbstractCallBack() throws RemoteException {
        SortedMap map = Configuration.getPortMap();

        Integer startPortKey, endPortKey;
        if (map.isEmpty()) {
            // With both keys 0 the random pick is key 0 and the port falls back to 0, letting the
            // OS choose.
            startPortKey = endPortKey = new Integer(0);
        } else {
            startPortKey = (Integer)map.firstKey();
            endPortKey = (Integer)map.lastKey();
        }

        while (true) {
            // Picks a random key in [first, last]. For keys 1..5, random()*4 rounds to 0..4 and
            // adding 1 gives 1..5; the end keys get half the chance of inner ones.
            int portKey = (int)Math.round(Math.random() *
                    (endPortKey.intValue() - startPortKey.intValue()))
                    + startPortKey.intValue();
            int port = -1;
            try {
                if (!map.isEmpty()) {
                    port = ((Integer)map.get(new Integer(portKey))).intValue();
                }
                if (port < 0) {
                    port = 0;
                }

                // After the first successful export, later instances reuse that port instead of a
                // random one; RMI's listener holds it, so it is not checked for being free.
                if (portAvailable) {
                    port = serverPort;
                }
                logger.debug("port is:" + port);
                if (!portAvailable && !isPortAvailable(port)) {
                    continue;
                }

                if (Configuration.isNeedSSL()) {
                    UnicastRemoteObject.exportObject(this, port,
                            new ManagementClientSSLClientSocketFactory(),
                            new ManagementClientSSLServerSocketFactory()
                    );
                } else {
                    UnicastRemoteObject.exportObject(this, port);
                }

                if(!portAvailable){
                    portAvailable=true;
                    serverPort=port;
                }
                logger.info(".....Port used is:" + serverPort);
                break;
            } catch (ExportException ex) {
                // A bind or socket failure clears the shared port so the next pass chooses
                // randomly again.
                if ((ex.getCause() instanceof BindException) ||
                        (ex.getCause() instanceof SocketException)) {
                    portAvailable=false;
                    logger.debug("port is:" + port);
                    logger.debug(ex.getMessage(), ex);
                } else {
                    logger.debug("port is:" + port);
                    logger.debug(ex.getMessage(), ex);
                    break;
                }
            } catch (Throwable ex) {
                logger.debug("Throwable port is:" + port);
                logger.debug(ex.getMessage(), ex);
            }
        }
    }
}
