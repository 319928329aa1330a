/*
 * Defines fixed agent type constants, each pairing a numeric code with a name. CodeEnum's iterator
 * and valueOf find them by reflection over this class's public static final fields. The int
 * constants repeat the same numbers for places that need a plain int.
 */
package com.ca.brightstor.arcserve.provider.common;

public class AgentTypeCode extends CodeEnum {
	  
	private static final long serialVersionUID = 6622587314401629796L;
  
    /**
     * UNKNOWN uses -1, so valueOf(-1) returns this constant rather than null.
     */
    public  static final AgentTypeCode UNKNOWN = new AgentTypeCode(-1,"UNKNOWN");
    
    public  static final AgentTypeCode FILESYSTEM = new AgentTypeCode(0,"FILESYSTEM");
    public  static final AgentTypeCode INFORMIX =   new AgentTypeCode(32,"INFORMIX");
    public  static final AgentTypeCode SYBASE =     new AgentTypeCode(30,"SYBASE");
    public  static final AgentTypeCode INGRES =    new AgentTypeCode(19,"INGRES");
    public  static final AgentTypeCode DOMINO  =   new AgentTypeCode(14,"DOMINO");
    public  static final AgentTypeCode MSSQL  =    new AgentTypeCode(44,"MSSQL");
    public  static final AgentTypeCode ORACLE  =   new AgentTypeCode(31,"ORACLE");
    public  static final AgentTypeCode ORACLE_RMAN  =   new AgentTypeCode(46,"ORACLE_RMAN");
 
    /**
     * The CodeEnum iterator skips these ints, because the int type is not assignable from this
     * class.
     */
    public static final int  UNKNOWN_AENGT_Type_CODE= -1;
    public static final int  FILESYSTEM_AENGT_Type_CODE= 0;
    public static final int  INFORMIX_AENGT_Type_CODE=32;
    public static final int  SYBASE_AENGT_Type_CODE=30;
    public static final int  INGRES_AENGT_Type_CODE=19;
    public static final int  DOMINO_AENGT_Type_CODE=14;
    public static final int  MSSQL_AENGT_Type_CODE=44;
    public static final int  ORACLE_AENGT_Type_CODE=31;
    
    
	/**
	 * Yields code CodeEnum.NA and name "N/A", usable as an instance for calling valueOf.
	 */
	public AgentTypeCode() {
		super();
	}

	/**
	 * @param code
	 * @param name
	 */
	public AgentTypeCode(int code, String name) {
		super(code, name);
	}
	
	public static void main(String[] args) {
	}


}
