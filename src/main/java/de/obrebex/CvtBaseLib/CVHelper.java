package de.obrebex.CvtBaseLib;

import de.obrebex.BaseLib.BaseCVHelper;
import de.obrebex.MzIdentML11Wrapper.CvCreator;
import de.obrebex.MzIdentML11Wrapper.CvParamCreator;
import de.obrebex.MzIdentML11Wrapper.MzIdentMLMarshallerWriter;

/**
 * Helper class encapsulating handy mzIdentML-specific functions around CV-related objects.
 *
 */
public class CVHelper extends BaseCVHelper {

  /**
   * Returns an instance of class CvCreator for the specified ontology.
   * It uses MzIdentMLMarshallerWriter and the ontology methods
   * getOntologyFullName and getOntologyURI inherited from BaseCVHelper.
   *
   * @param mw An instance of MzIdentMLMarshallerWriter to assist program flow.
   * @param ontID a String with the abbreviated Name of the ontology.
   * @return An instance of class CvCreator for the requested ontology.
   */
  public static CvCreator getCV(MzIdentMLMarshallerWriter mw, String ontID) {
    // Each call builds a new CvCreator; callers that compare CVs by instance will see distinct
    // objects.
    return new CvCreator(mw, ontID, getOntologyFullName(ontID), getOntologyURI(ontID));
  }

  /**
   * Unlike getCV, this builds the CV without a writer and also sets the ontology version.
   */
  public static CvCreator getCvCreator(String cvID) {
    CvCreator cvc = new CvCreator();
    cvc.cv.setFullName(getOntologyFullName(cvID));
    cvc.cv.setId(cvID);
    cvc.cv.setUri(getOntologyURI(cvID));
    cvc.cv.setVersion(getOntologyVersion(cvID));

    return cvc;
  }

  public static CvParamCreator getCvParamCreator(String accession, String name, CvCreator cvc) {
    CvParamCreator cpc = new CvParamCreator();
    cpc.cvParam.setAccession(accession);
    cpc.cvParam.setCv(cvc.cv);
    cpc.cvParam.setName(name);

    return cpc;
  }

  /**
   * Returns false only when the accession does not start with the cvRef, for example accession
   * "MS:1000001" with cvRef "UNIMOD". A null creator is logged and reported as consistent.
   */
  public static boolean testCVConsistency(CvParamCreator cpc, String methodName) {
      if (cpc != null)
      {
          // Checks that the accession starts with the cvRef of the CvParam.
          final String cvRefStr = cpc.cvParam.getCvRef();
          // Throws if the accession is null; a null cvRef also throws inside startsWith.
          if (cpc.cvParam.getAccession().startsWith(cvRefStr) == false)
          {
              logger.trace("Accession and cvRef are inconsistent for {} with accession {} and cvRef {} in method {}.",
                      cpc.cvParam.getName(), cpc.cvParam.getAccession(), cpc.cvParam.getCvRef(), methodName);
              return false;
          }
          else
              return true;
      }
      else
      {
          logger.debug("cp is null in in method {}.", methodName);
          return true;
      }
  }
}
