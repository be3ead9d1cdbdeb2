/*
 * Holds precompiled regular expressions for FASTA header lines. Most of them check a database tag
 * after '>' and the bar-separated fields that follow. One pattern extracts the accession and
 * description from a SwissProt-style header. The last group finds key/value parts and EC numbers
 * inside a header.
 */
package de.obrebex.BaseLib.Fasta;

import java.util.regex.Pattern;

/**
 * The patterns that tell the FASTA header formats apart and take key/value parts out of a header.
 */
public class FASTAConstants
{
  // header formats, tried after the prefix was found
  static final Pattern ACC_ONLY = Pattern.compile("^>[^|\\s]+\\|.*$");
  /**
   * Matches only a header with no whitespace at all, so a header that has a description after a
   * blank fails here.
   */
  static final Pattern CUST_C = Pattern.compile("^>\\S+$");
  static final Pattern BBM_HEAD = Pattern.compile("^>bbm\\|.*$");
  static final Pattern BBS_HEAD = Pattern.compile("^>bbs\\|.*$");
  static final Pattern DBJ_HEAD = Pattern.compile("^>dbj\\|[^|]+\\|.*$");
  static final Pattern EMB_HEAD = Pattern.compile("^>emb\\|[^|]+\\|.*$");
  static final Pattern GB_HEAD = Pattern.compile("^>gb\\|[^|]+\\|.*$");
  /**
   * Requires digits, then a lowercase tag that may be empty, then one more field, so
   * ">gi|123|ref|NP_1.1|desc" matches.
   */
  static final Pattern GI_xyz_HEAD = Pattern.compile("^>gi\\|\\d+\\|[a-z]*\\|[^|]*\\|.*$");
  /**
   * Also matches every header that GI_xyz_HEAD matches, so GI_xyz_HEAD has to be tested first to
   * tell the two forms apart.
   */
  static final Pattern GI_HEAD = Pattern.compile("^>gi\\|\\d+.*$");
  static final Pattern GIM_HEAD = Pattern.compile("^>gim\\|.*$");
  static final Pattern GNL_HEAD = Pattern.compile("^>gnl\\|[^|]+\\|.*$");
  static final Pattern GPP_HEAD = Pattern.compile("^>gpp\\|[^|]+\\|.*$");
  static final Pattern LCL_HEAD = Pattern.compile("^>lcl\\|.*$");
  static final Pattern NAT_HEAD = Pattern.compile("^>nat\\|[^|]+\\|.*$");
  static final Pattern PAT_HEAD = Pattern.compile("^>pat\\|[^|]+\\|[^|]+\\|.*$");
  static final Pattern PDB_HEAD = Pattern.compile("^>pdb\\|[^|]+\\|.*$");
  /**
   * Begins with the literal text "entry:chain" instead of a short tag, and its third field may be
   * empty.
   */
  static final Pattern PDB_ENTRY_HEAD = Pattern.compile("^>entry:chain\\|[^|]+\\|[^|]*\\|.*$");
  static final Pattern PGP_HEAD = Pattern.compile("^>pgp\\|[^|]+\\|[^|]+\\|.*$");
  /**
   * Unlike most tags here, the field after pir (and after prf below) may be empty, so ">pir||X"
   * matches.
   */
  static final Pattern PIR_HEAD = Pattern.compile("^>pir\\|[^|]*\\|.*$");
  static final Pattern PRF_HEAD = Pattern.compile("^>prf\\|[^|]*\\|.*$");
  static final Pattern REF_HEAD = Pattern.compile("^>ref\\|[^|]+\\|.*$");
  /**
   * The '>' is optional, and no bar may follow the third field, so SP_HEAD and SP_HEAD2 never
   * match the same line.
   */
  static final Pattern SP_HEAD = Pattern.compile("^>?sp\\|[^|]+\\|[^|]*$");
  static final Pattern SP_HEAD2 = Pattern.compile("^>?sp\\|[^|]+\\|[^|]*\\|.*$");
  static final Pattern TPD_HEAD = Pattern.compile("^>tpd\\|[^|]+\\|.*$");
  static final Pattern TPE_HEAD = Pattern.compile("^>tpe\\|[^|]+\\|.*$");
  static final Pattern TPG_HEAD = Pattern.compile("^>tpg\\|[^|]+\\|.*$");
  static final Pattern TR_HEAD = Pattern.compile("^>tr\\|[^|]+\\|.*$");

  // group 1: accession, group 2: description (possibly empty); the entry name ends at a blank or the line end
  static final Pattern SWISS_PROT_PATTERN =
      Pattern.compile("^>(?:sp\\|)?([A-Za-z0-9]+)\\|[A-Za-z0-9]+_[A-Za-z0-9]+(?:\\s|$)(.*)$");

  // key/value parts of a header
  static final Pattern KEY_VAL_EQUAL_COMPLETE = Pattern.compile("[A-Za-z_]+=[^|]+");
  /**
   * The value is one or more alphanumeric words, each followed by a single blank or the line end,
   * so "OS=Homo sapiens" matches as a whole.
   */
  static final Pattern KEY_VAL_EQUAL_DOUBLE = Pattern.compile("([a-zA-Z0-9])+=(([a-zA-Z0-9])+([ ]{1}|$))+");
  /**
   * The value stops at the first blank or bar, so "OS=Homo sapiens" yields only "OS=Homo".
   */
  static final Pattern KEY_VAL_EQUAL_SINGLE = Pattern.compile("[A-Za-z_]+=[^\\s|]+");
  /**
   * Words may contain commas and points and end with a blank, a semicolon or the line end, so
   * "GN:abc1,abc2;" matches.
   */
  static final Pattern KEY_VAL_COLON = Pattern.compile("([a-zA-Z0-9_])+:(([a-zA-Z0-9,.])+([ ;]{1}|$))+");
  static final Pattern EC_NUMBER = Pattern.compile("EC[ :]?\\d+\\.(\\d+|-)\\.(\\d+|-)\\.(\\d+|-)");
}
