package com.ca.BrightStor.DataModel;

/**
 * Stand-in for the outside data model's table, the return type of ISchema; no member of it is
 * called here.
 */
public class DataTable {
}
