package de.obrebex.MzIdentML11Wrapper;

import java.util.HashMap;

import uk.ac.ebi.jmzidml.model.mzidml.AbstractParam;
import uk.ac.ebi.jmzidml.model.mzidml.FragmentationTable;
import uk.ac.ebi.jmzidml.model.mzidml.SpectrumIdentificationList;
import uk.ac.ebi.jmzidml.model.mzidml.SpectrumIdentificationResult;

/**
 * <p>
 * A wrapper to create a {@link uk.ac.ebi.jmzidml.model.mzidml.SpectrumIdentificationList}.
 */
public class SpectrumIdentificationListCreator extends MyIdentMLObject
{
//  <SpectrumIdentificationList id="SIL">
//    <FragmentationTable>
//    <SpectrumIdentificationResult spectrumID="index=76" spectraData_ref="si1" name="65">
//    <ParamGroup>
//  </SpectrumIdentificationList>

  public SpectrumIdentificationList spectrumIdentificationList;

  /**
   * Results are keyed by their own ID; the first result with an ID is kept.
   */
  HashMap<String,SpectrumIdentificationResult> mapSpectrumIdentificationResults = new HashMap<>();


  @SuppressWarnings ( "synthetic-access" )
  public
  SpectrumIdentificationListCreator(
      MzIdentMLMarshallerWriter mw,
      String id )
  {
    super( mw );
    spectrumIdentificationList = new SpectrumIdentificationList();
    spectrumIdentificationList.setId( id );
  }


  /**
   *  Write the SpectrumIdentificationList to the new MzIdentML file that
   *  this SpectrumIdentificationListCreator belongs to (public method)
   */
  public
  void marshall ( )
  {
    mw.marshaller.marshal( spectrumIdentificationList, mw.fileWriter );
    flushMarshalling();
  }


  /**
   *  Set the name of the SpectrumIdentificationList
   *
   *  @param  name
   */
  public
  void setName( String name )
  {
    spectrumIdentificationList.setName( name );
  }


  /**
   *  Set the number of sequences searched
   *
   * @param  numSequencesSearched = number of sequences searched
   */
  public
  void setNumSequencesSearched ( Integer numSequencesSearched )
  {
    // Widened to long as the model requires; a null argument would throw a NullPointerException
    // here.
    spectrumIdentificationList.setNumSequencesSearched(
        numSequencesSearched.longValue() );
  }


  /**
   *  Add a new SpectrumIdentificationResult to the SpectrumIdentificationList
   *  but only if no SpectrumIdentificationResult with the same ID
   *  was added before.
   *
   *  @param  spectrumIdentificationResult to add
   */
  public
  void addUniqueSpectrumIdentificationResult ( final SpectrumIdentificationResult spectrumIdentificationResult )
  {
    String id = spectrumIdentificationResult.getId();

    if ( !mapSpectrumIdentificationResults.containsKey( id ) )
    {
      spectrumIdentificationList.getSpectrumIdentificationResult().add(
          spectrumIdentificationResult );
      mapSpectrumIdentificationResults.put( id, spectrumIdentificationResult );
    }
    else
    {
      // A duplicate result is logged as a warning, and the ID is not included in the message.
      logger.warn( "Tried to add a non-unique " +
          "SpectrumIdentificationResult to the SpectrumIdentificationList" );
    }
  }


  /**
   *  Set the FragmentationTable
   *
   *  @param  fragmentationTable
   */
  public
  void setFragmentationTable ( FragmentationTable fragmentationTable )
  {
    spectrumIdentificationList.setFragmentationTable( fragmentationTable );
  }


  /**
   *  Add a new AbstractParam to the ParamGroup of the SpectrumIdentificationList
   *  but only if no equal element already exists
   *  (public method)
   *
   * @param  abstractParam
   */
  public
  void addParam ( final AbstractParam abstractParam )
  {
    // The check uses the list's contains (equals), and the ParamGroup may hold both CvParams and
    // UserParams.
    if ( !spectrumIdentificationList.getParamGroup().contains( abstractParam ) )
    {
      spectrumIdentificationList.getParamGroup().add( abstractParam );
    }
    else
    {
      logNotUniqueListElement( abstractParam );
    }
  }

}
