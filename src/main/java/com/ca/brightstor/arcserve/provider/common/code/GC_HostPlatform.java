/*
 * Maps host platform constants between two numeric code spaces, a win code and a unix code, where
 * Integer.MIN_VALUE marks a side with no code. The two convertFrom methods scan the constants that
 * values() finds by reflection and return the one whose code matches, while valueOf finds a
 * constant by field name. isWinPlatform and isXnixPlatform test membership in two sets filled by
 * the static block. Display text comes from a US-locale resource bundle keyed by class name plus
 * constant name, and falls back to that name.
 */
package com.ca.brightstor.arcserve.provider.common.code;

import com.ca.brightstor.arcserve.provider.common.CodeUtil;
import com.ca.brightstor.arcserve.provider.common.ICommonCode;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;

public class GC_HostPlatform implements ICommonCode, Serializable {

	private static final long serialVersionUID = 3363389903754751691L;

	/**
	 * Win codes are all distinct. Only LINUX, NW400, MAC, WINDOWS, OS2, WIN95, NAS, UNIVAG and
	 * AS400 carry a unix code, each one different, so each convertFrom lookup matches at most one
	 * constant.
	 */
	public static final GC_HostPlatform UNKNOWN = new GC_HostPlatform(0, Integer.MIN_VALUE);
    public static final GC_HostPlatform SCO     = new GC_HostPlatform(0x0A, Integer.MIN_VALUE);
    public static final GC_HostPlatform ISC     = new GC_HostPlatform(0x14, Integer.MIN_VALUE);
    public static final GC_HostPlatform SUN5    = new GC_HostPlatform(0x1E, Integer.MIN_VALUE);
    public static final GC_HostPlatform S4      = new GC_HostPlatform(0x28, Integer.MIN_VALUE);
    public static final GC_HostPlatform UW      = new GC_HostPlatform(0x32, Integer.MIN_VALUE);
    public static final GC_HostPlatform AIX     = new GC_HostPlatform(0x3C, Integer.MIN_VALUE);
    public static final GC_HostPlatform HP      = new GC_HostPlatform(0x46, Integer.MIN_VALUE);
    public static final GC_HostPlatform DEC     = new GC_HostPlatform(0x50, Integer.MIN_VALUE);
    public static final GC_HostPlatform OSF1    = new GC_HostPlatform(0x5A, Integer.MIN_VALUE);
    public static final GC_HostPlatform LINUX   = new GC_HostPlatform(0x5B, 0x02);
    public static final GC_HostPlatform RELIANT = new GC_HostPlatform(0x5E, Integer.MIN_VALUE);
    public static final GC_HostPlatform IRIX    = new GC_HostPlatform(0x64, Integer.MIN_VALUE);
    public static final GC_HostPlatform NW311   = new GC_HostPlatform(0x1F4, Integer.MIN_VALUE);
    public static final GC_HostPlatform NW400   = new GC_HostPlatform(0x1FE, 0x00);
    public static final GC_HostPlatform DOS     = new GC_HostPlatform(0x258, Integer.MIN_VALUE);
    public static final GC_HostPlatform MAC     = new GC_HostPlatform(0x2BC, 0x06);
    public static final GC_HostPlatform WINDOWS = new GC_HostPlatform(0x320, 0x01);
    public static final GC_HostPlatform OS2     = new GC_HostPlatform(0x384, 0x05);
    public static final GC_HostPlatform NT      = new GC_HostPlatform(0x3E8, Integer.MIN_VALUE);
    public static final GC_HostPlatform WIN95   = new GC_HostPlatform(0x3F2, 0x04);
    public static final GC_HostPlatform NAS     = new GC_HostPlatform(0x3FC, 0x07);
    public static final GC_HostPlatform SYMHOST = new GC_HostPlatform(0x406, Integer.MIN_VALUE);
    public static final GC_HostPlatform UNIVAG  = new GC_HostPlatform(0x410, 0x410);
    public static final GC_HostPlatform NT_ORACLE   = new GC_HostPlatform(0x41A, Integer.MIN_VALUE);
    public static final GC_HostPlatform NT_EXCHSIS   = new GC_HostPlatform(0x424, Integer.MIN_VALUE);
    public static final GC_HostPlatform NT_SPDAGENT = new GC_HostPlatform(0x438, Integer.MIN_VALUE);
    public static final GC_HostPlatform OTHER       = new GC_HostPlatform(0x44C, Integer.MIN_VALUE);
    public static final GC_HostPlatform AS400       = new GC_HostPlatform(0x4B0, 0x09);
    public static final GC_HostPlatform VMS         = new GC_HostPlatform(0x514, Integer.MIN_VALUE);

	
	private int win_code = Integer.MIN_VALUE;
	private int unix_code = Integer.MIN_VALUE;
	/**
	 * Package-private, so only code in this package can make instances, and values() and valueOf
	 * see only those held in public static final fields.
	 */
	GC_HostPlatform(int wcode, int ucode){
		win_code = wcode;
		unix_code = ucode;
	}
	
