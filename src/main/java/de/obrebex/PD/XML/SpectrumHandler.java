/*
 * Builds one MassSpectrumType from a spectrum XML stream as a SAX content handler. startElement
 * creates or reuses the object for each known element, reads its attributes and raises a boolean
 * flag; it also stores the element name in lastActivated. characters uses a flag together with
 * lastActivated to send trimmed text to the object that is currently open. endElement attaches
 * each finished child to its parent, then clears that field and its flag. A parent must therefore
 * be open before its children close. When MassSpectrum closes, the result goes to the
 * SpectrumSaxParser given to the constructor.
 */
package de.obrebex.PD.XML;

import de.obrebex.BaseLib.XML.XMLHandlerBase;
import de.obrebex.PD.Spectrum.ActivationEnergiesType;
import de.obrebex.PD.Spectrum.HeaderType;
import de.obrebex.PD.Spectrum.IsotopeClusterProfilePointsType;
import de.obrebex.PD.Spectrum.MassSpectrumType;
import de.obrebex.PD.Spectrum.PeakCentroidsType;
import de.obrebex.PD.Spectrum.PeakType;
import de.obrebex.PD.Spectrum.PrecursorInfoType;
import de.obrebex.PD.Spectrum.ProfilePointsType;
import de.obrebex.PD.Spectrum.ScanEventType;
import de.obrebex.PD.Spectrum.SpectrumIdentifierType;
import de.obrebex.PD.Spectrum.SpectrumIdentifiersType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Keeps one in-progress object per element kind instead of a stack, so each kind can be open only
 * once at a time: a nested element of the same name would overwrite the outer object and clear the
 * shared flag when it ends.
 */
