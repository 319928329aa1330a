/*
 * Builds one TLS server socket factory from a JKS keystore found through the context class loader,
 * and lets RMI use it to open listening sockets. The first constructor call fills the static
 * factory, and later instances reuse it. createServerSocket depends on a constructor having
 * succeeded first. All instances compare equal, so RMI can treat them as one factory.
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

public class RMISSLServerSocketFactory implements RMIServerSocketFactory {
	private static SSLServerSocketFactory ssf = null;
	private static final String KEYSTORE = "cakeystore";
	private static final String PASSWORD = new String("<KEYSTORE_PASSWORD>");
	private static final Logger logger = Logger.getLogger(RMISSLServerSocketFactory.class);

	public RMISSLServerSocketFactory() throws RemoteException {
		// Once the shared factory exists, later constructions skip reading the keystore.
		if (ssf != null) {
			return;
		}
		
		InputStream inputStream = null;
		try {
			SSLContext sslContext = SSLContext.getInstance("TLS");
			KeyManagerFactory keyManagerFactory = KeyManagerFactory
					.getInstance("SunX509");
			KeyStore keyStore = KeyStore.getInstance("JKS");
			URL url = Thread.currentThread().getContextClassLoader().getResource(KEYSTORE);
			
			// If the resource is not found, the stream stays null, and KeyStore.load given null
			// creates an empty keystore.
			if (url != null)
				inputStream = url.openStream();

			keyStore.load(inputStream, PASSWORD.toCharArray());
			keyManagerFactory.init(keyStore, PASSWORD.toCharArray());
			// Null trust managers and a null random source make the JDK use its defaults, so only
			// the server's own key is configured here.
			sslContext.init(keyManagerFactory.getKeyManagers(), null, null);
			ssf = sslContext.getServerSocketFactory();
		} catch (Exception e) {
			logger.error("Fail to instantiate SSL server socket factory", e);	
			throw new RemoteException(e.getMessage());				
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
				}
			}
		}
	}

	public ServerSocket createServerSocket(int port) throws IOException {
		return ssf.createServerSocket(port);
	}

	/**
	 * The hash depends only on the class, which matches equals treating every instance of the same
	 * class as equal.
	 */
	public int hashCode() {
		return getClass().hashCode();
	}

	public boolean equals(Object obj) {
		if (obj == this)
			return true;

		if ((obj != null) && (getClass() == obj.getClass()))
			return true;

		return false;
	}
}
