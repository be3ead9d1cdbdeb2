/*
 * Loads one custom-data value for a peptide, keyed by field ID and peptide ID, from the database
 * as soon as it is constructed. The query is built in the shared sb buffer and bound to the two
 * IDs, and setAllMembers reads the value through either sqlite4java or JDBC. The related
 * CustomDataFields objects are built lazily on the first getter call and then cached behind
 * bForeignKeyObjectsLoaded.
 */
package de.obrebex.PD;

import com.almworks.sqlite4java.SQLiteException;

import de.obrebex.BaseLib.Variant;
import de.obrebex.BaseLib.constants.MyConstants;
import de.obrebex.PD.Params.AProgramParameters;

import java.sql.SQLException;
import java.util.ArrayList;

public abstract class ACustomDataPeptides extends PDBaseClassPairedPrimaryKey {

	protected long fieldID = UNSET_ID;
	protected long peptideID = UNSET_ID;
	
   	protected Variant fieldValue = null;
	
	private CustomDataFields customDataField = null;
	
	private final ArrayList<CustomDataFields> customDataFieldsList = new ArrayList<>();
	
	public ACustomDataPeptides(AProgramParameters pp, long fieldID, long peptideID, Variant varValue){
		super(pp);
		setInitialValues(fieldID, peptideID, varValue);
	}
	
	public ACustomDataPeptides(AProgramParameters pp, long fieldID, long peptideID){
		super(pp);
		// Without an explicit value, the field starts as an empty-string Variant before the lookup
		// runs.
		setInitialValues(fieldID, peptideID, new Variant(""));
	}
	
	private void setInitialValues(long fieldID, long peptideID, Variant varValue){
		this.fieldID = fieldID;
		this.peptideID = peptideID;
		this.fieldValue = varValue;
		initFromDB();
	}
	
	@Override
	protected final void setAllMembers(){
		if(getPP().isUsingSQLite4Java()) {
			try{
				fieldValue = new Variant(sql4javaSt.columnString(getStartingColIndex()));
			}catch(SQLiteException sqliteex){
				handleSQLiteException(sqliteex);
			}
		}else{
			try{
				fieldValue = new Variant(rs.getString(getStartingColIndex()));
			}catch(SQLException sqlex){
				handleSQLException(sqlex);
			}
		}	
	}
	
	/**
	 * The two placeholders are bound in order, fieldID then peptideID, so the array order must
	 * match the where clause.
	 */
	protected final void initFromDB(){
		sb.append("select FieldValue").append(MyConstants.newline);
		sb.append(getFromLine());
		sb.append("where FieldID = ? and PeptideID = ?");
		initAndProcessPrepared(new long[]{fieldID, peptideID});
	}
	
	protected void loadForeignKeyObjects() {
		if(fieldID > UNSET_ID && customDataField == null)
			requestCustomDataField();
		if(fieldID > UNSET_ID)
			requestCustomDataFieldsList();
		bForeignKeyObjectsLoaded = true;
	}
	
	private void requestCustomDataField(){
		customDataField = new CustomDataFields(getPP(), fieldID);
	}
	
	/**
	 * Creates one CustomDataFields for every ID that getObjectIDList returns, without comparing
	 * against fieldID.
	 */
	private void requestCustomDataFieldsList(){
		for (Object obj : CustomDataFields.getObjectIDList(getPP(), CustomDataFields.class))
			customDataFieldsList.add(new CustomDataFields(getPP(), (Long) obj));
	}
	
	public long getFieldID() {
		return fieldID;
	}

	public long getPeptideID() {
		return peptideID;
	}
	
	/**
	 * Conversion is left to Variant, because setAllMembers read the column as a string.
	 */
	public long getFieldValueAsLong() {
		return fieldValue.getLongValue();
	}
	
	public double getFieldValueAsDouble() {
		return fieldValue.getDoubleValue();
	}

	public CustomDataFields getCustomDataField(){
		if(!bForeignKeyObjectsLoaded)
			loadForeignKeyObjects();
		return customDataField;
	}
	
	public ArrayList<CustomDataFields> getCustomDataFieldList(){
		if(!bForeignKeyObjectsLoaded)
			loadForeignKeyObjects();
		return customDataFieldsList;
	}
}
