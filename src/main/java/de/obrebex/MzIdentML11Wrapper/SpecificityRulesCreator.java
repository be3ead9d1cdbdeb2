package de.obrebex.MzIdentML11Wrapper;

import java.util.HashMap;

import uk.ac.ebi.jmzidml.model.mzidml.CvParam;
import uk.ac.ebi.jmzidml.model.mzidml.SpecificityRules;

/**
 * <p>
 * A wrapper to create a {@link uk.ac.ebi.jmzidml.model.mzidml.SpecificityRules}.
 */
public class SpecificityRulesCreator extends MyIdentMLObject
{
//  <SpecificityRules>
//    <cvParam accession="PSI:1002010" name="ncterm"/>
//  </SpecificityRules>

  public SpecificityRules specificityRules;

  /**
   * CvParams are keyed by accession, so the same accession given twice is stored once.
   */
  HashMap<String,CvParam> mapCvParam = new HashMap<>();


  @SuppressWarnings ( "synthetic-access" )
  public
  SpecificityRulesCreator( MzIdentMLMarshallerWriter mw )
  {
    super(mw);
    specificityRules = new SpecificityRules();
  }


  /**
   *  Write the SpecificityRules to the new MzIdentML file that
   *  this SpecificityRulesCreator belongs to (public method)
   */
  public
  void marshall ( )
  {
    mw.marshaller.marshal( specificityRules, mw.fileWriter );
    flushMarshalling();
  }


  /**
   *  Add a new CvParam to the SpecificityRules
   *  but only if no CvParam with the same accession
   *  was added before.
   *
   *  @param  cvParam to add
   */
  public
  void addUniqueCvParam ( final CvParam cvParam )
  {
    String acc = cvParam.getAccession();

    // The first CvParam with an accession is kept and later ones are dropped.
    if ( !mapCvParam.containsKey( acc ) )
    {
      specificityRules.getCvParam().add( cvParam );
      mapCvParam.put( acc, cvParam );
    }
    else
    {
      // The message has one placeholder, so the second argument does not appear in the log.
      logger.trace( "Tried to add a non-unique CvParam with accession '{}' to " +
          "the SpecificityRules", acc, specificityRules );
    }
  }

}
