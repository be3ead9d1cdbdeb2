/*
 * Loads one row of the ProcessingNodeParameters table, found by parameter name and processing node
 * number, and interprets its text values. The constructor runs the keyed SELECT. setAllMembers
 * then copies the ten columns into fields through either the sqlite4java path or the JDBC path,
 * and the search machine for the node is fetched last. The accessors derive data from those
 * fields: category numbering, purpose checks, units and modification details parsed from display
 * strings, and linked database objects built from ids stored in the value text. Static helpers map
 * database parameter names and labels to controlled-vocabulary terms and test labels against a
 * fixed list.
 */
package de.obrebex.PD;

import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteStatement;

import de.obrebex.BaseLib.GUID;
import de.obrebex.BaseLib.constants.MyConstants;
import de.obrebex.CvtBaseLib.CVHelper;
import de.obrebex.MzIdentML11Wrapper.CvParamCreator;
import de.obrebex.PD.Params.AProgramParameters;
import de.obrebex.PD.Params.ParameterHandler;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProcessingNodeParameters extends PDBaseClassPairedPrimaryKey implements IPNNable {
   /**
    * The four is...Purpose methods test these prefixes with startsWith against purposeDetails,
    * case-sensitively. A row whose purposeDetails is null makes those checks throw
    * NullPointerException.
    */
   private final String STR_ION_SERIES_PURPOSE = "IonSeriesPurpose";
   private final String STR_MASCOT_PURPOSE = "MascotPurposeDetails";
   private final String STR_PEPTIDE_VALIDATION_PURPOSE = "PeptideValidationPurpose";
   private final String STR_SEQUEST_PURPOSE = "SequestPurposeDetails";
   /**
    * isProteinDetectionParameter looks for this text anywhere in friendlyName, case-sensitively.
    */
   private final String STR_PROTEIN = "Protein";
   /**
    * isSearchMachineSpecificParameter appends this right after "PN.FriendlyName ", so it must
    * begin with LIKE, and its later alternatives name the FriendlyName column again. Each pattern
    * matches node names that contain its text anywhere.
    */
   private final String STR_LIKE_SM =
         "LIKE '%SEQUEST%' or FriendlyName LIKE '%Mascot%' OR FriendlyName Like '%ZCore%'";
   /**
    * Unanchored pattern with four groups: group 1 is the letters before " / ", group 2 a signed
    * number, group 3 the letters of the unit, and group 4 one upper-case letter in parentheses.
    * For "Dimethyl / +28.031300 Da (C)" the groups are "Dimethyl", "+28.031300", "Da" and "C".
    * getUnit and the static parsers loop over find() and keep the groups of the last match in the
    * text.
    */
   private static final String STR_MOD_DISPLAY_REGEX = "([A-Za-z]*) / " + "([+-]{1}[0-9]+.[0-9]*) " + "([A-Za-z]*) "
         + "\\(([A-Z]{1})\\)";    // like "Dimethyl / +28.031300 Da (C)"
   /**
    * Compared exactly with parameterName. getGUIDValue builds a GUID from the value only when the
    * name equals this.
    */
   private static final String STR_DEFAULT_FDR_RATE_CALCULATOR = "DefaultFalseDiscoveryRateCalculator";
   /**
    * The four modification names and Static_X form one group. getIndexedObject reads their value
    * as an id after '#', and getUnit takes their unit from the display pattern.
    */
   private static final String STR_DYNMOD_1 = "DynMod_1";
   private static final String STR_DYNMOD_2 = "DynMod_2";
   private static final String STR_FASTA_DATABASE = "FastaDatabase";
   /**
    * These six names, together with the five modification names, make up the eleven names hasUnit
    * accepts. For these six, getUnit returns the text after the last space of the value.
    */
   private static final String STR_FRAGMENT_TOLERANCE = "FragmentTolerance";
   private static final String STR_MAXIMUM_PRECURSOR_MASS = "MaximumPrecursorMass";
   private static final String STR_MINIMUM_PRECURSOR_MASS = "MinimumPrecursorMass";
   private static final String STR_PEPTIDE_TOLERANCE = "PeptideTolerance";
   /**
    * Compared exactly against stored parameter names, so the spelling must stay as the database
    * keys have it. translateDBParamNameToOBOName uses the same spelling as case labels.
    */
   private static final String STR_PRECURSOR_CLIPPING_RANGE_AFTER = "PrecursorClippigRangeAfter";
   private static final String STR_PRECURSOR_CLIPPING_RANGE_BEFORE = "PrecursorClippigRangeBefore";
   /**
    * Marks the row whose values are lists split on MyConstants.STR_SEMICOLON.
    * getSpectrumFileNamesList splits the display text, and getFileInfoList splits the numeric ids.
    */
   private static final String STR_SPECTRUM_FILENAMES = "SpectrumFileNames";
   private static final String STR_STATIC_X = "Static_X";
   private static final String STR_STATMOD_1 = "StatMod_1";
   private static final String STR_STATMOD_2 = "StatMod_2";
   private static final String STR_PREFIX_PROTEOME_DISCOVERER = "ProteomeDiscoverer:";
   private static final String STR_INFIX_PEPTIDE_VALIDATOR = "Peptide Validator:";
   private static final String STR_INFIX_PERCOLATOR = "Percolator:";
   private static final String STR_INFIX_SPECTRUM_EXPORTER = "Spectrum Exporter:";
   private static final String STR_INFIX_SPECTRUM_FILES = "Spectrum Files:";
   private static final String STR_INFIX_SPECTRUM_SELECTOR = "Spectrum Selector:";
   private static final String STR_INFIX_XTRACT = "Xtract:";
   private static final String STR_INFIX_SEQUEST = "SEQUEST:";
   private static final String STR_INFIX_MASCOT = "Mascot:";
   private static final String STR_INFIX_ZCORE = "ZCore:";

   // DB data
   private long processingNodeNumber = UNSET_ID;
   /**
    * Forms the key bound in initFromDB together with processingNodeNumber. It is final, so the
    * constructor must assign it before initFromDB runs.
    */
   private final String parameterName;    // primary key
   private String friendlyName;
   private int processingNodeID;
   /**
    * Raw integer from the IntendedPurpose column; this class only stores and returns it.
    */
   private int intendedPurpose;
   private String purposeDetails;
   /**
    * Both flags come from integer columns and are true only when the column holds exactly 1; 0 and
    * any other number give false.
    */
   private boolean hidden;
   private boolean advanced;
   /**
    * May start with a number, as in "1.2 Input Data"; getCategoryNumberStr and getCategoryString
    * split that number off.
    */
   private String category;
   private int position;
   /**
    * parameterValue holds the stored value that the typed accessors parse into ids, a GUID or unit
    * text. valueDisplayString is the readable form that getSpectrumFileNamesList splits.
    */
   private String valueDisplayString;
   private String parameterValue;

   /**
    * A single static instance, created with null, serves every call of the static
    * translateDBParamNameToOBOName, which asks it for the CvParamCreator of each term name.
    */
   private static final ParameterHandler parameterHandler = new ParameterHandler(null);    // to get CVParamCreator

   // other attributes
   ArrayList<String> spectrumFileNamesList = new ArrayList<>();

   // other objects
   private ProcessingNodes processingNode = null;
   /**
    * Set once in the constructor, after the row is read, from SMsFromPNN for this node number;
    * getSearchMachine returns it unchanged.
    */
   private final String searchMachine;    // the assigned search machine

   // ------------------------------------------------------------------------

   public ProcessingNodeParameters(AProgramParameters pp, long processingNodeNo, String paramName) {
      // Hands the program parameters to the base class before anything reads the database.
      super(pp);
      processingNodeNumber = processingNodeNo;
      parameterName = paramName;
      // Both key fields are assigned above because initFromDB binds them into the query. The
      // search machine lookup comes last, after the row has been read.
      initFromDB();
      searchMachine = SMsFromPNN.retrieveSearchMachineForProcessingNodeNumber(pp, processingNodeNumber);
   }

   // ------------------------------------------------------------------------

   private void initFromDB() {
      // setAllMembers reads columns in this order by incrementing colIndex. Adding, removing or
      // moving a column here means changing both of its branches in step.
      sb.append("select FriendlyName, ProcessingNodeID, IntendedPurpose, PurposeDetails, Hidden, Advanced, Category, "
            + "Position, ParameterValue, ValueDisplayString").append(MyConstants.newline);
      // getFromLine supplies the part between the column list and the WHERE clause built next.
      sb.append(getFromLine());
      sb.append("where ParameterName = ? and ProcessingNodeNumber = ?"); // primary key of ProcessingNodeParameters
      // The key values go in the order of the two placeholders: the name first, then the node
      // number in a one-element long array.
      initAndProcessPrepared(parameterName, new long[] { getProcessingNodeNumber() });
   }

   // ------------------------------------------------------------------------

   private void loadForeignKeyObjects() {
      // Runs the lookup only for a set node number and only while no node is cached. The loaded
      // flag is set in either case, so with an unset number getProcessingNode keeps returning null
      // without retrying.
      if (processingNodeNumber > UNSET_ID && processingNode == null)
         processingNode = requestProcessingNode(processingNodeNumber);
      bForeignKeyObjectsLoaded = true;
   }

   // ------------------------------------------------------------------------

   private ProcessingNodes requestProcessingNode(long processingNodeNumber) {
      // Builds a new ProcessingNodes for the number on every call; loadForeignKeyObjects keeps the
      // result, so it is built once per instance.
      return new ProcessingNodes(this.getPP(), processingNodeNumber);
   }

   // -------------------------------------------------------------------------

   @Override
   protected final void setAllMembers() {
      // Reading starts at the base class's starting column and moves colIndex forward once per
      // field, in the SELECT order of initFromDB.
      colIndex = getStartingColIndex();
      // The sqlite4java branch and the JDBC branch read the same ten columns in the same order, so
      // a change to one must also be made in the other.
      if (getPP().isUsingSQLite4Java())
         try {
            friendlyName = sql4javaSt.columnString(colIndex++);
            processingNodeID = sql4javaSt.columnInt(colIndex++);
            intendedPurpose = sql4javaSt.columnInt(colIndex++);
            purposeDetails = sql4javaSt.columnString(colIndex++);
            // Booleans are stored as integers; only 1 counts as true.
            hidden = sql4javaSt.columnInt(colIndex++) == 1;
            advanced = sql4javaSt.columnInt(colIndex++) == 1;
            category = sql4javaSt.columnString(colIndex++);
            position = sql4javaSt.columnInt(colIndex++);
            parameterValue = sql4javaSt.columnString(colIndex++);
            valueDisplayString = sql4javaSt.columnString(colIndex++);
         } catch (SQLiteException sqliteex) {
            // If a column read fails, the fields read before it keep their new values and the
            // remaining fields keep their earlier ones.
            handleSQLiteException(sqliteex);
         }
      else
         try {
            friendlyName = rs.getString(colIndex++);
            processingNodeID = rs.getInt(colIndex++);
            intendedPurpose = rs.getInt(colIndex++);
            purposeDetails = rs.getString(colIndex++);
            hidden = rs.getInt(colIndex++) == 1;
            advanced = rs.getInt(colIndex++) == 1;
            category = rs.getString(colIndex++);
            position = rs.getInt(colIndex++);
            parameterValue = rs.getString(colIndex++);
            valueDisplayString = rs.getString(colIndex++);
         } catch (SQLException sqlex) {
            handleSQLException(sqlex);
         }
   }

   // ------------------------------------------------------------------------
   // GETTERS

   public String getParameterName() {return parameterName;}

   public String getFriendlyName() {return friendlyName;}

   public int getProcessingNodeID() {return processingNodeID;}

   public int getIntendedPurpose() {return intendedPurpose;}

   public String getPurposeDetails() {return purposeDetails;}

   public boolean isHidden() {return hidden;}

   public boolean getAdvanced() {return advanced;}

   public String getCategory() {return category;}

   public int getPosition() {return position;}

   public String getParameterValue() {return parameterValue;}

   public String getValueDisplayString() {return valueDisplayString;}

   /**
    * Fills the list from valueDisplayString, split at each match of MyConstants.STR_SEMICOLON,
    * which String.split treats as a regular expression. For any other parameter the list stays
    * empty. The field itself is returned, so callers share the list and can change it.
    */
   public ArrayList<String> getSpectrumFileNamesList() {
      // The isEmpty check makes the split run only once, so repeated calls do not append the names
      // again.
      if (parameterName.equals(STR_SPECTRUM_FILENAMES) && spectrumFileNamesList.isEmpty()) {
         String[] fileNames = valueDisplayString.split(MyConstants.STR_SEMICOLON);
         spectrumFileNamesList.addAll(Arrays.asList(fileNames));
      }
      return spectrumFileNamesList;
   }

   /**
    * Returns the leading numbering of category, or an empty string when startsWithNumber finds
    * none. The pattern takes a digit, the next character and at most one more digit: "1.2 Input
    * Data" gives "1.2", and "2. Spectrum Selector" gives "2." because the space is not a digit.
    */
   public String getCategoryNumberStr() {
      String match = "";
      if (startsWithNumber()) {
         Pattern pattern = Pattern.compile("^([0-9].[0-9]{0,1})");
         Matcher matcher = pattern.matcher(category);
         // Because of the ^ anchor, find() can succeed at most once, so match is set at most once.
         while (matcher.find())
            match = matcher.group(0);
      }
      return match;
   }

   /**
    * Drops the numbering up to the first space. For "1.2 Input Data", indexOf gives 3 and
    * substring(4) gives "Input Data". Without a leading number, category is returned unchanged.
    */
   public String getCategoryString() {
      if (startsWithNumber()) {
         int pos = category.indexOf(' ');
         return category.substring(pos + 1).trim();
      }
      return category;
   }

   /**
    * Uses the same pattern as getCategoryNumberStr, without the group. It is true when category
    * begins with a digit followed by at least one more character that is not a line break. A null
    * category makes matcher throw NullPointerException.
    */
   private boolean startsWithNumber() {
      boolean bFoundPat = false;
      Pattern pattern = Pattern.compile("^[0-9].[0-9]{0,1}");
      Matcher matcher = pattern.matcher(category);
      while (matcher.find()) {
         bFoundPat = true;
      }
      return bFoundPat;
   }

   public boolean isIonSeriesPurpose() {
      return purposeDetails.startsWith(STR_ION_SERIES_PURPOSE);
   }

   public boolean isMascotPurpose() {
      return purposeDetails.startsWith(STR_MASCOT_PURPOSE);
   }

   public boolean isSequestPurpose() {
      return purposeDetails.startsWith(STR_SEQUEST_PURPOSE);
   }

   public boolean isPeptideValidationPurpose() {
      return purposeDetails.startsWith(STR_PEPTIDE_VALIDATION_PURPOSE);
   }

   /**
    * Uses contains, not startsWith, so any friendly name that holds "Protein" anywhere counts.
    */
   public boolean isProteinDetectionParameter() {
      return friendlyName.contains(STR_PROTEIN);
   }

   /**
    * Asks the database whether any parameter with this row's friendly name belongs to a processing
    * node whose name matches one of the STR_LIKE_SM patterns. It compares by friendly name, not by
    * this row's own node, so a row with the same friendly name on a matching node also gives true.
    */
   public boolean isSearchMachineSpecificParameter() {

      StringBuilder strB = new StringBuilder();
      strB.append("SELECT PNP.FriendlyName").append(MyConstants.newline);
      strB.append("FROM ProcessingNodeParameters AS PNP").append(MyConstants.newline);
      strB.append("WHERE ProcessingNodeNumber IN (").append(MyConstants.newline);
      strB.append("    SELECT ProcessingNodeNumber").append(MyConstants.newline);
      strB.append("    FROM ProcessingNodes AS PN").append(MyConstants.newline);
      strB.append("    WHERE PN.FriendlyName ").append(STR_LIKE_SM).append(MyConstants.newline);
      strB.append(") AND PNP.FriendlyName = ?");
      String sqlStr = strB.toString();
      // True only when a row matches; false also when the query throws.
      boolean bFoundParam = false;

      // When neither backend flag is set, no query runs and the result stays false.
      if (getPP().isUsingSQLite4Java()) {
         try {
            // The inner finally disposes the statement even when binding or stepping throws; the
            // outer catch then reports the error and prints the trace.
            SQLiteStatement sqlSt = getPP().getSQLiteAccess().dbConn.prepare(sqlStr);
            try {
               sqlSt.bind(1, friendlyName);
               // Any returned row is enough; the loop only drains the result.
               while (sqlSt.step())
                  bFoundParam = true;
            } finally {
               sqlSt.dispose();
            }
         } catch (SQLiteException sqliteex) {
            getPP().getSQLiteAccess().handleSQLite4JavaError(sqliteex);
            sqliteex.printStackTrace(System.err);
         }
      } else if (getPP().isUsingJDBC()) {
         try {
            // The JDBC path stores its result set in the inherited rs field, which setAllMembers
            // also reads, replacing whatever result set that field held before.
            PreparedStatement st = getPP().getJDBCAccess().dbConn.prepareStatement(sqlStr);
            try {
               st.setString(1, friendlyName);
               rs = st.executeQuery();
               while (rs.next())
                  bFoundParam = true;
            } finally {
               // Closing the statement in finally also closes its result set, as JDBC specifies.
               st.close();
            }
         } catch (SQLException sex) {
            getPP().getJDBCAccess().handleJDBCError(sex);
            sex.printStackTrace(System.err);
         }
      }
      return bFoundParam;

   }

   // ------------------------------------------------------------------------

   public static boolean isObsoletedProteomeDiscovererCvTerm(String cvTerm) {
      // Exact, case-sensitive comparison with a fixed set of labels. Most of them are also case
      // labels in translateDBParamNameToOBOName, where, for example, "Organism" and "Taxonomy"
      // both become "taxonomy: scientific name". A null argument throws NullPointerException.
      if (cvTerm.equals("Activation Type") || cvTerm.equals("Decoy Search") || cvTerm.equals("Enzyme Name")
            || cvTerm.equals("Export Format") || cvTerm.equals("Fragment Mass Tolerance")
            || cvTerm.equals("Highest MZ") || cvTerm.equals("Ionization Source") || cvTerm.equals("Lowest MZ")
            || cvTerm.equals("Mass Analyzer") || cvTerm.equals("Max RT Difference") || cvTerm.equals("MS Order")
            || cvTerm.equals("Organism") || cvTerm.equals("Polarity Mode")
            || cvTerm.equals("Precursor Mass Tolerance") || cvTerm.equals("Protein Database")
            || cvTerm.equals("Raw File names") || cvTerm.equals("Reference Database")
            || cvTerm.equals("Scan Type") || cvTerm.equals("Search Against Decoy Database")
            || cvTerm.equals("Source file extension") || cvTerm.equals("Source Files")
            || cvTerm.equals("Source Files old") || cvTerm.equals("SRF File Path") || cvTerm.equals("Taxonomy")
            || cvTerm.equals("Use Average Precursor Mass") || cvTerm.equals("use MudPIT scoring")
            || cvTerm.equals("User Name")) {
         return true;
      } else {
         return false;
      }
   }

   // ------------------------------------------------------------------------
   public static CvParamCreator translateDBParamNameToOBOName(String dbParamName) {
      // Maps either a parameter's internal key or its display label to a CV term name, then
      // returns the CvParamCreator that parameterHandler gives for that name together with "MS".
      // Most cases pair a key with a label, so "FastaDatabase" and "Protein Database" both become
      // "database name". Unknown input logs a warning and returns null, and a null argument makes
      // the switch throw NullPointerException.
      String cvName;
      switch (dbParamName) {
         case "CalculateProbabilityScores":
         case "Calculate Probability Scores":
            cvName = "Calculate Probability Scores";
            break;
         case "MS Order":
         case "MSOrderFilter":
            cvName = "MSn spectrum";
            break;
         case "Unrecognized MS Order Replacements":
         case "UnrecognizedMsOrderReplacement":
            cvName = "ProteomeDiscoverer:Spectrum Selector:Unrecognized MS Order Replacements";
            break;
         case "Reference Database":
            cvName = "";
            break;
         case "Scan Type":
         case "ScanTypeFilter":
            cvName = "ProteomeDiscoverer:Scan Type";
            break;
         case "SRF File Path":
            cvName = "";
            break;
         // The FT and Std cutoff keys are split by charge 1 to 4 and by High versus Middle
         // confidence, and the Middle keys become Medium Confidence terms. Only the Std keys also
         // accept a "z=..." display label.
         case "CutOffFTCharge1High": {
            cvName = "ProteomeDiscoverer:SEQUEST:FT High Confidence XCorr Charge1";
            break;
         }
         case "CutOffFTCharge2High": {
            cvName = "ProteomeDiscoverer:SEQUEST:FT High Confidence XCorr Charge2";
            break;
         }
         case "CutOffFTCharge3High": {
            cvName = "ProteomeDiscoverer:SEQUEST:FT High Confidence XCorr Charge3";
            break;
         }
         case "CutOffFTCharge4High": {
            cvName = "ProteomeDiscoverer:SEQUEST:FT High Confidence XCorr Charge4";
            break;
         }
         case "CutOffFTCharge1Middle": {
            cvName = "ProteomeDiscoverer:SEQUEST:FT Medium Confidence XCorr Charge1";
            break;
         }
         case "CutOffFTCharge2Middle": {
            cvName = "ProteomeDiscoverer:SEQUEST:FT Medium Confidence XCorr Charge2";
            break;
         }
         case "CutOffFTCharge3Middle": {
            cvName = "ProteomeDiscoverer:SEQUEST:FT Medium Confidence XCorr Charge3";
            break;
         }
         case "CutOffFTCharge4Middle": {
            cvName = "ProteomeDiscoverer:SEQUEST:FT Medium Confidence XCorr Charge4";
            break;
         }
         case "z=1: High Confidence XCorr":
         case "CutOffStdCharge1High": {
            cvName = "ProteomeDiscoverer:SEQUEST:Std High Confidence XCorr Charge1";
            break;
         }
         case "z=2: High Confidence XCorr":
         case "CutOffStdCharge2High": {
            cvName = "ProteomeDiscoverer:SEQUEST:Std High Confidence XCorr Charge2";
            break;
         }
         case "z=3: High Confidence XCorr":
         case "CutOffStdCharge3High": {
            cvName = "ProteomeDiscoverer:SEQUEST:Std High Confidence XCorr Charge3";
            break;
         }
         case "z>=4: High Confidence XCorr":
         case "CutOffStdCharge4High": {
            cvName = "ProteomeDiscoverer:SEQUEST:Std High Confidence XCorr Charge4";
            break;
         }
         case "z=1: Medium Confidence XCorr":
         case "CutOffStdCharge1Middle": {
            cvName = "ProteomeDiscoverer:SEQUEST:Std Medium Confidence XCorr Charge1";
            break;
         }
         case "z=2: Medium Confidence XCorr":
         case "CutOffStdCharge2Middle": {
            cvName = "ProteomeDiscoverer:SEQUEST:Std Medium Confidence XCorr Charge2";
            break;
         }
         case "z=3: Medium Confidence XCorr":
         case "CutOffStdCharge3Middle": {
            cvName = "ProteomeDiscoverer:SEQUEST:Std Medium Confidence XCorr Charge3";
            break;
         }
         case "z>=4: Medium Confidence XCorr":
         case "CutOffStdCharge4Middle": {
            cvName = "ProteomeDiscoverer:SEQUEST:Std Medium Confidence XCorr Charge4";
            break;
         }
         case "Highest Charge State":
         case "HighestChargeState": {
            cvName = "ProteomeDiscoverer:Spectrum Selector:Highest Charge State";
            break;
         }
         case "Last Scan":
         case "LastScan": {
            cvName = "ProteomeDiscoverer:Spectrum Selector:Last Scan";
            break;
         }
         case "Lowest Charge State":
         case "LowestChargeState": {
            cvName = "ProteomeDiscoverer:Spectrum Selector:Lowest Charge State";
            break;
         }
         case "LowResolutionSpectraContained":
         case "Low resolution spectra contained": {
            cvName = "ProteomeDiscoverer:SEQUEST:Low resolution spectra contained";
            break;
         }
         case "FileSize":
         case "Max. MGF File Size [MB]": {
            cvName = "ProteomeDiscoverer:Mascot:Max MGF File Size";
            break;
         }
         case "MaxPTMPerPeptide":
         case "Max. Modifications Per Peptide": {
            cvName = "ProteomeDiscoverer:SEQUEST:Max. Modifications Per Peptide";
            break;
         }
         case "Maximum Peptides Considered":
         case "MaxPeptidesConsidered": {
            cvName = "ProteomeDiscoverer:SEQUEST:Maximum Peptides Considered";
            break;
         }
         case "Maximum Peptides Output":
         case "MaxPeptideEntries": {
            cvName = "ProteomeDiscoverer:SEQUEST:Maximum Peptides Output";
            break;
         }
         case "Maximum Protein References Per Peptide":
         case "MaxProteinReferencesPerPeptide": {
            cvName = "ProteomeDiscoverer:SEQUEST:Maximum Protein References Per Peptide";
            break;
         }
         case "Minimum Peak Count":
         case "MinimumPeakCount": {
            cvName = "ProteomeDiscoverer:Minimum Peak Count";
            break;
         }
         case "Peptide Cut Off Score":
         case "PeptideCutOffScore": {
            cvName = "ProteomeDiscoverer:Mascot:Peptide Cut Off Score";
            break;
         }
         case "Peptide Relevance Factor":
         case "PeptideDeltaCutOffScore": {
            cvName = "ProteomeDiscoverer:SEQUEST:Peptide Relevance Factor";
            break;
         }
         case "Peptide Without Protein Cut Off Score":
         case "PeptidesWithoutProteinsCutOffScore": {
            cvName = "ProteomeDiscoverer:Mascot:Peptide Without Protein Cut Off Score";
            break;
         }
         case "Peptide Without Protein XCorr Threshold": {
            cvName = "ProteomeDiscoverer:SEQUEST:Peptide Without Protein XCorr Threshold";
            break;
         }
         case "Precursor Clipping Range After":
         case "PrecursorClippigRangeAfter": {
            cvName = "ProteomeDiscoverer:Spectrum Selector:Precursor Clipping Range After";
            break;
         }
         case "Precursor Clipping Range Before":
         case "PrecursorClippigRangeBefore": {
            cvName = "ProteomeDiscoverer:Spectrum Selector:Precursor Clipping Range Before";
            break;
         }
         case "Max. Precursor Mass":
         case "MaximumPrecursorMass": {
            cvName = "ProteomeDiscoverer:Spectrum Selector:Max. Precursor Mass";
            break;
         }
         case "Min. Precursor Mass":
         case "MinimumPrecursorMass": {
            cvName = "ProteomeDiscoverer:Spectrum Selector:Min. Precursor Mass";
            break;
         }
         case "Protein Relevance Factor":
         case "ProteinRelevanceFactor": {
            cvName = "ProteomeDiscoverer:Mascot:Protein Relevance Factor";
            break;
         }
         case "Protein Relevance Threshold":
         case "ProteinCutOffScore": {
            cvName = "ProteomeDiscoverer:Mascot:Protein Relevance Threshold";
            break;
         }
         case "SignificanceMiddle":
         case "Significance Middle": {
            cvName = "ProteomeDiscoverer:Mascot:Significance Middle";
            break;
         }
         case "SignificanceHigh":
         case "Significance High": {
            cvName = "ProteomeDiscoverer:Mascot:Significance High";
            break;
         }
         case "Precursor Selection":
         case "PrecursorSelectionStrategy": {
            cvName = "ProteomeDiscoverer:Spectrum Selector:Precursor Selection";
            break;
         }
         case "Use New Precursor Reevaluation":
         case "UseNewPrecursorPeakReevaluation": {
            cvName = "ProteomeDiscoverer:Spectrum Selector:Use New Precursor Reevaluation";
            break;
         }
         case "Source file extension": {
            cvName = "mass spectrometer file format";
            break;
         }
         case "User Name":
         case "Username":
         case "UsernameWebServer": {
            cvName = "researcher";
            break;
         }
         case "LowerRetentionTimeLimit":
         case "Lower RT Limit": {
            cvName = "ProteomeDiscoverer:Spectrum Selector:Lower RT Limit";
            break;
         }
         case "S/N Threshold (FT-only)":
         case "SignalToNoiseThreshold": {
            cvName = "ProteomeDiscoverer:Spectrum Selector:S/N Threshold (FT-only)";
            break;
         }
         case "UnrecognizedActivationTypeReplacement":
         case "Unrecognized Activation Type Replacements": {
            cvName = "ProteomeDiscoverer:Spectrum Selector:Unrecognized Activation Type Replacements";
            break;
         }
         case "UnrecognizedChargeReplacements":
         case "Unrecognized Charge Replacements": {
            cvName = "ProteomeDiscoverer:Spectrum Selector:Unrecognized Charge Replacements";
            break;
         }
         case "UnrecognizedMassAnalyzerReplacement":
         case "Unrecognized Mass Analyzer Replacements": {
            cvName = "ProteomeDiscoverer:Spectrum Selector:Unrecognized Mass Analyzer Replacements";
            break;
         }
         case "UnrecognizedPolarityTypeReplacement":
         case "Unrecognized Polarity Replacements": {
            cvName = "ProteomeDiscoverer:Spectrum Selector:Unrecognized Polarity Replacements";
            break;
         }
         case "FirstScan":
         case "First Scan": {
            cvName = "ProteomeDiscoverer:Spectrum Selector:First Scan";
            break;
         }
         case "TotalIntensityThreshold":
         case "Total Intensity Threshold": {
            cvName = "ProteomeDiscoverer:Total Intensity Threshold";
            break;
         }
         case "UpperRetentionTimeLimit":
         case "Upper RT Limit": {
            cvName = "ProteomeDiscoverer:Spectrum Selector:Upper RT Limit";
            break;
         }
         case "X Static Modification": {
            cvName = "ProteomeDiscoverer:Mascot:X Static Modification";
            break;
         }
         case "Protein Database":
         case "FastaDatabase": {
            cvName = "database name";
            break;
         }
         case "Enzyme Name":
         case "Enzyme": {
            cvName = "cleavage agent name";
            break;
         }
         case "Maximum Missed Cleavage Sites":
         case "MissedCleavages": {
            cvName = "ProteomeDiscoverer:Maximum Missed Cleavage Sites";
            break;
         }
         // Both spellings of the maximum missed-cleavage setting lead to the same term as the case
         // above.
         case "Max. Missed Cleavage Sites":
         case "MaxMissedCleavages": {
            cvName = "ProteomeDiscoverer:Maximum Missed Cleavage Sites";
            break;
         }
         case "Database": {
            cvName = "database name";
            break;
         }
         case "SpectrumFileNames":
         case "File Name(s)": {
            cvName = "ProteomeDiscoverer:Spectrum Exporter:File Name(s)";
            break;
         }
         case "Source Files old": {
            cvName = "pepXML file";
            break;
         }
         case "Source Files": {
            cvName = "pepXML file";
            break;
         }
         case "Export Format": {
            cvName = "mass spectrometer file format";
            break;
         }
         case "Organism": {
            cvName = "taxonomy: scientific name";
            break;
         }
         case "Taxonomy": {
            cvName = "taxonomy: scientific name";
            break;
         }
         case "Raw File names":
            cvName = "mass spectrometer file format";
            break;
         case "Highest MZ":
            cvName = "scan window upper limit";
            break;
         case "Lowest MZ":
            cvName = "scan window lower limit";
            break;
         case "Activation Type":
            cvName = "ionization type";
            break;
         case "Polarity Mode":
            cvName = "scan polarity";
            break;
         case "Use Average Precursor Mass":
         case "UseAveragePrecursorMass":
            cvName = "parent mass type average";
            break;
         case "Mass Analyzer":
            cvName = "mass analyzer type";
            break;
         case "Search Against Decoy Database":
         case "UseDecoyDatabase":
         case "DecoySearch":
            cvName = "quality estimation with decoy database";
            break;
         case "Max RT Difference":
            cvName = "retention time window width";
            break;
         case "Precursor Mass Tolerance":
         case "PeptideTolerance":
            cvName = "search tolerance plus value";
            break;
         case "Fragment Mass Tolerance":
         case "FragmentTolerance":
            cvName = "search tolerance minus value";
            break;
         case "Instrument":
            cvName = "Mascot:Instrument";
            break;
         case "Time interval between attempts to submit a search [sec]":
         case "SubsequentSearchSubmitTimeInterval":
            cvName = "ProteomeDiscoverer:Mascot:Time interval between attempts to submit a search";
            break;
         case "Number of attempts to submit the search":
         case "NumberOfSubmitAttemps":
            cvName = "ProteomeDiscoverer:Mascot:Number of attempts to submit the search";
            break;
         case "Error tolerant Search":
         case "ErrorTolerantSearch":
            cvName = "ProteomeDiscoverer:Mascot:Error tolerant Search";
            break;
         case "Mascot Server URL":
         case "MascotServerURL":
            cvName = "ProteomeDiscoverer:Mascot:Mascot Server URL";
            break;
         case "Please Don't Touch this":
            cvName = "ProteomeDiscoverer:Mascot:Please Do not Touch this";
            break;
         case "Ionization Source":
            cvName = "Mascot:inlet type";
            break;
         // The only case that sets a value on the creator. It returns its own checked creator
         // instead of breaking to the shared lookup below.
         case "Use MudPIT Scoring":
         case "UseMudPitScoring":
            cvName = "Mascot:ProteinScoringMethod";
            CvParamCreator cpc = parameterHandler.getCvParamCreatorForCvTerm(cvName, "MS");
            cpc.setValue("MudPIT");
            CVHelper.testCVConsistency(cpc, "translateDBParamNameToOBOName - 1");
            return cpc;
         case "UseNeutralAIons":
         case "Use Neutral Loss A Ions":
         case "Use Neutral Loss a Ions":
            cvName = "ProteomeDiscoverer:Use Neutral Loss a Ions";
            break;
         case "UseNeutralBIons":
         case "Use Neutral Loss B Ions":
         case "Use Neutral Loss b Ions":
            cvName = "ProteomeDiscoverer:Use Neutral Loss b Ions";
            break;
         case "UseNeutralYIons":
         case "Use Neutral Loss Y Ions":
         case "Use Neutral Loss y Ions":
            cvName = "ProteomeDiscoverer:Use Neutral Loss y Ions";
            break;
         case "UseNeutralZIons":
         case "Use Neutral Loss Z Ions":
            cvName = "ProteomeDiscoverer:Use Neutral Loss z Ions";
            break;
         case "Use Flanking Ions":
            cvName = "ProteomeDiscoverer:SEQUEST:use flanking ions";
            break;
         case "Max. Delta Cn":
            cvName = "ProteomeDiscoverer:Maximum Delta Cn";
            break;
         case "Relaxed Score Threshold":
         case "DefaultRelaxedScoreThreshold":
            cvName = "ProteomeDiscoverer:Relaxed Score Threshold";
            break;
         case "Strict Score Threshold":
         case "DefaultStrictScoreThreshold":
            cvName = "ProteomeDiscoverer:Strict Score Threshold";
            break;
         case "Use Average Fragment Mass":
         case "Use Average Fragment Masses":
         case "UseAverageFragmentMass":
            cvName = "ProteomeDiscoverer:SEQUEST:Use Average Fragment Masses";
            break;
         case "Absolute XCorr Threshold":
         case "XCorrThreshold":
            cvName = "ProteomeDiscoverer:SEQUEST:Absolute XCorr Threshold";
            break;
         case "TargetFPRHigh":
         case "Target FDR (Strict)":
            cvName = "ProteomeDiscoverer:Peptide Validator:Target FDR (Strict)";
            break;
         case "TargetFPRMiddle":
         case "Target FDR (Relaxed)":
            cvName = "ProteomeDiscoverer:Peptide Validator:Target FDR (Relaxed)";
            break;
         case "CutOffScore":
            cvName = "ProteomeDiscoverer:SEQUEST:Protein Relevance Threshold";
            break;
         case "Weight of a Ions":
            cvName = "ProteomeDiscoverer:SEQUEST:Weight of a Ions";
            break;
         case "Weight of b Ions":
            cvName = "ProteomeDiscoverer:SEQUEST:Weight of b Ions";
            break;
         case "Weight of c Ions":
            cvName = "ProteomeDiscoverer:SEQUEST:Weight of c Ions";
            break;
         case "Weight of d Ions":
            cvName = "ProteomeDiscoverer:SEQUEST:Weight of d Ions";
            break;
         case "Weight of v Ions":
            cvName = "ProteomeDiscoverer:SEQUEST:Weight of v Ions";
            break;
         case "Weight of w Ions":
            cvName = "ProteomeDiscoverer:SEQUEST:Weight of w Ions";
            break;
         case "Weight of x Ions":
            cvName = "ProteomeDiscoverer:SEQUEST:Weight of x Ions";
            break;
         case "Weight of y Ions":
            cvName = "ProteomeDiscoverer:SEQUEST:Weight of y Ions";
            break;
         case "Weight of z Ions":
            cvName = "ProteomeDiscoverer:SEQUEST:Weight of z Ions";
            break;
         case "IonCutoffPercent":
         case "Fragment Ion Cutoff Percentage":
            cvName = "ProteomeDiscoverer:SEQUEST:Fragment Ion Cutoff Percentage";
            break;
         case "Max. Equal Modifications Per Peptide":
            cvName = "ProteomeDiscoverer:max equal modifications";
            break;
         case "Search Modifications Only For Identified Proteins":
         case "SearchModificationsOnlyInDeepSearch":
            cvName = "ProteomeDiscoverer:SEQUEST:Search Modifications Only For Identified Proteins";
            break;
         case "Static Modification for X":
         case "Static_X":
            cvName = "ProteomeDiscoverer:SEQUEST:Static Modification for X";
            break;
         case "Default FDR Calculator":
         case "DefaultFalseDiscoveryRateCalculator":
            cvName = "ProteomeDiscoverer:Default FDR calculator";
            break;
         case "Weight of A Ions":
            cvName = "ProteomeDiscoverer:Mascot:Weight of A Ions";
            break;
         case "Weight of B Ions":
         // These eight labels reuse the incoming text, so "Weight of C Ions" becomes
         // "ProteomeDiscoverer:Mascot:Weight of C Ions". Upper-case A has its own case above, and
         // the lower-case labels map to SEQUEST terms.
         case "Weight of C Ions":
         case "Weight of D Ions":
         case "Weight of V Ions":
         case "Weight of W Ions":
         case "Weight of X Ions":
         case "Weight of Y Ions":
         case "Weight of Z Ions":
            cvName = "ProteomeDiscoverer:Mascot:" + dbParamName;
            break;
         default:
            statLogger.warn("Parameter name '{}' from the database not translated into a corresponding OBO term.", dbParamName);
            return null;
      }
      // Every case that breaks ends here. CVHelper.testCVConsistency checks the creator under a
      // label that tells this path apart from the MudPIT one.
      CvParamCreator cpc = parameterHandler.getCvParamCreatorForCvTerm(cvName, "MS");
      CVHelper.testCVConsistency(cpc, "translateDBParamNameToOBOName- 2");
      return cpc;
   }

   // ------------------------------------------------------------------------

   public boolean hasUnit() {
      // True for exactly eleven stored names: the two dynamic and two static modifications,
      // Static_X, both tolerances, both precursor mass bounds and both clipping ranges.
      if (parameterName.equals(STR_DYNMOD_1) || parameterName.equals(STR_DYNMOD_2) || parameterName.equals(
            STR_STATMOD_1) || parameterName.equals(STR_STATMOD_2) || parameterName.equals(STR_FRAGMENT_TOLERANCE) || parameterName.equals(
            STR_MAXIMUM_PRECURSOR_MASS) || parameterName.equals(STR_MINIMUM_PRECURSOR_MASS) || parameterName.equals(
            STR_PEPTIDE_TOLERANCE) || parameterName.equals(STR_PRECURSOR_CLIPPING_RANGE_AFTER) || parameterName.equals(
            STR_PRECURSOR_CLIPPING_RANGE_BEFORE) || parameterName.equals(STR_STATIC_X)) {
         return true;
      } else {
         return false;
      }
   }

   public String getUnit() {
      if (hasUnit()) {
         // The negated test selects the six names that are not modifications; the modification
         // names go to the regex branch below.
         if (!(parameterName.equals(STR_DYNMOD_1) || parameterName.equals(STR_DYNMOD_2) || parameterName.equals(
               STR_STATMOD_1) || parameterName.equals(STR_STATMOD_2) || parameterName.equals(STR_STATIC_X))) {
            // Tolerances, precursor masses and clipping ranges, like "0.8 Da":
            // unit begins after last space!
            int pos = parameterValue.lastIndexOf(' ');
            // With no space, lastIndexOf gives -1 and substring(0) returns the whole value.
            return parameterValue.substring(pos + 1);
         } else {
            // Modifications: the unit word of the display pattern, like "Da" of
            // "Oxidation / +15.995 Da (M)". It stays empty unless the value fits that shape.
            String unitStr = "";
            Pattern pattern = Pattern.compile(STR_MOD_DISPLAY_REGEX);
            Matcher matcher = pattern.matcher(parameterValue);
            while (matcher.find())
               unitStr = matcher.group(3);
            return unitStr;
         }
      }
      // Reached only for names that hasUnit rejects; the log shows the value, and the caller gets
      // an empty string.
      statLogger.warn("Parameter {} has no unit.", parameterValue);
      return "";
   }

   /**
    * Returns group 1 of the last display-pattern match, or an empty string when the text does not
    * fit. For "Oxidation / +15.994915 Da (M)" it returns "Oxidation".
    */
   public static String getModificationNameFromDisplayString(String displayString) {
      String modificationName = "";
      Pattern pattern = Pattern.compile(STR_MOD_DISPLAY_REGEX);
      Matcher matcher = pattern.matcher(displayString);
      while (matcher.find())
         modificationName = matcher.group(1);  // 0 is whole pattern in parentheses
      return modificationName;
   }

   /**
    * Parses group 2, so "Oxidation / +15.994915 Da (M)" gives 15.994915f; Float.parseFloat accepts
    * the leading sign.
    */
   public static float getMassDeltaFromDisplayString(String displayString) {
      String massDeltaStr = "";
      Pattern pattern = Pattern.compile(STR_MOD_DISPLAY_REGEX);
      Matcher matcher = pattern.matcher(displayString);
      while (matcher.find())
         massDeltaStr = matcher.group(2);
      // With no match, massDeltaStr stays empty and Float.parseFloat throws NumberFormatException.
      return Float.parseFloat(massDeltaStr);
   }

   /**
    * Returns the single letter of group 4, 'M' for the example above, or a space when nothing
    * matches. Group 4 always holds exactly one character, so index 0 exists.
    */
   public static char getResidueFromDisplayString(String displayString) {
      char chResidue = ' ';
      Pattern pattern = Pattern.compile(STR_MOD_DISPLAY_REGEX);
      Matcher matcher = pattern.matcher(displayString);
      while (matcher.find()) {
         chResidue = matcher.group(4).toCharArray()[0];
      }
      return chResidue;
   }

   /**
    * Only the default FDR calculator row gets a GUID built from its value. Any other row is logged
    * as an error and gets a GUID built from an empty string.
    */
   public GUID getGUIDValue() {
      if (parameterName.equals(STR_DEFAULT_FDR_RATE_CALCULATOR))
         return new GUID(parameterValue);
      statLogger.error("Parameter {} has no GUID value.", parameterValue);
      return new GUID("");
   }

   /**
    * Builds the AminoAcidModifications object whose id is stored in a modification row's value; a
    * value ending in "#12" gives id 12. Other rows log an error and return null. A non-numeric
    * tail makes Long.parseLong throw NumberFormatException.
    */
   public AminoAcidModifications getIndexedObject() {
      // Same five names as the display-pattern branch of getUnit.
      if (parameterName.equals(STR_DYNMOD_1) || parameterName.equals(STR_DYNMOD_2) || parameterName.equals(
            STR_STATMOD_1) || parameterName.equals(STR_STATMOD_2) || parameterName.equals(STR_STATIC_X)) {
         // The id follows a '#' in parameterValue; if there is none, indexOf gives -1 and the whole
         // parameterValue is parsed as the AminoAcidModifications id.
         int pos = parameterValue.indexOf('#');
         return new AminoAcidModifications(this.getPP(), Long.parseLong(parameterValue.substring(pos + 1)));
      }
      logger.error("Parameter {} has no AminoAcidModifications value.", parameterValue);
      return null;
   }

   /**
    * Reads only the FastaDatabase row, and its whole value must be a numeric id. Any other row
    * logs an error and returns null.
    */
   public FastaFiles getFastaFilesObj() {
      if (parameterName.equals(STR_FASTA_DATABASE))
         return new FastaFiles(this.getPP(), Long.parseLong(parameterValue));
      logger.error("Parameter {} has no FastaFiles value.", parameterValue);
      return null;
   }

   /**
    * For the SpectrumFileNames row, each part of parameterValue is parsed as a FileInfos id, so
    * two ids give two objects in the same order. Any other row logs an error and gets the empty
    * list. An empty or non-numeric part throws NumberFormatException, and no list is returned.
    */
   public ArrayList<FileInfos> getFileInfoList() {
      ArrayList<FileInfos> fileInfoList = new ArrayList<>();
      if (parameterName.equals(STR_SPECTRUM_FILENAMES)) {
         String[] ids = parameterValue.split(MyConstants.STR_SEMICOLON);
         for (String idStr : ids)
            fileInfoList.add(new FileInfos(this.getPP(), Long.parseLong(idStr)));
         return fileInfoList;
      } else {
         logger.error("Parameter {} has no FileInfos list value.", parameterValue);
      }
      return fileInfoList;
   }

   @Override
   public long getProcessingNodeNumber() {return processingNodeNumber;}

   /**
    * The first call triggers loadForeignKeyObjects. Later calls return the cached node, or null
    * when the node number was never set.
    */
   @Override
   public ProcessingNodes getProcessingNode() {
      if (!bForeignKeyObjectsLoaded) loadForeignKeyObjects();
      return processingNode;
   }

   @Override
   public String getSearchMachine() {return searchMachine;}
}
