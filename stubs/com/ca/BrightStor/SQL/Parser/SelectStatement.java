package com.ca.BrightStor.SQL.Parser;

/**
 * Stand-in for the outside SQL parser's SELECT statement, the parameter of IQueryResolver.query;
 * no member of it is called here.
 */
public class SelectStatement {
}
