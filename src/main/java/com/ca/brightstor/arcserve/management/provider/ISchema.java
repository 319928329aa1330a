package com.ca.brightstor.arcserve.management.provider;

import com.ca.BrightStor.DataModel.DataTable;

/**
 * Describes Schema object interface. Schema is intended to represent
 * a normalized data model format.
 */
public interface ISchema {
    /**
     * Returns data model, which should be composed by two columns, one
     * for class name or semantic-considered object name and a second one
     * destined to provide description or some meaningful value for such
     * an aspect.
     *
     * @return Class to description table
     */
    public DataTable getEntities();

    /**
     * Returns data model, which should be composed by three columns, first
     * one for class name or semantic-considered object name, second for the
     * attribute name that identifies such property in this successive context
     * and a third column appropriate to provide an acceptable description some
     * meaningful value for such an aspect.
     *
     * @return Class to Attribute to description table
     */
    public DataTable getAttributes();
}
