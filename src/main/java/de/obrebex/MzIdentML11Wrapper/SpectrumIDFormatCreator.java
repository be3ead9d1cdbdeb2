package de.obrebex.MzIdentML11Wrapper;

import uk.ac.ebi.jmzidml.model.mzidml.CvParam;
import uk.ac.ebi.jmzidml.model.mzidml.SpectrumIDFormat;

/**
 * <p>
 * A wrapper to create a {@link uk.ac.ebi.jmzidml.model.mzidml.SpectrumIDFormat}.
 */
public class SpectrumIDFormatCreator extends MyIdentMLObject
{
//  <SpectrumIDFormat>
//    <cvParam accession="MS:1000774" name="multiple peak list nativeID format" cvRef="PSI-MS"/>
//  </SpectrumIDFormat>

  public SpectrumIDFormat spectrumIDFormat;


  @SuppressWarnings ( "synthetic-access" )
  public
  SpectrumIDFormatCreator (
      MzIdentMLMarshallerWriter mw, CvParam cvParam )
  {
    super( mw );
    spectrumIDFormat = new SpectrumIDFormat();
    // Holds exactly one CvParam; it is set here and never replaced by this class.
    spectrumIDFormat.setCvParam( cvParam );
  }


  /**
   *  Write the SpectrumIDFormat to the new MzIdentML file that
   *  this SpectrumIDFormatCreator belongs to (public method)
   */
  public
  void marshall ( )
  {
    mw.marshaller.marshal( spectrumIDFormat, mw.fileWriter );
    flushMarshalling();
  }

}
