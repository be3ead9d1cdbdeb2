package de.obrebex.MzIdentML11Wrapper;

import de.obrebex.BaseLib.Rounder;

import java.util.HashMap;

import uk.ac.ebi.jmzidml.model.mzidml.CvParam;
import uk.ac.ebi.jmzidml.model.mzidml.Fragmentation;
import uk.ac.ebi.jmzidml.model.mzidml.MassTable;
import uk.ac.ebi.jmzidml.model.mzidml.Peptide;
import uk.ac.ebi.jmzidml.model.mzidml.PeptideEvidenceRef;
import uk.ac.ebi.jmzidml.model.mzidml.Sample;
import uk.ac.ebi.jmzidml.model.mzidml.SpectrumIdentificationItem;
import uk.ac.ebi.jmzidml.model.mzidml.UserParam;

/**
 * <p>
 * A wrapper to create a {@link uk.ac.ebi.jmzidml.model.mzidml.SpectrumIdentificationItem}.
 */
public class SpectrumIdentificationItemCreator extends MyIdentMLObject
{

//	<SpectrumIdentificationItem peptide_ref="P_16_AALIVKPR_0_9" sample_ref="sample1"
//			massTable_ref="MT" calculatedMassToCharge="871.539948" experimentalMassToCharge="871.539948" chargeState="2"
//			rank="1" passThreshold="true" id="SII_15_1_19" name=""
//			<PeptideEvidenceRef peptideEvidence_ref="PE_16_AALIVKPR_19_26" />
//      <cvParam accession="MS:1001976" ...done by protein inference... name="upper scoring protein" cvRef="PSI-MS"/>
//      <Fragmentation>
//        <IonType index="1 2 3 4 5" charge="1">
//          <FragmentArray values="125.095 224.163 323.231 436.315 563.357" measure_ref="m1"/>
//        </IonType>
//      </Fragmentation>
//			<cvParam accession="PSI:1001331" name="X!Tandem:hyperscore" cvRef="PSI-MS" value="38.0" />
//
//	</SpectrumIdentificationItem>

  public SpectrumIdentificationItem spectrumIdentificationItem;

  /**
   * PeptideEvidenceRefs are keyed by the ID of the PeptideEvidence they point to; CvParams by
   * accession.
   */
  HashMap<String,PeptideEvidenceRef> mapPeptideEvidenceRefs = new HashMap<>();
  HashMap<String,CvParam> mapCvParam = new HashMap<>();
  HashMap<String,UserParam> mapUserParam = new HashMap<>();


  @SuppressWarnings ( "synthetic-access" )
  public
  SpectrumIdentificationItemCreator (
      MzIdentMLMarshallerWriter mw,
      String id,
      Integer chargeState,
      double experimentalMassToCharge,
      Integer rank,
      Boolean passThreshold )
  {
    super( mw );
    spectrumIdentificationItem = new SpectrumIdentificationItem();
    spectrumIdentificationItem.setId( id );
    spectrumIdentificationItem.setChargeState( chargeState );
    // Rounded to 7 decimal places; for example, 871.53994812 is stored as 871.5399481.
    spectrumIdentificationItem.setExperimentalMassToCharge( Rounder.roundDbl( experimentalMassToCharge, SIGNIFICANT_DIGITS ) );
    spectrumIdentificationItem.setRank( rank );
    spectrumIdentificationItem.setPassThreshold( passThreshold );
  }


  /**
   *  Write the SpectrumIdentificationItem to the new MzIdentML file that
   *  this SpectrumIdentificationItemCreator belongs to (public method)
   */
  public
  void marshall ( )
  {
    mw.marshaller.marshal( spectrumIdentificationItem, mw.fileWriter );
    flushMarshalling();
  }


  /**
   *  Set the name of the SpectrumIdentificationItem
   *
   *  @param  name
   */
  public
  void setName ( String name )
  {
    spectrumIdentificationItem.setName( name );
  }


  /**
   *  Set the calculated mass to charge ratio of the SpectrumIdentificationItem
   *
   *  @param  calculatedMassToCharge
   */
  public
  void setCalculatedMassToCharge( Double calculatedMassToCharge )
  {
    // Rounded to 7 decimal places like the experimental value, so the two m/z values have the same
    // precision.
    spectrumIdentificationItem.setCalculatedMassToCharge(
        Rounder.roundDbl( calculatedMassToCharge, SIGNIFICANT_DIGITS ) );
  }


