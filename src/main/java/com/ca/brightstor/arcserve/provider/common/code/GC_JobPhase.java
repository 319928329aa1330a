/*
 * Maps job phase constants between a win code table (WCode) and a unix code table (UCode), with
 * Integer.MIN_VALUE marking a phase that has no code on one side. convertFromWinCode and
 * convertFromUnixCode scan the constants returned by the reflective values() and return the match.
 * Translating a code from one side to the other is therefore a convertFrom call followed by
 * getWinCode or getXnixCode. Display text is read from a US-locale resource bundle keyed by class
 * name plus constant name, and falls back to the name itself.
 */
package com.ca.brightstor.arcserve.provider.common.code;

import com.ca.brightstor.arcserve.provider.common.CodeUtil;
import com.ca.brightstor.arcserve.provider.common.ICommonCode;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class GC_JobPhase implements ICommonCode, Serializable {

	private static final long serialVersionUID = -1892545105096148431L;

	/**
	 * Codes 0x01 to 0x12 are the same on both sides.
	 */
	public static final GC_JobPhase ESTIMATE              = new GC_JobPhase(WCode._JMP_ESTIMATE, UCode.PHASE_ESTIMATE);
	/**
	 * COPY pairs _JMP_COPY with PHASE_ARCHIVING; the names differ between the tables but both
	 * values are 2, so the pairing is by number.
	 */
	public static final GC_JobPhase COPY                  = new GC_JobPhase(WCode._JMP_COPY, UCode.PHASE_ARCHIVING);
	public static final GC_JobPhase BACKUP                = new GC_JobPhase(WCode._JMP_BACKUP, UCode.PHASE_BACKUP);
	public static final GC_JobPhase RESTORE               = new GC_JobPhase(WCode._JMP_RESTORE, UCode.PHASE_RESTORE);
	public static final GC_JobPhase COMPARE               = new GC_JobPhase(WCode._JMP_COMPARE, UCode.PHASE_COMPARE);
	public static final GC_JobPhase VERIFY                = new GC_JobPhase(WCode._JMP_VERIFY, UCode.PHASE_VERIFY);
	public static final GC_JobPhase TAPE_CONNECT          = new GC_JobPhase(WCode._JMP_TAPE_CONNECT, UCode.PHASE_CONNECT_TO_TAPE);
	public static final GC_JobPhase TAPE_REWIND           = new GC_JobPhase(WCode._JMP_TAPE_REWIND, UCode.PHASE_REWIND_TAPE);
	public static final GC_JobPhase TAPE_FORMAT           = new GC_JobPhase(WCode._JMP_TAPE_FORMAT, UCode.PHASE_FORMAT_TAPE);
	public static final GC_JobPhase TAPE_LOCATE_SESSION   = new GC_JobPhase(WCode._JMP_TAPE_LOCATE_SESSION, UCode.PHASE_LOCATE_SESSION);
	public static final GC_JobPhase TAPE_CALC_SESSION     = new GC_JobPhase(WCode._JMP_TAPE_CALC_SESSION, UCode.PHASE_CALC_SESSION_NUM);
	public static final GC_JobPhase TAPE_DISCONNECT       = new GC_JobPhase(WCode._JMP_TAPE_DISCONNECT, UCode.PHASE_DISCONNECT_FROM_TAPE);
	public static final GC_JobPhase MERGE                 = new GC_JobPhase(WCode._JMP_MERGE, UCode.PHASE_MERGE);
	public static final GC_JobPhase SKIPPING              = new GC_JobPhase(WCode._JMP_SKIPPING, UCode.PHASE_SKIPPING);
	public static final GC_JobPhase COUNT                 = new GC_JobPhase(WCode._JMP_COUNT, UCode.PHASE_COUNT);
	public static final GC_JobPhase PURGE                 = new GC_JobPhase(WCode._JMP_PURGE, UCode.PHASE_PURGE);
	public static final GC_JobPhase SCAN_TAPE             = new GC_JobPhase(WCode._JMP_SCAN_TAPE, UCode.PHASE_SCAN_TAPE);
	public static final GC_JobPhase UPDATE_DATABASE       = new GC_JobPhase(WCode._JMP_UPDATE_DATABASE, UCode.PHASE_UPDATE_DATABASE);
	/**
	 * Phases from SLEEPING on exist only on the win side, except MIGRATE. Win codes 19 and 20
	 * belong to SLEEPING and CANCELLING, while unix 0x13 and 0x14 belong to PRE and POST, so the
	 * two tables agree only up to 18.
	 */
	public static final GC_JobPhase SLEEPING              = new GC_JobPhase(WCode._JMP_SLEEPING, Integer.MIN_VALUE);
	public static final GC_JobPhase CANCELLING            = new GC_JobPhase(WCode._JMP_CANCELLING, Integer.MIN_VALUE);
	public static final GC_JobPhase TAPE_REPAIR           = new GC_JobPhase(WCode._JMP_TAPE_REPAIR, Integer.MIN_VALUE);
	public static final GC_JobPhase VIRUS_SCAN            = new GC_JobPhase(WCode._JMP_VIRUS_SCAN, Integer.MIN_VALUE);
	public static final GC_JobPhase START_EXCH_DIR_SERVICE= new GC_JobPhase(WCode._JMP_START_EXCH_DIR_SERVICE, Integer.MIN_VALUE);
	public static final GC_JobPhase START_EXCH_IS_SERVICE = new GC_JobPhase(WCode._JMP_START_EXCH_IS_SERVICE, Integer.MIN_VALUE);
	public static final GC_JobPhase STOP_EXCH_DIR_SERVICE = new GC_JobPhase(WCode._JMP_STOP_EXCH_DIR_SERVICE, Integer.MIN_VALUE);
	public static final GC_JobPhase STOP_EXCH_IS_SERVICE  = new GC_JobPhase(WCode._JMP_STOP_EXCH_IS_SERVICE, Integer.MIN_VALUE);
	public static final GC_JobPhase REPLICATE             = new GC_JobPhase(WCode._JMP_REPLICATE, Integer.MIN_VALUE);
	public static final GC_JobPhase SCAN_VOLUME           = new GC_JobPhase(WCode._JMP_SCAN_VOLUME, Integer.MIN_VALUE);
	/**
	 * MIGRATE is the one pair whose codes differ: win 29 maps to unix 0x17, so
	 * convertFromWinCode(29).getXnixCode() returns 23.
	 */
	public static final GC_JobPhase MIGRATE               = new GC_JobPhase(WCode._JMP_MIGRATE, UCode.PHASE_MIGRATION);
	public static final GC_JobPhase DEMIGRATE             = new GC_JobPhase(WCode._JMP_DEMIGRATE, Integer.MIN_VALUE);
	public static final GC_JobPhase REMIGRATE             = new GC_JobPhase(WCode._JMP_REMIGRATE, Integer.MIN_VALUE);
	public static final GC_JobPhase RECOVER_SQL_DATABASE  = new GC_JobPhase(WCode._JMP_RECOVER_SQL_DATABASE, Integer.MIN_VALUE);
	public static final GC_JobPhase VERIFY_WITH_CRC       = new GC_JobPhase(WCode._JMP_VERIFY_WITH_CRC, Integer.MIN_VALUE);
	public static final GC_JobPhase MIGRATE_TO_MBO        = new GC_JobPhase(WCode._JMP_MIGRATE_TO_MBO, Integer.MIN_VALUE);
	public static final GC_JobPhase MBO_COMPRESSION       = new GC_JobPhase(WCode._JMP_MBO_COMPRESSION, Integer.MIN_VALUE);
	public static final GC_JobPhase MBO_COLLECT           = new GC_JobPhase(WCode._JMP_MBO_COLLECT, Integer.MIN_VALUE);
	public static final GC_JobPhase MBO_BACKUP_TO_LCB    = new GC_JobPhase(WCode._JMP_MBO_BACKUP_TO_LCB, Integer.MIN_VALUE);
	public static final GC_JobPhase MBO_WAIT_LCB          = new GC_JobPhase(WCode._JMP_MBO_WAIT_LCB, Integer.MIN_VALUE);
	public static final GC_JobPhase MBO_WAIT_VT           = new GC_JobPhase(WCode._JMP_MBO_WAIT_VT, Integer.MIN_VALUE);
	public static final GC_JobPhase MBO_WAIT_JOBTICKET    = new GC_JobPhase(WCode._JMP_MBO_WAIT_JOBTICKET, Integer.MIN_VALUE);
	
	/**
	 * PRE and POST exist only on the unix side, so convertFromUnixCode(0x13) returns PRE, and
	 * PRE's getWinCode is Integer.MIN_VALUE.
	 */
	public static final GC_JobPhase PRE  = new GC_JobPhase(Integer.MIN_VALUE, UCode.PHASE_PRE);
	public static final GC_JobPhase POST = new GC_JobPhase(Integer.MIN_VALUE, UCode.PHASE_POST);

	
	/**
	 * Windows code table of the constants above.
	 */
	private static class WCode {
		/**
		 * Win codes run from 1 to 40 with no gaps or repeats, and each belongs to exactly one
		 * constant.
		 */
		static final int _JMP_ESTIMATE                   = 1;
		static final int _JMP_COPY                       = 2;
		static final int _JMP_BACKUP                     = 3;
		static final int _JMP_RESTORE                    = 4;
		static final int _JMP_COMPARE                    = 5;
		static final int _JMP_VERIFY                     = 6;
		static final int _JMP_TAPE_CONNECT               = 7;
		static final int _JMP_TAPE_REWIND                = 8;
		static final int _JMP_TAPE_FORMAT                = 9;
		static final int _JMP_TAPE_LOCATE_SESSION        = 10;
		static final int _JMP_TAPE_CALC_SESSION          = 11;
		static final int _JMP_TAPE_DISCONNECT            = 12;
		static final int _JMP_MERGE                      = 13;
		static final int _JMP_SKIPPING                   = 14;
		static final int _JMP_COUNT                      = 15;
		static final int _JMP_PURGE                      = 16;
		static final int _JMP_SCAN_TAPE                  = 17;
		static final int _JMP_UPDATE_DATABASE            = 18;
		static final int _JMP_SLEEPING                   = 19;
		static final int _JMP_CANCELLING                 = 20;
		static final int _JMP_TAPE_REPAIR                = 21;
		static final int _JMP_VIRUS_SCAN                 = 22;
		static final int _JMP_START_EXCH_DIR_SERVICE     = 23;
		static final int _JMP_START_EXCH_IS_SERVICE      = 24;
		static final int _JMP_STOP_EXCH_DIR_SERVICE      = 25;
		static final int _JMP_STOP_EXCH_IS_SERVICE       = 26;
		static final int _JMP_REPLICATE                  = 27;
		static final int _JMP_SCAN_VOLUME                = 28;
		static final int _JMP_MIGRATE                    = 29;
		static final int _JMP_DEMIGRATE                  = 30;
		static final int _JMP_REMIGRATE                  = 31;
		static final int _JMP_RECOVER_SQL_DATABASE       = 32;
		static final int _JMP_VERIFY_WITH_CRC            = 33;
		static final int _JMP_MIGRATE_TO_MBO             = 34;
		static final int _JMP_MBO_COMPRESSION            = 35;
		static final int _JMP_MBO_COLLECT                = 36;
		static final int _JMP_MBO_BACKUP_TO_LCB          = 37;
		static final int _JMP_MBO_WAIT_LCB               = 38;
		static final int _JMP_MBO_WAIT_VT                = 39;
		static final int _JMP_MBO_WAIT_JOBTICKET         = 40;
	}
	/**
	 * Unix codes 0x15 and 0x16 have no entry and no constant, so convertFromUnixCode throws for
	 * them, as it does for any value not listed here.
	 */
	private static class UCode {
		static final int PHASE_ESTIMATE = 1;
		static final int PHASE_ARCHIVING = 2;
		static final int PHASE_BACKUP = 3;
		static final int PHASE_RESTORE = 4;
		static final int PHASE_COMPARE = 5;
		static final int PHASE_VERIFY = 6;
		static final int PHASE_CONNECT_TO_TAPE = 7;
		static final int PHASE_REWIND_TAPE = 8;
		static final int PHASE_FORMAT_TAPE = 9;
		static final int PHASE_LOCATE_SESSION = 0x0A;
		static final int PHASE_CALC_SESSION_NUM = 0x0B;
		static final int PHASE_DISCONNECT_FROM_TAPE = 0x0C;
		static final int PHASE_MERGE = 0x0D;
		static final int PHASE_SKIPPING = 0x0E;
		static final int PHASE_COUNT = 0x0F;
		static final int PHASE_PURGE = 0x10;
		static final int PHASE_SCAN_TAPE = 0x11;
		static final int PHASE_UPDATE_DATABASE = 0x12;
		static final int PHASE_PRE = 0x13;
		static final int PHASE_POST = 0x14;

		static final int PHASE_MIGRATION = 0x17;
	}
	
	int win_code = Integer.MIN_VALUE;
	int unix_code = Integer.MIN_VALUE;
	/**
	 * Both codes are stored as given; passing Integer.MIN_VALUE for one side makes the phase
	 * unreachable through that side's convertFrom method, which rejects that value.
	 */
	GC_JobPhase(int wcode, int ucode){
		win_code = wcode;
		unix_code = ucode;
	}

	public static GC_JobPhase convertFromUnixCode(int unixCode){
		// The guard keeps Integer.MIN_VALUE from matching one of the many win-only phases; without
		// it the result would be whichever such phase values() listed first. Example: 0x0D returns
		// MERGE, while 0x15 throws IllegalArgumentException.
		if(unixCode == Integer.MIN_VALUE)
			throw new IllegalArgumentException();
		GC_JobPhase[] values = GC_JobPhase.values();
		for (int i = 0; i < values.length; i++) {
			GC_JobPhase item = values[i];
			if (item.unix_code == unixCode){
                            return item;
                        }
		}
		throw new IllegalArgumentException();
	}

	public static GC_JobPhase convertFromWinCode(int winCode){
		// Same scan by win code: 29 returns MIGRATE, while 41 or 0 throws
		// IllegalArgumentException; the guard likewise keeps Integer.MIN_VALUE from matching PRE
		// or POST.
		if(winCode == Integer.MIN_VALUE)
			throw new IllegalArgumentException();
		GC_JobPhase[] values = GC_JobPhase.values();
		for (int i = 0; i < values.length; i++) {
			GC_JobPhase item = values[i];
			if (item.win_code == winCode){
                            return item;
                        }
		}
		throw new IllegalArgumentException();
	}

	public String getDefaultResource(){
		// trying to get resource from the bundle. If fail - use toString()
		String res = toString();
		try {
			// Locale.US keeps the text the same whatever the default locale is;
			// MissingResourceException is raised for a missing bundle or a missing key alike.
			ResourceBundle bundle = ResourceBundle.getBundle(RES_BUNDLE_NAME, Locale.US);
			res = bundle.getString(getResourceKey());
		} catch (MissingResourceException e) {}
		return res;
	}
	public String getResourceBundleName(){
		return RES_BUNDLE_NAME;
	}
	public String getResourceKey(){
		// Example: MIGRATE gives the fully qualified class name followed by "_MIGRATE", so bundle
		// keys must carry the package prefix.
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

	/**
	 * Returns Integer.MIN_VALUE for a phase with no win code, such as PRE; callers must check for
	 * it before passing it to convertFromWinCode, which throws on that value.
	 */
	public int getWinCode() { return win_code; }
	/**
	 * Returns Integer.MIN_VALUE for win-only phases such as SLEEPING, so callers must check it in
	 * the same way before converting back.
	 */
	public int getXnixCode() { return unix_code; }
	
	public static GC_JobPhase[] values() {
		// getFields returns public fields in no fixed order, so the array order is not guaranteed;
		// since codes are unique on each side, the lookups do not depend on it. Each call reflects
		// afresh, so every conversion costs a full field scan.
		Field[] fields = GC_JobPhase.class.getFields();
		List types = new ArrayList();
		for (int i = 0; i < fields.length; i++) {
			Field field = fields[i];
			// Only public static final fields holding a GC_JobPhase are kept; the WCode and UCode
			// tables and serialVersionUID are not public fields of this class and are never read
			// here.
			if((Modifier.isFinal(field.getModifiers())) && (Modifier.isPublic(field.getModifiers())) && (Modifier.isStatic(field.getModifiers()))) {
				try {
					// A null target is allowed because the fields are static; a caught exception
					// is printed and the field skipped, so the result then lacks that constant.
					Object obj = field.get(null);
					if(obj instanceof GC_JobPhase){
						types.add(obj);
					}
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
		// Returns a new array on each call, so callers may change it without affecting the
		// constants.
		return (GC_JobPhase[]) types.toArray(new GC_JobPhase[]{});
	}

}
