package com.ca.brightstor.arcserve.management;

import com.ca.BrightStor.DataModel.SQLResult;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ICallBack extends Remote {
    public static final String DATA_REFRESH = "DATA_REFRESH";
    public static final String DATA_ADD = "DATA_ADD";
    public static final String DATA_REMOVE = "DATA_REMOVE";
    public static final String DATA_UPDATE = "DATA_UPDATE";

    /**
     * Remote event callback taking an event type, such as the DATA_* constants, and its result
     * data.
     */
    Object invoke(String eventType, SQLResult data) throws RemoteException;
}
