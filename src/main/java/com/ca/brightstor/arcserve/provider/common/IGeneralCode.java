/*
 * Packs a category and a value into one int, so each numeric general code names both its kind and
 * its value. The category index sits above bit 16 and the value sits in the low 16 bits, so each
 * code equals one DELTA_ base plus a small offset. SHIFT, the DELTA_ bases and PREFIX describe
 * that layout, and the GC_ constants are the codes themselves. They are grouped into job status,
 * job type, job result, job phase, device operation result and restore host type. Splitting a code
 * is plain arithmetic: code >> SHIFT gives the category index and code & 0xFFFF gives the offset.
 * No GC_ value repeats another, and declaration order does not always follow numeric order.
 */
package com.ca.brightstor.arcserve.provider.common;

/**
 * Holds only constants, so a class that implements it can use every code by its bare name, and
 * other code can read them as IGeneralCode.GC_... without an instance.
 */
public interface IGeneralCode
{
  /**
   * Width of the offset field; every DELTA_ base is its category index shifted left by this
   * amount, e.g. 3 << 16 = 196608 for DELTA_JOB_PHASE.
   */
  public static final int SHIFT = 16;
  /**
   * Category 0, so job status codes carry no added base and are just their offsets.
   */
  public static final int DELTA_JOB_STATUS = 0;
  /**
   * Category 1; GC_QJT_TAPEBACKUP is 65536 + 1 = 65537, and 65537 >> 16 = 1 picks this category
   * back out.
   */
  public static final int DELTA_JOB_TYPE = 65536;
  public static final int DELTA_JOB_RESULT = 131072;
  public static final int DELTA_JOB_PHASE = 196608;
  public static final int DELTA_DEVICEOP_RESULT = 262144;
  public static final int DELTA_RESTOR_HOST_TYPE = 327680;
  /**
   * Categories 6 and 7 have their bases defined here, but no GC_ constant in this interface is
   * built on either one.
   */
  public static final int DELTA_NODE_TYPE = 393216;
  public static final int DELTA_NODE_OS = 458752;
  /**
   * Matches the leading characters of every code constant name below; the DELTA_ bases and SHIFT
   * do not carry it.
   */
  public static final String PREFIX = "GC_";
  /**
   * Job status values, unshifted because DELTA_JOB_STATUS is 0; they run 0 to 4 with no gaps.
   */
  public static final int GC_Unknown = 0;
  public static final int GC_Ready = 1;
  public static final int GC_Hold = 2;
  public static final int GC_Active = 3;
  public static final int GC_Done = 4;
  /**
   * Job type codes start at offset 0, so the first one equals DELTA_JOB_TYPE itself, and the run
   * climbs by one to 65574 (offset 38).
   */
  public static final int GC_QJT_DISKBACKUP = 65536;
  public static final int GC_QJT_TAPEBACKUP = 65537;
  public static final int GC_QJT_APDISKBACKUP = 65538;
  public static final int GC_QJT_APTAPEBACKUP = 65539;
  public static final int GC_QJT_APDISKMAKEUP = 65540;
  public static final int GC_QJT_APTAPEMAKEUP = 65541;
  public static final int GC_QJT_DISKRESTORE = 65542;
  public static final int GC_QJT_TAPERESTORE = 65543;
  public static final int GC_QJT_MERGETAPE = 65544;
  public static final int GC_QJT_DBBACKUP = 65545;
  public static final int GC_QJT_DBRESTORE = 65546;
  public static final int GC_QJT_COMPARE = 65547;
  public static final int GC_QJT_COUNT = 65548;
  public static final int GC_QJT_PURGE = 65549;
  public static final int GC_QJT_SCANTAPE = 65550;
  public static final int GC_QJT_DISKGROOM = 65551;
  public static final int GC_QJT_TAPECOPY = 65552;
  public static final int GC_QJT_DBRECOVER = 65553;
  public static final int GC_QJT_DBPRUNE = 65554;
  public static final int GC_QJT_VIRUSSCAN = 65555;
  public static final int GC_QJT_ROTATIONTAPEBACKUP = 65556;
  public static final int GC_QJT_ROTATIONTAPEMAKEUP = 65557;
  public static final int GC_QJT_CONVERSIONJOB = 65558;
  public static final int GC_QJT_DBA_BACKUP = 65559;
  public static final int GC_QJT_DBA_SAP = 65560;
  public static final int GC_QJT_NDMPBACKUP = 65561;
  public static final int GC_QJT_NDMPAPTAPEBACKUP = 65562;
  public static final int GC_QJT_NDMPROTATIONTAPEBACKUP = 65563;
  public static final int GC_QJT_NDMPTAPERESTORE = 65564;
  public static final int GC_QJT_NDMPMERGETAPE = 65565;
  public static final int GC_QJT_NDMPSCANTAPE = 65566;
  public static final int GC_QJT_MULTISTREAMBACKUP = 65567;
  public static final int GC_QJT_MULTISTREAMRESTORE = 65568;
  public static final int GC_QJT_CUSTOMMAKEUP = 65569;
  public static final int GC_QJT_MULTIPLEXBACKUP = 65570;
  public static final int GC_QJT_GENERICJOB = 65571;
  public static final int GC_QJT_DATA_MIGRATION = 65572;
  public static final int GC_QJT_DATA_STAGING = 65573;
  public static final int GC_QJT_DMMAKEUP = 65574;
  /**
   * These three jump to offsets 61437 to 61439 (0xEFFD to 0xEFFF), far above the run before them
   * but still under 131072, so they stay in category 1.
   */
  public static final int GC_QJT_NDMPAPTAPEMAKEUP = 126973;
  public static final int GC_QJT_NDMPROTATIONTAPEMAKEUP = 126974;
  public static final int GC_QJT_DATA_PURGE = 126975;
  /**
   * This run ends exactly at 131071, the last value whose high part is 1; 131059 has offset 65523
   * (0xFFF3), so these codes fill the top of the 16-bit field just below DELTA_JOB_RESULT.
   */
  public static final int GC_QJT_LITEBACKUP = 131059;
  public static final int GC_QJT_LITERESTORE = 131060;
  public static final int GC_QJT_NNPRESTORE = 131061;
  public static final int GC_QJT_HSM = 131062;
  public static final int GC_QJT_MERGEDB = 131063;
  public static final int GC_QJT_COPYTOMVS = 131064;
  public static final int GC_QJT_VERIFY = 131065;
  public static final int GC_QJT_BACKUPSESSIONCDR = 131066;
  public static final int GC_QJT_RESTORESESSIONCDR = 131067;
  public static final int GC_QJT_ASM_BACKUP = 131068;
  public static final int GC_QJT_ASM_RESTORE = 131069;
  public static final int GC_QJT_ASM_MERGE = 131070;
  /**
   * 131071 is 0x1FFFF, the largest job type code the layout allows; one more would land on
   * GC_SS_UNKNOWN.
   */
  public static final int GC_QJT_DEVICE_MANAGEMENT = 131071;
  /**
   * Job result codes; UNKNOWN takes offset 0 and so equals DELTA_JOB_RESULT, with the others
   * following at offsets 1 to 5.
   */
  public static final int GC_SS_UNKNOWN = 131072;
  public static final int GC_SS_FINISHED = 131073;
  public static final int GC_SS_CANCELLED = 131074;
  public static final int GC_SS_FAILED = 131075;
  public static final int GC_SS_INCOMPLETE = 131076;
  public static final int GC_SS_INPROGRESS = 131077;
  /**
   * Phase codes begin at offset 1, so no phase code equals DELTA_JOB_PHASE itself; they continue
   * one apart to offset 21 at 196629.
   */
  public static final int GC_PHASE_ESTIMATE = 196609;
  public static final int GC_PHASE_ARCHIVING = 196610;
  public static final int GC_PHASE_BACKUP = 196611;
  public static final int GC_PHASE_RESTORE = 196612;
  public static final int GC_PHASE_COMPARE = 196613;
  public static final int GC_PHASE_VERIFY = 196614;
  public static final int GC_PHASE_CONNECT_TO_TAPE = 196615;
  public static final int GC_PHASE_REWIND_TAPE = 196616;
  public static final int GC_PHASE_FORMAT_TAPE = 196617;
  public static final int GC_PHASE_LOCATE_SESSION = 196618;
  public static final int GC_PHASE_CALC_SESSION_NUM = 196619;
  public static final int GC_PHASE_DISCONNECT_FROM_TAPE = 196620;
  public static final int GC_PHASE_MERGE = 196621;
  public static final int GC_PHASE_SKIPPING = 196622;
  public static final int GC_PHASE_COUNT = 196623;
  public static final int GC_PHASE_PURGE = 196624;
  public static final int GC_PHASE_SCAN_TAPE = 196625;
  public static final int GC_PHASE_UPDATE_DATABASE = 196626;
  public static final int GC_PHASE_PRE = 196627;
  public static final int GC_PHASE_POST = 196628;
  public static final int GC_PHASE_MIGRATION = 196629;
  /**
   * Device operation results; the no-error code sits at offset 0 and equals DELTA_DEVICEOP_RESULT,
   * while the first error after it starts at offset 161.
   */
  public static final int GC_ASMS_ERR_NO_ERROR = 262144;
  /**
   * 262305 - 262144 = 161; the tape, file-seek and ASMS codes from here continue one apart up to
   * offset 223 at 262367.
   */
  public static final int GC_TP_ILL = 262305;
  public static final int GC_TP_EOM = 262306;
  public static final int GC_TP_FIL = 262307;
  public static final int GC_TP_NDT = 262308;
  public static final int GC_TP_UDE = 262309;
  public static final int GC_TP_CNI = 262310;
  public static final int GC_TP_MISC = 262311;
  public static final int GC_TP_WPR = 262312;
  public static final int GC_TP_BOM = 262313;
  public static final int GC_TP_EW = 262314;
  public static final int GC_TP_UA = 262315;
  public static final int GC_TP_COPY_ABORTED = 262316;
  public static final int GC_TP_COMMAND_ABORTED = 262317;
  public static final int GC_TP_ILLEGAL_BLOCK_SIZE = 262318;
  public static final int GC_TP_RESERVATION_CONFLICT = 262319;
  public static final int GC_TP_SCSI_BUSY = 262320;
  public static final int GC_FS_FSEW = 262321;
  public static final int GC_FS_SEEK_OK = 262322;
  public static final int GC_NO_VT = 262323;
  public static final int GC_ASMS_GROUP_BUSY = 262324;
  public static final int GC_ASMS_ERR_CREATE_CLIENT = 262325;
  public static final int GC_ASMS_ERR_CHANGER_BUSY = 262326;
  public static final int GC_ASMS_ERR_CREATE_RW_DAEMON = 262327;
  public static final int GC_ASMS_ERR_NO_MEMORY_FOR_JOB = 262328;
  public static final int GC_ASMS_ERR_NO_SEMAPHORE_RESOURCES = 262329;
  public static final int GC_ASMS_ERR_BAD_DEVICE_HANDLE = 262330;
  public static final int GC_ASMS_ERR_SET_BLOCKSIZE = 262331;
  public static final int GC_ASMS_ERR_NON_EXISTENT_GROUP = 262332;
  public static final int GC_ASMS_ERR_NON_EXISTENT_ADAPTER = 262333;
  public static final int GC_ASMS_ERR_JOB_DENIED_GROUP_BUSY = 262334;
  public static final int GC_ASMS_ERR_WRITE_VOLUME_HEADER = 262335;
  public static final int GC_ASMS_ERR_DRIVE_PADDING_UNSUPPORTED = 262336;
  public static final int GC_ASMS_ERR_DRIVE_DISCONNECT_UNSUPPORTED = 262337;
  public static final int GC_ASMS_ERR_INVALID_ERASE_MODE = 262338;
  public static final int GC_ASMS_ERR_INVALID_SEEK_MODE = 262339;
  public static final int GC_ASMS_ERR_INVALID_FILEMARK_TYPE = 262340;
  public static final int GC_ASMS_ERR_NO_MEDIA_IN_DRIVE = 262341;
  public static final int GC_ASMS_ERR_MEDIA_IS_BLANK = 262342;
  public static final int GC_ASMS_ERR_MEDIA_IS_WRITE_PROTECTED = 262343;
  public static final int GC_ASMS_ERR_SYNC_READ_TOO_LARGE = 262344;
  public static final int GC_ASMS_ERR_SYNC_WRITE_TOO_LARGE = 262345;
  public static final int GC_ASMS_ERR_DEVICE_NOT_READY = 262346;
  public static final int GC_ASMS_ERR_ILLEGAL_SLOTS_VALUE = 262347;
  public static final int GC_ASMS_ERR_NO_VALID_RESIDUE_INFO = 262348;
  public static final int GC_ASMS_ERR_DEVICE_IS_BUSY = 262349;
  public static final int GC_ASMS_ERR_SLOT_IS_EMPTY = 262350;
  public static final int GC_ASMS_ERR_SLOT_IS_FULL = 262351;
  public static final int GC_ASMS_ERR_TAPE_DRIVE_IS_LOADED = 262352;
  public static final int GC_ASMS_ERR_SLOT_RANGE_EMPTY = 262353;
  public static final int GC_ASMS_ERR_INSERT_LIST = 262354;
  public static final int GC_ASMS_ERR_OPERATION_UNSUPPORTED = 262355;
  public static final int GC_ASMS_ERR_SLOT_IS_CLEANING = 262356;
  public static final int GC_ASMS_ERR_NO_IE_SLOT_AVAILABLE = 262357;
  public static final int GC_ASMS_ERR_MEDIA_ATTACH = 262358;
  public static final int GC_ASMS_ERR_IN_SAVESET = 262359;
  public static final int GC_ASMS_ERR_SHUTDOWN_REQUESTED = 262360;
  public static final int GC_ASMS_ERR_MEDIA_UNREADABLE = 262361;
  public static final int GC_ASMS_ERR_NO_LICENSE = 262362;
  public static final int GC_ASMS_ERR_CHANGER_ONLINE = 262363;
  public static final int GC_ASMS_ERR_CHANGER_OFFLINE = 262364;
  public static final int GC_ASMS_ERR_ALREADY_RESERVED = 262365;
  public static final int GC_ASMS_ERR_NOT_RESERVED = 262366;
  public static final int GC_ASMS_ERR_DATABASE_DISCONNECTED = 262367;
  /**
   * The offsets jump here from 223 to 240, then again to 256 at 262400, so values in those gaps
   * have no constant except the one declared further down at offset 225.
   */
  public static final int GC_ASMS_ERR_DATABASE_ADD_FAILED = 262384;
  public static final int GC_ASMS_ERR_BAD_SERIAL_NUMBER = 262385;
  public static final int GC_ASMS_ERR_TNG_ERASE_SERNO = 262386;
  public static final int GC_ASMS_ERR_GROUP_DISABLED = 262400;
  public static final int GC_ASMS_ERR_GROUP_NOT_PART_OF_CHANGER = 262401;
  public static final int GC_ASMS_ERR_DEVICE_NOT_FOUND = 262402;
  public static final int GC_ASMS_ERR_DEVICE_ALREADY_DISABLED = 262403;
  public static final int GC_ASMS_ERR_CHG_NOT_INITIALIZED = 262404;
  public static final int GC_ASMS_ERR_GROUP_NOT_VALID = 262405;
  public static final int GC_ASMS_ERR_DEVICE_NOT_IN_GROUP = 262406;
  public static final int GC_ASMS_ERR_DEVICE_ALREADY_ENABLED = 262407;
  public static final int GC_ASMS_ERR_CHANGER_ALREADY_OFFLINE = 262408;
  public static final int GC_ASMS_ERR_GROUP_DOWN = 262409;
  public static final int GC_ASMS_ERR_CHG_STRANGER_MEDIA_IN_DRIVE = 262410;
  public static final int GC_ASMS_ERR_MAIL_SLOT_EMPTY = 262411;
  public static final int GC_ASMS_ERR_GET_BARCODE_FAILED = 262412;
  public static final int GC_ASMS_ERR_CHG_NOIMPORTEXPORT = 262413;
  public static final int GC_ASMS_ERR_CHG_DEST_SLOT_FULL = 262414;
  public static final int GC_ASMS_ERR_GROUP_DOING_SPANNING_JOB = 262415;
  /**
   * Declared out of numeric order: offset 285, above the lock codes that follow it in the listing
   * at offsets 272 to 281 (262416 to 262425).
   */
  public static final int GC_ASMS_ERR_SLOT_LOCKED = 262429;
  /**
   * Offset 225 (262369), which falls in the gap after DATABASE_DISCONNECTED at offset 223 rather
   * than next to its neighbours in the listing.
   */
  public static final int GC_ASMS_ERR_MMO_NO_PERM = 262369;
  public static final int GC_ASMS_ERR_UNABLE_TO_LOCK_COP = 262416;
  public static final int GC_ASMS_ERR_UNABLE_TO_UNLOCK_COP = 262417;
  public static final int GC_ASMS_ERR_UNABLE_TO_LOCK_SLOT = 262418;
  public static final int GC_ASMS_ERR_UNABLE_TO_UNLOCK_SLOT = 262419;
  public static final int GC_ASMS_ERR_UNABLE_TO_LOCK_DEVICE = 262420;
  public static final int GC_ASMS_ERR_UNABLE_TO_UNLOCK_DEVICE = 262421;
  public static final int GC_ASMS_ERR_UNABLE_TO_SEND_SLOT_INFO = 262422;
  public static final int GC_ASMS_ERR_UNABLE_TO_SEND_DEVICE_INFO = 262423;
  public static final int GC_ASMS_INFO_SLOT_ALREADY_LOCKED = 262424;
  public static final int GC_ASMS_INFO_DEVICE_ALREADY_LOCKED = 262425;
  /**
   * Offset 288, the highest device operation offset defined here.
   */
  public static final int GC_ASMS_OFF_ONLINE_CHG_NOT_SUPPORTED_IN_ELO = 262432;
  /**
   * These eight values run from 327672 to 327679, the last eight integers below
   * DELTA_RESTOR_HOST_TYPE; since 327672 >> 16 = 4, shifting places them in the device operation
   * category, not the restore host one.
   */
  public static final int GC_TSI_TRC_REJECTED = 327672;
  public static final int GC_TSI_TRC_NOTDC = 327673;
  public static final int GC_TSI_TRC_NOSRVR = 327674;
  public static final int GC_TSI_TRC_NOMGR = 327675;
  public static final int GC_TSI_TRC_NOTAPE = 327676;
  public static final int GC_TSI_TRC_EOS = 327677;
  public static final int GC_TSI_TRC_NOCB = 327678;
  public static final int GC_TSI_TRC_FORCETAPE = 327679;
  /**
   * Restore host types start at offset 1 (327681 - 327680) and run to offset 10 at 327690; no
   * constant takes offset 0 of this category.
   */
  public static final int GC_RHT_MSNET = 327681;
  public static final int GC_RHT_NW_SERVICES = 327682;
  public static final int GC_RHT_NW_AGENT = 327683;
  public static final int GC_RHT_UNIX_LINUX = 327684;
  public static final int GC_RHT_MACOSX = 327685;
  public static final int GC_RHT_NT_AGENT = 327686;
  public static final int GC_RHT_NAS = 327687;
  public static final int GC_RHT_AS400 = 327688;
  public static final int GC_RHT_VMS = 327689;
  public static final int GC_RHT_CHICAGO = 327690;
}
