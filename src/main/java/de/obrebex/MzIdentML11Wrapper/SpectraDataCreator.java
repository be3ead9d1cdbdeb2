package de.obrebex.MzIdentML11Wrapper;

import uk.ac.ebi.jmzidml.model.mzidml.FileFormat;
import uk.ac.ebi.jmzidml.model.mzidml.SpectraData;
import uk.ac.ebi.jmzidml.model.mzidml.SpectrumIDFormat;

/**
 * <p>
 * A wrapper to create a {@link uk.ac.ebi.jmzidml.model.mzidml.SpectraData}.
 */
public class SpectraDataCreator extends MyIdentMLObject
{
//  <SpectraData name="Gamma_20091116_prec"
//    id="sd1" location="C:\Inputfiles\Gamma_20091116_prec.mgf"
//    externalFormatDocumentation="See Mascot Generic File www.matrixscience.com/help/data_file_help.html">
//    <FileFormat>
//      <cvParam accession="MS:1001062" name="Mascot MGF format" cvRef="PSI-MS" />
//    </FileFormat>
//    <SpectrumIDFormat>
//      <cvParam accession="MS:1001529" name="no spectrum identifier" cvRef="PSI-MS"/>
//    </SpectrumIDFormat>
//  </SpectraData>
//  <SpectraData id="si1" location="file://qdata/proteomics/example.mgf">
//    <FileFormat>
//      <cvParam accession="MS:1001062" name="Mascot MGF format" cvRef="PSI-MS"/>
//    </FileFormat>
//    <SpectrumIDFormat>
//      <cvParam accession="MS:1000774" name="multiple peak list nativeID format" cvRef="PSI-MS"/>
//    </SpectrumIDFormat>
//  </SpectraData>

  public SpectraData spectraData;


  @SuppressWarnings ( "synthetic-access" )
  public
  SpectraDataCreator (
      MzIdentMLMarshallerWriter mw,
      String id,
      String location,
      SpectrumIDFormat spectrumIdFormat )
  {
    super( mw );
    spectraData = new SpectraData();
    spectraData.setId( id );
    spectraData.setLocation( location );
    // The spectrum ID format is given at construction; name, external format documentation and
    // file format are optional.
    spectraData.setSpectrumIDFormat( spectrumIdFormat );
  }


  /**
   *  Write the SpectraData to the new MzIdentML file that
   *  this SpectraDataCreator belongs to (public method)
   */
  public
  void marshall ( )
  {
    // Setters called after this do not change what has been written.
    mw.marshaller.marshal( spectraData, mw.fileWriter );
    flushMarshalling();
  }


  /**
   *  Set the name of the SpectraData
   *
   *  @param  name
   */
  public
  void setName ( String name )
  {
    spectraData.setName( name );
  }


  /**
   *  Set the external format documentation of the SpectraData
   *
   *  @param  externalFormatDocumentation
   */
  public
  void setExternalFormatDocumentation ( String externalFormatDocumentation )
  {
    spectraData.setExternalFormatDocumentation( externalFormatDocumentation );
  }


  /**
   *  Set the FileFormat, i.e. the cvParam that describes the
   *  file type of the file that the peaklist is contained in
   *
   *  @param  fileFormat
   */
  public
  void setFileFormat ( FileFormat fileFormat )
  {
    spectraData.setFileFormat( fileFormat );
  }

}
