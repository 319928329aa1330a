package com.ca.brightstor.arcserve.provider.common.code;

import com.ca.brightstor.arcserve.provider.common.ICode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 节点类型
 */
public class GC_NodeType implements ICode,Serializable{

	private static final long serialVersionUID = -6818623064408459193L;
	
	/**
	 * The values in the order they are made; a value's ordinal is its place here.
	 */
	private static final List VALUES = new ArrayList();

	private final int ordinal;

	{
		ordinal = VALUES.size();
		VALUES.add(this);
	}

	/**
	 * These fields are not final and carry no data but their ordinal, so each value is
	 * distinguished by object identity, and reassigning a field changes which instance callers
	 * compare against.
	 */
	public static GC_NodeType UNKNOWN = new GC_NodeType();
	
	public static GC_NodeType HOST = new GC_NodeType();
	
	public static GC_NodeType VOLUME = new GC_NodeType();
	
	public static GC_NodeType FOLDER = new GC_NodeType();
	
	public static GC_NodeType FILE = new GC_NodeType();
	
	public static GC_NodeType LINK = new GC_NodeType();
	
	public static GC_NodeType AGENT_INSTANCE = new GC_NodeType();
	
	public static GC_NodeType TABLESPACE = new GC_NodeType();

	/**
	 * A deserialized copy stands for the value with the same ordinal.
	 */
	private Object readResolve() {
		return VALUES.get(ordinal);
	}
}
