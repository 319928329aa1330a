package com.ca.brightstor.arcserve.management.provider;

import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.management.exception.ManagementException;

/**
 * Provides an interface to realize management command based on SQL statements
 * result models;
 *
 */
public interface ICommandProvider {

    /**
     * Provider responsibility is to a method invocation actions.
     * <p/>
     * No specific format is needed.
     *
     * @param selectStatement management system independent command invocation parameters.
     * @return management system-independent set of objects (methods,
     *         attributes and related) to which a method is associated. This value is intended
     *         to indicate, in a short sense, which elements are affected by the method result.
     * @throws com.ca.brightstor.arcserve.management.exception.ManagementException
     *          if method invocation failed. The cause for this occurrence is
     *          design-dependent and may be tracked by inspecting ManagementException
     *          right from within falling method tree, from its source to provider
     *          raising point, then to its transition (wether) among different layers
     *          and then to its handling catch-point.
     */
    public SQLResult executeMethod(String selectStatement)
            throws ManagementException;
}
