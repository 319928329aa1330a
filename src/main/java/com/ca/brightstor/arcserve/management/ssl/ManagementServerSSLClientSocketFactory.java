/*
 * Builds and caches a TLS socket factory for RMI connections that checks servers against a JKS
 * trust store on the context class path and offers no client key. createSocket rebuilds the
 * factory when none exists or the trust store was rewritten, opens the socket and keeps it in a
 * thread-local, where the trust manager wrapper reads the peer's host name. When a server chain
 * has no trust anchor, the wrapper accepts it if Configuration.isTrustSSL() is true, or else
 * prints the certificate and asks on standard input. On acceptance it stores the certificate under
 * the host name, saves the file and flags a rebuild; on refusal it exits the JVM.
 */
package com.ca.brightstor.arcserve.management.ssl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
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
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.log4j.Logger;

import sun.security.validator.ValidatorException;

public class ManagementServerSSLClientSocketFactory implements
		RMIClientSocketFactory, Serializable {

	private static final long serialVersionUID = 9058631430813983737L;

	private final static Logger logger = Logger.getLogger(ManagementServerSSLClientSocketFactory.class);

	/**
	 * Shared by all instances and null until a build succeeds.
	 */
	private static SocketFactory factory = null;

	/**
	 * Set by the trust manager after saving a new certificate and cleared once a new factory is
	 * built.
	 */
	private static boolean trustStoreModified = false;

	private static final String TRUSTSTORENAME = "catruststore";

	private static final String keystorePASSWORD = new String(
			"CATRUSTSTORE_PASSWORD");

	/**
	 * Holds the store from the last getTrustManagers call; the wrapper adds accepted certificates
	 * to this object and saves it.
	 */
	private static KeyStore trustStore = null;

	/**
	 * The socket this thread opened last: its handshake, which checks the server's certificate,
	 * runs on the same thread.
	 */
	private static final ThreadLocal socket = new ThreadLocal();

	/**
	 * The check runs outside the lock, so threads that both see a stale factory rebuild in turn; a
	 * failed build is logged and leaves the old factory and the flag unchanged.
	 */
	private void getSocketFactory() {
		if (factory == null || trustStoreModified) {
			synchronized (getClass()) {
				try {
					TrustManager[] tms = getTrustManagers();
					for (int i = 0; i < tms.length; ++i) {
						if (tms[i] instanceof X509TrustManager) {
							tms[i] = new CAX509TrustManagerImpl(
									(X509TrustManager) tms[i]);
						}
					}
					SSLContext ctx = SSLContext.getInstance("TLS");
					// With null key managers no client certificate is offered; only the server's
					// chain is checked.
					ctx.init(null, tms, null);
					factory = ctx.getSocketFactory();
					trustStoreModified = false;
				} catch (Exception e) {
					logger.error("Fail to instantiate SSL client socket factory", e);
				}
			}
		}

	}

	public Socket createSocket(String host, int port) throws IOException {
		getSocketFactory();
		// Overwrites whatever this thread opened before, so the wrapper sees the socket whose
		// handshake is running.
		socket.set(factory.createSocket(host, port));
		return (Socket) socket.get();
	}

	public int hashCode() {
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

	private TrustManager[] getTrustManagers() throws Exception {
		TrustManager[] tms = null;
		try {
			TrustManagerFactory tmf = TrustManagerFactory.getInstance("SunX509");

			InputStream is = null;
			URL url = Thread.currentThread().getContextClassLoader()
					.getResource(TRUSTSTORENAME);
			// With no resource the stream stays null, and KeyStore.load creates an empty store.
			if (url != null)
				is = url.openStream();

			trustStore = KeyStore.getInstance("JKS");
			trustStore.load(is, keystorePASSWORD.toCharArray());

			tmf.init(trustStore);
			tms = tmf.getTrustManagers();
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

	/**
	 * Passes every check to the wrapped manager and only changes what happens when a server chain
	 * fails validation.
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
			} 
			catch (ValidatorException ve) {
				synchronized(TRUSTSTORENAME) {
					try {
						// Retry after acquiring the lock;
						// another thread may already have added the self-signed certificate to the keystore
						
						trustManager.checkServerTrusted(chain, authType);
					}catch(ValidatorException ve2) {
						// Only a missing trust anchor leads to the accept-or-refuse step; any
						// other validation error is rethrown.
						if (ve2.getErrorType().equals(ValidatorException.T_NO_TRUST_ANCHOR)) {
							logger.debug(ve2.getErrorType().toString());
							X509Certificate certificate = chain[0];
							OutputStream out = null;
	
							try {
	
								String answer = "NO";
	
								// With this setting on, a chain that fails only for lack of a
								// trust anchor is accepted without a prompt.
								if (Configuration.isTrustSSL()) {
	
									answer = "YES";
	
								}
	
								else {
	
									System.out.println("\n" + certificate);
	
									System.out.println("Do you accept it?(Y(default)|N):");
	
									BufferedReader in = new BufferedReader(
	
											new InputStreamReader(System.in));
	
									// Blocks the handshake until a line is read from the console.
									answer = in.readLine();
	
								}
	
								// An empty answer counts as yes: for example "yes" or an empty
								// line accepts, while "no" refuses.
								char c = 'y';
	
								if (answer.length() > 0) {
	
									c = answer.charAt(0);
	
								}
	
								if (c == 'y' || c == 'Y' || c == '\n' || c == '\r') {
	
									// The peer's host name becomes the alias, so a new certificate
									// from the same host replaces the earlier entry.
									trustStore
	
											.setCertificateEntry(((Socket) socket.get())
	
													.getInetAddress()
	
													.getHostName(),
	
													certificate
	
													);
	
									URL url = Thread.currentThread().getContextClassLoader()
	
											.getResource(TRUSTSTORENAME);
	
									String trustfile = url.getFile();
	
									trustfile = URLDecoder.decode(trustfile);
	
									File file = new File(trustfile);
	
									out = new FileOutputStream(file);
	
									trustStore.store(out, keystorePASSWORD.toCharArray());
	
									// Returning normally after this accepts the chain for the
									// current handshake; the next createSocket builds a factory
									// that trusts the saved certificate.
									trustStoreModified = true;
	
									out.flush();
	
								} else {
	
									logger.debug(ve2.getMessage());
	
									// Refusing ends the whole JVM with status -1, not just this
									// connection.
									System.exit(-1);
	
								}
	
							} catch (FileNotFoundException ex) {
	
								// These failures are only logged; the method then returns
								// normally, so the chain counts as trusted for this handshake even
								// though nothing was saved.
								logger.debug(ex.getMessage(), ex);
	
							} catch (NoSuchAlgorithmException ex) {
	
								logger.debug(ex.getMessage(), ex);
	
							} catch (IOException ex) {
	
								logger.debug(ex.getMessage(), ex);
	
							} catch (KeyStoreException ex) {
	
								logger.debug(ex.getMessage(), ex);
	
							} finally {
	
								if (out != null) {
	
									try {
	
										out.close();
	
									} catch (IOException ex) {
	
									}
	
								}
	
							}
	
						} else {
							// Errors other than a missing trust anchor reject the handshake
							// unchanged.
							throw ve2;
						}
					}
				}
			}

		}
	}

}
