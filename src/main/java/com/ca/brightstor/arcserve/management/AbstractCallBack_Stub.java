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

    static java.lang.Class iCallBackClass;
    static java.lang.Class stringClass;
    static java.lang.Class sqlResultClass;

    static {
        try {
            invokeMethod = (iCallBackClass != null ? iCallBackClass :
                (iCallBackClass = classForName(
                        "com.ca.brightstor.arcserve.management.ICallBack"))).getMethod(
                "invoke",
                new Class[] { stringClass != null ? stringClass :
                (stringClass = classForName("java.lang.String")), sqlResultClass !=
                    null ? sqlResultClass : (sqlResultClass = classForName(
                        "com.ca.BrightStor.DataModel.SQLResult")) });
        } catch (java.lang.NoSuchMethodException e) {
            // If invoke(String, SQLResult) cannot be found, class initialization fails and the
            // stub is unusable.
            throw new java.lang.NoSuchMethodError("stub class initialization failed");
        }
    }

    public AbstractCallBack_Stub(RemoteRef ref) {
        super(ref);
    }

    static java.lang.Class classForName(java.lang.String name) {
        try {
            return java.lang.Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    public java.lang.Object invoke(java.lang.String p1, SQLResult p2)
            throws RemoteException {
        try {
            // The long is the RMI method hash for invoke(String, SQLResult); it must stay matched
            // with that signature.
            java.lang.Object $result = ref.invoke(this,
                    invokeMethod, new java.lang.Object[] { p1, p2 },
                    5655781685667871803L);
            return ((java.lang.Object)$result);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
}
