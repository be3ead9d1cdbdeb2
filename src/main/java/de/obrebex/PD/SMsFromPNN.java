package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * Finds the search engine of a processing node from its ProcessingNodes.FriendlyName.
 */
public final class SMsFromPNN {

  /**
   * No instances; only the static lookup is used.
   */
  private SMsFromPNN() {
  }

  /**
   * The names are matched without regard to case, like the LIKE clauses of
   * ProcessingNodeParameters.isSearchMachineSpecificParameter().
   *
   * @return "Mascot", "SEQUEST" or "ZCore"; "" for a node of another kind or an unknown node, never
   *         null
   */
  public static String retrieveSearchMachineForProcessingNodeNumber(AProgramParameters pp,
                                                                   long processingNodeNumber) {
    String friendlyName = new ProcessingNodes(pp, processingNodeNumber).friendlyName;
    // A node without a FriendlyName gets the same "" as a node of another kind.
    if (friendlyName == null) {
      return "";
    }
    String upperName = friendlyName.toUpperCase();
    // Checked in this order, so a name containing both MASCOT and SEQUEST yields "Mascot".
    if (upperName.contains("MASCOT")) {
      return "Mascot";
    } else if (upperName.contains("SEQUEST")) {
      return "SEQUEST";
    } else if (upperName.contains("ZCORE")) {
      return "ZCore";
    }
    return "";
  }
}
