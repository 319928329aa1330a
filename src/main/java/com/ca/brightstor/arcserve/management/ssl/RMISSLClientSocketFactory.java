/*
 * Creates TLS client sockets for RMI that check servers against a JKS resource on the context
 * class path and present no client key. The constructor builds a static socket factory that all
 * instances share, readResolve builds it in a JVM that has none yet, and createSocket passes
 * straight to it.
 */
package com.ca.brightstor.arcserve.management.ssl;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.Socket;
import java.net.URL;
import java.rmi.server.RMIClientSocketFactory;
import java.security.KeyStore;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.apache.log4j.Logger;

public class RMISSLClientSocketFactory implements RMIClientSocketFactory, Serializable{
	
	private static final long serialVersionUID = -996226372778297803L;
	
	private final static Logger logger = Logger.getLogger(RMISSLClientSocketFactory.class);

	/**
	 * Rebuilt by each constructor call; a failed build is logged and leaves the previous value,
	 * which may be null.
	 */
	private static SocketFactory factory = null;
	private static final String KEYSTORE = "cakeystore";
	private static final String PASSWORD = "CAKEYSTORE_PASSWORD";

	public RMISSLClientSocketFactory()
	{
		InputStream is = null;
		try
		{
			SSLContext ctx = SSLContext.getInstance("TLS");
			KeyStore keyStore = KeyStore.getInstance("JKS");
			URL url = Thread.currentThread().getContextClassLoader()
			.getResource(KEYSTORE);
			// With no resource the stream stays null, and KeyStore.load creates an empty store.
			if(url != null) {
				is = url.openStream();
			}
			keyStore.load(is, PASSWORD.toCharArray());
			TrustManagerFactory trustMgmFactory = TrustManagerFactory
					.getInstance("SunX509");

			// The same store serves as the trust store, so a server is accepted only if its chain
			// is anchored in a certificate held there.
			trustMgmFactory.init(keyStore);
			// Null key managers mean no client certificate is offered.
			ctx.init(null,
			trustMgmFactory.getTrustManagers(), null);
			factory = ctx.getSocketFactory();
		} catch (Exception e)
		{
			logger.error("Fail to instantiate SSL client socket factory", e);
		}
		finally{
			if(is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * A copy received by another JVM runs no constructor: the first one there builds the factory.
	 */
	private Object readResolve() {
		return (factory != null) ? this : new RMISSLClientSocketFactory();
	}

	public Socket createSocket(String host, int port)
	throws IOException
	{
		// Uses the factory built by the last successful constructor call in this JVM.
		return factory.createSocket(host, port);
	}

	public int hashCode()
	{
		// The factory is static, so any two instances of exactly this class are equal and hash
		// alike.
		return this.getClass().hashCode();
	}

	public boolean equals(Object obj)
	{
		if (obj == this)
		{
			return true;
		} else if ((obj != null) && (this.getClass() == obj.getClass()))
		{
			return true;
		} else
		{
			return false;
		}
	}
}
