package com.ca.brightstor.arcserve.management.provider.resolver;

import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.BrightStor.SQL.Parser.SelectStatement;

/**
 * Describes data access object resolution mechanism.
 */
public interface IQueryResolver {
    /**
     * This is intended to return a valid universe name associated with
     * provided data source name.
     * <p/>
     * 1:1 relationship assumed, the ability so far this classification might
     * be provided could be doubtful, conversion functionality could be stateless
     * expected
     *
     * @param dataSourceName Valid data source name conventionally used or any other strategy
     *                       that may result on a valid and accurate source transformation
     * @return Valid universe name, usually entity name as a representation of
     *         a provider context universe
     */
    public String mapSourceToEntity(String dataSourceName);

    /**
     * This is the query execution method. Beyond the fact of execute queries, it's also necessary
     * to know now the query was: sorted, filtered and set if distinct
     * <p/>
     * At the end of each execution and dependent on the provider behavior and capabilities those
     * properties may be changed. Every provider must guarantee that such parameters indicated at
     * the client side are accomplished.
     *
     * @param query Data collection intention expressed as a relational statement text
     * @return The tabular result coming out of the query execution
     * @throws Exception A provider handled issue, which should be forwarded to its upper layer
     */
    public SQLResult query(SelectStatement query) throws Exception;

    /**
     * This is the query execution method. Beyond the fact of execute queries, it's also necessary
     * to know now the query was: sorted, filtered and set if distinct
     * <p/>
     * At the end of each execution and dependent on the provider behavior and capabilities those
     * properties may be changed. Every provider must guarantee that such parameters indicated at
     * the client side are accomplished.
     *
     * @param query Data collection intention expressed as a relational statement text
     * @param db    Target data object
     * @return The tabular result coming out of the query execution
     * @throws Exception A provider handled issue, which should be forwarded to its upper layer
     */
    public SQLResult query(SelectStatement query, String db) throws Exception;


    /**
     * Context's mapping strategy
     *
     * @param viewName Entity or universe to which a linked attribute resolver is to be returned
     * @return The attribute resolver related to the indicated entity, null if no successful matching
     *         could be done
     */
    Class getAttributeResolverClass(String viewName) throws Exception;

    /**
     * Informs about previous execution behavior relative to result set filtering.
     *
     * @return True if a Where clause was processed, false in other case.
     */
    boolean isSetFiltered();

    /**
     * Informs about previous execution behavior relative to result set ordering.
     *
     * @return True if an Order clause was processed, false in other case.
     */
    boolean isSetSorted();

    /**
     * Clean-up instance state.
     */
    void dispose();
}