	/**
	 * Filled once by the static block below, which runs after the constants above are built, so
	 * the sets hold the constants themselves and not nulls; equals and hashCode are not overridden
	 * here, so membership is by identity.
	 */
	static Set GROUP_XNIX = new HashSet();
	static Set GROUP_WIN = new HashSet();
	static{
		GROUP_XNIX.add(LINUX);
		GROUP_WIN.add(UNIVAG);
	}
	
	public static GC_HostPlatform convertFromUnixCode(int unixCode){
		// Integer.MIN_VALUE is rejected first because many constants carry it as their no-code
		// marker, and the scan would otherwise return whichever of them came first. Example: 0x02
		// returns LINUX, while 0x03 matches nothing and throws IllegalArgumentException.
		if(unixCode == Integer.MIN_VALUE)
			throw new IllegalArgumentException();
		GC_HostPlatform[] values = GC_HostPlatform.values();
		for (int i = 0; i < values.length; i++) {
			GC_HostPlatform item = values[i];
			if (item.unix_code == unixCode){
                            return item;
                        }
		}
		throw new IllegalArgumentException();
	}

	public static GC_HostPlatform convertFromWinCode(int winCode){
		// Same scan on the win side: 0x5B also returns LINUX, and 0x410 returns UNIVAG.
		if(winCode == Integer.MIN_VALUE)
			throw new IllegalArgumentException();
		GC_HostPlatform[] values = GC_HostPlatform.values();
		for (int i = 0; i < values.length; i++) {
			GC_HostPlatform item = values[i];
			if (item.win_code == winCode){
                            return item;
                        }
		}
		throw new IllegalArgumentException();
	}

	public static boolean isWinPlatform(GC_HostPlatform item){
		return GROUP_WIN.contains(item);
	}

	public static boolean isXnixPlatform(GC_HostPlatform item){
		return GROUP_XNIX.contains(item);
	}

	public static boolean isUnknownPlatform(GC_HostPlatform item){
		// True for any constant outside both sets, and also for null, since neither set contains
		// null.
		return !isWinPlatform(item) && !isXnixPlatform(item);
	}
	
	public int getWinCode() { return win_code; }
	public int getXnixCode() { return unix_code; }
	
	public String getDefaultResource(){
		// trying to get resource from the bundle. If fail - use toString()
		String res = toString();
		try {
			ResourceBundle bundle = ResourceBundle.getBundle(RES_BUNDLE_NAME, Locale.US);
			// Locale.US fixes the lookup whatever the default locale is; a missing bundle and a
			// missing key both raise MissingResourceException, which keeps the toString fallback.
			res = bundle.getString(getResourceKey());
		} catch (MissingResourceException e) {}
		return res;
	}
	public String getResourceBundleName(){
		return RES_BUNDLE_NAME;
	}
	public String getResourceKey(){
		// Example: for LINUX the key is the fully qualified class name followed by "_LINUX", given
		// that toString returns the constant name as its comment says.
		return getClass().getName()+"_"+toString();
	}

	/**
	 * The name of the constant, as the resource key needs it.
	 */
	public String toString() {
		return CodeUtil.getName(this);
	}

	/**
	 * A deserialized copy stands for the constant with the same codes.
	 */
	private Object readResolve() {
		return CodeUtil.resolve(this, values());
	}
	
	public static GC_HostPlatform[] values() {
		// getFields returns public fields in no fixed order, so the array order is not guaranteed;
		// each call rebuilds the array by reflection.
		Field[] fields = GC_HostPlatform.class.getFields();
		List types = new ArrayList();
		for (int i = 0; i < fields.length; i++) {
			Field field = fields[i];
			// The modifier test plus the instanceof check keeps only the constants; the group sets
			// and serialVersionUID are not public and never reach here.
			if((Modifier.isFinal(field.getModifiers())) && (Modifier.isPublic(field.getModifiers())) && (Modifier.isStatic(field.getModifiers()))) {
				try {
					Object obj = field.get(null);
					if(obj instanceof GC_HostPlatform){
						types.add(obj);
					}
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
		return (GC_HostPlatform[]) types.toArray(new GC_HostPlatform[]{});
	}

	/**
	 * Matches the field name exactly, case included, so "LINUX" finds LINUX while "linux" throws
	 * an IllegalArgumentException carrying the name.
	 */
	public static GC_HostPlatform valueOf(String name){
		Field[] fields = GC_HostPlatform.class.getFields();
		for (int i = 0; i < fields.length; i++) {
			Field field = fields[i];
			if((Modifier.isFinal(field.getModifiers())) && (Modifier.isPublic(field.getModifiers())) && (Modifier.isStatic(field.getModifiers()))) {
				try {
					Object obj = field.get(null);
					if((obj instanceof GC_HostPlatform) && (field.getName().equals(name))){
						return (GC_HostPlatform)obj;
					}
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
		throw new IllegalArgumentException(name);
	}

}
