/*
 * Holds the settings for a conversion run: boolean feature switches, the pI calculation method,
 * the output file name, and optional organization, researcher and database parameters. Getters and
 * setters read and write these fields directly, with two exceptions. The file name setter removes
 * extra colons after the first one. The path getter derives the directory from the stored full
 * name and caches it in its own field.
 */
package de.obrebex.CvtBaseLib;

import de.obrebex.BaseLib.DB.DBParams;
import de.obrebex.BaseLib.PICalculator;
import de.obrebex.BaseLib.constants.MyConstants;
import de.obrebex.CvtBaseLib.SpecObj.SpecifiedOrganization;
import de.obrebex.CvtBaseLib.SpecObj.SpecifiedResearcher;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AProgParams {
    
    protected final Logger logger = LoggerFactory.getLogger(this.getClass().getName());
     
    /**
     * Defaults: every switch starts true except database structure logging.
     */
    private boolean bCalcTheoreticalMz  = true;
    private boolean bCalcPI             = true;
    private boolean bLogDBStructure     = false;
    private boolean bResolveTaxID       = true;
    private boolean bStartedFromGUI     = true;
    private boolean bExportPDL          = true;
    private boolean bUseShortIDs        = true;
    
    /**
     * pI calculation uses the Consensus pK set unless it is changed.
     */
    private PICalculator.PKSet piCalcMethod = PICalculator.PKSet.Consensus;
    
    /**
     * Starts empty, so the path getter returns an empty string until a name containing a separator
     * is set.
     */
    private String mzIdentMLOutputFullFileName = "";
    private String mzIdentMLOutputFilePath = "";
    /**
     * These three stay null until their setters are called, so callers must check for null.
     */
    private SpecifiedOrganization specOrganization = null;
    private SpecifiedResearcher specResearcher = null;
    private DBParams dbParams = null;
    
    public AProgParams() {
    }
    
    public boolean doMzCalculation() {
        return bCalcTheoreticalMz;
    }
    
    public boolean doPICalculation() {
        return bCalcPI;
    }
    
    public boolean doDBStructureLogging() {
        return bLogDBStructure;
    }
    
    public boolean doTaxIDResolving() {
        return bResolveTaxID;
    }
    
    
    public boolean wasStartedFromGUI() {
        return bStartedFromGUI;
    }
    
    public boolean makePDLExport() {
        return bExportPDL;
    }
    
    public boolean useShortIDs() {
        return bUseShortIDs;
    }
    
    public PICalculator.PKSet getPICalculationMethod() {
        return piCalcMethod;
    }
    
    public String getMzIdentMLOutputFullFileName() {
        return mzIdentMLOutputFullFileName;
    }
    
    /**
     * Tries '/' first and then '\\', and keeps the text before the last separator found. For
     * example, "C:\\out\\res.mzid" has no '/', so it gives "C:\\out". With no separator at all,
     * the previously derived value is returned, which starts out empty.
     */
    public String getMzIdentMLOutputFilePath() {
        int pos = mzIdentMLOutputFullFileName.lastIndexOf('/');
        if (pos > -1)
            mzIdentMLOutputFilePath = mzIdentMLOutputFullFileName.substring(0, pos);
        else
        {
            pos = mzIdentMLOutputFullFileName.lastIndexOf('\\');
            if (pos > -1)
                mzIdentMLOutputFilePath = mzIdentMLOutputFullFileName.substring(0, pos);
        }
            
        return mzIdentMLOutputFilePath;
    }
    
    public SpecifiedOrganization getSpecifiedOrganization() {
        return specOrganization;
    }
    
    public SpecifiedResearcher getSpecifiedResearcher() {
        return specResearcher;
    }
    
    public DBParams getDBParams() {
        return dbParams;
    }
    
    public void setMzCalculationFlag(boolean bDoMzCalculation) {
        bCalcTheoreticalMz = bDoMzCalculation;
    }

    public void setPICalculationFlag(boolean bDoPICalculation) {
        bCalcPI = bDoPICalculation;
    }

    public void setDBStructureLogging(boolean bLogDB) {
        bLogDBStructure = bLogDB;
    }
    
    public void setTaxIDResolveFlag(boolean bResolveTax) {
        bResolveTaxID = bResolveTax;
    }
    
    public void setStartedFromGUI(boolean bStartedFromGUI) {
        this.bStartedFromGUI = bStartedFromGUI;
    }
    
    public void setExportPDLFlag(boolean bExportPDL) {
        this.bExportPDL = bExportPDL;
    }
    
    public void shouldUseShortIDs(boolean bShortIDs) {
        bUseShortIDs = bShortIDs;
    }

    public void setPICalculationMethod(PICalculator.PKSet calcMethod) {
        piCalcMethod = calcMethod; 
    }
    
    /**
     * Keeps everything up to and including the first colon, so a leading drive prefix such as "C:"
     * survives. Every MyConstants.STR_COLON is then removed from the remainder. A name without ':'
     * is stored unchanged.
     */
    public void setMzIdentMLOutputFullFileName(String fileName) {
        final int pos = fileName.indexOf(':');
        if (pos > -1)
        {
            final String part1 = fileName.substring(0, pos+1);
            final String part2 = fileName.substring(pos+1).replace(MyConstants.STR_COLON, "");
            this.mzIdentMLOutputFullFileName = part1+part2;
        }
        else
            mzIdentMLOutputFullFileName = fileName;
    }
    
    public void setSpecifiedOrganization(final SpecifiedOrganization specOrganization) {
        this.specOrganization = specOrganization;
    }
    
    public void setSpecifiedResearcher(final SpecifiedResearcher specResearcher) {
        this.specResearcher = specResearcher;
    }
    
    public void setDBParams(final DBParams dbParams) {
        this.dbParams = dbParams;
    }
}
