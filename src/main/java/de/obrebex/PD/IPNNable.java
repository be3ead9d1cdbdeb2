package de.obrebex.PD;

/**
 * A table row that belongs to one processing node.
 */
public interface IPNNable {
  /**
   * Number of the processing node this row belongs to, as stored in the row.
   */
  long getProcessingNodeNumber();

  /**
   * The ProcessingNodes row for the number that getProcessingNodeNumber returns.
   */
  ProcessingNodes getProcessingNode();

  String getSearchMachine();
}
