/*
 * Extracts a protein description from one FASTA header line, choosing the parsing rule from the
 * line's layout. The constructor stores the line and parses it at once, so getDescription only
 * reads a value that is already computed. parse tests known prefixes first, then the SwissProt
 * pattern, then generic pipe and space rules, and only the first matching branch runs. Each parse
 * branch sets only description, and a branch that cannot find its markers leaves it unset.
 */
package de.obrebex.BaseLib.Fasta;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FASTALineParser
{
    private final Logger logger = LoggerFactory.getLogger(this.getClass().getName());

    private final String fastaString;
    private String identifier;
    private String accession;
    private String description;
    private String organism;

    public FASTALineParser(final String fastaStr)
    {
        fastaString = fastaStr;
        // Parsing runs only here; fastaString is final, so the result is fixed once the object is
        // built.
        parse();
    }

    private void parse()
    {
        // Order matters: NCBI, IPI and MSIPI lines also contain '|', and MSDB lines contain
        // spaces, so these prefixes must be tested before the generic pipe and space rules below.
        if (fastaString.startsWith(">gi|"))
        {
            parseNCBI();
        }
        else if (fastaString.startsWith(">MSIPI:"))
        {
            parseMSIPI();
        }
        else if (fastaString.startsWith(">IPI:"))
        {
            parseIPI();
        }
        else if (fastaString.startsWith(">UniRef100_"))
        {
            parseUniRef100();
        }
        else if (fastaString.startsWith(">CBMS"))
        {
            parseMSDB();
        }
        else if (isSwissProtFormat())
        {
            parseSwissProt();
        }
        else if (fastaString.indexOf('|') > -1)
        {
            parseCustomA(); // normal UniProt
        }
        else if (fastaString.indexOf(' ') > -1)
        {
            parseCustomB();
        }
        else
        {
            // Reached only when the line has neither a pipe nor a space, e.g. ">143B_HUMAN";
            // description becomes empty rather than null.
            parseCustomC(); // indistinct acc only
            logger.info("Unknown Fasta string format: " + fastaString);
        }
    }

    private boolean isSwissProtFormat()
    {
        final Matcher matcher = FASTAConstants.SWISS_PROT_PATTERN.matcher(fastaString);
        if (matcher.find())
        {
            accession = matcher.group(1);
            description = matcher.group(2);
            return true;
        }
        return false;
    }

    private void parseNCBI()
    {
        // ">gi|142864|emb|CAA68193.1|NAME OF PROTEIN"
        // internal formated like "gi|70561|pir||MYHO myoglobin - horse_i"
        // ">gi|70561|pir||MYHO myoglobin - horse_i|418678|pir||MYHOZ
        // myoglobin - common zebra (tentative sequence) [MASS=16950]"
        String restStr = "";
        // With "||" present, the text after the last one is kept untrimmed; the pir sample leaves
        // "MYHOZ myoglobin - common zebra (tentative sequence) [MASS=16950]".
        int pos = fastaString.lastIndexOf("||");
        if (pos > -1)
        {
            restStr = fastaString.substring(pos + 2);
        }
        else
        {
            // Otherwise the text after the last pipe is trimmed: ">gi|156766050|ref|NP_612429.2|
            // protein AHNAK2 [Homo sapiens]" leaves "protein AHNAK2 [Homo sapiens]".
            pos = fastaString.lastIndexOf('|');
            if (pos > -1)
            {
                restStr = fastaString.substring(pos + 1).trim();
            }
        }

        // Only a '[' ends the description, giving "protein AHNAK2"; without one, description stays
        // unset.
        pos = restStr.indexOf('[');
        if (pos > -1)
        {
            description = restStr.substring(0, pos).trim();
        }
    }

    private void parseMSIPI()
    {
        // ">MSIPI:IPI00000001.2| Gene_Symbol=STAU1 Isoform Long of Double-stranded RNA-bin ding
        // protein Staufen homolog 1 lng=577 # CON[595,R,359,A] #"
        int pos1 = fastaString.indexOf("Gene_Symbol=");
        int pos2 = fastaString.indexOf("lng=");
        // Both markers must exist in this order; the text between them is not trimmed, so the
        // sample keeps a trailing space before "lng=".
        if (pos1 > -1 && pos2 > -1 && pos2 > pos1)
        {
            int len = "Gene_Symbol=".length();
            description = fastaString.substring(pos1 + len, pos2);
        }
    }

    private void parseIPI()
    {
        // ">IPI:IPI00685094.1|SWISS-PROT:2KIJ2|ENSEMBL:ENSBTAP00000028878|REFSE:NP_001073825;XP_593190 Tax_Id=9913 Gene_Symbol=MGC137286;LOC515210 Uncharacterized protein C1orf156
        // homolog"
        int pos = fastaString.lastIndexOf(';');
        // The last semicolon splits "MGC137286;LOC515210", giving "LOC515210 Uncharacterized
        // protein C1orf156 homolog".
        if (pos > -1)
        {
            description = fastaString.substring(pos + 1);
        }
    }

    private void parseUniRef100()
    {
        // ">UniRef100_4U9M9 Cluster: 104 kDa microneme-rhoptry antigen precursor; n=1; Theileria
        // annulata|Rep: 104 kDa microneme-rhoptry antigen precursor - Theileria annulata"
        int pos1 = fastaString.indexOf(':');
        int pos2 = fastaString.indexOf(';');
        // Keeps a leading space: " 104 kDa microneme-rhoptry antigen precursor". A line with
        // neither ':' nor ';' leaves description unset.
        if (pos1 > -1 && pos2 > -1 && pos2 > pos1)
        {
            description = fastaString.substring(pos1 + 1, pos2);
        }
    }

    private void parseMSDB()
    {
        // ">CBMS Ubiuinol-cytochrome-c reductase (EC 1.10.2.2) cytochrome b - mouse mitochondrion"
        int pos = fastaString.indexOf(" - ");
        int len = ">CBMS ".length();
        if (pos > -1)
        {
            description = fastaString.substring(len, pos);
        }
    }

    private void parseSwissProt()
    {
        // swiss prot part
        if (description.isEmpty())
        {
            // Runs only after isSwissProtFormat matched; if group 2 was empty, the text after the
            // first pipe is used instead.
            int pos = fastaString.indexOf('|');
            if (pos > -1)
            {
                description = fastaString.substring(pos + 1);
            }
        }
    }

    // case with following annotation starting after pipe/space
    private void parseCustomA()
    {
        int pos = fastaString.lastIndexOf('|');
        if (pos > -1)
        {
            // Takes the untrimmed text after the last pipe: ">x|y|z desc" gives "z desc".
            description = fastaString.substring(pos + 1);
        }
    }

    // case with following information in {...}
    private void parseCustomB()
    {
        // Needs a '{' after the first space. ">HP0001 hypothetical protein {Helicobacter pylori
        // 26695}" gives "hypothetical protein".
        int pos1 = fastaString.indexOf(' ');
        int pos2 = fastaString.lastIndexOf('{');
        if (pos1 > -1 && pos2 > -1 && pos2 > pos1)
        {
            description = fastaString.substring(pos1 + 1, pos2).trim();
        }
        else
        {
            // c.complete.hypothetical_model.ENSEMBL:C43H6.6-001_TR
            if (!handleTranscript(fastaString))
            {
                logger.trace("Unhandled case in custom parsing B: {}", fastaString);
            }
        }
    }

    private boolean handleTranscript(final String text)
    {
        // Uses the last colon: "c.complete.hypothetical_model.ENSEMBL:C43H6.6-001_TR" gives
        // "C43H6.6-001_TR". With no colon it returns false and leaves description unset.
        int pos = text.lastIndexOf(':');
        if (pos > -1)
        {
            description = text.substring(pos + 1);
            return true;
        }
        return false;
    }

    // there is only an acc number in fasta line...
    private void parseCustomC()
    {
        description = "";
    }

    @SuppressWarnings("unused")
    private String matchXY()
    {
        String match = "";
        if (fastaString.contains(""))
        {
            // leading number such as "1.2"
            final Pattern pattern = Pattern.compile("^([0-9].[0-9]{0,1})");
            final Matcher matcher = pattern.matcher(fastaString);
            while (matcher.find())
            {
                match = matcher.group(0);
            }
        }
        return match;
    }

    // -----------------------
    // getters
    // -----------------------
    public String getDescription()
    {
        // Returns null when the chosen branch found none of its markers, and an empty string for
        // lines that hold only an accession.
        return description;
    }

}
