package com.ca.brightstor.arcserve.provider.common;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/**
 * <p>
 * <code>CodeEnum<code> is the common super class for all enums 
 * in the data provider module.
 * </p>
 * 
 *
 */
public abstract class CodeEnum implements Serializable {
	private static final Logger logger = Logger.getLogger(CodeEnum.class);
	
	private static final long serialVersionUID = 4642192552470784878L;
	
    /**
     * When an method argument is not applicable, use this value.
     */
    public final static int NA = Integer.MIN_VALUE;

	private int code;
    private String name;

    /**
     * Maps a class name to the list of its public static final instances, filled on the first
     * iterator() call for that class and reused afterwards.
     */
    private static Map classMap = new HashMap();
    
    /**
     * Construct the Code.
     */
    public CodeEnum() {
        code = NA;
        name = "N/A";
    }
    
    /**
     * Construct the Code
     * 
     * @param code the code
     * @param name the name
     */
    public CodeEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Return the code.
     * 
     * @return the code
     */
    public int getCode() {
        return code;
    }

    /**
     * Return the name
     * 
     * @return the name
     */
    public String getName() {
        return name;
    }
    
    
    
    /**
	 * It returns an Iterator over the public static final instances
	 * declared by the class of this enum.
	 *  
	 * @return an Iterator which contains all the required CodeEnum instances.
	 */
	public Iterator iterator() {
		return iterator(this.getClass());
	}    
  
    
    /**
     * Synchronized because classMap is a plain HashMap shared by all subclasses. A null class
     * gives an empty iterator.
     */
    private static synchronized Iterator iterator(Class clazz){
    	List content = new ArrayList();

    	if (clazz != null) {
    		String className = clazz.getName();
    		if (classMap.containsKey(className)) {
    			content = (List) classMap.get(className);
    		}
    		
			// An empty cached list is treated as not yet scanned, so a class with no qualifying
			// fields is scanned again on every call.
			if (content.isEmpty()) {
				Field[] fields = clazz.getDeclaredFields();
				for (int i = 0; i < fields.length; i++) {
					Field field = fields[i];
		            if (isFieldQualified(field)) {
		                // Keeps only fields whose declared type can hold an instance of clazz,
		                // which excludes the int constants and the logger.
		                if (field.getType().isAssignableFrom(clazz)) {
		                    try {
		                        // The argument is ignored for static fields, so any object works
		                        // here.
		                        content.add(field.get(field));
		                    } catch (Exception ex) {
		                    	logger.debug("iterator:" + field, ex);
		                    }
		                }
		            }
				}
				// The cached list itself is returned through the iterator, so callers share it.
				classMap.put(className, content);
			}
    	}
    	
        return content.iterator();
    }

    private static boolean isFieldQualified(Field field) {
        int m = field.getModifiers();
        if (Modifier.isStatic(m) && Modifier.isFinal(m) && Modifier.isPublic(m)) {
            return true;
        }
        return false;
    }

    /**
     * It returns an object of codeEnum corresponding to the given code
     * @param code the code
     * @return the matching instance, or null if none matches
     */
    public CodeEnum valueOf(int code) {
        // Linear scan in field declaration order; with duplicate codes the first declared instance
        // wins.
        Iterator it = iterator();
        while (it.hasNext()) {
            CodeEnum codeEnum = (CodeEnum) it.next();
            if (codeEnum.getCode() == code) {
                return codeEnum;
            }
        }
        return null;
    }
	
    
    /**
     * CodeEnum subclass may use name(s) seperated with "|", if there is more than one.
     * Each of these names is matched ignoring case.
     * 
     * @param name the name of CodeEnum subclass.
     * @return the CodeEnum instance with the name.
     */
    public CodeEnum valueOf(String name) {
    	if (name == null)
    		return null;
    	
        Iterator it = iterator();
        while (it.hasNext()) {
            CodeEnum codeName = (CodeEnum) it.next();
            // A name like "A|B" matches either "a" or "b"; empty tokens are skipped by
            // StringTokenizer.
            for (StringTokenizer stn = new StringTokenizer(codeName.getName(), "|"); stn.hasMoreTokens();) {
            	String token = stn.nextToken();
            	if (token.equalsIgnoreCase(name))
            		return codeName;
            }
        }
        return null;
    }
    
    /**
     * It returns the CodeEnum subclass instance whose toString() equals the given object.
     * 
     * @param clazz the class extended from CodeEnum. 
     * @param object the value compared with the toString() of each instance
     * @return the instance, or null if no instance found.
     */
    public static CodeEnum getInstatnce(Class clazz, Object object) {
    	// Returns null for classes that are not CodeEnum subclasses; a null object throws
    	// NullPointerException once there is at least one instance.
    	if (CodeEnum.class.isAssignableFrom(clazz)) {
    	      for (Iterator it = iterator(clazz); it.hasNext();) {
    	    	  CodeEnum retValue = (CodeEnum) it.next();
    	          if (object.equals(retValue.toString())) {
    	              return retValue;
    	          }
    	      }
        }
    	return null;
    }
}
