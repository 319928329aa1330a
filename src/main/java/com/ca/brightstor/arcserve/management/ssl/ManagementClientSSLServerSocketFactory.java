/*
 * Builds one TLS server socket factory for RMI from a JKS resource on the context class path and
 * creates server sockets from it. The constructor builds the shared static factory only when none
 * exists, so later instances reuse the first one, and any failure is logged and rethrown as
 * RemoteException. Sockets accepted from its server sockets take the client role in the TLS
 * handshake.
 */
package com.ca.brightstor.arcserve.management.ssl;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.ServerSocket;
import java.net.URL;
import java.rmi.RemoteException;
import java.rmi.server.RMIServerSocketFactory;
import java.security.KeyStore;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.apache.log4j.Logger;

public class ManagementClientSSLServerSocketFactory implements
		RMIServerSocketFactory, Serializable {

	private final static Logger logger = Logger.getLogger(ManagementClientSSLServerSocketFactory.class);

	private static final long serialVersionUID = -1420963333635626297L;

	/**
	 * Built by the first constructor call that succeeds and shared by all instances.
	 */
	private static SSLServerSocketFactory ssf = null;

	private static final String TRUSTSTORENAME = "catruststore";

	private static final String KEYSTORENAME = "catruststore";

	private static KeyStore trustStore = null;

	private static final String keystorePASSWORD = new String(
			"CATRUSTSTORE_PASSWORD");

	private static final String keyPASSWORD = keystorePASSWORD;

	public ManagementClientSSLServerSocketFactory() throws RemoteException {
		if (ssf != null)
			return;
		try {

			SSLContext ctx = SSLContext.getInstance("TLS");
			// Trust managers come from the catruststore resource; a null SecureRandom lets the
			// provider choose its source.
			ctx.init(getKeyManagers(), getTrustManagers(), null);

			ssf = ctx.getServerSocketFactory();

		} catch (Exception e) {
			logger.error("Fail to instantiate SSL server socket factory", e);
			// Only the message of the cause is kept in the RemoteException.
			throw new RemoteException(e.getMessage());
		}
	}
	
	/**
	 * Replaces the static trustStore with a freshly loaded one on each call; a missing resource
	 * yields an empty store.
	 */
	private TrustManager[] getTrustManagers() throws Exception {
		TrustManager[] tms = null;
		InputStream is = null;
		try {
		TrustManagerFactory trustMgmFactory = TrustManagerFactory
				.getInstance("SunX509");
		URL url = Thread.currentThread().getContextClassLoader().getResource(
				TRUSTSTORENAME);
		if(url != null) {
			is = url.openStream();
		}
		trustStore = KeyStore.getInstance("JKS");
		trustStore.load(is, keystorePASSWORD.toCharArray());

		trustMgmFactory.init(trustStore);
		tms = trustMgmFactory.getTrustManagers();
		}
		catch(Exception ex) {
			// Any failure is logged at debug level and rethrown with the original as cause, which
			// makes the constructor throw RemoteException.
			logger.debug(ex.getMessage(),ex);
			throw new Exception(ex.getMessage(),ex);
		}
		finally{
			if(is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
		return tms;
	}

	/**
	 * Opens the store and its keys with the same password, so a wrong password or a damaged store
	 * surfaces here as an exception.
	 */
	private KeyManager[] getKeyManagers() throws Exception {
		InputStream is = null;
		try {
			KeyManagerFactory keyMgmFactory = KeyManagerFactory.getInstance("SunX509");

			KeyStore keyStore = KeyStore.getInstance("JKS");
			URL url = Thread.currentThread().getContextClassLoader()
					.getResource(KEYSTORENAME);
			if (url != null) {
				is = url.openStream();
			}
			keyStore.load(is, keystorePASSWORD.toCharArray());

			keyMgmFactory.init(keyStore, keyPASSWORD.toCharArray());

			keyMgmFactory.getKeyManagers();

		} catch (Exception ex) {
			logger.debug(ex.getMessage(),ex);
			throw new Exception(ex.getMessage(), ex);
		}
		finally{
			if(is != null){
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
		return null;
	}


	public ServerSocket createServerSocket(int port) throws IOException {
		SSLServerSocket ss = (SSLServerSocket) ssf.createServerSocket(port);
		// Accepted sockets inherit this mode and act as the TLS client during the handshake.
		ss.setUseClientMode(true);
		return ss;
	}

	public int hashCode() {

		// The factory is static, so any two instances of exactly this class are equal and hash
		// alike.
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
