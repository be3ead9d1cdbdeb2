package de.obrebex.MzIdentML11Wrapper;

import java.util.HashMap;

import uk.ac.ebi.jmzidml.model.mzidml.DBSequence;
import uk.ac.ebi.jmzidml.model.mzidml.Peptide;
import uk.ac.ebi.jmzidml.model.mzidml.PeptideEvidence;
import uk.ac.ebi.jmzidml.model.mzidml.SequenceCollection;

/**
 * <p>
 * A wrapper to create a {@link uk.ac.ebi.jmzidml.model.mzidml.SequenceCollection}.
 */
public class SequenceCollectionCreator extends MyIdentMLObject
{
//  <sequenceCollection>
//    <DBSequence>
//    <Peptide>
//    <PeptideEvidence>
//  </sequenceCollection>

  public SequenceCollection sequenceCollection;

  /**
   * The three maps index what has been added by ID so the duplicate checks below cost one lookup
   * instead of a scan of the collection's lists.
   */
  HashMap<String,DBSequence> mapDBSequences = new HashMap<>();
  HashMap<String,Peptide> mapPeptides = new HashMap<>();
  HashMap<String,PeptideEvidence> mapPeptideEvidences = new HashMap<>();


  @SuppressWarnings ( "synthetic-access" )
  public
  SequenceCollectionCreator( MzIdentMLMarshallerWriter mw )
  {
    super(mw);
    sequenceCollection = new SequenceCollection();
  }


  /**
   *  Write the SequenceCollection to the new MzIdentML file that
   *  this SequenceCollectionCreator belongs to (public method)
   */
  public
  void marshall ( )
  {
    // The whole collection, with every DBSequence, Peptide and PeptideEvidence added so far, is
    // written in one call; anything added after this is not written.
    mw.marshaller.marshal( sequenceCollection, mw.fileWriter );
    flushMarshalling();
  }


  /**
   *  Add a new DBSequence to the SequenceCollection
   *  but only if no DBSequence with the same ID
   *  was added before.
   *
   *  @param  dbSequence to add
   */
  public
  void addUniqueDBSequence ( final DBSequence dbSequence )
  {
    String id = dbSequence.getId();

    // Only the first object with a given ID is kept; a later object with the same ID is dropped
    // even if its contents differ.
    if ( !mapDBSequences.containsKey( id ) )
    {
      sequenceCollection.getDBSequence().add( dbSequence );
      // The map must be updated together with the list, or a repeated ID would be added twice.
      mapDBSequences.put( id, dbSequence );
    }
    else
    {
      logger.trace( "Tried to add a non-unique " +
          "DBSequence to the SequenceCollection - ID: " + id );
    }
  }


  /**
   *  Add a new Peptide to the SequenceCollection
   *  but only if no Peptide with the same ID
   *  was added before.
   *
   *  @param  peptide to add
   */
  public
  void addUniquePeptide ( final Peptide peptide )
  {
    String id = peptide.getId();

    if ( !mapPeptides.containsKey( id ) )
    {
      sequenceCollection.getPeptide().add( peptide );
      mapPeptides.put( id, peptide );
    }
    else
    {
      logger.trace( "Tried to add a non-unique " +
          "Peptide to the SequenceCollection - ID: " + id );
    }
  }


  /**
   *  Add a new PeptideEvidence to the SequenceCollection
   *  but only if no PeptideEvidence with the same ID
   *  was added before.
   *
   *  @param  peptideEvidence to add
   */
  public
  void addUniquePeptideEvidence ( final PeptideEvidence peptideEvidence )
  {
    String id = peptideEvidence.getId();

    // Unlike the other two add methods, the log message here does not include the duplicate ID.
    if ( !mapPeptideEvidences.containsKey( id ) )
    {
      sequenceCollection.getPeptideEvidence().add( peptideEvidence );
      mapPeptideEvidences.put( id, peptideEvidence );
    }
    else
    {
      logger.trace( "Tried to add a non-unique " +
          "PeptideEvidence to the SequenceCollection" );
    }
  }

}
