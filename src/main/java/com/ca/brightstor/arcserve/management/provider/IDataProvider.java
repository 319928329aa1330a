package com.ca.brightstor.arcserve.management.provider;

import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.management.exception.ManagementException;

/**
 * Provides an interface to realize management data access actions based
 * on SQL queries
 *
 */
public interface IDataProvider {
    /**
     * SQL interface between provider implementor and provider user.
     * <p/>
     * No specific format is needed.
     *
     * @param selectStatement SQL syntax query intended to identify the data set
     *                        requested by the user. Use of SQL SELECT statement is grounded on the idea
     *                        that data access queries in this context is not intended to modify system state,
     *                        which must be reached throw a different statement kind, using a different
     *                        and dedicated interface.
     * @return management system-independent set of objects (methods,
     *         attributes and related) to which a method is associated. This value is intended
     *         to indicate, in a short sense, which elements are affected by the method result.
     * @throws com.ca.brightstor.arcserve.management.exception.ManagementException
     *          if query execution failed. The cause for this occurrence is
     *          design-dependent and may be tracked by inspecting ManagementException
     *          right from within falling method tree, from its source to provider
     *          raising point, then to its transition (wether) among different layers
     *          and then to its catch-point.
     */
    public SQLResult executeQuery(String selectStatement)
            throws ManagementException;
}
