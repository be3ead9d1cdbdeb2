/*
 * Loads one custom-data value for a protein, keyed by field ID and protein ID, and queries the
 * database from the constructor. setAllMembers reads the FieldValue column as text into a Variant,
 * using sqlite4java or JDBC depending on the program parameters. Building the field definition,
 * the protein and the two lists is deferred until a getter runs, and the results are then cached
 * via bForeignKeyObjectsLoaded.
 */
package de.obrebex.PD;

import com.almworks.sqlite4java.SQLiteException;

import de.obrebex.BaseLib.Variant;
import de.obrebex.BaseLib.constants.MyConstants;
import de.obrebex.PD.Params.AProgramParameters;

import java.sql.SQLException;
import java.util.ArrayList;

public abstract class ACustomDataProteins extends PDBaseClassPairedPrimaryKey {

	protected long fieldID = UNSET_ID;
	protected long proteinID = UNSET_ID;
	
   	protected Variant fieldValue = null;
	
	private CustomDataFields customDataField = null;
	
	private Proteins protein = null;
	
	private final ArrayList<CustomDataFields> customDataFieldsList = new ArrayList<>();
	private final ArrayList<Proteins> proteinsList = new ArrayList<>();
	
	public ACustomDataProteins(AProgramParameters pp, long fieldID, long proteinID, Variant varValue){
		super(pp);
		setInitialValues(fieldID, proteinID, varValue);
	}
	
	public ACustomDataProteins(AProgramParameters pp, long fieldID, long proteinID){
		super(pp);
		setInitialValues(fieldID, proteinID, new Variant(""));
	}
	
	/**
	 * initFromDB runs only after the IDs are assigned, because it binds them into the prepared
	 * statement.
	 */
	private void setInitialValues(long fieldID, long proteinID, Variant varValue){
		this.fieldID = fieldID;
		this.proteinID = proteinID;
		this.fieldValue = varValue;
		initFromDB();
	}
	
	@Override
	protected final void setAllMembers(){
		// Both branches read the same column index from getStartingColIndex, and each kind of
		// exception goes to its matching handler.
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
	
	protected final void initFromDB(){
		sb.append("select FieldValue").append(MyConstants.newline);
		sb.append(getFromLine());
		sb.append("where FieldID = ? and ProteinID = ?");
		initAndProcessPrepared(new long[]{fieldID, proteinID});
	}
	
	/**
	 * Each single object is requested only when its ID is set and it is still null; the lists are
	 * filled whenever the ID is set, and the getters reach this only while
	 * bForeignKeyObjectsLoaded is false.
	 */
	protected final void loadForeignKeyObjects() {
		if(fieldID > UNSET_ID && customDataField == null)
			requestCustomDataField();
		if(proteinID > UNSET_ID && protein == null)
			requestProtein();
		if(fieldID > UNSET_ID)
			requestCustomDataFieldsList();
		if(proteinID > UNSET_ID)
			requestProteinsList();
		bForeignKeyObjectsLoaded = true;
	}
	
	private void requestCustomDataField(){
		customDataField = new CustomDataFields(getPP(), fieldID);
	}
	
	private void requestProtein(){
		// Passes this instance's strVersion on to the Proteins constructor.
		protein = new Proteins(getPP(), proteinID, strVersion);
	}
	
	private void requestCustomDataFieldsList(){
		for (Object obj : CustomDataFields.getObjectIDList(getPP(), CustomDataFields.class))
			customDataFieldsList.add(new CustomDataFields(getPP(), (Long) obj));
	}
	
	private void requestProteinsList(){
		// the list holds IDs, not Proteins objects
		for(Object obj : Proteins.getObjectIDList(getPP(), Proteins.class)){
			// Every ID equal to proteinID adds one fresh Proteins, so with unique IDs the list
			// holds zero or one entry.
			if(((Long) obj).longValue() == proteinID)
				proteinsList.add(new Proteins(getPP(), proteinID, strVersion));
		}
	}
	
	public long getFieldID() {
		return fieldID;
	}
	
	public long getProteinID() {
		return proteinID;
	}
	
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
	
	public Proteins getProtein(){
		if(!bForeignKeyObjectsLoaded)
			loadForeignKeyObjects();
		return protein;
	}

	public ArrayList<CustomDataFields> getCustomDataFieldsList(){
		if(!bForeignKeyObjectsLoaded)
			loadForeignKeyObjects();
		return customDataFieldsList;
	}
	
	public ArrayList<Proteins> getProteinsList(){
		if(!bForeignKeyObjectsLoaded)
			loadForeignKeyObjects();
		return proteinsList;
	}
}