public class SpectrumHandler
extends XMLHandlerBase
{
  private final Logger logger = LoggerFactory.getLogger(this.getClass().getName() );
  /**
   * Each container flag is true from the start tag to the end tag of the element with the same
   * name. The flags decide which object receives text, and where a finished child goes, for
   * example Header versus SpectrumHeader for SpectrumIdentifiers.
   */
  private boolean bMassSpectrum = false;
  private boolean bHeader = false;
  private boolean bScanEvent = false;
  private boolean bPrecursorInfo = false;
  private boolean bPeakCentroids = false;
  private boolean bMonoisotopicPeakCentroids = false;
  private boolean bMeasuredMonoisotopicPeakCentroids = false;
  private boolean bIsotopeClusterPeakCentroids = false;
  private boolean bProfilePoints = false;
  private boolean bIsotopeClusterProfilePoints = false;
  private boolean bPeak = false;
  private boolean bSpectrumIdentifiers = false;
  private boolean bSpectrumIdentifier = false;
  private boolean bActivationEnergies = false;
  private boolean bSpectrumHeader = false;

  /**
   * Leaf flags for header text elements, set and cleared only through
   * setHeaderRespSpectrumHeaderFields; Header and SpectrumHeader share them, and characters picks
   * the target from bHeader and bSpectrumHeader.
   */
  private boolean bSpectrumID = false;
  private boolean bInstrumentName = false;
  private boolean bDataType = false;
  private boolean bLowPosition = false;
  private boolean bHighPosition = false;
  private boolean bBasePeakPosition = false;
  private boolean bBasePeakIntensity = false;
  private boolean bTotalIntensity = false;

  /**
   * Leaf flags for scan event text elements, set and cleared only through setScanEventFields.
   */
  private boolean bActivationTypes = false;
  private boolean bIonizationSource = false;
  private boolean bIsMultiplexed = false;
  private boolean bIsolationMass = false;
  private boolean bIsolationWidth = false;
  private boolean bMassAnalyzer = false;
  private boolean bMSOrder = false;
  private boolean bPolarity = false;
  private boolean bScanRate = false;
  private boolean bScanType = false;

  /**
   * The parse result. It is created on the first MassSpectrum start and is not reset when
   * MassSpectrum ends, so a handler reused for a second document keeps adding to the same object.
   */
  public MassSpectrumType massSpectrum = null;
  /**
   * Objects under construction; endElement sets each one back to null after attaching it, so the
   * next start tag of that kind creates a fresh instance.
   */
  private HeaderType header = null;
  private ScanEventType scanEvent = null;
  private PrecursorInfoType precursorInfo = null;
  private PeakCentroidsType peakCentroids = null;
  private PeakCentroidsType monoIsotopicPeakCentroids = null;
  private PeakCentroidsType measuredMonoIsotopicPeakCentroids = null;
  private PeakCentroidsType isotopeClusterPeakCentroids = null;
  private ProfilePointsType profilePoints = null;
  private IsotopeClusterProfilePointsType isotopeClusterProfilePoints = null;
  private PeakType peak = null;
  private SpectrumIdentifiersType spectrumIdentifiers = null;
  private SpectrumIdentifierType spectrumIdentifier = null;
  private ActivationEnergiesType activationEnergies = null;
  /**
   * Holds the value of the current double element: 0.0 at its start, replaced by the parsed text,
   * and handed to activationEnergies at its end; an element with no text yields 0.0.
   */
  private Double doubleVal = null;
  /**
   * The header nested inside PrecursorInfo; unlike the other fields it is recreated on every
   * SpectrumHeader start, with no null check.
   */
  private HeaderType spectrumHeader = null;


  /**
   * The base class keeps the parser; endElement casts it back to SpectrumSaxParser to deliver the
   * finished spectrum.
   */
  public SpectrumHandler( SpectrumSaxParser saxParser ) {
    super( saxParser );
  }

  @Override
  public void startDocument() throws SAXException {
    printTraceStr("startDocument (Spectrum)");
  }

  @Override
  public void endDocument() throws SAXException {
    printTraceStr("endDocument (Spectrum)");
  }

  /**
   * Dispatches on qName only, so namespace prefixes must match the literal names; element names
   * not listed here are passed to the two leaf-flag helpers before being logged as unhandled.
   */
  @Override
  public void startElement( String uri, String localName,
                            String qName, Attributes atts ) throws SAXException {

    // Reuses an existing massSpectrum, so attributes of a repeated MassSpectrum element are
    // applied to the same object.
    if( qName.equals("MassSpectrum") ) {
      if( massSpectrum == null ) {
        massSpectrum = new MassSpectrumType();
      }
      // Attributes are read after the object exists, because the attribute setters write straight
      // into the field.
      if( atts != null ) {
        setMassSpectrumAttributes( atts );
      }
      bMassSpectrum = true;
    } else if( qName.equals("Header") ) {
      if( header == null ) {
        header = new HeaderType();
      }
      bHeader = true;
    } else if( qName.equals("SpectrumHeader") ) {
      // Always a new object, so a second SpectrumHeader inside the same PrecursorInfo does not
      // carry over values from the first.
      spectrumHeader = new HeaderType();
      bSpectrumHeader = true;
    } else if( qName.equals("ScanEvent") ) {
      if( scanEvent == null ) {
        scanEvent = new ScanEventType();
      }
      bScanEvent = true;
    } else if( qName.equals("PrecursorInfo") ) {
      if( precursorInfo == null ) {
        precursorInfo = new PrecursorInfoType();
      }
      if( atts != null ) {
        setPrecursorInfoAttributes( atts );
      }
      bPrecursorInfo = true;
    } else if( qName.equals("Peak") ) {
      // Peak data comes only from attributes, so the peak is complete as soon as its start tag has
      // been read; endElement then only decides which list receives it.
      if( peak == null ) {
        peak = new PeakType();
      }
      // read Peak attributes
      if( atts != null ) {
        setPeakAttributes( atts, peak );
      }
      bPeak = true;
    } else if( qName.equals("PeakCentroids") ) {
      if( peakCentroids == null ) {
        peakCentroids = new PeakCentroidsType();
      }
      bPeakCentroids = true;
    } else if( qName.equals("ProfilePoints") ) {
      if( profilePoints == null ) {
        profilePoints = new ProfilePointsType();
      }
      bProfilePoints = true;
      // TODO: Profile Points set. Must set further attributes
    } else if( qName.equals("SpectrumIdentifiers") ) {
      if( spectrumIdentifiers == null ) {
        spectrumIdentifiers = new SpectrumIdentifiersType();
      }
      bSpectrumIdentifiers = true;
    } else if( qName.equals("SpectrumIdentifier") ) {
      if( spectrumIdentifier == null ) {
        spectrumIdentifier = new SpectrumIdentifierType();
      }
      if( atts != null ) {
        setSpectrumIdentifierAttributes( atts );
      }
      bSpectrumIdentifier = true;
    } else if( qName.equals("ActivationEnergies") ) {
      if( activationEnergies == null ) {
        activationEnergies = new ActivationEnergiesType();
      }
      bActivationEnergies = true;
    } else if( qName.equals("double") ) {
      // Resets the value at each double start so that a value left from an earlier element cannot
      // leak into this one.
      doubleVal = 0.0;
    } else if( qName.equals("MonoisotopicPeakCentroids") ) {
      if( monoIsotopicPeakCentroids == null ) {
        monoIsotopicPeakCentroids = new PeakCentroidsType();
      }
      bMonoisotopicPeakCentroids = true;
    } else if( qName.equals("MeasuredMonoisotopicPeakCentroids") ) {
      if( measuredMonoIsotopicPeakCentroids == null ) {
        measuredMonoIsotopicPeakCentroids = new PeakCentroidsType();
      }
      bMeasuredMonoisotopicPeakCentroids = true;
    } else if( qName.equals("IsotopeClusterPeakCentroids") ) {
      if( isotopeClusterPeakCentroids == null ) {
        isotopeClusterPeakCentroids = new PeakCentroidsType();
      }
      bIsotopeClusterPeakCentroids = true;
    } else if( qName.equals("IsotopeClusterProfilePoints") ) {
      if( isotopeClusterProfilePoints == null ) {
        isotopeClusterProfilePoints = new IsotopeClusterProfilePointsType();
      }
      bIsotopeClusterProfilePoints = true;
    } else if ( ! setHeaderRespSpectrumHeaderFields( qName, START_FLAG ) &&
                ! setScanEventFields( qName, START_FLAG ) ) {
      logger.error( "************ UNHANDLED START ELEMENT    : " + qName );
    }
    // Records the innermost open element so that characters handles only text that sits directly
    // inside it, not text inside its children.
    lastActivated = qName;
  }

  @Override
  public void endElement( String namespaceURI, String localName,
                          String qName ) throws SAXException {

    // End of the root: the finished spectrum is handed to the parser here, while massSpectrum
    // itself stays set.
    if( qName.equals("MassSpectrum") ) {
      // check for empty lists
      checkForEmptyLists();
      // set result to parser
      ((SpectrumSaxParser)this.parser).setMassSpectrum( massSpectrum );
      bMassSpectrum = false;
    } else if( qName.equals("Header") ) {
      // Requires an enclosing MassSpectrum; a Header outside it would dereference a null
      // massSpectrum.
      massSpectrum.setHeader( header );
      header = null;
      bHeader = false;
    } else if( qName.equals("SpectrumHeader") ) {
      // SpectrumHeader is only valid inside an open PrecursorInfo, since precursorInfo is
      // dereferenced without a check.
      precursorInfo.setSpectrumHeader(spectrumHeader);
      spectrumHeader = null;
      bSpectrumHeader = false;
    } else if( qName.equals("ScanEvent") ) {
      // Inside an open PrecursorInfo the scan event belongs to the precursor, otherwise to the
      // spectrum.
      if( bMassSpectrum ) {
        if( bPrecursorInfo ) {
          precursorInfo.setScanEvent( scanEvent );
        } else {
          massSpectrum.setScanEvent( scanEvent );
        }
      }
      // A ScanEvent outside MassSpectrum is built and then dropped here.
      scanEvent = null;
      bScanEvent = false;
    } else if( qName.equals("PrecursorInfo") ) {
      massSpectrum.setPrecursorInfo( precursorInfo );
      precursorInfo = null;
      bPrecursorInfo = false;
    } else if( qName.equals("Peak") ) {
      // A peak goes to the first open list in this fixed order; if no peak list is open, the peak
      // is discarded when the field is cleared.
      if( bPeakCentroids ) {
        peakCentroids.getPeak().add(peak);
      } else if( bMonoisotopicPeakCentroids ) {
        monoIsotopicPeakCentroids.getPeak().add( peak );
      } else if( bMeasuredMonoisotopicPeakCentroids ) {
        measuredMonoIsotopicPeakCentroids.getPeak().add( peak );
      } else if( bIsotopeClusterPeakCentroids ) {
        isotopeClusterPeakCentroids.getPeak().add( peak );
      }
      peak = null;
      bPeak = false;
    } else if( qName.equals("PeakCentroids") ) {
      addPeakListToPeakCentroids();
      // PeakCentroids is attached to the spectrum itself, whereas the three other peak lists below
      // are attached to precursorInfo.
      massSpectrum.setPeakCentroids(peakCentroids);
      peakCentroids = null;
      bPeakCentroids = false;
    } else if( qName.equals("ProfilePoints") ) {
      // to be done: here add profile points to massSpectrum
      massSpectrum.setProfilePoints(profilePoints);
      profilePoints = null;
      bProfilePoints = false;
    } else if( qName.equals("SpectrumIdentifiers") ) {
      // Identifiers go to Header when both are open, otherwise to SpectrumHeader; with neither
      // open they are dropped.
      if( bHeader ) {
        header.setSpectrumIdentifiers( spectrumIdentifiers );
      } else if( bSpectrumHeader ) {
        spectrumHeader.setSpectrumIdentifiers( spectrumIdentifiers );
      }
      spectrumIdentifiers = null;
      bSpectrumIdentifiers = false;
    } else if( qName.equals("SpectrumIdentifier") ) {
      // SpectrumIdentifier must sit inside SpectrumIdentifiers, or spectrumIdentifiers is null
      // here.
      spectrumIdentifiers.setSpectrumIdentifier( spectrumIdentifier );
      spectrumIdentifier = null;
      bSpectrumIdentifier = false;
    } else if( qName.equals("ActivationEnergies") ) {
      // ActivationEnergies must sit inside ScanEvent, since scanEvent is dereferenced directly.
      scanEvent.setActivationEnergies( activationEnergies );
      activationEnergies = null;
      bActivationEnergies = false;
    } else if( qName.equals("double") ) {
      // double must sit inside ActivationEnergies, because activationEnergies is dereferenced
      // without a check.
      activationEnergies.setDouble(doubleVal);
      doubleVal = null;
    } else if( qName.equals("MonoisotopicPeakCentroids") ) {
      addPeakListToMonoisotopicPeakCentroids();
      // These three peak lists and the profile points below belong to the precursor, so they are
      // only valid inside PrecursorInfo.
      precursorInfo.setMonoisotopicPeakCentroids(monoIsotopicPeakCentroids);
      monoIsotopicPeakCentroids = null;
      bMonoisotopicPeakCentroids = false;
    } else if( qName.equals("MeasuredMonoisotopicPeakCentroids") ) {
      addPeakListToMeasuredMonoisotopicPeakCentroids();
      precursorInfo.setMeasuredMonoisotopicPeakCentroids(measuredMonoIsotopicPeakCentroids);
      measuredMonoIsotopicPeakCentroids = null;
      bMeasuredMonoisotopicPeakCentroids = false;
    } else if( qName.equals("IsotopeClusterPeakCentroids") ) {
      addPeakListToIsotopeClusterPeakCentroids();
      precursorInfo.setIsotopeClusterPeakCentroids(isotopeClusterPeakCentroids);
      isotopeClusterPeakCentroids = null;
      bIsotopeClusterPeakCentroids = false;
    } else if( qName.equals("IsotopeClusterProfilePoints") ) {
      precursorInfo.setIsotopeClusterProfilePoints(isotopeClusterProfilePoints);
      isotopeClusterProfilePoints = null;
      bIsotopeClusterProfilePoints = false;
    } else if ( ! setHeaderRespSpectrumHeaderFields( qName, END_FLAG ) &&
                ! setScanEventFields( qName, END_FLAG ) ) {
      logger.error( "************ UNHANDLED END ELEMENT    : " + qName );
    }
    // Clearing lastActivated means text that follows a closing child tag is not credited to the
    // parent, because no branch in characters matches an empty name.
    lastActivated = "";
  }

  /**
   * Sets the flag for one of the eight header leaf names to bFlag and returns true; any other name
   * returns false and changes no state, so the caller can try the next group.
   */
  private boolean setHeaderRespSpectrumHeaderFields( String qName, boolean bFlag ) {
    switch( qName ) {
      case "SpectrumID":
        bSpectrumID = bFlag;
        break;
      case "InstrumentName":
        bInstrumentName = bFlag;
        break;
      case "DataType":
        bDataType = bFlag;
        break;
      case "LowPosition":
        bLowPosition = bFlag;
        break;
      case "HighPosition":
        bHighPosition = bFlag;
        break;
      case "BasePeakPosition":
        bBasePeakPosition = bFlag;
        break;
      case "BasePeakIntensity":
        bBasePeakIntensity = bFlag;
        break;
      case "TotalIntensity":
        bTotalIntensity = bFlag;
        break;
      default:
        return false;
    }
    return true;
  }
  /**
   * Same contract for the ten scan event leaf names: true and a flag update when the name is
   * known, false and no change when it is not.
   */
  private boolean setScanEventFields( String qName, boolean bFlag ) {
    switch( qName ) {
      case "ActivationTypes":
        bActivationTypes = bFlag;
        break;
      case "IonizationSource":
        bIonizationSource = bFlag;
        break;
      case "IsMultiplexed":
        bIsMultiplexed = bFlag;
        break;
      case "IsolationMass":
        bIsolationMass = bFlag;
        break;
      case "IsolationWidth":
        bIsolationWidth = bFlag;
        break;
      case "MassAnalyzer":
        bMassAnalyzer = bFlag;
        break;
      case "MSOrder":
        bMSOrder = bFlag;
        break;
      case "Polarity":
        bPolarity = bFlag;
        break;
      case "ScanRate":
        bScanRate = bFlag;
        break;
      case "ScanType":
        bScanType = bFlag;
        break;
      default:
        return false;
    }
    return true;
  }

  /**
   * SAX may deliver an element's text in several calls; each chunk is trimmed and handled on its
   * own.
   */
  @Override
  public void characters(char[] ch, int start, int length) throws SAXException {
    // here we only search for Strings and doubles
    String tmpStr = new String(ch, start, length).trim();
    // Skips whitespace-only chunks such as indentation between tags, so container elements do not
    // report them.
    if (tmpStr.isEmpty())
      return;

    // Container elements are not expected to hold text; any text that appears directly inside one
    // is passed to the base class check together with a label naming the element.
    if( bMassSpectrum && lastActivated.equals("MassSpectrum") ) {
      checkIfCharactersAreEmpty( tmpStr, "characters(\"MassSpectrum\"): " );
    } else if( bHeader && lastActivated.equals("Header") ) {
      checkIfCharactersAreEmpty( tmpStr, "characters(\"Header\"): " );
    } else if( bSpectrumHeader && lastActivated.equals("SpectrumHeader") ) {
      checkIfCharactersAreEmpty( tmpStr, "characters(\"SpectrumHeader\"): " );
    } else if( bScanEvent && lastActivated.equals("ScanEvent") ) {
      checkIfCharactersAreEmpty( tmpStr, "characters(\"ScanEvent\"): " );
    } else if( bPrecursorInfo && lastActivated.equals("PrecursorInfo") ) {
      checkIfCharactersAreEmpty( tmpStr, "characters(\"PrecursorInfo\"): " );
    } else if( bPeak && lastActivated.equals("Peak") ) {
      checkIfCharactersAreEmpty( tmpStr, "characters(\"Peak\"): " );
    } else if( bPeakCentroids && lastActivated.equals("PeakCentroids") ) {
      checkIfCharactersAreEmpty( tmpStr, "characters(\"PeakCentroids\"): " );
    } else if( bProfilePoints && lastActivated.equals("ProfilePoints") ) {
      checkIfCharactersAreEmpty( tmpStr, "characters(\"ProfilePoints\"): " );
    } else if( bSpectrumIdentifiers && lastActivated.equals("SpectrumIdentifiers") ) {
      checkIfCharactersAreEmpty( tmpStr, "characters(\"SpectrumIdentifiers\"): " );
    } else if( bSpectrumIdentifier && lastActivated.equals("SpectrumIdentifier") ) {
      checkIfCharactersAreEmpty( tmpStr, "characters(\"SpectrumIdentifier\"): " );
    } else if( bActivationEnergies && lastActivated.equals("ActivationEnergies") ) {
      checkIfCharactersAreEmpty( tmpStr, "characters(\"ActivationEnergies\"): " );
    } else if( bActivationEnergies && lastActivated.equals("double") ) {
      // Requires an open ActivationEnergies; a double anywhere else falls through to the final
      // logging branch. Non-numeric text makes Double.valueOf throw NumberFormatException, which
      // ends the parse.
      doubleVal = Double.valueOf(tmpStr);
    } else if( bMonoisotopicPeakCentroids && lastActivated.equals("MonoisotopicPeakCentroids") ) {
      checkIfCharactersAreEmpty( tmpStr, "characters(\"MonoisotopicPeakCentroids\"): " );
    } else if( bMeasuredMonoisotopicPeakCentroids && lastActivated.equals("MeasuredMonoisotopicPeakCentroids") ) {
      checkIfCharactersAreEmpty( tmpStr, "characters(\"MeasuredMonoisotopicPeakCentroids\"): " );
    } else if( bIsotopeClusterPeakCentroids && lastActivated.equals("IsotopeClusterPeakCentroids") ) {
      checkIfCharactersAreEmpty( tmpStr, "characters(\"IsotopeClusterPeakCentroids\"): " );
    } else if( bIsotopeClusterProfilePoints && lastActivated.equals("IsotopeClusterProfilePoints") ) {
      checkIfCharactersAreEmpty( tmpStr, "characters(\"IsotopeClusterProfilePoints\"): " );
    } else if( bSpectrumID && lastActivated.equals("SpectrumID") ) {
      if( bHeader ) {
        header.setSpectrumID( tmpStr );
      } else if( bSpectrumHeader ) {
        spectrumHeader.setSpectrumID( tmpStr );
      }
    } else if( bInstrumentName && lastActivated.equals("InstrumentName") ) {
      if( bHeader ) {
        header.setInstrumentName( tmpStr );
      } else if( bSpectrumHeader ) {
        spectrumHeader.setInstrumentName( tmpStr );
      }
    } else if( bDataType && lastActivated.equals("DataType") ) {
      if( bHeader ) {
        header.setDataType( tmpStr );
      } else if( bSpectrumHeader ) {
        spectrumHeader.setDataType( tmpStr );
      }
    } else if( bLowPosition && lastActivated.equals("LowPosition") ) {
      if( bHeader ) {
        header.setLowPosition( tmpStr );
      } else if( bSpectrumHeader ) {
        spectrumHeader.setLowPosition( tmpStr );
      }
    } else if( bHighPosition && lastActivated.equals("HighPosition") ) {
      if( bHeader ) {
        header.setHighPosition( tmpStr );
      } else if( bSpectrumHeader ) {
        spectrumHeader.setHighPosition( tmpStr );
      }
    } else if( bBasePeakPosition && lastActivated.equals("BasePeakPosition") ) {
      if( bHeader ) {
        header.setBasePeakPosition( tmpStr );
      } else if( bSpectrumHeader ) {
        spectrumHeader.setBasePeakPosition( tmpStr );
      }
    } else if( bBasePeakIntensity && lastActivated.equals("BasePeakIntensity") ) {
      if( bHeader ) {
        header.setBasePeakIntensity( tmpStr );
      } else if( bSpectrumHeader ) {
        spectrumHeader.setBasePeakIntensity( tmpStr );
      }
    } else if( bTotalIntensity && lastActivated.equals("TotalIntensity") ) {
      if( bHeader ) {
        header.setTotalIntensity( tmpStr );
      } else if( bSpectrumHeader ) {
        spectrumHeader.setTotalIntensity( tmpStr );
      }
    } else if( bActivationTypes && lastActivated.equals("ActivationTypes") ) {
      // Scan event values are stored as raw strings, and only while a ScanEvent is open.
      if( bScanEvent ) {
        scanEvent.setActivationTypes( tmpStr );
      }
    } else if( bIonizationSource && lastActivated.equals("IonizationSource") ) {
      if( bScanEvent ) {
        scanEvent.setIonizationSource( tmpStr );
      }
    } else if( bIsMultiplexed && lastActivated.equals("IsMultiplexed") ) {
      if( bScanEvent ) {
        scanEvent.setIsMultiplexed( tmpStr );
      }
    } else if( bIsolationMass && lastActivated.equals("IsolationMass") ) {
      if( bScanEvent ) {
        scanEvent.setIsolationMass( tmpStr );
      }
    } else if( bIsolationWidth && lastActivated.equals("IsolationWidth") ) {
      if( bScanEvent ) {
        scanEvent.setIsolationWidth( tmpStr );
      }
    } else if( bMassAnalyzer && lastActivated.equals("MassAnalyzer") ) {
      if( bScanEvent ) {
        scanEvent.setMassAnalyzer( tmpStr );
      }
    } else if( bMSOrder && lastActivated.equals("MSOrder") ) {
      if( bScanEvent ) {
        scanEvent.setMSOrder( tmpStr );
      }
    } else if( bPolarity && lastActivated.equals("Polarity") ) {
      if( bScanEvent ) {
        scanEvent.setPolarity( tmpStr );
      }
    } else if( bScanRate && lastActivated.equals("ScanRate") ) {
      if( bScanEvent ) {
        scanEvent.setScanRate( tmpStr );
      }
    } else if( bScanType && lastActivated.equals("ScanType") ) {
      if( bScanEvent ) {
        scanEvent.setScanType( tmpStr );
      }
    } else if( tmpStr.length() > 0 ) {
      // TODO: character handling to be done!!
      logger.error( "############ start characters("+length+"): " + tmpStr );
    }
  }

  /**
   * Only xsi:schemaLocation is recognised, and it is ignored; every other attribute is logged and
   * skipped.
   */
  private void setMassSpectrumAttributes( Attributes atts ) {
    for( int i=0; i<atts.getLength(); i++ ) {
      String tmpStr = atts.getQName(i);
      // check attribute type
      switch( tmpStr ) {
        case "xsi:schemaLocation":
          break;
        default:
          // some unknown attribute
          logger.error( "++++++++++++ Unknown attribute in MassSpectrum: " + tmpStr );
      }
    }
  }

  /**
   * Runs after precursorInfo has been created in startElement. Numeric attributes are parsed here,
   * so a value such as "2.5" for Charge, or an empty value, throws NumberFormatException.
   */
  private void setPrecursorInfoAttributes( Attributes atts ) {
    for( int i=0; i<atts.getLength(); i++ ) {
      String tmpStr = atts.getQName(i);
      // check attribute type
      switch( tmpStr ) {
        case "Charge":
          precursorInfo.setCharge( Integer.valueOf(atts.getValue(i)) );
          break;
        case "InstrumentDeterminedCharge":
          precursorInfo.setInstrumentDeterminedCharge(Integer.valueOf(atts.getValue(i)));
          break;
        case "SpectrumNumber":
          precursorInfo.setSpectrumNumber(Integer.valueOf(atts.getValue(i)));
          break;
        case "InstrumentDeterminedMonoisotopicMass":
          precursorInfo.setInstrumentDeterminedMonoisotopicMass( Float.valueOf(atts.getValue(i)) );
          break;
        case "SinglyChargedMass":
          precursorInfo.setSinglyChargedMass( Float.valueOf(atts.getValue(i)) );
          break;
        case "Intensity":
          precursorInfo.setIntensity( Float.valueOf(atts.getValue(i)) );
          break;
        case "SignalToNoise":
          precursorInfo.setSignalToNoise(Float.valueOf(atts.getValue(i)));
          break;
        case "Resolution":
          precursorInfo.setResolution(Integer.valueOf(atts.getValue(i)));
          break;
        case "PercentIsolationInterference":
          precursorInfo.setPercentIsolationInterference(Float.valueOf(atts.getValue(i)));
          break;
        case "IonInjectTime":
          precursorInfo.setIonInjectTime(Integer.valueOf(atts.getValue(i)));
          break;
        case "PrecursorMassOrigin":
          precursorInfo.setPrecursorMassOrigin(atts.getValue(i));
          break;
        default:
          // some unknown attribute
          logger.error( "++++++++++++ Unknown attribute in PrecursorInfo: " + tmpStr );
      }
    }
  }

  /**
   * All identifier attributes are kept as the raw attribute strings.
   */
  private void setSpectrumIdentifierAttributes( Attributes atts ) {
    for( int i=0; i<atts.getLength(); i++ ) {
      String tmpStr = atts.getQName(i);
      // check attribute type
      switch( tmpStr ) {
        case "FileID":
          spectrumIdentifier.setFileID(atts.getValue(i));
          break;
        case "ScanNumber":
          spectrumIdentifier.setScanNumber(atts.getValue(i));
          break;
        case "MasterScanNumber":
          spectrumIdentifier.setMasterScanNumber(atts.getValue(i));
          break;
        case "RetentionTime":
          spectrumIdentifier.setRetentionTime(atts.getValue(i));
          break;
        default:
          // some unknown attribute
          logger.error( "++++++++++++ Unknown attribute in SpectrumIdentifier: " + tmpStr );
      }
    }
  }

  /**
   * Takes the peak as an argument instead of using the field; values are stored unparsed, and
   * attribute order does not matter.
   */
  private void setPeakAttributes( Attributes atts, PeakType peak ) {
    for( int i=0; i<atts.getLength(); i++ ) {
      String tmpStr = atts.getQName(i);
      // check attribute type
      switch( tmpStr ) {
        case "X":
          peak.setX(atts.getValue(i));
          break;
        case "Z":
          peak.setZ(atts.getValue(i));
          break;
        case "Y":
          peak.setY(atts.getValue(i));
          break;
        case "SN":
          peak.setSN(atts.getValue(i));
          break;
        case "R":
          peak.setR(atts.getValue(i));
          break;
        default:
          // some unknown attribute
          logger.error( "++++++++++++ Unknown attribute in Peak: " + tmpStr );
      }
    }
  }

  /**
   * Called once, when MassSpectrum ends and before the result is handed to the parser; final so
   * that subclasses cannot replace it.
   */
  @Override
  protected final void checkForEmptyLists() {
    // no checks of the parsed data yet
  }

  private void addPeakListToPeakCentroids() {
    // TODO: add peak to PeakCentroids lists
  }

  private void addPeakListToMonoisotopicPeakCentroids() {
    // TODO: add peak to MonoisotopicPeakCentroids lists
  }

  private void addPeakListToMeasuredMonoisotopicPeakCentroids() {
    // TODO: add peak to MeasuredMonoisotopicPeakCentroids lists
  }

  private void addPeakListToIsotopeClusterPeakCentroids() {
    // TODO: add Peak to IsotopeClusterPeakCentroids lists
  }

}
