/*
 * Serves RMI over TLS with server sockets whose key comes from a JKS resource on the context class
 * path. createServerSocket first calls getServerSocketFactory, which builds the static
 * SSLServerSocketFactory on the first call that succeeds and returns early after that.
 */
package com.ca.brightstor.arcserve.management.ssl;

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.rmi.RemoteException;
import java.rmi.server.RMIServerSocketFactory;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocketFactory;

import org.apache.log4j.Logger;

public class ManagementServerSSLServerSocketFactory implements
		RMIServerSocketFactory {
	private final static Logger logger = Logger.getLogger(ManagementServerSSLServerSocketFactory.class);

	/**
	 * Shared by all instances and set only after a build succeeds, so a failed build is tried
	 * again on the next createServerSocket.
	 */
	private static SSLServerSocketFactory ssf = null;

	private static final String KEYSTORE = "cakeystore";

	private static final String keystorePASSWORD = new String("CAKEYSTORE_PASSWORD");

	private static final String keyPASSWORD = keystorePASSWORD;

	private void getServerSocketFactory() throws RemoteException {
		InputStream is = null;
		// The check runs without a lock, so concurrent first calls may each build a factory, and
		// the last assignment is the one kept.
		if (ssf != null)
			return;

		try {
			SSLContext ctx = SSLContext.getInstance("TLS");
			KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
			KeyStore ks = KeyStore.getInstance("JKS");
			URL url = Thread.currentThread().getContextClassLoader()
					.getResource(KEYSTORE);
			if (url != null) {
				is = url.openStream();
			}
			// A missing resource leaves the stream null, so the store loads empty and the server
			// has no key to present.
			ks.load(is, keystorePASSWORD.toCharArray());

			kmf.init(ks, keyPASSWORD.toCharArray());
			// Null trust managers and a null SecureRandom let the provider use its defaults.
			ctx.init(kmf.getKeyManagers(), null, null);

			ssf = ctx.getServerSocketFactory();
		} catch (Exception e) {
			logger.error("Fail to instantiate SSL server socket factory", e);
			// Only the message of the cause is kept in the RemoteException.
			throw new RemoteException(e.getMessage());
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}

	}

	public ServerSocket createServerSocket(int port) throws IOException {
		getServerSocketFactory();
		return ssf.createServerSocket(port);
	}

	public int hashCode() {
		return this.getClass().hashCode();
	}

	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		} else if ((obj != null) && (this.getClass() == obj.getClass())) {
			return true;
		} else {
			return false;
		}
	}
}
