package com.ca.BrightStor.DataModel;

import java.io.Serializable;

/**
 * Stand-in for the outside data model's SQL result. It crosses RMI as the argument of
 * ICallBack.invoke, so it is Serializable; no member of it is called here.
 */
public class SQLResult implements Serializable {
    private static final long serialVersionUID = 1L;
}
