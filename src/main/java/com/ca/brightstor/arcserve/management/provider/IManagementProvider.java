package com.ca.brightstor.arcserve.management.provider;

/**
 * This represents a management domain implementation layer. Intended to
 * describe and encapsulate set of entities, its elements, attributes and
 * relations among so far enumerated components.
 * <p/>
 * Encapsulates data access logic and providing command catalog.
 */
public interface IManagementProvider {
    /**
     * Returns layer object name
     *
     * @return provider unique name
     */
    String getName();

    /**
     * Returns the domain to which this manager belongs to.
     * <p/>
     * It should be assumed that any domain tree leads to a root door defined
     * by the arcserve domain. Is is convenient that the identification be
     * provided specifying domain hierarchy.
     * <p/>
     * i.e.
     * arcserve.infrastructure
     *
     * @return domain identifier
     */
    String getDomain();

    /**
     * Foe general purpose, a typical component might be the class name.
     * The base class should provide the functionality.
     *
     * @return component description
     */
    String getDescription();

    /**
     * Must return the provider interface version. This should be
     * set as hard-coded constants within the provided implementation releases.
     * <p/>
     * No specific version format is required here since this may be defined
     * not only when agreeing released to be published but also as part of
     * their definition.
     *
     * @return version identification
     */
    String getVersion();

    /**
     * Clean-up instance state.
     */
    void Dispose();

    /**
     * Represents data access hosted by this instance.
     *
     * @return the data provider.
     */
    IDataProvider getDataProvider();

    /**
     * Must indicate the type of the data provider, normative of the data
     * objects implementations it works on. Although each domain data provider would
     * return data model based on the understanding of its underlying model structures,
     * this method must return a compatible data model. The definition of this methodology
     * consist on the data types, field names and/or aliases and sequence.
     *
     * @return metadata descriptor
     */
    ISchema getSchema();

    /**
     * Represents command set hosted by this instance.
     *
     * @return the command provider.
     */
    ICommandProvider getCommandProvider();
}