  /**
   *  Set the calculated pI of the SpectrumIdentificationItem
   *
   *  @param  calculatedPI
   */
  public
  void setCalculatedPI( Float calculatedPI )
  {
    // Also rounded to 7 decimal places, although a float holds only about 7 significant digits.
    spectrumIdentificationItem.setCalculatedPI(
        Rounder.roundFlt( calculatedPI, SIGNIFICANT_DIGITS ) );
  }


  /**
   *  Set the Peptide
   *
   *  @param  peptide
   */
  public
  void setPeptideRef ( Peptide peptide )
  {
    spectrumIdentificationItem.setPeptide(peptide);
  }


  /**
   *  Set the MassTable
   *
   *  @param  massTable
   */
  public
  void setMassTableRef ( MassTable massTable )
  {
    spectrumIdentificationItem.setMassTable(massTable);
  }


  /**
   *  Set the Sample
   *
   *  @param  sample
   */
  public
  void setSampleRef ( Sample sample )
  {
    spectrumIdentificationItem.setSample(sample);
  }


  /**
   *	Add a new PeptideEvidenceRef
   *
   *  @param  peptideEvidenceRef to add
   */
  public
  void addPeptideEvidenceRef ( final PeptideEvidenceRef peptideEvidenceRef )
  {
    // Does no duplicate check and does not update the map, so a ref added here is not seen by
    // addUniquePeptideEvidenceRef.
    spectrumIdentificationItem.getPeptideEvidenceRef().add( peptideEvidenceRef );
  }


  /**
   *  Add a new PeptideEvidenceRef to the SpectrumIdentificationItem
   *  but only if no PeptideEvidenceRef with the same PeptideEvidence ID
   *  was added before.
   *
   *  @param  peptideEvidenceRef to add
   */
  public
  void addUniquePeptideEvidenceRef ( final PeptideEvidenceRef peptideEvidenceRef )
  {
    // Needs a ref whose PeptideEvidence is set, since its ID is read here.
    String id = peptideEvidenceRef.getPeptideEvidence().getId();

    if ( !mapPeptideEvidenceRefs.containsKey( id ) )
    {
      spectrumIdentificationItem.getPeptideEvidenceRef().add( peptideEvidenceRef );
      mapPeptideEvidenceRefs.put( id, peptideEvidenceRef );
    }
    else
    {
      logger.trace( "Tried to add a non-unique " +
          "PeptideEvidenceRef to the SpectrumIdentificationItem" );
    }
  }


  /**
   *  Set the Fragmentation
   *
   *  @param  fragmentation
   */
  public
  void setFragmentation ( Fragmentation fragmentation )
  {
    spectrumIdentificationItem.setFragmentation( fragmentation );
  }


  /**
   *  Add a new CvParam to the SpectrumIdentificationItem
   *  but only if no CvParam with the same accession
   *  was added before.
   *
   *  @param  cvParam to add
   */
  public
  void addUniqueCvParam ( final CvParam cvParam )
  {
    String acc = cvParam.getAccession();

    // The first CvParam with an accession is kept, for example the first score given.
    if ( !mapCvParam.containsKey( acc ) )
    {
      spectrumIdentificationItem.getCvParam().add( cvParam );
      mapCvParam.put( acc, cvParam );
    }
    else
    {
      logger.trace( "Tried to add a non-unique CvParam with accession '{}' to " +
          "the SpectrumIdentificationItem with ID '{}'", acc, spectrumIdentificationItem.getId() );
    }
  }


  /**
   *  Add a new UserParam to the SpectrumIdentificationItem
   *  but only if an equal UserParam is not already contained.
   *
   *  @param  userParam to add
   */
  public
  void addUniqueUserParam ( final UserParam userParam )
  {
    String name = userParam.getName();

    // Uniqueness here relies on the list's contains check (equals), not on the name map; two
    // params with the same name but different values can both be added.
    if ( !spectrumIdentificationItem.getUserParam().contains( userParam ) )
    {
      spectrumIdentificationItem.getUserParam().add( userParam );
      // Kept in step with the list, but the map is not read by this method.
      mapUserParam.put( name, userParam );
    }
    else
    {
      logger.debug( "Tried to add a non-unique UserParam with name '{}' to " +
          "the SpectrumIdentificationItem with ID '{}' ", name, spectrumIdentificationItem.getId() );
    }
  }
}
