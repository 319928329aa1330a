/*
 * Gives each job type a pair of numeric codes, one for Windows and one for UNIX, with
 * Integer.MIN_VALUE meaning the type has no code on that platform. The public constants are built
 * from the private WCode and UCode tables, and values() collects them by reflection.
 * convertFromWinCode and convertFromUnixCode scan that list and return the first constant whose
 * code matches. A static block, which runs after every constant exists, fills the backup and
 * restore sets that isBackupJob and isRestoreJob check by object identity. Display text comes from
 * a resource bundle, keyed by the class name and the constant name.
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

/**
 * 作业类型
 */
public class GC_JobType implements ICommonCode,Serializable{

	/**
	 * Java compares this value with the one in a serialized stream, so changing it makes streams
	 * written under the current value fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -3670772128507148533L;
	//Windows
	private static class WCode
	{		
		/** 备份作业       			*/ static final int QJT_DISKBACKUP                   =   0;
		/** 磁带备份作业              	*/ static final int QJT_TAPEBACKUP                   =   1;
		/** 应用程序系统分段备份      	*/ static final int QJT_APDISKBACKUP                 =   2;
		/** 应用程序磁带备份				*/ static final int QJT_APTAPEBACKUP                 =   3;
		/** 归档磁带备份作业          	*/ static final int QJT_APDISKMAKEUP                 =   4;
		/** 应用程序磁带备份          	*/ static final int QJT_APTAPEMAKEUP                 =   5;
		/** 恢复作业                  	*/ static final int QJT_DISKRESTORE                  =   6;
		/** 磁带恢复作业            	*/ static final int QJT_TAPERESTORE                  =   7;
		/** 合并磁带作业              	*/ static final int QJT_MERGETAPE                    =   8;
		/** 数据库备份作业              	*/ static final int QJT_DBBACKUP                     =   9;
		/** 恢复数据库作业            	*/ static final int QJT_DBRESTORE                    =  10;
		/** 比较数据作业              	*/ static final int QJT_COMPARE                      =  11;
		/** 统计作业                  	*/ static final int QJT_COUNT                        =  12;
		/** 删除作业                  	*/ static final int QJT_PURGE                        =  13;
		/** 扫描磁带作业              	*/ static final int QJT_SCANTAPE                     =  14;
		/** 磁盘清理作业              	*/ static final int QJT_DISKGROOM                    =  15;
		/** 复制作业                  	*/ static final int QJT_TAPECOPY                     =  16;
		/** 恢复作业                  	*/ static final int QJT_DBRECOVER                    =  17;
		/** 修剪数据库作业            	*/ static final int QJT_DBPRUNE                      =  18;
		/** 磁带作业                   	*/ static final int QJT_TAPECLEANING                 =  18;
		/** 作业状态                      	*/ static final int QJT_JOBSTATUS                    =  19;
		/** 病毒扫描								*/ static final int QJT_VIRUSSCAN											=	19;
		/** 数据库保护轮转备份作业  		*/ static final int QJT_ROTATIONTAPEBACKUP           =  20;
		/** 数据库保护轮转合并作业    	*/ static final int QJT_ROTATIONTAPEMAKEUP           =  21;
		/**转换作业							*/ static final int QJT_CONVERSIONJOB							= 22;
		/***精简的备份作业						*/ static final int QJT_LITEBACKUP									= 23;
		/***精简的恢复作业						*/ static final int QJT_LITERESTORE									= 24;
		/***NNP的恢复作业						*/ static final int QJT_NNPRESTORE									= 25;
		/*** HSM Job			                 */ static final int QJT_HSM							           	  = 26;
		/*** Merge Database Job	*/ static final int QJT_MERGEDB	= 27;
		/*** Copy to MVS Job 	 */ static final int QJT_COPYTOMVS								  = 28;
		/*** Verify Job 	                 			 */ static final int QJT_VERIFY									     = 29;
		/** agent for oracle 备份作业  	*/ static final int QJT_DBA_BACKUP    										   =  30;
		/***Agent for SAP 作业                       */ static final int QJT_DBA_SAP                                        = 31; 
		/*** Disk Backup to CDR Job	          		 */static final int QJT_BACKUPSESSIONCDR                		= 32; 
		/*** Disk Restore from CDR/DVDR Job	 		 */static final int QJT_RESTORESESSIONCDR               		= 33; 
		/*** NDMP backup Job						 */ static final int QJT_NDMPBACKUP                 				= 34;
		/*** NDMP TapeBackup Job					 */ static final int QJT_NDMPAPTAPEBACKUP                   = 35;
		/*** NDMP Tape MakeUp Job						 */ static final int QJT_NDMPAPTAPEMAKEUP                   = 36;
		/*** NDMP Rotation Tape Backup Job		 */ static final int QJT_NDMPROTATIONTAPEBACKUP             = 37;
		/*** NDMP Rotation Tape MakeUp Job			 */ static final int QJT_NDMPROTATIONTAPEMAKEUP             = 38;
		/*** NDMP Tape Restore Job	 */ static final int QJT_NDMPTAPERESTORE                    = 39;
		/*** ASM Backup Job	             */ static final int QJT_ASM_BACKUP                    			= 40;
		/*** ASM Restore Job	 		 */ static final int QJT_ASM_RESTORE                    		= 41;
		/*** ASM Merge Job	 			 */ static final int QJT_ASM_MERGE                    			= 42;
		/*** NDMP Tape Merge Job	 				 */ static final int QJT_NDMPMERGETAPE                    		= 43;
		/*** NDMP Tape Scan Job	 				 */ static final int QJT_NDMPSCANTAPE                    		= 44;
		/*** Device Management Job					 */ static final int QJT_DEVICE_MANAGEMENT                   = 45;
		/*** Generic Job							 */ static final int QJT_GENERICJOB                 				= 46;
		/*** Data Migration Job                       */static final int QJT_DATA_MIGRATION                         = 48;
		/*** Data Purge Job                           */static final int QJT_DATA_PURGE                         = 49;
		/*** CommandLine Job						*/	static final int QJT_COMMANDLINE							=	50;
		/*** SlaveJob				 				*/	static final int QJT_SLAVEJOB								=	51;
	}
	
	//UNIX
	private static class UCode
	{
		
		/** 备份作业       			*/ static final int QJT_DISKBACKUP                   =   0;
		/** 磁带备份作业              	*/ static final int QJT_TAPEBACKUP                   =   1;
		/** 应用程序系统分段备份      	*/ static final int QJT_APDISKBACKUP                 =   2;
		/** 应用程序磁带备份				*/ static final int QJT_APTAPEBACKUP                 =   3;
		/** 归档磁带备份作业          	*/ static final int QJT_APDISKMAKEUP                 =   4;
		/** 应用程序磁带备份          	*/ static final int QJT_APTAPEMAKEUP                 =   5;
		/** 恢复作业                  	*/ static final int QJT_DISKRESTORE                  =   6;
		/** 磁带恢复作业            	*/ static final int QJT_TAPERESTORE                  =   7;
		/** 合并磁带作业              	*/ static final int QJT_MERGETAPE                    =   8;
		/** 数据库备份作业              	*/ static final int QJT_DBBACKUP                     =   9;
		/** 恢复数据库作业            	*/ static final int QJT_DBRESTORE                    =  10;
		/** 比较数据作业              	*/ static final int QJT_COMPARE                      =  11;
		/** 统计作业                  	*/ static final int QJT_COUNT                        =  12;
		/** 删除作业                  	*/ static final int QJT_PURGE                        =  13;
		/** 扫描磁带作业              	*/ static final int QJT_SCANTAPE                     =  14;
		/** 磁盘清理作业              	*/ static final int QJT_DISKGROOM                    =  15;
		/** 复制作业                  	*/ static final int QJT_TAPECOPY                     =  16;
		/** 恢复作业                  	*/ static final int QJT_DBRECOVER                    =  17;
		/** 修剪数据库作业            		*/ static final int QJT_DBPRUNE                      =  18;
		/** 病毒扫描								*/ static final int QJT_VIRUSSCAN											=	19;
		/** 数据库保护轮转备份作业  		*/ static final int QJT_ROTATIONTAPEBACKUP           =  20;
		/** 数据库保护轮转合并作业    	*/ static final int QJT_ROTATIONTAPEMAKEUP           =  21;
		/**转换作业							*/ static final int QJT_CONVERSIONJOB							= 22;		
		/** agent for oracle 备份作业  */ static final int QJT_DBA_BACKUP    				=  30;
		/***Agent for SAP 作业                       */ static final int QJT_DBA_SAP                                        = 31; 
		/*** NDMP backup Job						 */ static final int QJT_NDMPBACKUP                 				= 34;
		/*** NDMP TapeBackup Job					 */ static final int QJT_NDMPAPTAPEBACKUP                   = 35;
		/*** NDMP Tape MakeUp Job						 */ static final int QJT_NDMPAPTAPEMAKEUP                   = 36;
		/*** NDMP Rotation Tape Backup Job		 */ static final int QJT_NDMPROTATIONTAPEBACKUP             = 37;
		/*** NDMP Rotation Tape MakeUp Job			 */ static final int QJT_NDMPROTATIONTAPEMAKEUP             = 38;
		/*** NDMP Tape Restore Job	 */ static final int QJT_NDMPTAPERESTORE                    = 39;
		/*** NDMP Tape Merge Job	 				 */ static final int QJT_NDMPMERGETAPE                    		= 43;
		/*** NDMP Tape Scan Job	 				 */ static final int QJT_NDMPSCANTAPE                    		= 44;
		/*** Generic Job							 */ static final int QJT_GENERICJOB                 				= 46;
		/*** Data Purge Job                           */static final int QJT_DATA_PURGE                         = 49;
		/*** QJT_MULTISTREAMBACKUP					 */ static final int QJT_MULTISTREAMBACKUP									= 50;
		/*** QJT_MULTIPLEXBACKUP					 */ static final int QJT_MULTIPLEXBACKUP                             = 51;
		/*** QJT_MULTISTREAMRESTORE					 */ static final int QJT_MULTISTREAMRESTORE									= 52;
		/*** QJT_CUSTOMMAKEUP 						 */ static final int QJT_CUSTOMMAKEUP									= 53;
		/*** Data Migration JOB                           */static final int QJT_DATA_MIGRATION                         = 54;
		/*** Data Staging Job                           */static final int QJT_DATA_STAGING                         = 55;
		/*** QJT_DMMAKEUP				 */ static final int QJT_DMMAKEUP									= 56;
	}
	
	/**
	 * Membership is by reference, because GC_JobType overrides neither hashCode nor
	 * equals(Object), so only the shared constants declared below are ever found here; a
	 * deserialized copy of a constant resolves to that constant, so it is found too.
	 */
	private static final Set JOBTYPE_BACKUP = new HashSet();

	/**
	 * Filled in the static block further down; the same identity rule as the backup set applies,
	 * and a deserialized copy of a restore constant is found the same way.
	 */
	private static final Set JOBTYPE_RESTORE = new HashSet();

	/** windows code */ 
	int win_code = Integer.MIN_VALUE;
	/** unix code */
	int unix_code = Integer.MIN_VALUE;
	
    /**
     * Each constant pairs a WCode entry with the UCode entry of the same name. A value of
     * Integer.MIN_VALUE marks a type that is missing on that platform, and the converters refuse
     * to search for that value.
     */
    public static final GC_JobType DISKBACKUP = new GC_JobType(WCode.QJT_DISKBACKUP,UCode.QJT_DISKBACKUP);
	public static final GC_JobType TAPEBACKUP = new GC_JobType(WCode.QJT_TAPEBACKUP,UCode.QJT_TAPEBACKUP);
	public static final GC_JobType APDISKBACKUP = new GC_JobType(WCode.QJT_APDISKBACKUP,UCode.QJT_APDISKBACKUP);
	public static final GC_JobType APTAPEBACKUP = new GC_JobType(WCode.QJT_APTAPEBACKUP,UCode.QJT_APTAPEBACKUP);
	public static final GC_JobType APDISKMAKEUP = new GC_JobType(WCode.QJT_APDISKMAKEUP,UCode.QJT_APDISKMAKEUP);
	public static final GC_JobType APTAPEMAKEUP = new GC_JobType(WCode.QJT_APTAPEMAKEUP,UCode.QJT_APTAPEMAKEUP);
	public static final GC_JobType DISKRESTORE = new GC_JobType(WCode.QJT_DISKRESTORE,UCode.QJT_DISKRESTORE);
	public static final GC_JobType TAPERESTORE = new GC_JobType(WCode.QJT_TAPERESTORE,UCode.QJT_TAPERESTORE);
	public static final GC_JobType MERGETAPE = new GC_JobType(WCode.QJT_MERGETAPE,UCode.QJT_MERGETAPE);
	public static final GC_JobType DBBACKUP = new GC_JobType(WCode.QJT_DBBACKUP,UCode.QJT_DBBACKUP);
	public static final GC_JobType DBRESTORE = new GC_JobType(WCode.QJT_DBRESTORE,UCode.QJT_DBRESTORE);
	public static final GC_JobType COMPARE = new GC_JobType(WCode.QJT_COMPARE,UCode.QJT_COMPARE);
	public static final GC_JobType COUNT = new GC_JobType(WCode.QJT_COUNT,UCode.QJT_COUNT);
	public static final GC_JobType PURGE = new GC_JobType(WCode.QJT_PURGE,UCode.QJT_PURGE);
	public static final GC_JobType SCANTAPE = new GC_JobType(WCode.QJT_SCANTAPE,UCode.QJT_SCANTAPE);
	public static final GC_JobType DISKGROOM = new GC_JobType(WCode.QJT_DISKGROOM,UCode.QJT_DISKGROOM);
	public static final GC_JobType TAPECOPY = new GC_JobType(WCode.QJT_TAPECOPY,UCode.QJT_TAPECOPY);
	/**
	 * DBRECOVER is not added to the restore set in the static block, so isRestoreJob(DBRECOVER) is
	 * false.
	 */
	public static final GC_JobType DBRECOVER = new GC_JobType(WCode.QJT_DBRECOVER,	UCode.QJT_DBRECOVER);
	/**
	 * DBPRUNE and TAPECLEANING share Windows code 18, and a lookup by Windows code 18 returns
	 * whichever of the two values() lists first.
	 */
	public static final GC_JobType DBPRUNE = new GC_JobType(WCode.QJT_DBPRUNE,	UCode.QJT_DBPRUNE);
	/**
	 * TAPECLEANING has no UNIX code, so convertFromUnixCode(18) can only ever return DBPRUNE.
	 */
	public static final GC_JobType TAPECLEANING = new GC_JobType(WCode.QJT_TAPECLEANING,	Integer.MIN_VALUE);
	/**
	 * VIRUSSCAN and JOBSTATUS share Windows code 19, so convertFromWinCode(19) returns whichever
	 * of the two values() lists first. equals(GC_JobType) still tells them apart, because their
	 * UNIX codes are 19 and Integer.MIN_VALUE.
	 */
	public static final GC_JobType VIRUSSCAN= new GC_JobType(WCode.QJT_VIRUSSCAN,    UCode.QJT_VIRUSSCAN);
	public static final GC_JobType JOBSTATUS = new GC_JobType(WCode.QJT_JOBSTATUS,	Integer.MIN_VALUE);
	public static final GC_JobType ROTATIONTAPEBACKUP = new GC_JobType(WCode.QJT_ROTATIONTAPEBACKUP ,   UCode.QJT_ROTATIONTAPEBACKUP );
	public static final GC_JobType ROTATIONTAPEMAKEUP = new GC_JobType(WCode.QJT_ROTATIONTAPEMAKEUP,    UCode.QJT_ROTATIONTAPEMAKEUP);
	public static final GC_JobType CONVERSIONJOB = new GC_JobType(WCode.QJT_CONVERSIONJOB,    UCode.QJT_CONVERSIONJOB);
	/**
	 * From here through VERIFY the types exist only on Windows. convertFromUnixCode never returns
	 * them, because it rejects Integer.MIN_VALUE before it starts scanning.
	 */
	public static final GC_JobType LITEBACKUP = new GC_JobType(WCode.QJT_LITEBACKUP,	Integer.MIN_VALUE);
	public static final GC_JobType LITERESTORE = new GC_JobType(WCode.QJT_LITERESTORE,	Integer.MIN_VALUE);
	public static final GC_JobType NNPRESTORE = new GC_JobType(WCode.QJT_NNPRESTORE,	Integer.MIN_VALUE);
	public static final GC_JobType HSM = new GC_JobType(WCode.QJT_HSM,	Integer.MIN_VALUE);
	public static final GC_JobType MERGEDB = new GC_JobType(WCode.QJT_MERGEDB,	Integer.MIN_VALUE);
	public static final GC_JobType COPYTOMVS = new GC_JobType(WCode.QJT_COPYTOMVS,	Integer.MIN_VALUE);
	public static final GC_JobType VERIFY = new GC_JobType(WCode.QJT_VERIFY,	Integer.MIN_VALUE);
	public static final GC_JobType DBA_BACKUP = new GC_JobType(WCode.QJT_DBA_BACKUP, UCode.QJT_DBA_BACKUP);
	public static final GC_JobType DBA_SAP = new GC_JobType(WCode.QJT_DBA_SAP, UCode.QJT_DBA_SAP);
	public static final GC_JobType BACKUPSESSIONCDR = new GC_JobType(WCode.QJT_BACKUPSESSIONCDR, Integer.MIN_VALUE);
	public static final GC_JobType RESTORESESSIONCDR = new GC_JobType(WCode.QJT_RESTORESESSIONCDR, Integer.MIN_VALUE);
	public static final GC_JobType NDMPBACKUP = new GC_JobType(WCode.QJT_NDMPBACKUP, UCode.QJT_NDMPBACKUP);
	public static final GC_JobType NDMPAPTAPEBACKUP = new GC_JobType(WCode.QJT_NDMPAPTAPEBACKUP, UCode.QJT_NDMPAPTAPEBACKUP);
	public static final GC_JobType NDMPROTATIONTAPEBACKUP = new GC_JobType(WCode.QJT_NDMPROTATIONTAPEBACKUP, UCode.QJT_NDMPROTATIONTAPEBACKUP);
	public static final GC_JobType NDMPTAPERESTORE = new GC_JobType(WCode.QJT_NDMPTAPERESTORE, UCode.QJT_NDMPTAPERESTORE);
	public static final GC_JobType ASM_BACKUP = new GC_JobType(WCode.QJT_ASM_BACKUP, Integer.MIN_VALUE);
	public static final GC_JobType ASM_RESTORE = new GC_JobType(WCode.QJT_ASM_RESTORE, Integer.MIN_VALUE);
	public static final GC_JobType ASM_MERGE = new GC_JobType(WCode.QJT_ASM_MERGE, Integer.MIN_VALUE);
	public static final GC_JobType NDMPMERGETAPE = new GC_JobType(WCode.QJT_NDMPMERGETAPE, UCode.QJT_NDMPMERGETAPE);
	public static final GC_JobType NDMPSCANTAPE = new GC_JobType(WCode.QJT_NDMPSCANTAPE, UCode.QJT_NDMPSCANTAPE);
	public static final GC_JobType DEVICE_MANAGEMENT = new GC_JobType(WCode.QJT_DEVICE_MANAGEMENT, Integer.MIN_VALUE);
	public static final GC_JobType GENERICJOB = new GC_JobType(WCode.QJT_GENERICJOB, UCode.QJT_GENERICJOB);
	public static final GC_JobType COMMANDLINE = new GC_JobType(WCode.QJT_COMMANDLINE, Integer.MIN_VALUE);
	public static final GC_JobType SLAVEJOB = new GC_JobType(WCode.QJT_SLAVEJOB, Integer.MIN_VALUE);
	/**
	 * The two platforms number this type differently, Windows 48 and UNIX 54. So
	 * convertFromWinCode(48) and convertFromUnixCode(54) both return DATA_MIGRATION, while
	 * convertFromWinCode(54) throws.
	 */
	public static final GC_JobType DATA_MIGRATION = new GC_JobType(WCode.QJT_DATA_MIGRATION, UCode.QJT_DATA_MIGRATION);
	public static final GC_JobType NDMPAPTAPEMAKEUP = new GC_JobType(WCode.QJT_NDMPAPTAPEMAKEUP, UCode.QJT_NDMPAPTAPEMAKEUP);
	public static final GC_JobType NDMPROTATIONTAPEMAKEUP = new GC_JobType(WCode.QJT_NDMPROTATIONTAPEMAKEUP, UCode.QJT_NDMPROTATIONTAPEMAKEUP);
	public static final GC_JobType DATA_PURGE = new GC_JobType(WCode.QJT_DATA_PURGE, UCode.QJT_DATA_PURGE);
	/**
	 * The types from here down exist only on UNIX. Their UNIX codes 50 and 51 overlap the Windows
	 * codes of COMMANDLINE and SLAVEJOB without conflict, because each converter compares only its
	 * own platform's field.
	 */
	public static final GC_JobType MULTISTREAMBACKUP = new  GC_JobType(Integer.MIN_VALUE, UCode.QJT_MULTISTREAMBACKUP);
	public static final GC_JobType MULTISTREAMRESTORE = new  GC_JobType(Integer.MIN_VALUE, UCode.QJT_MULTISTREAMRESTORE);
	public static final GC_JobType CUSTOMMAKEUP = new  GC_JobType(Integer.MIN_VALUE, UCode.QJT_CUSTOMMAKEUP);
	public static final GC_JobType MULTIPLEXBACKUP = new  GC_JobType(Integer.MIN_VALUE, UCode.QJT_MULTIPLEXBACKUP);
	public static final GC_JobType DATA_STAGING = new GC_JobType(Integer.MIN_VALUE, UCode.QJT_DATA_STAGING);
	public static final GC_JobType DMMAKEUP = new  GC_JobType(Integer.MIN_VALUE, UCode.QJT_DMMAKEUP);
	
	/**
	 * The constructor is package-private and does not check its arguments. An instance made
	 * elsewhere in the package is a new object, so the backup and restore sets never find it, even
	 * when its codes equal those of a constant.
	 */
	GC_JobType(int wcode,int ucode)
	{
		win_code = wcode;
		unix_code = ucode;
	}
	


	/**
	 * Always reads the US-locale bundle, whatever the default locale is; if the bundle or the key
	 * is missing, it returns toString(), the name of the constant.
	 */
	@Override
	public String getDefaultResource() {
		// The constant name is set as the result before the lookup, so a failed lookup still
		// returns it.
		String res =  this.toString();
		try
		{
			// Locale.US is passed explicitly, so the JVM default locale never changes which bundle
			// is read. RES_BUNDLE_NAME is the constant inherited through ICommonCode.
			ResourceBundle rb = ResourceBundle.getBundle(RES_BUNDLE_NAME, Locale.US);				
			// getString throws MissingResourceException when the key is absent. The catch below
			// then leaves res at the constant name.
			res = rb.getString(this.getResourceKey());	
		}
		catch(MissingResourceException e){
			// fall back to toString()
		}
		return res;
		
	}

	@Override
	public String getResourceBundleName() {
		// Returns the same bundle name getDefaultResource reads. Together with getResourceKey, a
		// caller can load the text for a locale other than US.
		return RES_BUNDLE_NAME;
	}

	/**
	 * For a constant named DISKBACKUP this gives
	 * com.ca.brightstor.arcserve.provider.common.code.GC_JobType_DISKBACKUP. Renaming a constant
	 * or moving the class therefore changes its key in the bundle.
	 */
	@Override
	public String getResourceKey() {
		// The key is the class name, an underscore and toString(), the name of the constant.
		return this.getClass().getName()+"_"+this.toString();
	}

	/**
	 * The name of the constant, as the resource key needs it.
	 */
	@Override
	public String toString() {
		// getResourceKey and the fallback in getDefaultResource both depend on this text.
		return CodeUtil.getName(this);
	}

	/**
	 * A deserialized copy stands for the constant with the same codes.
	 */
	private Object readResolve() {
		// values() builds a fresh array by reflection on each call, so every deserialized instance
		// pays for one reflective scan of the public fields.
		return CodeUtil.resolve(this, values());
	}

	@Override
	public int getWinCode() {		
		// Integer.MIN_VALUE here means the type has no Windows code, as for MULTISTREAMBACKUP.
		return win_code;
	}

	@Override
	public int getXnixCode() {
		
		// Integer.MIN_VALUE here means the type has no UNIX code, as for TAPECLEANING or HSM.
		return unix_code;
	}
	
	
	static{
		// This block must stay after the constant declarations. Static initializers run in textual
		// order, so placed earlier it would add nulls instead of the constants.
		JOBTYPE_BACKUP.add(DISKBACKUP);
		JOBTYPE_BACKUP.add(TAPEBACKUP);
		JOBTYPE_BACKUP.add(APDISKBACKUP);
		JOBTYPE_BACKUP.add(APTAPEBACKUP);
		JOBTYPE_BACKUP.add(DBBACKUP);
		JOBTYPE_BACKUP.add(ROTATIONTAPEBACKUP);
		JOBTYPE_BACKUP.add(DBA_BACKUP);
		JOBTYPE_BACKUP.add(NDMPBACKUP);
		JOBTYPE_BACKUP.add(NDMPAPTAPEBACKUP);
		JOBTYPE_BACKUP.add(NDMPROTATIONTAPEBACKUP);
		// The backup set mixes UNIX-only types (MULTISTREAMBACKUP, MULTIPLEXBACKUP) with
		// Windows-only ones (LITEBACKUP, ASM_BACKUP). Makeup, merge, copy and CDR types are in
		// neither set, so both checks return false for them.
		JOBTYPE_BACKUP.add(MULTISTREAMBACKUP);
		JOBTYPE_BACKUP.add(MULTIPLEXBACKUP);
		JOBTYPE_BACKUP.add(LITEBACKUP);
		JOBTYPE_BACKUP.add(ASM_BACKUP);
		
		// RESTORESESSIONCDR and DBRECOVER are left out here, so isRestoreJob returns false for
		// them.
		JOBTYPE_RESTORE.add(DISKRESTORE);
		JOBTYPE_RESTORE.add(TAPERESTORE);
		JOBTYPE_RESTORE.add(DBRESTORE);
		JOBTYPE_RESTORE.add(NDMPTAPERESTORE);
		JOBTYPE_RESTORE.add(MULTISTREAMRESTORE);
		JOBTYPE_RESTORE.add(LITERESTORE);
		JOBTYPE_RESTORE.add(NNPRESTORE);
		JOBTYPE_RESTORE.add(ASM_RESTORE);
	}
	
	/**
	 * The set holds no null, so a null argument gives false rather than throwing.
	 */
	public static boolean isBackupJob(GC_JobType jobtype){
		return JOBTYPE_BACKUP.contains(jobtype);
	}
	
	/**
	 * As with isBackupJob, only the constants added in the static block match, compared by
	 * reference.
	 */
	public static boolean isRestoreJob(GC_JobType jobtype){
		return JOBTYPE_RESTORE.contains(jobtype);
	}
	
	/**
	 * Each call rescans the class by reflection and allocates a new array. Java does not specify
	 * the order of getFields, and the converters' choice between duplicate codes depends on that
	 * order.
	 */
	public static GC_JobType[] values (){
		Field[] fields = GC_JobType.class.getFields();
		List types = new ArrayList();
		for (int i = 0; i < fields.length; i++) {
			Field field = fields[i];
			// getFields also returns public static final fields inherited from the implemented
			// interfaces, such as the bundle name. The instanceof test below drops anything that
			// is not a GC_JobType.
			if (Modifier.isFinal(field.getModifiers()) &&
					Modifier.isPublic(field.getModifiers()) &&
							Modifier.isStatic(field.getModifiers())){
				try {
					// The argument is null because the field is static. An exception on one field
					// is printed and that field is skipped, so the rest of the list is still
					// returned.
					Object obj = field.get(null);
					if (obj instanceof GC_JobType){
						types.add(obj);
					}
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
		// toArray with an empty GC_JobType array allocates a GC_JobType[] of the right length, so
		// the cast matches the runtime type.
		return (GC_JobType[]) types.toArray(new GC_JobType[0]);
	}
	
	
	public static GC_JobType convertFromUnixCode(int unixCode){		
		// Integer.MIN_VALUE marks a missing UNIX code. Without this check,
		// convertFromUnixCode(Integer.MIN_VALUE) would return the first Windows-only constant,
		// such as TAPECLEANING.
		if(unixCode == Integer.MIN_VALUE){
			throw new IllegalArgumentException();
		}
		GC_JobType[] codes = GC_JobType.values ();
		for (int i = 0; i < codes.length; i++) {
			GC_JobType item = codes[i];
			// The first match in values() order wins. For example, convertFromUnixCode(50) returns
			// MULTISTREAMBACKUP, since no other constant has UNIX code 50.
			if (item.unix_code == unixCode){				
				return item;
			}
		}
		// Reached when no constant carries the code, as with UNIX code 26. The exception carries
		// no message.
		throw new IllegalArgumentException();
	}
	    
    public static GC_JobType convertFromWinCode(int winCode){
    	// Integer.MIN_VALUE marks a missing Windows code. Without this check,
    	// convertFromWinCode(Integer.MIN_VALUE) would return a UNIX-only constant such as
    	// MULTISTREAMBACKUP.
    	if(winCode == Integer.MIN_VALUE){
			throw new IllegalArgumentException();
		}
    	GC_JobType[] codes =  GC_JobType.values();
		for (int i = 0; i < codes.length; i++) {
			GC_JobType item = codes[i];
			// Windows codes 18 and 19 each belong to two constants, so for those codes the result
			// depends on the order values() returns.
			if (item.win_code == winCode){				
				return item;
			}
		}
		throw new IllegalArgumentException();
    }
    
    /**
     * This overloads equals rather than overriding equals(Object). HashSet, the lookups above, and
     * any call made through an Object reference still compare identity. obj must not be null,
     * since its fields are read directly. DBPRUNE.equals(TAPECLEANING) is false: both have Windows
     * code 18, but their UNIX codes are 18 and Integer.MIN_VALUE.
     */
    public boolean equals(GC_JobType obj){
        if( (this.win_code == obj.win_code) 
                && (this.unix_code == obj.unix_code) ){
            return true;
        }else{
            return false;
        }
    }
    
	
}
