package de.obrebex.MzIdentML11Wrapper;

import java.util.Calendar;
import java.util.HashMap;

import uk.ac.ebi.jmzidml.model.mzidml.InputSpectra;
import uk.ac.ebi.jmzidml.model.mzidml.SearchDatabaseRef;
import uk.ac.ebi.jmzidml.model.mzidml.SpectrumIdentification;
import uk.ac.ebi.jmzidml.model.mzidml.SpectrumIdentificationList;
import uk.ac.ebi.jmzidml.model.mzidml.SpectrumIdentificationProtocol;

/**
 * <p>
 * A wrapper to create a {@link uk.ac.ebi.jmzidml.model.mzidml.SpectrumIdentification}.
 */
public class SpectrumIdentificationCreator extends MyIdentMLObject
{
//  <SpectrumIdentification spectrumIdentificationList_ref="SIL" activityDate="2010-10-11T11:11:11" id="SI" spectrumIdentificationProtocol_ref="SIP">
//    <InputSpectra spectraData_ref="si9" />
//    <SearchDatabaseRef searchDatabase_ref="SwPr" numDatabaseSequences="56433" />
//    <SearchDatabaseRef searchDatabase_ref="rev" numDatabaseSequences="56433" />
//  </SpectrumIdentification>

  public SpectrumIdentification spectrumIdentification;

  /**
   * Keyed by the ID of the referenced SearchDatabase, not by the ref object itself, so two ref
   * objects pointing at the same database count as duplicates.
   */
  HashMap<String,SearchDatabaseRef> mapSearchDatabaseRefs = new HashMap<>();


  @SuppressWarnings ( "synthetic-access" )
  public
  SpectrumIdentificationCreator (
      MzIdentMLMarshallerWriter mw,
      String id,
      SpectrumIdentificationProtocol spectrumIdentificationProtocol,
      SpectrumIdentificationList spectrumIdentificationList )
  {
    super( mw );
    spectrumIdentification = new SpectrumIdentification();
    // The protocol and the list are stored as object references; the written output refers to them
    // by their IDs.
    spectrumIdentification.setId( id );
    spectrumIdentification.setSpectrumIdentificationProtocol( spectrumIdentificationProtocol );
    spectrumIdentification.setSpectrumIdentificationList( spectrumIdentificationList );
  }


  /**
   *  Write the SpectrumIdentification to the new MzIdentML file that
   *  this SpectrumIdentificationCreator belongs to (public method)
   */
  public
  void marshall ( )
  {
    mw.marshaller.marshal( spectrumIdentification, mw.fileWriter );
    flushMarshalling();
  }


  /**
   *  Set the name of the SpectrumIdentification
   *
   *  @param  name
   */
  public
  void setName ( String name )
  {
    spectrumIdentification.setName( name );
  }


  /**
   *  Set the activity date of the SpectrumIdentification
   *
   *  @param  activityDate
   */
  public
  void setActivityDate( Calendar activityDate )
  {
    spectrumIdentification.setActivityDate( activityDate );
  }


  /**
   *	Add a new InputSpectra
   *
   *  @param  inputSpectra to add
   */
  public
  void addInputSpectra ( InputSpectra inputSpectra )
  {
    // Not checked for duplicates, so the same InputSpectra may be added more than once.
    spectrumIdentification.getInputSpectra().add( inputSpectra );
  }


  /**
   *  Add a new SearchDatabaseRef to the SpectrumIdentification
   *  but only if no SearchDatabaseRef with the same SearchDatabase ID
   *  was added before.
   *
   *  @param  searchDatabaseRef to add
   */
  public
  void addUniqueSearchDatabaseRef ( final SearchDatabaseRef searchDatabaseRef )
  {
    // Needs a ref whose SearchDatabase is set, since its ID is read here.
    String id = searchDatabaseRef.getSearchDatabase().getId();

    if ( !mapSearchDatabaseRefs.containsKey( id ) )
    {
      spectrumIdentification.getSearchDatabaseRef().add( searchDatabaseRef );
      mapSearchDatabaseRefs.put( id, searchDatabaseRef );
    }
    else
    {
      // A duplicate database ref is logged as a warning, not at trace level like the other
      // duplicate checks.
      logger.warn( "Tried to add a non-unique " +
          "SearchDatabaseRef to the SpectrumIdentification" );
    }
  }

}
