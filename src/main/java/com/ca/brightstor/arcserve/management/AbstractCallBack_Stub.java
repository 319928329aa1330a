package com.ca.brightstor.arcserve.management;

import com.ca.BrightStor.DataModel.SQLResult;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Client-side RMI stub that forwards ICallBack.invoke through the RemoteRef.
 */
public final class AbstractCallBack_Stub extends
        RemoteStub implements ICallBack {
    private static final long serialVersionUID = 2;

    private static Method invokeMethod;

    static {
        try {
            invokeMethod = ICallBack.class.getMethod("invoke",
                new Class[] { String.class, SQLResult.class });
        } catch (java.lang.NoSuchMethodException e) {
            // If invoke(String, SQLResult) cannot be found, class initialization fails and the
            // stub is unusable.
            throw new java.lang.NoSuchMethodError("stub class initialization failed");
        }
    }

    public AbstractCallBack_Stub(RemoteRef ref) {
        super(ref);
    }

    public java.lang.Object invoke(java.lang.String p1, SQLResult p2)
            throws RemoteException {
        try {
            // The long is the RMI method hash for invoke(String, SQLResult); it must stay matched
            // with that signature.
            return ref.invoke(this,
                    invokeMethod, new java.lang.Object[] { p1, p2 },
                    5655781685667871803L);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
}
