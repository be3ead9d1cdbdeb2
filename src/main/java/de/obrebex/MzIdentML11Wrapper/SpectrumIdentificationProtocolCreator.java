package de.obrebex.MzIdentML11Wrapper;

import java.util.HashMap;

import uk.ac.ebi.jmzidml.model.mzidml.AbstractParam;
import uk.ac.ebi.jmzidml.model.mzidml.AnalysisSoftware;
import uk.ac.ebi.jmzidml.model.mzidml.DatabaseFilters;
import uk.ac.ebi.jmzidml.model.mzidml.DatabaseTranslation;
import uk.ac.ebi.jmzidml.model.mzidml.Enzymes;
import uk.ac.ebi.jmzidml.model.mzidml.MassTable;
import uk.ac.ebi.jmzidml.model.mzidml.ModificationParams;
import uk.ac.ebi.jmzidml.model.mzidml.Param;
import uk.ac.ebi.jmzidml.model.mzidml.ParamList;
import uk.ac.ebi.jmzidml.model.mzidml.SpectrumIdentificationProtocol;
import uk.ac.ebi.jmzidml.model.mzidml.Tolerance;

/**
 * <p>
 * A wrapper to create a {@link uk.ac.ebi.jmzidml.model.mzidml.SpectrumIdentificationProtocol}.
 */
public class SpectrumIdentificationProtocolCreator extends MyIdentMLObject
{
//  <SpectrumIdentificationProtocol id="SIP">
//    <AnalysisSoftware_ref="AS"/>
//    <SearchType>
//      <cvParam accession="PSI:1001083" name="ms-ms search" cvRef="PSI-MS" value="" />
//    </SearchType>
//    <Threshold>
//      <cvParam accession="PSI:1002496" name="no threshold" cvRef="PSI-MS"/>
//    </Threshold>
//  </SpectrumIdentificationProtocol>

  public SpectrumIdentificationProtocol spectrumIdentificationProtocol;

  /**
   * Mass tables are keyed by ID, so a later table with the same ID is dropped.
   */
  HashMap<String,MassTable> mapMassTables = new HashMap<>();


  @SuppressWarnings ( "synthetic-access" )
  public
  SpectrumIdentificationProtocolCreator(
      MzIdentMLMarshallerWriter mw,
      String id,
      AnalysisSoftware analysisSoftware,
      Param searchType,
      ParamList thresholdList )
  {
    super(mw);
    spectrumIdentificationProtocol = new SpectrumIdentificationProtocol();
    spectrumIdentificationProtocol.setId( id );
    spectrumIdentificationProtocol.setAnalysisSoftware( analysisSoftware );
    spectrumIdentificationProtocol.setSearchType( searchType );
    // The threshold list passed here is the one addThreshold appends to; if it is null,
    // addThreshold throws.
    spectrumIdentificationProtocol.setThreshold( thresholdList );
  }


  /**
   *  Write the SpectrumIdentificationProtocol to the new MzIdentML file that
   *  this SpectrumIdentificationProtocolCreator belongs to (public method)
   */
  public
  void marshall ( )
  {
    mw.marshaller.marshal( spectrumIdentificationProtocol, mw.fileWriter );
    flushMarshalling();
  }


  /**
   *  Set the name of the SpectrumIdentificationProtocol
   *
   *  @param  name
   */
  public
  void setName ( String name )
  {
    spectrumIdentificationProtocol.setName( name );
  }


  /**
   *  Add a new Threshold
   *  (public method)
   *
   *  @param  threshold
   */
  public
  void addThreshold ( final AbstractParam threshold )
  {
    // Appends to the threshold list set in the constructor; there is no duplicate check.
    spectrumIdentificationProtocol.getThreshold().getParamGroup().add( threshold );
  }


  /**
   *  Set the parameters used in the search besides the ones specified in
   *  the searchType and Threshold list (public method)
   *
   * @param  additionalSearchParamsList
   */
  public
  void setAdditionalSearchParams ( ParamList additionalSearchParamsList )
  {
    // Replaces any earlier list, together with the params added to it.
    spectrumIdentificationProtocol.setAdditionalSearchParams(
        additionalSearchParamsList );
  }


  /**
   *  Add a new parameter to the additional search params
   *  (public method)
   *
   * @param  additionalSearchParam
   */
  public
  void addAdditionalSearchParam ( final AbstractParam additionalSearchParam )
  {
    // Requires setAdditionalSearchParams to have been called first; otherwise
    // getAdditionalSearchParams gives nothing to append to and this throws.
    spectrumIdentificationProtocol.getAdditionalSearchParams().getParamGroup().add(
        additionalSearchParam );
  }


  /**
   *  Set the ModificationParams (public method)
   *
   * @param  modificationParams
   */
  public
  void setModificationParams ( ModificationParams modificationParams )
  {
    spectrumIdentificationProtocol.setModificationParams( modificationParams );
  }


  /**
   *  Set the Enzymes
   *  (public method)
   *
   * @param  enzymes
   */
  public
  void setEnzymes ( Enzymes enzymes )
  {
    spectrumIdentificationProtocol.setEnzymes( enzymes );
  }


  /**
   *  Add a new MassTable to the SpectrumIdentificationProtocol
   *  but only if no MassTable with the same ID
   *  was added before.
   *
   *  @param  massTable to add
   */
  public
  void addUniqueMassTable ( final MassTable massTable )
  {
    String id = massTable.getId();

    if ( !mapMassTables.containsKey( id ) )
    {
      // Tables are added in insertion order; the first table with an ID is the one kept.
      spectrumIdentificationProtocol.getMassTable().add( massTable );
      mapMassTables.put( id, massTable );
    }
    else
    {
      // The duplicate ID is not included in the warning.
      logger.warn( "Tried to add a non-unique " +
          "MassTable to the SpectrumIdentificationProtocol" );
    }
  }


  /**
   *  Set the FragmentTolerance
   *
   *  @param  fragmentTolerance
   */
  public
  void setFragmentTolerance ( Tolerance fragmentTolerance )
  {
    spectrumIdentificationProtocol.setFragmentTolerance( fragmentTolerance );
  }


  /**
   *  Set the ParentTolerance
   *
   *  @param  parentTolerance
   */
  public
  void setParentTolerance ( Tolerance parentTolerance )
  {
    spectrumIdentificationProtocol.setParentTolerance( parentTolerance );
  }


  /**
   *  Set the databaseFilters
   *
   *  @param  databaseFilters
   */
  public
  void setDatabaseFilters ( DatabaseFilters databaseFilters )
  {
    spectrumIdentificationProtocol.setDatabaseFilters( databaseFilters );
  }


  /**
   *  Set the databaseTranslation
   *
   *  @param  databaseTranslation
   */
  public
  void setDatabaseTranslation ( DatabaseTranslation databaseTranslation )
  {
    spectrumIdentificationProtocol.setDatabaseTranslation( databaseTranslation );
  }

}
