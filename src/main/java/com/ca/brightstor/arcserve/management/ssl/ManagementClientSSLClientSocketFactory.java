/*
 * Builds and caches a TLS socket factory for RMI client connections, using one JKS resource on the
 * context class path as both key store and trust store. createSocket calls getSocketFactory, which
 * runs init when no factory exists yet or the trust store was rewritten. init loads the trust
 * managers, wraps each X509 one in CAX509TrustManagerImpl, adds the key managers and stores the
 * result in the static factory. When a server chain has no trust anchor, the wrapper adds the
 * chain's first certificate to the shared trustStore, writes the store back to its file and sets
 * trustStoreModified so the next createSocket rebuilds the factory.
 */
package com.ca.brightstor.arcserve.management.ssl;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.rmi.server.RMIClientSocketFactory;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.SocketFactory;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.log4j.Logger;

import sun.security.validator.ValidatorException;

public class ManagementClientSSLClientSocketFactory  implements
		RMIClientSocketFactory, Serializable {
	private static final long serialVersionUID = 5910943656603322098L;

	private static final Logger logger = Logger
			.getLogger(ManagementClientSSLClientSocketFactory.class);

	/**
	 * Shared by all instances and null until init succeeds; init logs a failure instead of
	 * throwing, so a failed build leaves the previous value in place.
	 */
	private static SocketFactory factory = null;

	/**
	 * Set by the trust manager after it saves a new certificate, read without a lock in
	 * getSocketFactory, and cleared by init once a new factory is built.
	 */
	private static boolean trustStoreModified = false;

	private static final String KEYSTORENAME = "cakeystore";

	private static final String TRUSTSTORENAME = "cakeystore";

	private static final String keystorePASSWORD = new String("CAKEYSTORE_PASSWORD");

	private static final String keyPASSWORD = keystorePASSWORD;

	/**
	 * Holds the store from the last getTrustManagers call; the wrapper adds accepted certificates
	 * to this same object before saving it.
	 */
	private static KeyStore trustStore = null;

	public Socket createSocket(String host, int port) throws IOException {

		// Builds or rebuilds the shared factory first, so a certificate saved during an earlier
		// handshake is trusted from this socket on.
		getSocketFactory();
		Socket socket = factory.createSocket(host, port);
		((SSLSocket) socket).setUseClientMode(false);
		return socket;
	}

	private void init() {
		// Locking on the class object makes rebuilds run one at a time; two threads that both saw
		// a stale factory each rebuild in turn.
		synchronized (getClass()) {
			try {
				TrustManager[] tms = getTrustManagers();
				for (int i = 0; i < tms.length; ++i) {
					if (tms[i] instanceof X509TrustManager) {
						// Wrapping keeps the default chain checks and adds the fallback that
						// stores an unknown server certificate.
						tms[i] = new CAX509TrustManagerImpl(
								(X509TrustManager) tms[i]);
					}
				}

				SSLContext context = SSLContext.getInstance("TLS");
				KeyManager[] kms = getKeyManagers();
				// A null SecureRandom lets the provider pick its default source.
				context.init(kms, tms, null);
				factory = context.getSocketFactory();
				// Cleared only after the new factory is in place, so a failed build leaves the
				// flag set and the next createSocket tries again.
				trustStoreModified = false;
			} catch (Exception e) {
				logger.error("Fail to instantiate SSL client socket factory", e);
			}
		}
	}

	private TrustManager[] getTrustManagers() throws Exception {
		TrustManager[] tms = null;
		try {
			TrustManagerFactory trustMgmFactory = TrustManagerFactory
					.getInstance("SunX509");
			InputStream is = null;
			URL url = Thread.currentThread().getContextClassLoader()
					.getResource(TRUSTSTORENAME);
			// With no resource the stream stays null, and KeyStore.load then creates an empty
			// store.
			if (url != null)
				is = url.openStream();
			trustStore = KeyStore.getInstance("JKS");
			trustStore.load(is, keystorePASSWORD.toCharArray());

			trustMgmFactory.init(trustStore);
			tms = trustMgmFactory.getTrustManagers();
		} catch (NoSuchAlgorithmException ex) {
			throw new Exception(ex.getMessage(), ex);
		} catch (FileNotFoundException ex) {
			throw new Exception(ex.getMessage(), ex);
		} catch (KeyStoreException ex) {
			throw new Exception(ex.getMessage(), ex);
		} catch (CertificateException ex) {
			throw new Exception(ex.getMessage(), ex);
		} catch (IOException ex) {
			throw new Exception(ex.getMessage(), ex);
		}
		return tms;
	}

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
			// A null stream gives an empty key store, and the key managers built from it hold no
			// key.
			keyStore.load(is, keystorePASSWORD.toCharArray());

			keyMgmFactory.init(keyStore, keyPASSWORD.toCharArray());

			return keyMgmFactory.getKeyManagers();
		}catch(Exception ex) {
			logger.debug(ex.getMessage(),ex);
			throw new Exception(ex.getMessage(),ex);
		}
		finally{
			// Closing here covers both the return path and the rethrow path.
			if(is != null){
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
		 
	}

	private void getSocketFactory() {
		// Checked without holding the lock; init takes the lock itself.
		if (factory == null || trustStoreModified) {
			init();
		}
	}

	public int hashCode() {
		// All instances share static state, so any two instances of exactly this class are equal
		// and hash alike.
		return this.getClass().hashCode();
	}

	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		} else if ((obj != null) && (getClass() == obj.getClass())) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Delegates every check to the wrapped manager and only changes what happens when a server
	 * chain fails validation.
	 */
	private class CAX509TrustManagerImpl implements X509TrustManager {
		private final Logger logger = Logger
				.getLogger(CAX509TrustManagerImpl.class);

		X509TrustManager trustManager = null;

		public CAX509TrustManagerImpl(X509TrustManager delegate) {
			this.trustManager = delegate;
		}

		public X509Certificate[] getAcceptedIssuers() {
			return trustManager.getAcceptedIssuers();
		}

		public void checkClientTrusted(X509Certificate[] chain, String authType)
				throws CertificateException {
			trustManager.checkClientTrusted(chain, authType);
		}

		public void checkServerTrusted(X509Certificate[] chain, String authType)
				throws CertificateException {
			try {
				trustManager.checkServerTrusted(chain, authType);
			} catch (ValidatorException ve) {
				// Locking on the store-name constant makes threads that handle failed handshakes
				// add and save certificates one at a time.
				synchronized(TRUSTSTORENAME) {
					try {
						// Retry before adding the self-signed certificate;
						// another thread may already have added it to the keystore
						
						trustManager.checkServerTrusted(chain, authType);
					}catch(ValidatorException ve2) {
						// Only a missing trust anchor, such as an unknown self-signed certificate,
						// is accepted; any other validation error is rethrown.
						if (ve2.getErrorType().equals(ValidatorException.T_NO_TRUST_ANCHOR)) {
							X509Certificate certificate = chain[0];
							OutputStream out = null;
							try {
									// The serial number becomes the alias, so a later certificate
									// with the same serial replaces the earlier entry.
									trustStore.setCertificateEntry(certificate.getSerialNumber().toString(),
	
											certificate);
	
									URL url = Thread.currentThread().getContextClassLoader()
											.getResource(TRUSTSTORENAME);
	
									String trustfile = url.getFile();
	
									// Decodes escapes such as %20 that URL.getFile leaves in the
									// path.
									trustfile = URLDecoder.decode(trustfile);
	
									File file = new File(trustfile);
	
									// The write needs the resource to be an ordinary file on disk.
									out = new FileOutputStream(file);
	
									trustStore.store(out, keystorePASSWORD.toCharArray());
	
									// Returning normally after this accepts the chain for the
									// current handshake, and the flag makes the next createSocket
									// build a factory from the updated store.
									trustStoreModified = true;
	
									out.flush();
	
								}catch(Exception ex) {
									logger.debug(ex.getMessage(),ex);
									// Any failure while storing rejects the handshake; only the
									// message is carried into the CertificateException.
									throw new CertificateException(ex.getMessage());
								}
								finally {
									if(out != null) {
										try {
											out.close();
										} catch (IOException ex) {
											logger.debug(ex.getMessage(),ex);
										}
									}
								}
							
							} else {
								throw ve2;
							}
							
						}
					}
				}
			
			}
		}
}
