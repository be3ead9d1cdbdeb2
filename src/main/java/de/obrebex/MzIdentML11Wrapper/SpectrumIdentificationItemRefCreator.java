package de.obrebex.MzIdentML11Wrapper;

import uk.ac.ebi.jmzidml.model.mzidml.SpectrumIdentificationItem;
import uk.ac.ebi.jmzidml.model.mzidml.SpectrumIdentificationItemRef;

/**
 * <p>
 * A wrapper to create a {@link uk.ac.ebi.jmzidml.model.mzidml.SpectrumIdentificationItemRef}.
 */
public class SpectrumIdentificationItemRefCreator extends MyIdentMLObject
{
//	<SpectrumIdentificationItemRef spectrumIdentificationItem_ref="PeptideID_PEP3"/>

  public SpectrumIdentificationItemRef spectrumIdentificationItemRef;


  @SuppressWarnings ( "synthetic-access" )
  public
  SpectrumIdentificationItemRefCreator(
      MzIdentMLMarshallerWriter mw,
      SpectrumIdentificationItem spectrumIdentificationItem )
  {
    super( mw );
    spectrumIdentificationItemRef = new SpectrumIdentificationItemRef();
    spectrumIdentificationItemRef.setSpectrumIdentificationItem( spectrumIdentificationItem );
  }


  /**
   *  Write the SpectrumIdentificationItemRef to the new MzIdentML file that
   *  this SpectrumIdentificationItemRefCreator belongs to (public method)
   */
  public
  void marshall ( )
  {
    mw.marshaller.marshal( spectrumIdentificationItemRef, mw.fileWriter );
    flushMarshalling();
  }

}
