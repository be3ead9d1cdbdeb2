/*
 * Runs every PD query through one SimpleProgramParameters built from the first argument and prints
 * per-node search engines and counts. It then writes the output file by interleaving hand-written
 * tags with elements that the wrapper creators and the marshaller emit into the same FileWriter.
 * The order of the writes therefore is the order of the XML in the file.
 */
package de.obrebex.Example;

import de.obrebex.BaseLib.Pair;
import de.obrebex.CvtBaseLib.CVHelper;
import de.obrebex.MzIdentML11Wrapper.AnalysisSoftwareCreator;
import de.obrebex.MzIdentML11Wrapper.AnalysisSoftwareListCreator;
import de.obrebex.MzIdentML11Wrapper.MzIdentMLMarshallerWriter;
import de.obrebex.MzIdentML11Wrapper.ParamCreator;
import de.obrebex.MzIdentML11Wrapper.UserParamCreator;
import de.obrebex.PD.ABaseClass;
import de.obrebex.PD.Peptides;
import de.obrebex.PD.ProcessingNodeParameters;
import de.obrebex.PD.ProcessingNodes;
import de.obrebex.PD.Proteins;
import de.obrebex.PD.SMsFromPNN;
import de.obrebex.PD.Params.SimpleProgramParameters;

import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import uk.ac.ebi.jmzidml.model.mzidml.SearchDatabase;
import uk.ac.ebi.jmzidml.xml.io.MzIdentMLMarshaller;

/**
 * Example caller: prints the processing nodes of an .msf file with their search engines and the
 * numbers of proteins and peptides, then writes a small mzIdentML 1.1 file (cv list, analysis
 * software, search database).
 *
 * Usage: MsfExample input.msf output.mzid
 */
public class MsfExample {

  public static void main(String[] args) throws IOException {
    // Exactly two arguments are required: the .msf input and the mzid output path.
    if (args.length != 2) {
      System.err.println("usage: MsfExample input.msf output.mzid");
      // Ends the JVM with status 1, so nothing below runs with a wrong argument count.
      System.exit(1);
    }
    // false: read the .msf through JDBC
    SimpleProgramParameters spp = new SimpleProgramParameters(args[0], false);

    ArrayList<Long> nodeNumbers = ABaseClass.getObjectIDList(spp, ProcessingNodes.class);
    for (Long pnn : nodeNumbers) {
      // An empty engine name is printed as "-".
      String engine = SMsFromPNN.retrieveSearchMachineForProcessingNodeNumber(spp, pnn);
      System.out.println("processing node " + pnn + ": " + (engine.isEmpty() ? "-" : engine));
    }
    System.out.println("proteins: " + ABaseClass.getCount(spp, Proteins.class));
    System.out.println("peptides: " + ABaseClass.getCount(spp, Peptides.class));

    // The writer is closed by try-with-resources even when marshalling throws, but in that case
    // the closing tags are never written.
    try (FileWriter fw = new FileWriter(args[1], StandardCharsets.UTF_8)) {
      MzIdentMLMarshallerWriter mw = new MzIdentMLMarshallerWriter(new MzIdentMLMarshaller(), fw);
      // The XML declaration and the root start tag are written by hand so that the marshalled
      // fragments land inside the root element.
      fw.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
      fw.write("<MzIdentML xmlns=\"http://psidev.info/psi/pi/mzIdentML/1.1\" id=\"example\" version=\"1.1.0\">\n");
      fw.write("<cvList>\n");
      CVHelper.getCV(mw, "MS").marshall();
      CVHelper.getCV(mw, "UNIMOD").marshall();
      CVHelper.getCV(mw, "UO").marshall();
      fw.write("</cvList>\n");

      AnalysisSoftwareListCreator softwareList = new AnalysisSoftwareListCreator(mw);
      for (Long pnn : nodeNumbers) {
        // The engine is queried again for each node, and nodes without one get no AnalysisSoftware
        // entry.
        String engine = SMsFromPNN.retrieveSearchMachineForProcessingNodeNumber(spp, pnn);
        if (!engine.isEmpty()) {
          ParamCreator softwareName = new ParamCreator(mw);
          softwareName.setAbstractParam(new UserParamCreator(mw, engine).userParam);
          // The software id comes from the node number, so node 3 becomes "AS_3".
          softwareList.addUniqueAnalysisSoftware(new AnalysisSoftwareCreator(mw, "AS_" + pnn, softwareName.param).analysisSoftware);
        }
      }
      softwareList.marshall();

      fw.write("<DataCollection>\n<Inputs>\n");
      ArrayList<Pair<Long, String>> parameterKeys = ABaseClass.getObjectIDList(spp, ProcessingNodeParameters.class);
      for (Pair<Long, String> key : parameterKeys) {
        // Only parameters whose name part of the key is "FastaDatabase" become SearchDatabase
        // elements.
        if (key.getValue().equals("FastaDatabase")) {
          ProcessingNodeParameters fastaParam = ABaseClass.getObject(spp, ProcessingNodeParameters.class, key);
          SearchDatabase searchDatabase = new SearchDatabase();
          // The id is built from the parameter value, so a value of "5" gives "SDB_5".
          searchDatabase.setId("SDB_" + fastaParam.getParameterValue());
          searchDatabase.setName(fastaParam.getValueDisplayString());
          searchDatabase.setLocation(fastaParam.getValueDisplayString());
          // Marshals directly into fw, which mw also wraps, so the element lands between the
          // Inputs tags already written.
          mw.marshaller.marshal(searchDatabase, fw);
          mw.writeNewlineAndFlush();
        }
      }
      // Closes the three elements opened by hand, in reverse order of opening.
      fw.write("</Inputs>\n</DataCollection>\n</MzIdentML>\n");
    }
    System.out.println("mzIdentML written to " + args[1]);
  }
}
