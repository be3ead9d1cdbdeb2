package de.obrebex.MzIdentML11Wrapper;

import java.util.HashMap;

import uk.ac.ebi.jmzidml.model.mzidml.CvParam;
import uk.ac.ebi.jmzidml.model.mzidml.FileFormat;
import uk.ac.ebi.jmzidml.model.mzidml.SourceFile;
import uk.ac.ebi.jmzidml.model.mzidml.UserParam;

/**
 * <p>
 * A wrapper to create a {@link uk.ac.ebi.jmzidml.model.mzidml.SourceFile}.
 */
public class SourceFileCreator extends MyIdentMLObject
{
//  <SourceFile name="Identifications.dat"
//    location="file:///C:/Inputfiles/Identifications.dat"
//    id="PeptideID"
//    externalFormatDocumentation="PeptideIDs in a non-MzIdentML format">
//    <FileFormat>
//      <cvParam accession="MS:1001076" name="Mascot DAT format" cvRef="PSI-MS" />
//    </FileFormat>
//  </SourceFile>
//  <SourceFile id="sf1" location="file://qdata/proteomics/example.mgf">
//    <cvParam accession="MS:1001062" name="Mascot MGF format" cvRef="PSI-MS"/>
//  </SourceFile>

  public SourceFile sourceFile;

  /**
   * CvParams are keyed by accession and UserParams by name, so two params with the same key but
   * different values cannot both be stored.
   */
  HashMap<String,CvParam> mapCvParam = new HashMap<> ();
  HashMap<String,UserParam> mapUserParam = new HashMap<> ();


  @SuppressWarnings ( "synthetic-access" )
  public
  SourceFileCreator ( MzIdentMLMarshallerWriter mw, String id, String location )
  {
    super( mw );
    sourceFile = new SourceFile();
    // ID and location are set at construction; name, external format documentation and file format
    // are optional and set later.
    sourceFile.setId( id );
    sourceFile.setLocation( location );
  }


  /**
   *  Write the SourceFile to the new MzIdentML file that
   *  this SourceFileCreator belongs to (public method)
   */
  public
  void marshall ( )
  {
    // Setters and add methods only take effect in the output if they are called before this.
    mw.marshaller.marshal( sourceFile, mw.fileWriter );
    flushMarshalling();
  }


  /**
   *  Set the name of the SourceFile
   *
   *  @param  name
   */
  public
  void setName ( String name )
  {
    sourceFile.setName( name );
  }


  /**
   *  Set the external format documentation of the SourceFile
   *
   *  @param  externalFormatDocumentation
   */
  public
  void setExternalFormatDocumentation ( String externalFormatDocumentation )
  {
    sourceFile.setExternalFormatDocumentation( externalFormatDocumentation );
  }


  /**
   *  Set the FileFormat, i.e. the cvParam that describes the
   *  file type of the source file
   *
   *  @param  fileFormat
   */
  public
  void setFileFormat ( FileFormat fileFormat )
  {
    sourceFile.setFileFormat( fileFormat );
  }


  /**
   *  Add a new CvParam to the SourceFile
   *  but only if no CvParam with the same accession
   *  was added before.
   *
   *  @param  cvParam to add
   */
  public
  void addUniqueCvParam ( final CvParam cvParam )
  {
    String acc = cvParam.getAccession();

    // The first CvParam with an accession wins; a later one with a different value is dropped.
    if ( !mapCvParam.containsKey( acc ) )
    {
      sourceFile.getCvParam().add( cvParam );
      mapCvParam.put( acc, cvParam );
    }
    else
    {
      logger.trace( "Tried to add a non-unique CvParam with accession '{}' to " +
          "the SourceFile with ID '{}'", acc, sourceFile.getId() );
    }
  }


  /**
   *  Add a new UserParam to the SourceFile
   *  but only if no UserParam with the same name
   *  was added before.
   *
   *  @param  userParam to add
   */
  public
  void addUniqueUserParam ( final UserParam userParam )
  {
    String name = userParam.getName();

    // The first UserParam with a name wins; duplicates are logged at debug level, while duplicate
    // CvParams are logged at trace level.
    if ( !mapUserParam.containsKey( name ) )
    {
      sourceFile.getUserParam().add( userParam );
      mapUserParam.put( name, userParam );
    }
    else
    {
      logger.debug( "Tried to add a non-unique UserParam with name '{}' to " +
          "the SourceFile with ID '{}' ", name, sourceFile.getId() );
    }
  }

}
