package de.obrebex.PD;

import java.util.ArrayList;

/**
 * A table row that belongs to a processing node and offers the list of processing nodes.
 */
public interface IPNNListable {
  /**
   * The node number links this row to a ProcessingNodes row.
   */
  long getProcessingNodeNumber();

  ArrayList<ProcessingNodes> getProcessingNodesList();

  String getSearchMachine();
}
